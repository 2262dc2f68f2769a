// Stand-in for NetEase NRTC, which no registry serves: the audio processing switches and the audio send config (48
// kHz stereo in high-quality mode, else 16 kHz mono; 20 ms frames).
package com.netease.nrtc.voice.config;

import com.netease.nrtc.voice.params.AudioSendConfig;

public final class AudioSettings {
    private static boolean aecEnabled = true;
    private static boolean aecSdkPriority = true;
    private static boolean nsEnabled = true;
    private static boolean nsSdkPriority = true;
    private static boolean agcEnabled = true;
    private static boolean agcSdkPriority = true;

    public static int getDefaultCodec(boolean multiMode) {
        return 4;
    }

    public static int getPreferredCodec(boolean multiMode) {
        return multiMode ? 6 : 4;
    }

    public static AudioSendConfig createSendConfig(int codec, int delay, int bitrate, boolean highQuality,
                                                   boolean highQualityMode, boolean fec, boolean dtx) {
        AudioSendConfig config = new AudioSendConfig();
        config.codec = codec;
        config.delay = delay;
        config.bitrate = bitrate;
        config.sampleRate = highQualityMode ? 48000 : 16000;
        config.channels = highQualityMode ? 2 : 1;
        config.frameSize = config.sampleRate / 50;
        return config;
    }

    public static boolean isAecEnabled() {
        return aecEnabled;
    }

    public static void setAecEnabled(boolean enabled) {
        aecEnabled = enabled;
    }

    public static boolean isAecSdkPriority() {
        return aecSdkPriority;
    }

    public static void setAecSdkPriority(boolean sdkPriority) {
        aecSdkPriority = sdkPriority;
    }

    public static boolean isNsEnabled() {
        return nsEnabled;
    }

    public static void setNsEnabled(boolean enabled) {
        nsEnabled = enabled;
    }

    public static boolean isNsSdkPriority() {
        return nsSdkPriority;
    }

    public static void setNsSdkPriority(boolean sdkPriority) {
        nsSdkPriority = sdkPriority;
    }

    public static boolean isAgcEnabled() {
        return agcEnabled;
    }

    public static void setAgcEnabled(boolean enabled) {
        agcEnabled = enabled;
    }

    public static boolean isAgcSdkPriority() {
        return agcSdkPriority;
    }

    public static void setAgcSdkPriority(boolean sdkPriority) {
        agcSdkPriority = sdkPriority;
    }
}
