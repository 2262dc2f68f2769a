// Stand-in for NetEase NIM SDK's AVChatType, which no registry serves.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO, VIDEO
}
