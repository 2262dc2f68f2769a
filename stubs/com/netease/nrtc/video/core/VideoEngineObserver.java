// Stand-in for NetEase NRTC, which no registry serves: the video engine's callbacks.
package com.netease.nrtc.video.core;

import com.netease.nrtc.sdk.common.VideoFrame;

public interface VideoEngineObserver {
    void onVideoCapturerStarted(boolean success);

    void onVideoCapturerStopped();

    void onVideoSenderCodecChanged(int codec);

    void onFrameResolutionChanged(long uid, int width, int height, int rotation);

    void onVideoDeviceEvent(long uid, int event, String desc);

    void onSnapshot(long uid, boolean success, String file);

    boolean onVideoFrameFilter(VideoFrame frame, boolean maybeDualInput);

    void onVideoFpsReported(long uid, int fps);

    void onFirstVideoFrameAvailable(long uid);

    void onFirstFrameRendered(long uid);
}
