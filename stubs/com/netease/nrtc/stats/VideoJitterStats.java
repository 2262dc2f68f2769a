// Stand-in for NetEase NRTC, which no registry serves: the video jitter buffer of a remote user.
package com.netease.nrtc.stats;

public class VideoJitterStats {
    long jitterDelay, bufferDelay;
    int lostFrames, receivedFrames;

    public long getJitterDelay() {
        return jitterDelay;
    }

    public long getBufferDelay() {
        return bufferDelay;
    }

    public int getLostFrames() {
        return lostFrames;
    }

    public int getReceivedFrames() {
        return receivedFrames;
    }

    public static VideoJitterStats obtain() {
        return new VideoJitterStats();
    }

    public void recycle() {
    }
}
