// Stand-in for NetEase NIM SDK's TeamTypeEnum, which no registry serves.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    /**
     * Only Advanced exists in this stub, while the SDK's TeamTypeEnum also has Normal.
     */
    Advanced
}
