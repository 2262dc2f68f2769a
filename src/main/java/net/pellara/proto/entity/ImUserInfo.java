/*
 * Describes a user as Gson maps it from JSON: string id, nickname, avatar URL, remark and display
 * time, plus three Boolean flags. Each field has a getter, a setter and a fluent method that
 * returns this, e.g. new ImUserInfo().id(i).nickname(n).focusFlag(true). Values are stored as
 * given and never checked.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImUserInfo implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * id stays null until it is set or read from JSON. Nothing here requires it, so an object may
     * lack one or share one with another object.
     */
    @SerializedName("id")
    private String id = null;
    @SerializedName("nickname")
    private String nickname = null;
    /**
     * avatarUrl is stored as plain text and is not parsed or checked as a URL here.
     */
    @SerializedName("avatarUrl")
    private String avatarUrl = null;
    /**
     * focusFlag, fansFlag and inGroupFlag start false, so a JSON object that omits them yields
     * false. An explicit null replaces the default and makes the matching is-getter return null.
     */
    @SerializedName("focusFlag")
    private Boolean focusFlag = false;
    @SerializedName("fansFlag")
    private Boolean fansFlag = false;
    @SerializedName("remark")
    private String remark = null;
    @SerializedName("inGroupFlag")
    private Boolean inGroupFlag = false;
    /**
     * showTime is held as a string and never parsed into a time here.
     */
    @SerializedName("showTime")
    private String showTime = null;

    public ImUserInfo id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ImUserInfo nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public ImUserInfo avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public ImUserInfo focusFlag(Boolean focusFlag) {
        this.focusFlag = focusFlag;
        return this;
    }

    public Boolean isFocusFlag() {
        return this.focusFlag;
    }

    public void setFocusFlag(Boolean focusFlag) {
        this.focusFlag = focusFlag;
    }

    public ImUserInfo fansFlag(Boolean fansFlag) {
        this.fansFlag = fansFlag;
        return this;
    }

    public Boolean isFansFlag() {
        return this.fansFlag;
    }

    public void setFansFlag(Boolean fansFlag) {
        this.fansFlag = fansFlag;
    }

    public ImUserInfo remark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ImUserInfo inGroupFlag(Boolean inGroupFlag) {
        this.inGroupFlag = inGroupFlag;
        return this;
    }

    public Boolean isInGroupFlag() {
        return this.inGroupFlag;
    }

    public void setInGroupFlag(Boolean inGroupFlag) {
        this.inGroupFlag = inGroupFlag;
    }

    public ImUserInfo showTime(String showTime) {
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
