// Stand-in for NetEase NRTC, which no registry serves: a SOCKS5 proxy for the session.
package com.netease.nrtc.engine.rawapi;

public class RtcNetworkProxy {
    public String scheme;
    public String host;
    public int port;
    public String userName;
    public String userPassword;
}
