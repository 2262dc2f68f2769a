// Stand-in for NetEase NRTC, which no registry serves: a remote user who joined.
package com.netease.nrtc.internal;

public class PeopleJoinInfo {
    private long protocolVersion;
    private int clientType;
    private int energy;

    public long getProtocolVersion() {
        return protocolVersion;
    }

    public int getClientType() {
        return clientType;
    }

    public int getEnergy() {
        return energy;
    }
}
