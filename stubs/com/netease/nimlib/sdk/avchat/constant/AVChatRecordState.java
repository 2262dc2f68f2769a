// Stand-in for NetEase NIM SDK's AVChatRecordState, which no registry serves: how a call ended.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatRecordState {
    Success, Canceled, Timeout, Rejected, Missed, Dropped, Interrupted, Busy, Failed
}
