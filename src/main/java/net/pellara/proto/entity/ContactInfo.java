/*
 * Holds one contact entry with a user id, an avatar address, initials, a mobile number, a nickname
 * and an Integer type. Gson maps each field from its annotated key. The strings start null and
 * type starts at 0. Each field has a fluent setter returning this, a getter and a plain setter.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("avatarUrl")
    private String avatarUrl = null;
    /**
     * Set independently; nothing here derives it from nickname.
     */
    @SerializedName("initials")
    private String initials = null;
    /**
     * Kept as a plain string with no format check or normalization.
     */
    @SerializedName("mobile")
    private String mobile = null;
    @SerializedName("nickname")
    private String nickname = null;
    /**
     * Boxed: it starts at 0 but becomes null if null is set, so callers that unbox it need a null
     * check. The meaning of each value is not defined in this class.
     */
    @SerializedName("type")
    private Integer type = 0;

    public ContactInfo userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ContactInfo avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public ContactInfo initials(String initials) {
        this.initials = initials;
        return this;
    }

    public String getInitials() {
        return this.initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public ContactInfo mobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public ContactInfo nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Fluent form of setType, so calls chain, for example new ContactInfo().userId(u).type(1).
     */
    public ContactInfo type(Integer type) {
        this.type = type;
        return this;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
