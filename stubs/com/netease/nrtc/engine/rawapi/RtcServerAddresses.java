// Stand-in for NetEase NRTC, which no registry serves: the servers an app may set instead of the defaults.
package com.netease.nrtc.engine.rawapi;

public class RtcServerAddresses {
    public String roomServer;
    public String statisticsServer;
    public String functionServer;
    public String compatServer;

    @Override
    public String toString() {
        return "RtcServerAddresses{room=" + roomServer + ", statistics=" + statisticsServer + ", function="
                + functionServer + ", compat=" + compatServer + "}";
    }
}
