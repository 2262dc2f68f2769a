/*
 * Search result entry for a user, holding an id, an avatar, two nickname strings and three
 * relationship flags named fan, focus and friend. Each field has a chaining setter that returns
 * this, a getter (is-prefixed for the flags) and a plain setter, and Gson maps each field to a
 * JSON key of the same name.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchContact implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("userId")
    private String userId = null;
    /**
     * The three flags are boxed Booleans defaulting to false and are independent; nothing here
     * keeps friendFlag consistent with the other two.
     */
    @SerializedName("fanFlag")
    private Boolean fanFlag = false;
    @SerializedName("focusFlag")
    private Boolean focusFlag = false;
    @SerializedName("friendFlag")
    private Boolean friendFlag = false;
    @SerializedName("avatarUrl")
    private String avatarUrl = null;
    /**
     * commentNick and nickname are separate fields, and neither is derived from the other or falls
     * back to it.
     */
    @SerializedName("commentNick")
    private String commentNick = null;
    @SerializedName("nickname")
    private String nickname = null;

    /**
     * Chains, so new SearchContact().userId(u).friendFlag(true) yields one populated instance.
     */
    public SearchContact userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public SearchContact fanFlag(Boolean fanFlag) {
        this.fanFlag = fanFlag;
        return this;
    }

    /**
     * May return null if setFanFlag(null) was called, and unboxing that result in an if throws
     * NullPointerException.
     */
    public Boolean isFanFlag() {
        return this.fanFlag;
    }

    public void setFanFlag(Boolean fanFlag) {
        this.fanFlag = fanFlag;
    }

    public SearchContact focusFlag(Boolean focusFlag) {
        this.focusFlag = focusFlag;
        return this;
    }

    public Boolean isFocusFlag() {
        return this.focusFlag;
    }

    public void setFocusFlag(Boolean focusFlag) {
        this.focusFlag = focusFlag;
    }

    public SearchContact friendFlag(Boolean friendFlag) {
        this.friendFlag = friendFlag;
        return this;
    }

    /**
     * Same null caveat as isFanFlag: the boxed value is returned as stored.
     */
    public Boolean isFriendFlag() {
        return this.friendFlag;
    }

    public void setFriendFlag(Boolean friendFlag) {
        this.friendFlag = friendFlag;
    }

    public SearchContact avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public SearchContact commentNick(String commentNick) {
        this.commentNick = commentNick;
        return this;
    }

    public String getCommentNick() {
        return this.commentNick;
    }

    public void setCommentNick(String commentNick) {
        this.commentNick = commentNick;
    }

    public SearchContact nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
