// Stand-in for NetEase NRTC, which no registry serves: the relay servers of the session.
package com.netease.nrtc.internal;

public class SessionInfo {
    private String turnIp = "";
    private String proxyIp = "";

    public static SessionInfo obtain() {
        return new SessionInfo();
    }

    public String getTurnIp() {
        return turnIp;
    }

    public String getProxyIp() {
        return proxyIp;
    }

    public void recycle() {
    }
}
