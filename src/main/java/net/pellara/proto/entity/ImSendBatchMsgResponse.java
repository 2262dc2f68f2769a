/*
 * Holds a response of a ResponseHeader and a single Boolean "flag", mapped by Gson; the fluent
 * methods return this.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImSendBatchMsgResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * flag starts false, so a reply without the key reads as false; an explicit null makes
     * isFlag() return null.
     */
    @SerializedName("flag")
    private Boolean flag = false;

    public ImSendBatchMsgResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ImSendBatchMsgResponse flag(Boolean flag) {
        this.flag = flag;
        return this;
    }

    public Boolean isFlag() {
        return this.flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }
}
