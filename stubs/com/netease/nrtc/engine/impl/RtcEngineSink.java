// Stand-in for NetEase NRTC, which no registry serves: what the voice and video engines ask of the RTC engine.
package com.netease.nrtc.engine.impl;

import com.netease.nrtc.voice.frame.WrappedNativeAudioFrame;

public interface RtcEngineSink {
    int sendAudioFrame(long devId, WrappedNativeAudioFrame frame);

    WrappedNativeAudioFrame pollAudioFrame(long devId, int frameSize);

    void sendVideoData(byte[] data, int length, int frameType);

    boolean startAVSync(long peerId, long inSize);

    boolean startAudioReceive(long peerId);

    void requestRemoteKeyFrame(long uid);

    void onVideoStreamReset(long uid);
}
