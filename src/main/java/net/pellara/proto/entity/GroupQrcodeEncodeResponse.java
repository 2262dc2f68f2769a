/*
 * Returns a ResponseHeader together with the qrCode string under the JSON keys header and qrCode,
 * filled by chained methods or setters.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupQrcodeEncodeResponse implements Serializable {
    /**
     * Fixed at 1, so serialized objects keep loading only while this value stays unchanged.
     */
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Held as a plain string; this class neither builds nor parses its content.
     */
    @SerializedName("qrCode")
    private String qrCode = null;

    public GroupQrcodeEncodeResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public GroupQrcodeEncodeResponse qrCode(String qrCode) {
        this.qrCode = qrCode;
        return this;
    }

    public String getQrCode() {
        return this.qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
