/*
 * Carries a response header and an invite code string under the keys header and inviteCode. Both
 * start null and stay null when the body lacks the key. The fluent methods set a field and return
 * this for chaining.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountInviteCodeInfoResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Stored exactly as given; no format or length check happens here.
     */
    @SerializedName("inviteCode")
    private String inviteCode = null;

    public AccountInviteCodeInfoResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public AccountInviteCodeInfoResponse inviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        return this;
    }

    public String getInviteCode() {
        return this.inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
