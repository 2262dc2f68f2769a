// Stand-in for NetEase NRTC, which no registry serves: a video frame handed to the app's filter.
package com.netease.nrtc.sdk.common;

public class VideoFrame {
}
