// Stand-in for NetEase NRTC, which no registry serves: the native media engine: it takes every call, logs in and out
// at once (reporting success on the main thread) and sends nothing anywhere.
package com.netease.nrtc.internal;

import android.os.Handler;
import android.os.Looper;

import com.netease.nrtc.base.Trace;
import com.netease.nrtc.stats.AVSyncStat;
import com.netease.nrtc.stats.AudioRxInfo;
import com.netease.nrtc.stats.NetStatInfo;
import com.netease.nrtc.stats.RemoteClientStats;
import com.netease.nrtc.stats.VideoJitterStats;
import com.netease.nrtc.voice.frame.WrappedNativeAudioFrame;

public class NEMediaEngine {
    private static final String TAG = "NEMediaEngine";
    private final NEMediaEngineSink sink;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long sendBytes;
    private long recvBytes;

    public NEMediaEngine(NEMediaEngineSink sink) {
        this.sink = sink;
    }

    public static int getProtocolVersion() {
        return 45;
    }

    public int init() {
        return 0;
    }

    public void dispose() {
        handler.removeCallbacksAndMessages(null);
    }

    public boolean login(NEMediaEngineConfig config) {
        Trace.info(TAG, "login " + config);
        return relogin();
    }

    public boolean relogin() {
        LoginResInfo info = new LoginResInfo();
        info.code = 200;
        info.highQualityAudioSupported = true;
        handler.post(() -> sink.onLogin(info));
        return true;
    }

    public void logout(long channel, long uid) {
        Trace.info(TAG, "logout " + channel + "/" + uid);
        handler.post(sink::onLogoutFinished);
    }

    public void setLoginState(boolean loggedIn) {
    }

    public void setAudience(boolean audience) {
    }

    public void setConnectionType(int type) {
    }

    public void setLiveUrl(String url) {
    }

    public void setVideoEnabled(boolean enabled) {
    }

    public void setAudioSampleRate(int sampleRate) {
    }

    public void setAudioFrameSize(int frameSize) {
    }

    public void setAudioChannels(int channels) {
    }

    public void setAudioBitrate(int maxKbps, int minKbps, int upMs, int downMs) {
    }

    public void setVideoBitrateLimit(int maxKbps, int minKbps) {
    }

    public void setVideoEncodedBitrate(int bitrate) {
    }

    public void setVoiceRxStatistics(int callQuality, int gapPacketLost, int gapPacketLostRate) {
    }

    public void setQosParams(int strategy, int senderCodec, int netType, int channelProfile, boolean highQualityAudio,
                             int initBitrateMode, int turnOffVideo, int minKeepAudioMode, boolean flagOn,
                             int grayScaleType) {
    }

    public int calculateVideoBitrate(int minKbps, int maxKbps, int kbps, int netType) {
        return Math.max(minKbps, Math.min(maxKbps, kbps));
    }

    public boolean sendAudio(WrappedNativeAudioFrame frame) {
        return true;
    }

    public WrappedNativeAudioFrame pollAudioFrame(long devId, int frameSize) {
        return null;
    }

    public void sendVideo(byte[] data, int length, int frameType) {
        sendBytes += length;
    }

    public void requestKeyFrame(long uid) {
    }

    public void resetVideoStream(long uid) {
    }

    public void startVideoReceive(long uid) {
    }

    public void stopVideoReceive(long uid) {
    }

    public long getSendBytes() {
        return sendBytes;
    }

    public long getRecvBytes() {
        return recvBytes;
    }

    public SessionInfo getSessionInfo() {
        return SessionInfo.obtain();
    }

    public NetStatInfo getNetStatInfo() {
        return NetStatInfo.obtain();
    }

    public AudioRxInfo getAudioRxInfo(long uid) {
        return AudioRxInfo.obtain();
    }

    public AVSyncStat getAVSyncStat(long uid) {
        return AVSyncStat.obtain();
    }

    public RemoteClientStats getRemoteClientStats(long uid) {
        return RemoteClientStats.obtain();
    }

    public VideoJitterStats getVideoJitterStats(long uid) {
        return VideoJitterStats.obtain();
    }
}
