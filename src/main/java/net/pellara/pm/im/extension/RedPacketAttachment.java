package net.pellara.pm.im.extension;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 红包消息: 本应用只接收, 内容原样保留 (不可转发/撤回)
 */
public class RedPacketAttachment extends CustomAttachment {

    private String data = "{}";

    public RedPacketAttachment() {
        super(CustomAttachmentType.RedPacket);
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
