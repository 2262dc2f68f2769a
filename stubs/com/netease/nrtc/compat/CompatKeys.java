// Stand-in for NetEase NRTC, which no registry serves: the keys of the compatibility config.
package com.netease.nrtc.compat;

public final class CompatKeys {
    public static final String COMPAT_ID = "compat_id";
    public static final String LIVE_AUDIO_DELAY = "live_audio_delay";
    public static final String QOS_VIDEO_INIT_BITRATE_MODE = "qos_video_init_bitrate_mode";
    public static final String QOS_FLAG = "qos_flag";
    public static final String QOS_TURN_OFF_VIDEO = "qos_turn_off_video";
    public static final String QOS_MIN_KEEP_AUDIO_MODE = "qos_min_keep_audio_mode";
    public static final String QOS_GRAY_SCALE_TYPE2 = "qos_gray_scale_type2";
    public static final String QOS_GRAY_SCALE_TYPE3 = "qos_gray_scale_type3";
    public static final String AUDIO_JITTER_TYPE = "audio_jitter_type";
    public static final String AUDIO_MIN_DELAY = "audio_min_delay";
    public static final String AUDIO_NORMAL_DELAY = "audio_normal_delay";
    public static final String AUDIO_MAX_DELAY = "audio_max_delay";
    public static final String AUDIO_DELAY_MODE = "audio_delay_mode";
    public static final String PROXY = "proxy";
    public static final String TURN = "turn";
    public static final String ENABLE_CRASH_CATCH = "enable_crash_catch";
}
