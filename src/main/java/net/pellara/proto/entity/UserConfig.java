/*
 * Holds six Boolean switches that Gson maps to JSON keys of the same names, each with a fluent
 * setter returning this, a plain setter and an is-prefixed getter. Gson builds the object through
 * its implicit no-argument constructor, so the false initializers apply and a key missing from the
 * JSON leaves its flag false.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserConfig implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("phoneBookFlag")
    private Boolean phoneBookFlag = false;
    @SerializedName("callFlag")
    private Boolean callFlag = false;
    @SerializedName("commentFlag")
    private Boolean commentFlag = false;
    @SerializedName("focusFlag")
    private Boolean focusFlag = false;
    @SerializedName("pushFlag")
    private Boolean pushFlag = false;
    @SerializedName("upvoteFlag")
    private Boolean upvoteFlag = false;

    public UserConfig phoneBookFlag(Boolean phoneBookFlag) {
        this.phoneBookFlag = phoneBookFlag;
        return this;
    }

    /**
     * JavaBeans introspection accepts an is prefix only for primitive boolean, so bean-based tools
     * won't see these Boolean getters; Gson reads the fields directly and is unaffected.
     */
    public Boolean isPhoneBookFlag() {
        return this.phoneBookFlag;
    }

    public void setPhoneBookFlag(Boolean phoneBookFlag) {
        this.phoneBookFlag = phoneBookFlag;
    }

    public UserConfig callFlag(Boolean callFlag) {
        this.callFlag = callFlag;
        return this;
    }

    public Boolean isCallFlag() {
        return this.callFlag;
    }

    public void setCallFlag(Boolean callFlag) {
        this.callFlag = callFlag;
    }

    public UserConfig commentFlag(Boolean commentFlag) {
        this.commentFlag = commentFlag;
        return this;
    }

    public Boolean isCommentFlag() {
        return this.commentFlag;
    }

    public void setCommentFlag(Boolean commentFlag) {
        this.commentFlag = commentFlag;
    }

    public UserConfig focusFlag(Boolean focusFlag) {
        this.focusFlag = focusFlag;
        return this;
    }

    public Boolean isFocusFlag() {
        return this.focusFlag;
    }

    public void setFocusFlag(Boolean focusFlag) {
        this.focusFlag = focusFlag;
    }

    public UserConfig pushFlag(Boolean pushFlag) {
        this.pushFlag = pushFlag;
        return this;
    }

    public Boolean isPushFlag() {
        return this.pushFlag;
    }

    public void setPushFlag(Boolean pushFlag) {
        this.pushFlag = pushFlag;
    }

    public UserConfig upvoteFlag(Boolean upvoteFlag) {
        this.upvoteFlag = upvoteFlag;
        return this;
    }

    public Boolean isUpvoteFlag() {
        return this.upvoteFlag;
    }

    public void setUpvoteFlag(Boolean upvoteFlag) {
        this.upvoteFlag = upvoteFlag;
    }
}
