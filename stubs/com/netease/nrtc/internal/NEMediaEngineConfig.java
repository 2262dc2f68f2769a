// Stand-in for NetEase NRTC, which no registry serves: the native engine's login config; it keeps every value it is
// given and prints them as JSON.
package com.netease.nrtc.internal;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class NEMediaEngineConfig {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setUserType(int userType) {
        values.put("userType", userType);
    }

    public void setAppKeyChannel(String appKeyChannel) {
        values.put("appKeyChannel", appKeyChannel);
    }

    public void setProxy(String proxy) {
        values.put("proxy", proxy);
    }

    public void setTurn(String turn) {
        values.put("turn", turn);
    }

    public void setStaticProxy(boolean staticProxy) {
        values.put("staticProxy", staticProxy);
    }

    public void setUserId(long userId) {
        values.put("userId", userId);
    }

    public void setChannelId(long channelId) {
        values.put("channelId", channelId);
    }

    public void setP2p(boolean p2p) {
        values.put("p2p", p2p);
    }

    public void setDTunnel(boolean dTunnel) {
        values.put("dTunnel", dTunnel);
    }

    public void setSocks5Enabled(boolean socks5Enabled) {
        values.put("socks5Enabled", socks5Enabled);
    }

    public void setSocks5(ClientSocks5Info socks5) {
        values.put("socks5", socks5);
    }

    public void setLogDir(String logDir) {
        values.put("logDir", logDir);
    }

    public void setLogName(String logName) {
        values.put("logName", logName);
    }

    public void setTraceLevel(int traceLevel) {
        values.put("traceLevel", traceLevel);
    }

    public void setVideoCodec(int videoCodec) {
        values.put("videoCodec", videoCodec);
    }

    public void setDecodeResolution(int decodeResolution) {
        values.put("decodeResolution", decodeResolution);
    }

    public void setAudioCodec(int audioCodec) {
        values.put("audioCodec", audioCodec);
    }

    public void setVideoEnabled(boolean videoEnabled) {
        values.put("videoEnabled", videoEnabled);
    }

    public void setAudience(boolean audience) {
        values.put("audience", audience);
    }

    public void setEncryptToken(String encryptToken) {
        values.put("encryptToken", encryptToken);
    }

    public void setEncryptType(int encryptType) {
        values.put("encryptType", encryptType);
    }

    public void setNetType(int netType) {
        values.put("netType", netType);
    }

    public void setOperatorCode(int operatorCode) {
        values.put("operatorCode", operatorCode);
    }

    public void setDeployType(int deployType) {
        values.put("deployType", deployType);
    }

    public void setScreenResolution(int screenResolution) {
        values.put("screenResolution", screenResolution);
    }

    public void setServerAudioRecord(boolean serverAudioRecord) {
        values.put("serverAudioRecord", serverAudioRecord);
    }

    public void setServerVideoRecord(boolean serverVideoRecord) {
        values.put("serverVideoRecord", serverVideoRecord);
    }

    public void setServerRecordMode(int serverRecordMode) {
        values.put("serverRecordMode", serverRecordMode);
    }

    public void setServerRecordSpeaker(boolean serverRecordSpeaker) {
        values.put("serverRecordSpeaker", serverRecordSpeaker);
    }

    public void setMultiMode(boolean multiMode) {
        values.put("multiMode", multiMode);
    }

    public void setPushEnabled(boolean pushEnabled) {
        values.put("pushEnabled", pushEnabled);
    }

    public void setLiveMode(boolean liveMode) {
        values.put("liveMode", liveMode);
    }

    public void setLiveUrl(String liveUrl) {
        values.put("liveUrl", liveUrl);
    }

    public void setLayoutMode(int layoutMode) {
        values.put("layoutMode", layoutMode);
    }

    public void setLayoutExtraInfo(String layoutExtraInfo) {
        values.put("layoutExtraInfo", layoutExtraInfo);
    }

    public void setServerLiveRecord(boolean serverLiveRecord) {
        values.put("serverLiveRecord", serverLiveRecord);
    }

    public void setHighQualityAudio(boolean highQualityAudio) {
        values.put("highQualityAudio", highQualityAudio);
    }

    public void setAudioJitterType(int audioJitterType) {
        values.put("audioJitterType", audioJitterType);
    }

    public void setAudioFecEnabled(boolean audioFecEnabled) {
        values.put("audioFecEnabled", audioFecEnabled);
    }

    public void setCachedFrameForward(boolean cachedFrameForward) {
        values.put("cachedFrameForward", cachedFrameForward);
    }

    public void setPrivateDeploy(boolean privateDeploy) {
        values.put("privateDeploy", privateDeploy);
    }

    public void setPrivateQos(boolean privateQos) {
        values.put("privateQos", privateQos);
    }

    public void setAudioMinDelay(int audioMinDelay) {
        values.put("audioMinDelay", audioMinDelay);
    }

    public void setAudioNormalDelay(int audioNormalDelay) {
        values.put("audioNormalDelay", audioNormalDelay);
    }

    public void setAudioMaxDelay(int audioMaxDelay) {
        values.put("audioMaxDelay", audioMaxDelay);
    }

    public void setAudioDelayMode(int audioDelayMode) {
        values.put("audioDelayMode", audioDelayMode);
    }

    @Override
    public String toString() {
        return new JSONObject(values).toString();
    }
}
