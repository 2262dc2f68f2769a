// Stand-in for NetEase NRTC, which no registry serves: the audio/video recorder's callbacks.
package com.netease.nrtc.rec.callback;

public interface AVRecordingListener {
    void onAVRecordingCompletion(long uid, String file);

    void onLowStorageSpaceWarning(long availableSize);
}
