/*
 * Keeps the data object of receive-only message types as a JSON string and writes it back
 * unchanged; before any parse the content is an empty object.
 */
package net.pellara.pm.im.extension;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 本应用只接收的消息 (阅后即焚、白板、红包): 内容原样保留 (不可转发/撤回)
 */
abstract class RawDataAttachment extends CustomAttachment {

    private String data = "{}";

    RawDataAttachment(int type) {
        super(type);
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
