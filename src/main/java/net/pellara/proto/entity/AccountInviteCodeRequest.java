/*
 * Request body that sends an invite code and a user id under the keys inviteCode and userId. Both
 * start null, and with Gson's default settings a field left null is omitted from the JSON rather
 * than written as null. Calls such as new AccountInviteCodeRequest().inviteCode(c).userId(u) build
 * it in one expression.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountInviteCodeRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("inviteCode")
    private String inviteCode = null;
    @SerializedName("userId")
    private String userId = null;

    public AccountInviteCodeRequest inviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        return this;
    }

    public String getInviteCode() {
        return this.inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public AccountInviteCodeRequest userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
