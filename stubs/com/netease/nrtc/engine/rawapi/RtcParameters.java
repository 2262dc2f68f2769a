// Stand-in for NetEase NRTC, which no registry serves: a set of engine parameters and the table of the known keys (r
// readable, w writable, s settable in a session, p protected).
package com.netease.nrtc.engine.rawapi;

import com.netease.nrtc.base.annotation.Privilege;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RtcParameters {
    private static final Map<String, String> KEYS = new HashMap<>();

    static {
        String[] specs = {
            "key_video_encoder_mode:rws", "key_video_decoder_mode:rws", "key_video_supported_hw_encoder:r",
            "key_video_supported_hw_decoder:r", "key_video_quality:rws", "key_video_rotate_in_rending:rws",
            "key_video_fps_reported:rws", "key_video_max_bitrate:rws", "key_video_frame_rate:rws",
            "key_video_frame_filter:rws", "key_video_frame_filter_format:rws", "key_video_capture_orientation:rws",
            "key_video_fixed_crop_ratio:rws", "key_video_local_preview_mirror:rws", "key_video_transport_mirror:rws",
            "key_device_default_rotation:rws", "key_device_fixed_rotation:rws", "key_device_rotation_fixed_offset:rws",
            "key_server_audio_record:rw", "key_server_video_record:rw", "key_server_record_mode:rw",
            "key_server_record_speaker:rw", "key_server_live_record:rw", "key_session_multi_mode:rw",
            "key_session_multi_mode_user_role:rws", "key_session_live_mode:rw", "key_session_live_url:rws",
            "key_session_live_compositing_layout:rw", "key_audio_call_proximity:rw", "key_audio_high_quality:rw",
            "key_audio_effect_acoustic_echo_canceler:rws", "key_audio_effect_noise_suppressor:rws",
            "key_audio_effect_automatic_gain_control:rws", "key_audio_effect_agc_config:ws",
            "key_audio_effect_far_end_automatic_gain_control:ws", "key_audio_effect_far_end_agc_config:ws",
            "key_audio_frame_filter:rws", "key_audio_report_speaker:rws", "key_audio_external_capture:rw",
            "key_audio_adjust_playback_signal_volume:ws", "key_audio_adjust_captured_signal_volume:ws",
            "key_audio_capture_default_sample_rate:rw", "key_audio_playback_default_sample_rate:rw",
            "key_audio_special_codec:rwp", "key_audio_process_dump_flag_debug:wsp", "key_sdk_enable_gpl:rwp",
            "key_sdk_feature_statistics:wsp", "key_compatibility_config_server:w", "key_compatibility_config_local:w"
        };
        for (String spec : specs) {
            int colon = spec.indexOf(':');
            KEYS.put(spec.substring(0, colon), spec.substring(colon + 1));
        }
    }

    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> keys() {
        return values.keySet();
    }

    public Object getObject(String key) {
        return values.get(key);
    }

    public void setObject(String key, Object value) {
        values.put(key, value);
    }

    public void removeParameters(String key) {
        values.remove(key);
    }

    public static List<String> getReadableKeys(Privilege privilege) {
        return getReadableKeys(KEYS.keySet(), privilege);
    }

    public static List<String> getReadableKeys(Collection<String> keys, Privilege privilege) {
        List<String> readable = new ArrayList<>();
        for (String key : keys) {
            if (has(key, 'r') && checkPrivilege(key, privilege)) {
                readable.add(key);
            }
        }
        return readable;
    }

    public static boolean checkPrivilege(String key, Privilege privilege) {
        return KEYS.containsKey(key) && (privilege == Privilege.PROTECTED || !has(key, 'p'));
    }

    public static boolean writeSupported(String key) {
        return has(key, 'w');
    }

    public static boolean runtimeSupported(String key) {
        return has(key, 's');
    }

    private static boolean has(String key, char flag) {
        String flags = KEYS.get(key);
        return flags != null && flags.indexOf(flag) >= 0;
    }
}
