// Stand-in for NetEase NRTC, which no registry serves: the resolution indexes (1 = 176x144 ... 7 = 1920x1080, 0 =
// none).
package com.netease.nrtc.video.core;

public final class VideoResolutions {
    static final int[][] SIZES = {{0, 0}, {176, 144}, {320, 240}, {480, 360}, {640, 480}, {960, 540}, {1280, 720},
        {1920, 1080}};

    public static VideoSize toSize(int resolution) {
        int[] size = SIZES[Math.max(0, Math.min(resolution, SIZES.length - 1))];
        return new VideoSize(size[0], size[1], 0);
    }
}
