// Stand-in for NetEase NRTC, which no registry serves: a video view the engine renders into.
package com.netease.nrtc.video.render;

public interface IVideoRender {
    boolean isAttachedToSession();

    long getAttachedSession();
}
