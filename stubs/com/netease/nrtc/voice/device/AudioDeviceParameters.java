// Stand-in for NetEase NRTC, which no registry serves: the default sample rates of the audio devices (0 = the
// device's own).
package com.netease.nrtc.voice.device;

public final class AudioDeviceParameters {
    private static int captureSampleRate;
    private static int playbackSampleRate;

    public static int getCaptureSampleRate() {
        return captureSampleRate;
    }

    public static void setCaptureSampleRate(int sampleRate) {
        captureSampleRate = sampleRate;
    }

    public static int getPlaybackSampleRate() {
        return playbackSampleRate;
    }

    public static void setPlaybackSampleRate(int sampleRate) {
        playbackSampleRate = sampleRate;
    }
}
