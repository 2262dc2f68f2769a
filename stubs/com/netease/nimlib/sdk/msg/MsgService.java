// Stand-in for NetEase NIM SDK's MsgService, which no registry serves: sends into the in-process store (a send
// succeeds and is passed to the receive observers), queries, searches and clears that store, and checks a text
// against the anti-spam word list (antispam.txt).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MsgService {

    MsgAttachmentParser parser;

    /**
     * Every send here succeeds at once: it is stored locally and handed straight to the receive
     * observers. In the NIM SDK, by contrast, a send goes through the server and can fail, and the
     * receive observers report incoming messages rather than one's own sends. A resend keeps the
     * message's existing time.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (!resend && message instanceof IMMessageImpl) {
            ((IMMessageImpl) message).setTime(System.currentTimeMillis());
        }
        MsgDBHelper.saveMessage(message);
        NIMClient.getService(MsgServiceObserve.class).notifyReceive(Collections.singletonList(message));
        return InvocationFuture.success(null);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return InvocationFuture.success(MsgDBHelper.queryRecentContacts());
    }

    public List<RecentContact> queryRecentContactsBlock() {
        return MsgDBHelper.queryRecentContacts();
    }

    public void deleteRecentContact(RecentContact contact) {
        MsgDBHelper.deleteRecentContact(contact.getContactId(), contact.getSessionType());
    }

    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        MsgDBHelper.clearMessages(account, sessionType);
    }

    public void deleteChattingHistory(IMMessage message) {
        MsgDBHelper.deleteMessage(message);
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        MsgDBHelper.clearUnreadCount(account, sessionType);
    }

    /** The session on screen (null: none): its messages count as read. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        MsgDBHelper.setChattingAccount(account, sessionType);
    }

    /** The session's newest messages, skipping the newest {@code offset}, oldest first. */
    public InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType, long offset, int limit) {
        List<IMMessage> all = MsgDBHelper.queryMessages(account, sessionType);
        int end = (int) Math.max(0, all.size() - offset);
        return InvocationFuture.success(new ArrayList<>(all.subList(Math.max(0, end - limit), end)));
    }

    /** Messages of the anchor's session older than the anchor that contain the keyword, newest first. */
    public InvocationFuture<List<IMMessage>> searchMessageHistory(String keyword, List<String> fromAccounts,
                                                                 IMMessage anchor, int limit) {
        List<IMMessage> all = MsgDBHelper.queryMessages(anchor.getSessionId(), anchor.getSessionType());
        int end = all.indexOf(anchor);
        if (end < 0) {
            end = all.size();
            while (anchor.getTime() > 0 && end > 0 && all.get(end - 1).getTime() > anchor.getTime()) {
                end--;
            }
        }
        List<IMMessage> result = new ArrayList<>();
        for (int i = end - 1; i >= 0 && result.size() < limit; i--) {
            IMMessage message = all.get(i);
            if (matches(message, keyword) && (fromAccounts == null || fromAccounts.isEmpty()
                    || fromAccounts.contains(message.getFromAccount()))) {
                result.add(message);
            }
        }
        return InvocationFuture.success(result);
    }

    /** Full-text search of every session: one record per session with hits, newest first (limit <= 0: all). */
    public InvocationFuture<List<MsgIndexRecord>> searchAllSession(String query, int limit) {
        List<IMMessage> all = MsgDBHelper.queryAllMessages();
        Map<String, IMMessage> newest = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            IMMessage message = all.get(i);
            if (matches(message, query)) {
                String key = message.getSessionType() + "/" + message.getSessionId();
                if (!newest.containsKey(key)) {
                    newest.put(key, message);
                }
                Integer count = counts.get(key);
                counts.put(key, count == null ? 1 : count + 1);
            }
        }
        List<MsgIndexRecord> records = new ArrayList<>();
        for (Map.Entry<String, IMMessage> entry : newest.entrySet()) {
            if (limit > 0 && records.size() >= limit) {
                break;
            }
            records.add(new MsgIndexRecord(entry.getValue(), counts.get(entry.getKey())));
        }
        return InvocationFuture.success(records);
    }

    private static boolean matches(IMMessage message, String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        String content = message.getContent();
        return content != null && content.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    /**
     * The parser is only kept. No message in this stub is decoded with it, whereas the NIM SDK
     * uses a registered parser to turn custom attachments back into objects.
     */
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /**
     * Checks the text against NIM's word list (antispam.txt): the first word it holds whose operator is 2 (block) or
     * 3 (send marked) answers that operator; else every word to replace (1) is replaced; else 0, the text as it is.
     */
    public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
        int operator = 0;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MsgService.class.getResourceAsStream("antispam.txt"), StandardCharsets.UTF_8))) {
            for (String line; content != null && (line = reader.readLine()) != null; ) {
                String[] entry = line.split(" ");
                if (line.startsWith("#") || !content.contains(entry[0])) {
                    continue;
                }
                if (!entry[1].equals("1")) {
                    return new LocalAntiSpamResult(Integer.parseInt(entry[1]), content);
                }
                content = content.replace(entry[0], replacement);
                operator = 1;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new LocalAntiSpamResult(operator, content);
    }
}
