// Stand-in for NetEase NRTC, which no registry serves: session statistics (state 0 running, 1 left, 2 final).
package com.netease.nrtc.sdk.common.statistics;

public class SessionStats {
    public int sessionState;
    public long txVideoEncodedBitrate;
}
