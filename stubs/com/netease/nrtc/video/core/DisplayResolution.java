// Stand-in for NetEase NRTC, which no registry serves: the largest resolution index a display holds.
package com.netease.nrtc.video.core;

public final class DisplayResolution {
    public static int indexOf(int width, int height) {
        int index = 0;
        for (int i = 1; i < VideoResolutions.SIZES.length; i++) {
            if (VideoResolutions.SIZES[i][0] <= Math.max(width, height)
                    && VideoResolutions.SIZES[i][1] <= Math.min(width, height)) {
                index = i;
            }
        }
        return index;
    }
}
