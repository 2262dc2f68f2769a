// Stand-in for NetEase NIM SDK's AVChatAttachment, which no registry serves: the record of a call, as a message.
package com.netease.nimlib.sdk.avchat.model;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class AVChatAttachment implements MsgAttachment {

    private final AVChatType type;
    private final AVChatRecordState state;
    private final int duration;

    public AVChatAttachment(AVChatType type, AVChatRecordState state, int duration) {
        this.type = type;
        this.state = state;
        this.duration = duration;
    }

    public AVChatType getType() {
        return type;
    }

    public AVChatRecordState getState() {
        return state;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
