// Stand-in for NetEase NRTC, which no registry serves: the progress of the music being mixed in.
package com.netease.nrtc.voice;

public class AudioMixing {
    private long currentMs;
    private long durationMs;

    public long getCurrentMs() {
        return currentMs;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
