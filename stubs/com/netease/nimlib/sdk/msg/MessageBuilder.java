// Stand-in for NetEase NIM SDK's MessageBuilder, which no registry serves: new messages from the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.SDKCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

public class MessageBuilder {

    private static IMMessageImpl create(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        return new IMMessageImpl(sessionId, sessionType, msgType, SDKCache.account, System.currentTimeMillis());
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.custom);
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum sessionType, double latitude,
                                                  double longitude, String address) {
        IMMessageImpl message = create(sessionId, sessionType, MsgTypeEnum.location);
        message.setAttachment(new LocationAttachment(latitude, longitude, address));
        return message;
    }

    /** A message with nothing in it, used as an anchor at the given time (0: now) for queries. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new IMMessageImpl(sessionId, sessionType, MsgTypeEnum.undef, SDKCache.account, time);
    }

    /** A copy of the message for another session; a custom attachment is copied through the registered parser. */
    public static IMMessage createForwardMessage(IMMessage source, String sessionId, SessionTypeEnum sessionType) {
        IMMessageImpl message = create(sessionId, sessionType, source.getMsgType());
        message.setContent(source.getContent());
        MsgAttachment attachment = source.getAttachment();
        MsgAttachmentParser parser = NIMClient.getService(MsgService.class).parser;
        if (attachment != null && parser != null && source.getMsgType() == MsgTypeEnum.custom) {
            MsgAttachment copy = parser.parse(attachment.toJson(false));
            if (copy != null) {
                attachment = copy;
            }
        }
        message.setAttachment(attachment);
        message.setRemoteExtension(source.getRemoteExtension());
        return message;
    }
}
