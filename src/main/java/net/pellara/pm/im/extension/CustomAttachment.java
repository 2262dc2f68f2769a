/*
 * Base for custom message attachments: holds the type number and turns subclass content into the
 * wrapper JSON and back. Subclasses supply parseData and packData; fromJson and toJson call them,
 * and one shared Gson instance does the entity mapping.
 */
package net.pellara.pm.im.extension;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息附件: {"type": 类型, "data": 内容}
 */
public abstract class CustomAttachment implements MsgAttachment {

    static final Gson GSON = new Gson();

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    void fromJson(JsonObject data) {
        if (data != null) {
            // Null means the message had no data object, so the subclass keeps its defaults.
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        // The send flag is ignored; the same JSON is built for sending and storing.
        return CustomAttachParser.packData(type, packData());
    }

    /** 实体转为 data, 空实体为空对象 */
    static JsonObject toData(Object entity) {
        return entity == null ? new JsonObject() : GSON.toJsonTree(entity).getAsJsonObject();
    }

    static String getString(JsonObject data, String key) {
        // A missing key and JSON null both give null; any other value goes through getAsString.
        return data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsString() : null;
    }

    protected abstract void parseData(JsonObject data);

    protected abstract JsonObject packData();
}
