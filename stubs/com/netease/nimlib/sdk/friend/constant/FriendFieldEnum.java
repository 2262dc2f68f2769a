// Stand-in for NetEase NIM SDK's FriendFieldEnum, which no registry serves.
package com.netease.nimlib.sdk.friend.constant;

public enum FriendFieldEnum {
    ALIAS
}
