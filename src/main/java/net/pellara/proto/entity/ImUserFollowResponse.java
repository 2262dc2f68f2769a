/*
 * Holds a response with a ResponseHeader and three Boolean flags, "flag", "fansFlag" and
 * "focusFlag", mapped by Gson. Each field has a getter, a setter and a fluent method returning
 * this. The flags are stored independently, and no method derives one from another.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImUserFollowResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Each flag starts false, so a reply that omits a key reads as false for it. A key sent as
     * null instead makes that getter return null, which throws NullPointerException if unboxed to
     * boolean.
     */
    @SerializedName("flag")
    private Boolean flag = false;
    @SerializedName("fansFlag")
    private Boolean fansFlag = false;
    @SerializedName("focusFlag")
    private Boolean focusFlag = false;

    public ImUserFollowResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ImUserFollowResponse flag(Boolean flag) {
        this.flag = flag;
        return this;
    }

    public Boolean isFlag() {
        return this.flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public ImUserFollowResponse fansFlag(Boolean fansFlag) {
        this.fansFlag = fansFlag;
        return this;
    }

    public Boolean isFansFlag() {
        return this.fansFlag;
    }

    public void setFansFlag(Boolean fansFlag) {
        this.fansFlag = fansFlag;
    }

    public ImUserFollowResponse focusFlag(Boolean focusFlag) {
        this.focusFlag = focusFlag;
        return this;
    }

    public Boolean isFocusFlag() {
        return this.focusFlag;
    }

    public void setFocusFlag(Boolean focusFlag) {
        this.focusFlag = focusFlag;
    }
}
