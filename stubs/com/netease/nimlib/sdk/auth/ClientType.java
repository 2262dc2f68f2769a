// Stand-in for NetEase NIM SDK's ClientType, which no registry serves.
package com.netease.nimlib.sdk.auth;

public class ClientType {

    /**
     * Only Web is defined in this stub, while the SDK's ClientType also has Android, iOS and other
     * client types.
     */
    public static final int Web = 16;
}
