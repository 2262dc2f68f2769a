/*
 * Tracks network connectivity in static state and passes each change on to registered listeners.
 * When a connectivity broadcast arrives, onReceive asks NetUtils whether a network is available
 * and stores the result, plus the network type if connected. It then calls notifyListeners, which
 * calls each non-null listener's connected or disconnected method. Because the flag, type and
 * listener list are static, isConnected and every listener see the last broadcast received by any
 * instance.
 */
package net.pellara.pm.network.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class NetStateReceiver extends BroadcastReceiver {
    private static boolean connected = false;

    private static ArrayList<NetStateListener> listeners = new ArrayList<>();

    /**
     * Set only on connection, so after a disconnect it still holds the last connected type.
     */
    private static NetUtils.NetType netType;

    private static BroadcastReceiver receiver;

    public static void addListener(NetStateListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public static boolean isConnected() {

        return connected;
    }

    /**
     * Reads the static flag once per listener and passes the stored type only on the connected
     * path.
     */
    private void notifyListeners() {
        if (!listeners.isEmpty()) {
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                NetStateListener listener = listeners.get(i);
                if (listener != null) {
                    if (isConnected()) {
                        listener.onNetConnected(netType);
                    } else {
                        listener.onNetDisconnected();
                    }
                }
            }
        }
    }

    public static void removeListener(NetStateListener listener) {
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        receiver = this;
        String action = intent.getAction();
        // Accepts the system connectivity action or a second custom action, comparing both while
        // ignoring case.
        if (action.equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")
            || action.equalsIgnoreCase("com.github.obsessive.library.net.conn.CONNECTIVITY_CHANGE")) {
            if (!NetUtils.isNetworkAvailable(context)) {
                connected = false;
            } else {
                connected = true;
                netType = NetUtils.getNetworkType(context);
            }
            notifyListeners();
        }
    }
}
