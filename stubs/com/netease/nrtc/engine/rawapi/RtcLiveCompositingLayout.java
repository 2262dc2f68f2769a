// Stand-in for NetEase NRTC, which no registry serves: the layout of a live stream.
package com.netease.nrtc.engine.rawapi;

public class RtcLiveCompositingLayout {
    public int mode;
    public String extraInfo;
}
