// Stand-in for NetEase NRTC, which no registry serves: tells its listeners when the net type changes
// (CONNECTIVITY_ACTION broadcasts).
package com.netease.nrtc.utility.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class NetworkChangeMonitor {
    public interface Listener {
        void onConnectionTypeChanged(int type);
    }

    private static final NetworkChangeMonitor INSTANCE = new NetworkChangeMonitor();
    private final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    private Context context;
    private BroadcastReceiver receiver;
    private int type;

    public static NetworkChangeMonitor getInstance() {
        return INSTANCE;
    }

    public void register(Listener listener) {
        listeners.add(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    @SuppressWarnings("deprecation")
    public synchronized void start(Context context) {
        if (receiver != null) {
            return;
        }
        this.context = context.getApplicationContext();
        type = NetworkInfoUtils.getNetType(this.context);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int current = NetworkInfoUtils.getNetType(c);
                if (current != type) {
                    type = current;
                    for (Listener listener : listeners) {
                        listener.onConnectionTypeChanged(current);
                    }
                }
            }
        };
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public synchronized void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
