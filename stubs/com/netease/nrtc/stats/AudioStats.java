// Stand-in for NetEase NRTC, which no registry serves: the audio device statistics.
package com.netease.nrtc.stats;

public class AudioStats {
    int captureDelay, playoutDelay, deviceDelay, captureVolume, playoutVolume;

    public int getCaptureDelay() {
        return captureDelay;
    }

    public int getPlayoutDelay() {
        return playoutDelay;
    }

    public int getDeviceDelay() {
        return deviceDelay;
    }

    public int getCaptureVolume() {
        return captureVolume;
    }

    public int getPlayoutVolume() {
        return playoutVolume;
    }

    public static AudioStats obtain() {
        return new AudioStats();
    }

    public void recycle() {
    }
}
