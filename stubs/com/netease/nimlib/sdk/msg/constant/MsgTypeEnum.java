// Stand-in for NetEase NIM SDK's MsgTypeEnum, which no registry serves.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    /**
     * This stub has no file or notification type, unlike the SDK's MsgTypeEnum, which has both.
     */
    undef, text, image, audio, video, location, tip, custom, avchat, robot
}
