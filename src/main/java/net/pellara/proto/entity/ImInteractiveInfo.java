/*
 * Records one interaction entry as four strings, each bound to its JSON key through Gson: the user
 * id, avatar URL, nickname and display time. Fields start null and can be filled by chained
 * methods that return this or by void setters that write the same field.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImInteractiveInfo implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * userId, avatarUrl and nickname are independent strings; changing one does not update the
     * others.
     */
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("avatarUrl")
    private String avatarUrl = null;
    @SerializedName("nickname")
    private String nickname = null;
    /**
     * Kept as text for display; nothing here parses it or checks its format.
     */
    @SerializedName("showTime")
    private String showTime = null;

    public ImInteractiveInfo userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ImInteractiveInfo avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public ImInteractiveInfo nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public ImInteractiveInfo showTime(String showTime) {
        this.showTime = showTime;
        return this;
    }

    public String getShowTime() {
        return this.showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
}
