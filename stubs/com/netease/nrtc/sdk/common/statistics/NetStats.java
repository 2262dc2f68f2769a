// Stand-in for NetEase NRTC, which no registry serves: the network quality of a user.
package com.netease.nrtc.sdk.common.statistics;

public class NetStats {
    public int rtt;
    public int audioLostRate;
    public int videoLostRate;
}
