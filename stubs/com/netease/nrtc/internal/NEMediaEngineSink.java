// Stand-in for NetEase NRTC, which no registry serves: the native engine's callbacks.
package com.netease.nrtc.internal;

import com.netease.nrtc.stats.NetStatInfo;

public interface NEMediaEngineSink {
    void onConnected(ConnectInfo connectInfo);

    void onForceIdrFrame(long uid);

    void onLiveEvent(int taskID);

    void onLogin(LoginResInfo loginResInfo);

    void onLogoutFinished();

    void onNetQualityChange(long uid, int netQuality, NetStatInfo info);

    void onNotify(String data, long from);

    void onP2PState(int returnCode);

    void onPeerDisconnected();

    void onPeerNetTypeChange(int connectState);

    void onPeopleJoined(long uid, PeopleJoinInfo info);

    void onPeopleLeft(long peerId, int leaveType);

    void onProtocolIncompatible(int version);

    void onPublicIpChange(String publicIp, boolean restart);

    void onReceiveVideo(byte[] bytes, long time, int len, int usrId, int height, boolean keyFrame);

    void onReceivedAudioSignal(long in, long effect, long value, long presetValue, long out, long mix, long mixOut);

    void onRequestChangeVideoBitrate(int bitrate, int bitrateScale, float width);

    void onRequestKeyFrame(long requestFrom);

    void onSendAudioSignal(int voip, int effectValue);

    void onServerDisconnected(int returnCode);

    void onVideoDropFrame(int type, int mSeconds);
}
