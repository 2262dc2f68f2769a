// Stand-in for NetEase NRTC, which no registry serves: network statistics of the session (all zero: the stand-in
// engine sends nothing).
package com.netease.nrtc.stats;

public class NetStatInfo {
    int rtt, upBandwidth, downBandwidth, upLossRate, downLossRate, audioEncodeDelay, audioTxBitrate, audioRxBitrate,
            videoLostFrames, videoRecoveredFrames, targetBitrate, actualBitrate, targetFrameRate, actualFrameRate,
            encodeWidth, encodeHeight, queueDelay, pacerDelay, networkDelay, jitter, audioLostRate, videoLostRate;
    long txBytes, rxBytes, txPackets, rxPackets, lostPackets, retransmitPackets, audioTxPackets, audioRxPackets,
            audioTxBytes, audioRxBytes, videoTxPackets, videoRxPackets, videoTxBytes, videoRxBytes;
    int[] lostDistribution;

    public int getRtt() {
        return rtt;
    }

    public int getUpBandwidth() {
        return upBandwidth;
    }

    public int getDownBandwidth() {
        return downBandwidth;
    }

    public int getUpLossRate() {
        return upLossRate;
    }

    public int getDownLossRate() {
        return downLossRate;
    }

    public int getAudioEncodeDelay() {
        return audioEncodeDelay;
    }

    public int getAudioTxBitrate() {
        return audioTxBitrate;
    }

    public int getAudioRxBitrate() {
        return audioRxBitrate;
    }

    public int getVideoLostFrames() {
        return videoLostFrames;
    }

    public int getVideoRecoveredFrames() {
        return videoRecoveredFrames;
    }

    public int getTargetBitrate() {
        return targetBitrate;
    }

    public int getActualBitrate() {
        return actualBitrate;
    }

    public int getTargetFrameRate() {
        return targetFrameRate;
    }

    public int getActualFrameRate() {
        return actualFrameRate;
    }

    public int getEncodeWidth() {
        return encodeWidth;
    }

    public int getEncodeHeight() {
        return encodeHeight;
    }

    public int getQueueDelay() {
        return queueDelay;
    }

    public int getPacerDelay() {
        return pacerDelay;
    }

    public int getNetworkDelay() {
        return networkDelay;
    }

    public int getJitter() {
        return jitter;
    }

    public int getAudioLostRate() {
        return audioLostRate;
    }

    public int getVideoLostRate() {
        return videoLostRate;
    }

    public long getTxBytes() {
        return txBytes;
    }

    public long getRxBytes() {
        return rxBytes;
    }

    public long getTxPackets() {
        return txPackets;
    }

    public long getRxPackets() {
        return rxPackets;
    }

    public long getLostPackets() {
        return lostPackets;
    }

    public long getRetransmitPackets() {
        return retransmitPackets;
    }

    public long getAudioTxPackets() {
        return audioTxPackets;
    }

    public long getAudioRxPackets() {
        return audioRxPackets;
    }

    public long getAudioTxBytes() {
        return audioTxBytes;
    }

    public long getAudioRxBytes() {
        return audioRxBytes;
    }

    public long getVideoTxPackets() {
        return videoTxPackets;
    }

    public long getVideoRxPackets() {
        return videoRxPackets;
    }

    public long getVideoTxBytes() {
        return videoTxBytes;
    }

    public long getVideoRxBytes() {
        return videoRxBytes;
    }

    public int[] getLostDistribution() {
        return lostDistribution;
    }

    public static NetStatInfo obtain() {
        return new NetStatInfo();
    }

    public void recycle() {
    }
}
