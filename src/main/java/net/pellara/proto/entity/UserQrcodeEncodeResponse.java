/*
 * Carries an encode reply: a ResponseHeader and the qrCode string, serialised by Gson under the
 * keys header and qrCode. Both fields start null; the setters and the fluent header and qrCode
 * methods fill them, the latter returning this for chaining.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserQrcodeEncodeResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("header")
    private ResponseHeader header = null;

    @SerializedName("qrCode")
    private String qrCode = null;

    /**
     * Called only by toString: null shows as the word null, and a value's inner newlines get four
     * extra spaces so a nested header stays indented.
     */
    private String formatValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserQrcodeEncodeResponse userQrcodeEncodeResponse = (UserQrcodeEncodeResponse) o;
        return Objects.equals(this.header, userQrcodeEncodeResponse.header) &&
            Objects.equals(this.qrCode, userQrcodeEncodeResponse.qrCode);
    }

    public ResponseHeader getHeader() {
        return header;
    }

    public String getQrCode() {
        return qrCode;
    }

    @Override
    public int hashCode() {
        // Hash order is header then qrCode, matching equals; both must cover the same fields so
        // that equal replies hash the same.
        return Objects.hash(header, qrCode);
    }

    public UserQrcodeEncodeResponse header(ResponseHeader header) {
        
        this.header = header;
        return this;
    }

    public UserQrcodeEncodeResponse qrCode(String qrCode) {
        
        this.qrCode = qrCode;
        return this;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }


    @Override
    public java.lang.String toString()  {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("class UserQrcodeEncodeResponse {\n");
        
        sb.append("    header: ").append(formatValue(header)).append("\n");
        sb.append("    qrCode: ").append(formatValue(qrCode)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}
