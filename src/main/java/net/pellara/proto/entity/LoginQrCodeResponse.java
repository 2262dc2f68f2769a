/*
 * Carries a ResponseHeader and a qrImg string as a mutable bean Gson reads from the JSON keys
 * header and qrImg. Both fields are set through setters or fluent methods returning this, and both
 * decide equals, hashCode and toString.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginQrCodeResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * qrImg is stored as an opaque string; nothing here decodes or validates its content.
     */
    @SerializedName("qrImg")
    private String qrImg = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LoginQrCodeResponse loginQrCodeResponse = (LoginQrCodeResponse) o;
        // Two responses are equal only when the headers match through ResponseHeader.equals and
        // the qrImg strings match exactly, with null matching null.
        return java.util.Objects.equals(this.header, loginQrCodeResponse.header) && java.util.Objects.equals(this.qrImg, loginQrCodeResponse.qrImg);
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public String getQrImg() {
        return this.qrImg;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.header, this.qrImg);
    }

    public LoginQrCodeResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public LoginQrCodeResponse qrImg(String qrImg) {
        this.qrImg = qrImg;
        return this;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setQrImg(String qrImg) {
        this.qrImg = qrImg;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("class LoginQrCodeResponse {\n");
        // The whole qrImg string is printed, so a long value makes the output just as long.
        StringBuilder append2 = append.append("    header: ").append(toIndentedString(this.header)).append("\n").append("    qrImg: ").append(toIndentedString(this.qrImg)).append("\n");
        return append2.append("}").toString();
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
