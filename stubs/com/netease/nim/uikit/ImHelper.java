// Stand-in for the app's fork of NetEase NIM UIKit (com.netease.nim.uikit.ImHelper), which no registry serves: the
// Messages tab's view of the SDK's recent contacts, with the chat screens' drafts and the "@me" marks.
// A session type is given as 0 (P2P) or 1 (team).
package com.netease.nim.uikit;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImHelper {

    private static final ImHelper instance = new ImHelper();

    private final Map<String, String> drafts = new HashMap<>();
    private final Set<String> aitSessions = new HashSet<>();

    public static ImHelper getInstance() {
        return instance;
    }

    private static SessionTypeEnum sessionType(int type) {
        return type == 1 ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
    }

    public RecentContact getRecentContactBySessionId(String sessionId) {
        for (RecentContact contact : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            if (TextUtils.equals(contact.getContactId(), sessionId)) {
                return contact;
            }
        }
        return null;
    }

    public int getUnreadMsgCount(String sessionId, int type) {
        for (RecentContact contact : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            if (TextUtils.equals(contact.getContactId(), sessionId) && contact.getSessionType() == sessionType(type)) {
                return contact.getUnreadCount();
            }
        }
        return 0;
    }

    /** The session is being read: no unread message, no "@me" mark left. */
    public synchronized void setUnreadCount(String sessionId, int type) {
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType(type));
        aitSessions.remove(sessionId);
    }

    public synchronized void saveMessageDraft(String sessionId, String draft) {
        if (TextUtils.isEmpty(draft)) {
            drafts.remove(sessionId);
        } else {
            drafts.put(sessionId, draft);
        }
    }

    public synchronized String getMessageDraft(String sessionId) {
        return drafts.get(sessionId);
    }

    public synchronized void clearMessageDraft(String sessionId, int type) {
        drafts.remove(sessionId);
    }

    /** Marks the team sessions where someone else's text names the logged-in user ("@name") or everyone. */
    public synchronized void setAitByMessage(List<IMMessage> messages) {
        String me = NimUIKit.getAccount();
        if (TextUtils.isEmpty(me)) {
            return;
        }
        String ait = "@" + UserInfoHelper.getUserName(me);
        for (IMMessage message : messages) {
            String content = message.getContent();
            if (message.getSessionType() == SessionTypeEnum.Team && message.getMsgType() == MsgTypeEnum.text
                    && !me.equals(message.getFromAccount()) && content != null
                    && (content.contains(ait) || content.contains("@所有人"))) {
                aitSessions.add(message.getSessionId());
            }
        }
    }

    /** The session's line in the Messages tab: its draft, or the text, after a red "[草稿]" / "[有人@我]". */
    public synchronized SpannableString getSpannableString(String sessionId, int type, String text) {
        String draft = drafts.get(sessionId);
        String prefix = draft != null ? "[草稿]" : aitSessions.contains(sessionId) ? "[有人@我]" : "";
        SpannableString result = new SpannableString(prefix + (draft != null ? draft : text != null ? text : ""));
        if (!prefix.isEmpty()) {
            result.setSpan(new ForegroundColorSpan(0xffff2853), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return result;
    }
}
