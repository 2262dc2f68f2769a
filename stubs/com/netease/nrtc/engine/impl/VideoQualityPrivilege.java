// Stand-in for NetEase NRTC, which no registry serves: caps a resolution index at the limit the session config sets
// (0 = no limit).
package com.netease.nrtc.engine.impl;

class VideoQualityPrivilege {
    private int limit;

    void setLimit(int limit) {
        this.limit = limit;
    }

    int apply(int resolution) {
        return limit > 0 ? Math.min(resolution, limit) : resolution;
    }
}
