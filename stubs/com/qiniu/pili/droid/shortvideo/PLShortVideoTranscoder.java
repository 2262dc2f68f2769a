// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the transcoder,
// with no codec behind it: transcode writes the destination file (a copy of the source) and records the requested
// size for it.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.File;

public class PLShortVideoTranscoder {
    private final String src;
    private final String dst;
    private int maxFrameRate;
    private SaveTask transcoding;

    public PLShortVideoTranscoder(Context context, String src, String dst) {
        this.src = src;
        this.dst = dst;
    }

    public void setMaxFrameRate(int maxFrameRate) {
        this.maxFrameRate = maxFrameRate;
    }

    public boolean transcode(int width, int height, int bitrate, int rotateBy, boolean reverse, PLVideoSaveListener listener) {
        if (src == null || !new File(src).isFile() || width <= 0 || height <= 0) {
            return false;
        }
        PLMediaFile source = new PLMediaFile(src);
        transcoding = new SaveTask(src, dst, listener, source.getDurationMs(), width, height, 0);
        source.release();
        transcoding.start();
        return true;
    }

    public void cancelTranscode() {
        if (transcoding != null) {
            transcoding.canceled = true;
        }
    }
}
