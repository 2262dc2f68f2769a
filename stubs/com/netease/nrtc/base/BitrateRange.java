// Stand-in for NetEase NRTC, which no registry serves: a min/max bitrate pair (kbps).
package com.netease.nrtc.base;

public class BitrateRange {
    private final int min;
    private final int max;

    public BitrateRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int min() {
        return min;
    }

    public int max() {
        return max;
    }
}
