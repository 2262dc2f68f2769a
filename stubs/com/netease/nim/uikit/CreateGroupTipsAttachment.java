// Stand-in for the app's fork of NetEase NIM UIKit, which no registry serves: the circle assistant's tip after a
// circle is created (type 2: invites to post in it; otherwise to invite friends).
package com.netease.nim.uikit;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class CreateGroupTipsAttachment implements MsgAttachment {

    private final int type;
    private final String groupId;
    private final String tid;
    private final String groupImg;

    public CreateGroupTipsAttachment(int type, String groupId, String tid, String groupImg) {
        this.type = type;
        this.groupId = groupId;
        this.tid = tid;
        this.groupImg = groupImg;
    }

    public int getType() {
        return type;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getTid() {
        return tid;
    }

    public String getGroupImg() {
        return groupImg;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
