// Stand-in for NetEase NRTC, which no registry serves: counts which SDK features a session uses (record) or the
// value it last set (recordValue); nothing is uploaded.
package com.netease.nrtc.monitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FeatureStats {
    public static final int P2P_SESSION = 1, MULTI_SESSION = 2, LIVE_SESSION = 3, AUDIO_ONLY_SESSION = 4,
            CALL_CONTROL = 5, KEEP_CALLING = 6, VIDEO_ENCODER_MODE = 7, VIDEO_DECODER_MODE = 8,
            SERVER_AUDIO_RECORD = 9, SERVER_VIDEO_RECORD = 10, SERVER_RECORD_MODE = 11, VIDEO_QUALITY = 12,
            VIDEO_ROTATE_IN_RENDERING = 13, VIDEO_MAX_BITRATE = 14, AUDIO_AEC = 15, AUDIO_NS = 16, AUDIO_AGC = 17,
            VIDEO_FRAME_RATE = 18, COMPAT_CONFIG = 19, AUDIO_HIGH_QUALITY = 20, VIDEO_CAPTURE_ORIENTATION = 21,
            VIDEO_CROP_RATIO = 22, LOCAL_PREVIEW_MIRROR = 23, TRANSPORT_MIRROR = 24, AUDIO_FRAME_FILTER = 25,
            VIDEO_FRAME_FILTER = 26, MUTE_LOCAL_AUDIO = 27, MUTE_ALL_REMOTE_AUDIO = 28, SEEK_AUDIO_MIXING = 29,
            AUDIO_MIXING_PLAYBACK_VOLUME = 30, AUDIO_MIXING_SEND_VOLUME = 31, CHANNEL_PROFILE = 32,
            MICROPHONE_MUTE = 33, PLAY_CAPTURED_AUDIO_VOLUME = 34, SET_ROLE = 35, SPEAKERPHONE = 36,
            VIDEO_QUALITY_STRATEGY = 37, AV_RECORDING = 38, AUDIO_MIXING = 39, AUDIO_RECORDING = 40,
            PLAY_CAPTURED_AUDIO = 41, VIDEO_PREVIEW = 42, SNAPSHOT = 43, EXTERNAL_AUDIO_DATA = 44;

    private static final Map<Integer, Integer> values = new ConcurrentHashMap<>();
    private static String serverAddress;

    public static void record(int feature) {
        values.merge(feature, 1, Integer::sum);
    }

    public static void recordValue(int feature, int value) {
        values.put(feature, value);
    }

    public static void setServerAddress(String address) {
        serverAddress = address;
    }

    public static void reset() {
        values.clear();
    }
}
