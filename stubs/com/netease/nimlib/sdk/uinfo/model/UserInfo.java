// Stand-in for NetEase NIM SDK's UserInfo, which no registry serves.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {

    String getAccount();

    String getName();

    String getAvatar();
}
