// Stand-in for NetEase NRTC, which no registry serves: the config of one session (channel, user, servers).
package com.netease.nrtc.engine.rawapi;

import com.netease.nrtc.engine.impl.LogTraceConfig;

import java.util.List;

public class RtcConfig {
    public long channel;
    public long userId;
    public int userType;
    public String appKeyChannel;
    public byte[] encryptToken;
    public int encrypt_type;
    public List<String> proxy;
    public List<List<String>> turn;
    public boolean p2p;
    public boolean dTunnel;
    public RtcNetworkProxy networkProxy;
    public boolean gpl;
    public int limitVideoQuality;
    public String grayReleased;
    public LogTraceConfig logTrace;
    public String roomServerToken;
}
