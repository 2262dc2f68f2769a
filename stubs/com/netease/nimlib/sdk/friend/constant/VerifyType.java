// Stand-in for NetEase NIM SDK's VerifyType, which no registry serves.
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    /**
     * Only direct add exists in this stub, while the SDK's VerifyType also has a verify request.
     */
    DIRECT_ADD
}
