// Stand-in for NetEase NIM SDK's StatusCode, which no registry serves: the login states the stand-in goes through.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED;

    public boolean shouldReLogin() {
        return this == UNLOGIN;
    }
}
