// Stand-in for NetEase NRTC, which no registry serves: the voice engine's callbacks.
package com.netease.nrtc.voice;

import com.netease.nrtc.sdk.audio.AudioFrame;

public interface VoiceEngineObserver {
    void onAudioDeviceEvent(int event, String desc);

    void onReportSpeaker(int count, long[] uids, int[] volumes, int totalVolume);

    boolean onAudioFrameFilter(AudioFrame frame);

    void onAudioMixingEvent(int event);

    void onAudioMixingProgress(AudioMixing mixing);

    void onAudioEffectPreload(int effectId, int result);

    void onAudioEffectPlayEvent(int effectId, int event);
}
