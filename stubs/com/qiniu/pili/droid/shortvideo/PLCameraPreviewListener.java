// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the hook for raw
// camera preview frames.
package com.qiniu.pili.droid.shortvideo;

public interface PLCameraPreviewListener {
    boolean onPreviewFrame(byte[] data, int width, int height, int rotation, int fmt, long tsInNanoTime);
}
