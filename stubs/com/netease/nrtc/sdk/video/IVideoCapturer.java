// Stand-in for NetEase NRTC, which no registry serves: an app-supplied video capturer.
package com.netease.nrtc.sdk.video;

public interface IVideoCapturer {
}
