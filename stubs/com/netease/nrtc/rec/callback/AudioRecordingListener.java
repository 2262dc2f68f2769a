// Stand-in for NetEase NRTC, which no registry serves: the audio recorder's callback.
package com.netease.nrtc.rec.callback;

public interface AudioRecordingListener {
    void onAudioRecordingCompletion(String file);
}
