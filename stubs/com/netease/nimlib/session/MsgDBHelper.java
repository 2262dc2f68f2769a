// Stand-in for NetEase NIM SDK's message database (com.netease.nimlib.session.MsgDBHelper), which no registry
// serves: the messages and recent contacts of this process, in memory.
package com.netease.nimlib.session;

import android.text.TextUtils;

import com.netease.nimlib.SDKCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every saved message and one recent contact per session in static collections inside the
 * process, so they are gone once the process ends, unlike the NIM SDK, which keeps messages and
 * recent contacts in a local database on the device.
 */
public final class MsgDBHelper {

    private static final List<IMMessage> messages = new ArrayList<>();
    private static final Map<String, RecentContactImpl> recents = new LinkedHashMap<>();
    private static String chattingKey;

    private MsgDBHelper() {
    }

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }

    /** Stores the message (again, on a resend) and makes it its session's recent message. */
    public static synchronized void saveMessage(IMMessage message) {
        messages.remove(message);
        messages.add(message);
        String key = key(message.getSessionId(), message.getSessionType());
        RecentContactImpl contact = recents.remove(key);
        if (contact == null) {
            contact = new RecentContactImpl(message.getSessionId(), message.getSessionType());
        }
        recents.put(key, contact);
        contact.setRecentMessage(message);
        if (!TextUtils.equals(message.getFromAccount(), SDKCache.account) && !key.equals(chattingKey)) {
            contact.setUnreadCount(contact.getUnreadCount() + 1);
        }
    }

    /** The session's messages, oldest first. */
    public static synchronized List<IMMessage> queryMessages(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> result = new ArrayList<>();
        for (IMMessage message : messages) {
            if (message.getSessionType() == sessionType && TextUtils.equals(message.getSessionId(), sessionId)) {
                result.add(message);
            }
        }
        return result;
    }

    public static synchronized List<IMMessage> queryAllMessages() {
        return new ArrayList<>(messages);
    }

    public static synchronized boolean deleteMessage(IMMessage message) {
        return messages.remove(message);
    }

    public static synchronized void clearMessages(String sessionId, SessionTypeEnum sessionType) {
        for (Iterator<IMMessage> it = messages.iterator(); it.hasNext(); ) {
            IMMessage message = it.next();
            if (message.getSessionType() == sessionType && TextUtils.equals(message.getSessionId(), sessionId)) {
                it.remove();
            }
        }
    }

    /** Newest first. */
    public static synchronized List<RecentContact> queryRecentContacts() {
        List<RecentContact> result = new ArrayList<>(recents.values());
        Collections.reverse(result);
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return result;
    }

    public static synchronized boolean deleteRecentContact(String sessionId, SessionTypeEnum sessionType) {
        return recents.remove(key(sessionId, sessionType)) != null;
    }

    public static synchronized void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
        RecentContactImpl contact = recents.get(key(sessionId, sessionType));
        if (contact != null) {
            contact.setUnreadCount(0);
        }
    }

    /** The session on screen, whose messages are read as they come; a null id for none. */
    public static synchronized void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
        chattingKey = sessionId == null ? null : key(sessionId, sessionType);
        if (sessionId != null) {
            clearUnreadCount(sessionId, sessionType);
        }
    }
}
