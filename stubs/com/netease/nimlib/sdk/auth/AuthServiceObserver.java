// Stand-in for NetEase NIM SDK's AuthServiceObserver, which no registry serves: keeps the observers AuthService notifies.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AuthServiceObserver {

    final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    final List<Observer<List<OnlineClient>>> clientObservers = new CopyOnWriteArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        statusObservers.remove(observer);
        if (register) {
            statusObservers.add(observer);
        }
    }

    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        clientObservers.remove(observer);
        if (register) {
            clientObservers.add(observer);
        }
    }
}
