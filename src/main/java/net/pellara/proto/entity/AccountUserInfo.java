/*
 * Holds a short user profile mapped by Gson to the keys named in its annotations. Each field has a
 * fluent setter returning this, a getter, and a plain setter, and all three touch the same field.
 * Strings default to null and sex defaults to 0, and these defaults remain when the JSON lacks the
 * key.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountUserInfo implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    @SerializedName("nickname")
    private String nickname = null;
    /**
     * A string kept as received; nothing here parses it as a time.
     */
    @SerializedName("showTime")
    private String showTime = null;
    @SerializedName("avatarUrl")
    private String avatarUrl = null;
    @SerializedName("sign")
    private String sign = null;
    /**
     * Boxed: it starts at 0 but holds null once null is set, so callers that unbox it need a null
     * check.
     */
    @SerializedName("sex")
    private Integer sex = 0;

    public AccountUserInfo id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AccountUserInfo nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public AccountUserInfo showTime(String showTime) {
        this.showTime = showTime;
        return this;
    }

    public String getShowTime() {
        return this.showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public AccountUserInfo avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public AccountUserInfo sign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public AccountUserInfo sex(Integer sex) {
        this.sex = sex;
        return this;
    }

    public Integer getSex() {
        return this.sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }
}
