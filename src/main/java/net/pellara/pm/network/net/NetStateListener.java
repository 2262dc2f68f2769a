/*
 * No-op callbacks for connectivity changes; subclasses override only the events they need.
 */
package net.pellara.pm.network.net;

public class NetStateListener {
    public void onNetConnected(NetUtils.NetType type) {
    }

    public void onNetDisconnected() {

    }
}
