package net.pellara.pm.im.extension;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 白板会话消息: 本应用只接收, 内容原样保留 (不可转发/撤回)
 */
public class RTSAttachment extends CustomAttachment {

    private String data = "{}";

    public RTSAttachment() {
        super(CustomAttachmentType.RTS);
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
