// Stand-in for NetEase NIM SDK's SessionTypeEnum, which no registry serves.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /**
     * Only P2P and Team exist in this stub, while the SDK's SessionTypeEnum also has System and
     * ChatRoom.
     */
    P2P, Team
}
