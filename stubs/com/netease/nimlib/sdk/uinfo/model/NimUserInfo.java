// Stand-in for NetEase NIM SDK's NimUserInfo, which no registry serves: an account's profile as UserService knows it.
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo implements UserInfo {

    private final String account;

    public NimUserInfo(String account) {
        this.account = account;
    }

    @Override
    public String getAccount() {
        return account;
    }

    /** The NIM server keeps names and avatars; the stand-in has none. */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getAvatar() {
        return null;
    }
}
