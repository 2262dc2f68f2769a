// Stand-in for the app's fork of NetEase NIM UIKit, which no registry serves: the local "new messages below"
// divider the chat screen puts before a session's unread messages (never sent).
package com.netease.nim.uikit;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class UnreadMsgAttachment implements MsgAttachment {

    @Override
    public String toJson(boolean send) {
        return "{}";
    }
}
