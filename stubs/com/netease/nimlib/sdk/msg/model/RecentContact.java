// Stand-in for NetEase NIM SDK's RecentContact, which no registry serves: a session in the recent list.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {

    String getContactId();

    SessionTypeEnum getSessionType();

    int getUnreadCount();

    long getTime();
}
