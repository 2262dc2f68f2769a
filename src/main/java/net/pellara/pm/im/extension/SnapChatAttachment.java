package net.pellara.pm.im.extension;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 阅后即焚消息: 本应用只接收, 内容原样保留 (不可转发/撤回)
 */
public class SnapChatAttachment extends CustomAttachment {

    private String data = "{}";

    public SnapChatAttachment() {
        super(CustomAttachmentType.SnapChat);
    }

    @Override
    protected void parseData(JsonObject data) {
        this.data = data.toString();
    }

    @Override
    protected JsonObject packData() {
        return new JsonParser().parse(data).getAsJsonObject();
    }
}
