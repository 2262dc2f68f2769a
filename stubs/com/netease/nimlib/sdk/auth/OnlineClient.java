// Stand-in for NetEase NIM SDK's OnlineClient, which no registry serves: another device logged in to the same account.
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class OnlineClient implements Serializable {

    private final String os;
    private final int clientType;

    public OnlineClient(String os, int clientType) {
        this.os = os;
        this.clientType = clientType;
    }

    public String getOs() {
        return os;
    }

    public int getClientType() {
        return clientType;
    }
}
