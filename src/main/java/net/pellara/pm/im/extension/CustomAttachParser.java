/*
 * Turns the JSON stored in custom IM messages into attachment objects and builds that JSON back.
 * parse reads the numeric type, creates the matching CustomAttachment subclass and lets it read
 * the data object; packData writes the type and data wrapper that CustomAttachment.toJson uses.
 * Each constant in CustomAttachmentType has a case here, so a new type needs both a constant and a
 * case.
 */
package net.pellara.pm.im.extension;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            // Malformed JSON, a non-object root or a missing type throws and is caught below, so
            // the caller gets null, not an exception.
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            int type = object.get(KEY_TYPE).getAsInt();
            JsonElement data = object.get(KEY_DATA);
            switch (type) {
                case CustomAttachmentType.SnapChat:
                    attachment = new SnapChatAttachment();
                    break;
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.RTS:
                    attachment = new RTSAttachment();
                    break;
                case CustomAttachmentType.RedPacket:
                    attachment = new RedPacketAttachment();
                    break;
                case CustomAttachmentType.BusinessCard:
                    attachment = new BusinessCardAttachment();
                    break;
                case CustomAttachmentType.GroupBusinessCard:
                    attachment = new GroupBusinessCardAttachment();
                    break;
                case CustomAttachmentType.StationShare:
                    attachment = new StationShareAttachment();
                    break;
                case CustomAttachmentType.MusicShare:
                    attachment = new MusicShareAttachment();
                    break;
                case CustomAttachmentType.TopicShare:
                    attachment = new TopicShareAttachment();
                    break;
                case CustomAttachmentType.GroupCreate:
                    attachment = new GroupCreateAttachment();
                    break;
                case CustomAttachmentType.GroupPost:
                    attachment = new GroupPostAttachment();
                    break;
                // Unknown types leave attachment null, which is what gets returned.
                default:
                    break;
            }
            if (attachment != null) {
                // A missing or non-object data field passes null, which fromJson skips, leaving
                // the attachment's defaults.
                attachment.fromJson(data != null && data.isJsonObject() ? data.getAsJsonObject() : null);
            }
        } catch (Exception e) {
            // If reading data fails after the attachment was created, that partly filled
            // attachment is still returned.
            e.printStackTrace();
        }
        return attachment;
    }

    public static String packData(int type, JsonObject data) {
        JsonObject object = new JsonObject();
        object.addProperty(KEY_TYPE, type);
        // Null data leaves the key out: packData(5, null) gives {"type":5}.
        if (data != null) {
            object.add(KEY_DATA, data);
        }
        return object.toString();
    }
}
