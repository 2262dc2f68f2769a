// Stand-in for NetEase NIM SDK's recent contact (com.netease.nimlib.session), which no registry serves.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class RecentContactImpl implements RecentContact {

    private final String contactId;
    private final SessionTypeEnum sessionType;
    private int unreadCount;
    private IMMessage recentMessage;

    RecentContactImpl(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    IMMessage getRecentMessage() {
        return recentMessage;
    }

    void setRecentMessage(IMMessage recentMessage) {
        this.recentMessage = recentMessage;
    }

    @Override
    public long getTime() {
        return recentMessage != null ? recentMessage.getTime() : 0;
    }
}
