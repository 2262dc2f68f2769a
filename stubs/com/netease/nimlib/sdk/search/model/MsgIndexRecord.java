// Stand-in for NetEase NIM SDK's MsgIndexRecord, which no registry serves: one session's hits of a full-text search.
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgIndexRecord {

    private final IMMessage message;
    private final int count;

    public MsgIndexRecord(IMMessage message, int count) {
        this.message = message;
        this.count = count;
    }

    /** The newest matching message. */
    public IMMessage getMessage() {
        return message;
    }

    public int getCount() {
        return count;
    }

    public String getSessionId() {
        return message.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return message.getSessionType();
    }
}
