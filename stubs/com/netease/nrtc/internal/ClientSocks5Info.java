// Stand-in for NetEase NRTC, which no registry serves: the SOCKS5 proxy handed to the native engine.
package com.netease.nrtc.internal;

public class ClientSocks5Info {
    private String scheme;
    private String userName;
    private String password;
    private String address;

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
