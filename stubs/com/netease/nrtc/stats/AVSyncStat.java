// Stand-in for NetEase NRTC, which no registry serves: audio/video sync of a remote user.
package com.netease.nrtc.stats;

public class AVSyncStat {
    public static AVSyncStat obtain() {
        return new AVSyncStat();
    }
}
