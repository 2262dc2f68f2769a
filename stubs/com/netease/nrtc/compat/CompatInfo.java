// Stand-in for NetEase NRTC, which no registry serves: the id of the compatibility config in use.
package com.netease.nrtc.compat;

public class CompatInfo {
    private final String compatId;

    public CompatInfo(String compatId) {
        this.compatId = compatId;
    }

    public String getCompatId() {
        return compatId;
    }
}
