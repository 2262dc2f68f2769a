/*
 * Holds a ResponseHeader and a bgimg string that Gson maps to and from the JSON keys named in each
 * @SerializedName; each fluent method sets one field and returns this for chaining, and both
 * fields stay null until set, which Gson's default settings leave out of written JSON.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateAccountBgImgResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("bgimg")
    private String bgimg = null;

    public UpdateAccountBgImgResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public UpdateAccountBgImgResponse bgimg(String bgimg) {
        this.bgimg = bgimg;
        return this;
    }

    public String getBgimg() {
        return this.bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }
}
