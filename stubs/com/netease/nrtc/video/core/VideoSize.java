// Stand-in for NetEase NRTC, which no registry serves: a video size and frame rate.
package com.netease.nrtc.video.core;

public class VideoSize {
    public int width;
    public int height;
    public int frameRate;

    public VideoSize() {
    }

    public VideoSize(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    public boolean isValid() {
        return width > 0 && height > 0;
    }
}
