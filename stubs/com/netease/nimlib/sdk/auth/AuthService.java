// Stand-in for NetEase NIM SDK's AuthService, which no registry serves: logs in to the in-process SDK (no server,
// so any token is accepted) and keeps the other clients of the account, which only this device ever is.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.SDKCache;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

public class AuthService {

    private final List<OnlineClient> otherClients = new ArrayList<>();

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || info.getAccount() == null || info.getAccount().isEmpty()) {
            return InvocationFuture.failed(ResponseCode.RES_ENONEXIST);
        }
        notifyStatus(StatusCode.LOGINING);
        SDKCache.account = info.getAccount();
        notifyStatus(StatusCode.LOGINED);
        return InvocationFuture.success(info);
    }

    public void logout() {
        SDKCache.account = null;
        synchronized (otherClients) {
            otherClients.clear();
        }
    }

    public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
        List<OnlineClient> clients;
        synchronized (otherClients) {
            if (!otherClients.remove(client)) {
                return InvocationFuture.failed(ResponseCode.RES_ENONEXIST);
            }
            clients = new ArrayList<>(otherClients);
        }
        for (Observer<List<OnlineClient>> observer : NIMClient.getService(AuthServiceObserver.class).clientObservers) {
            observer.onEvent(clients);
        }
        return InvocationFuture.success(null);
    }

    private void notifyStatus(StatusCode code) {
        for (Observer<StatusCode> observer : NIMClient.getService(AuthServiceObserver.class).statusObservers) {
            observer.onEvent(code);
        }
    }
}
