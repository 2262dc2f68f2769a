// Stand-in for Qiniu's short video SDK (com.qiniu.pili.droid.shortvideo), which no registry serves: the editor's
// preview reached the end of the video.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoPlayerListener {
    void onCompletion();
}
