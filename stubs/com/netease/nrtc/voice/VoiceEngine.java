// Stand-in for NetEase NRTC, which no registry serves: the native voice engine: it keeps its channels, switches and
// settings, takes every call and reports success; no audio device is opened.
package com.netease.nrtc.voice;

import android.content.Context;

import com.netease.nrtc.engine.impl.RtcEngineSink;
import com.netease.nrtc.stats.AudioConfigStats;
import com.netease.nrtc.stats.AudioStats;
import com.netease.nrtc.voice.effect.AudioEffectLoader;
import com.netease.nrtc.voice.params.AudioSendConfig;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class VoiceEngine {
    private final Map<String, Object> params = new ConcurrentHashMap<>();
    private final Set<Long> channels = ConcurrentHashMap.newKeySet();
    private final Set<Long> receiving = ConcurrentHashMap.newKeySet();
    private final Set<Long> playing = ConcurrentHashMap.newKeySet();
    private volatile boolean sending;
    private volatile boolean sendMuted;
    private volatile boolean microphoneMute;
    private volatile boolean frameFilterEnabled;
    private volatile boolean reportSpeaker;
    private volatile boolean externalSource;
    private AudioEffectLoader effectLoader;
    private AudioSendConfig sendConfig;

    public VoiceEngine(Context context, RtcEngineSink sink, VoiceEngineObserver observer, String dumpDir) {
    }

    private int set(String key, Object value) {
        params.put(key, value);
        return 0;
    }

    public int create() {
        return 0;
    }

    public boolean init(boolean highQuality) {
        set("highQuality", highQuality);
        return true;
    }

    public void dispose() {
        stopAll();
        channels.clear();
    }

    public boolean isHighQualitySupported() {
        return true;
    }

    public void setEffectLoader(AudioEffectLoader loader) {
        effectLoader = loader;
    }

    public void setEffectSpec(int spec) {
        set("effectSpec", spec);
    }

    public void setSendConfig(AudioSendConfig config) {
        sendConfig = config;
    }

    public int startSend(int effectMode, AudioSendConfig config) {
        sendConfig = config;
        sending = true;
        return set("effectSpec", effectMode);
    }

    public int stopSend() {
        sending = false;
        return 0;
    }

    public boolean isSendMuted() {
        return sendMuted;
    }

    public void setSendMuted(boolean muted) {
        sendMuted = muted;
    }

    public boolean isMicrophoneMute() {
        return microphoneMute;
    }

    public int setMicrophoneMute(boolean mute) {
        microphoneMute = mute;
        return 0;
    }

    public void createChannel(long uid) {
        channels.add(uid);
    }

    public void deleteChannel(long uid) {
        channels.remove(uid);
        receiving.remove(uid);
        playing.remove(uid);
    }

    public boolean prepareReceive(long uid, boolean audience) {
        return true;
    }

    public void startReceive(long uid) {
        receiving.add(uid);
    }

    public void stopReceive(long uid) {
        receiving.remove(uid);
    }

    public void startPlayout(long uid) {
        playing.add(uid);
    }

    public void stopPlayout(long uid) {
        playing.remove(uid);
    }

    public void startAllPlayout() {
        playing.addAll(receiving);
    }

    public void stopAllPlayout() {
        playing.clear();
    }

    public boolean isPlaying(long uid) {
        return playing.contains(uid);
    }

    public void stopAll() {
        sending = false;
        playing.clear();
        receiving.clear();
    }

    public int getSpeakers(long[] ids) {
        return 0;
    }

    public AudioConfigStats getAudioConfigStats() {
        return AudioConfigStats.obtain();
    }

    public AudioStats getAudioStats() {
        return AudioStats.obtain();
    }

    public boolean startAVSync(long peerId, long inSize) {
        return true;
    }

    public void setAudioDevice(int device) {
        set("audioDevice", device);
    }

    public boolean isFrameFilterEnabled() {
        return frameFilterEnabled;
    }

    public void setFrameFilterEnabled(boolean enabled) {
        frameFilterEnabled = enabled;
    }

    public boolean isReportSpeaker() {
        return reportSpeaker;
    }

    public void setReportSpeaker(boolean report) {
        reportSpeaker = report;
    }

    public boolean isExternalSource() {
        return externalSource;
    }

    public boolean setExternalSource(boolean external) {
        externalSource = external;
        return true;
    }

    public int pushExternalAudio(byte[] data, int samples, int sampleRate, int channels, int timestamp,
                                 boolean playback) {
        return 0;
    }

    public void setDumpFlag(int flag) {
        set("dumpFlag", flag);
    }

    public void adjustPlaybackSignalVolume(int volume) {
        set("playbackSignalVolume", volume);
    }

    public void adjustCapturedSignalVolume(int volume) {
        set("capturedSignalVolume", volume);
    }

    public void setAgcMode(int mode) {
        set("agcMode", mode);
    }

    public void setAgcLimiterEnabled(boolean enabled) {
        set("agcLimiter", enabled);
    }

    public void setAgcCompressionGain(int gainDb) {
        set("agcCompressionGain", gainDb);
    }

    public void setAgcTargetLevel(int levelDbfs) {
        set("agcTargetLevel", levelDbfs);
    }

    public void setFarEndAgcEnabled(boolean enabled) {
        set("farEndAgc", enabled);
    }

    public void setFarEndAgcMode(int mode) {
        set("farEndAgcMode", mode);
    }

    public void setFarEndAgcLimiterEnabled(boolean enabled) {
        set("farEndAgcLimiter", enabled);
    }

    public void setFarEndAgcCompressionGain(int gainDb) {
        set("farEndAgcCompressionGain", gainDb);
    }

    public void setFarEndAgcTargetLevel(int levelDbfs) {
        set("farEndAgcTargetLevel", levelDbfs);
    }

    public int startMixing(String path, boolean loop, boolean replace, int cycle, float volume) {
        set("mixingVolume", volume);
        return set("mixingPath", path);
    }

    public void pauseMixing() {
        set("mixingPaused", true);
    }

    public void resumeMixing() {
        set("mixingPaused", false);
    }

    public int seekMixing(long positionMs) {
        return set("mixingPosition", positionMs);
    }

    public int stopMixing() {
        params.remove("mixingPath");
        return 0;
    }

    public int setMixingPlaybackVolume(float volume) {
        return set("mixingPlaybackVolume", volume);
    }

    public int setMixingSendVolume(float volume) {
        return set("mixingSendVolume", volume);
    }

    public int setExternalMixing(boolean asSource, boolean asSink) {
        return set("externalMixing", asSource + "/" + asSink);
    }

    public int pushExternalMixingStream(byte[] data, int sampleRate, int samplesPerChannel, int timestamp) {
        return 0;
    }

    public int playEffect(int effectId, int loopCount, boolean sendToRemote, float volume) {
        return set("effectVolume/" + effectId, volume);
    }

    public int stopEffect(int effectId) {
        params.remove("effectVolume/" + effectId);
        return 0;
    }

    public int startPlayCaptured() {
        return set("playCaptured", true);
    }

    public int stopPlayCaptured() {
        return set("playCaptured", false);
    }

    public int setPlayCapturedVolume(float volume) {
        return set("playCapturedVolume", volume);
    }
}
