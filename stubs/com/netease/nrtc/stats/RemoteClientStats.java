// Stand-in for NetEase NRTC, which no registry serves: receive statistics of a remote user.
package com.netease.nrtc.stats;

public class RemoteClientStats {
    int audioLostPackets, videoLostPackets, audioJitter, audioDelay, audioBufferSize, audioFreezeCount,
            audioGapPackets, audioOutOfDatePackets, videoFreezeCount, videoFreezeTime, videoDecodedFrames,
            videoRenderedFrames, videoFrameRate, videoBitrate;
    long audioFreezeTime;
    int[] networkReorderDistribution;

    public int getAudioLostPackets() {
        return audioLostPackets;
    }

    public int getVideoLostPackets() {
        return videoLostPackets;
    }

    public int getAudioJitter() {
        return audioJitter;
    }

    public int getAudioDelay() {
        return audioDelay;
    }

    public int getAudioBufferSize() {
        return audioBufferSize;
    }

    public int getAudioFreezeCount() {
        return audioFreezeCount;
    }

    public int getAudioGapPackets() {
        return audioGapPackets;
    }

    public int getAudioOutOfDatePackets() {
        return audioOutOfDatePackets;
    }

    public int getVideoFreezeCount() {
        return videoFreezeCount;
    }

    public int getVideoFreezeTime() {
        return videoFreezeTime;
    }

    public int getVideoDecodedFrames() {
        return videoDecodedFrames;
    }

    public int getVideoRenderedFrames() {
        return videoRenderedFrames;
    }

    public int getVideoFrameRate() {
        return videoFrameRate;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public long getAudioFreezeTime() {
        return audioFreezeTime;
    }

    public int[] getNetworkReorderDistribution() {
        return networkReorderDistribution;
    }

    public static RemoteClientStats obtain() {
        return new RemoteClientStats();
    }

    public void recycle() {
    }
}
