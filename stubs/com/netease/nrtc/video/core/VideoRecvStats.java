// Stand-in for NetEase NRTC, which no registry serves: what is received from a remote user's video.
package com.netease.nrtc.video.core;

public class VideoRecvStats {
    public int width;
    public int height;
    public int frameRate;
}
