/*
 * Represents one member of a group as read from or written to JSON by Gson, with each field bound
 * to the key named in its annotation. The owner marker is an Integer rather than a Boolean, while
 * the display flag is a Boolean. They start at 0 and false respectively, so absent keys read as
 * those values. Chained methods return this for building in one expression, and the void setters
 * write the same fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupMemberInfo implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Stored as a number, not a flag; the code checks no range and gives no meaning to particular
     * values.
     */
    @SerializedName("ownerFlag")
    private Integer ownerFlag = 0;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("nick")
    private String nick = null;
    @SerializedName("icon")
    private String icon = null;
    @SerializedName("remark")
    private String remark = null;
    /**
     * Kept as a string exactly as received; nothing here parses or validates the time format.
     */
    @SerializedName("joinTime")
    private String joinTime = null;
    @SerializedName("showFlagInUcenter")
    private Boolean showFlagInUcenter = false;

    public GroupMemberInfo ownerFlag(Integer ownerFlag) {
        this.ownerFlag = ownerFlag;
        return this;
    }

    public Integer getOwnerFlag() {
        return this.ownerFlag;
    }

    public void setOwnerFlag(Integer ownerFlag) {
        this.ownerFlag = ownerFlag;
    }

    public GroupMemberInfo userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public GroupMemberInfo nick(String nick) {
        this.nick = nick;
        return this;
    }

    public String getNick() {
        return this.nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public GroupMemberInfo icon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public GroupMemberInfo remark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public GroupMemberInfo joinTime(String joinTime) {
        this.joinTime = joinTime;
        return this;
    }

    public String getJoinTime() {
        return this.joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public GroupMemberInfo showFlagInUcenter(Boolean showFlagInUcenter) {
        this.showFlagInUcenter = showFlagInUcenter;
        return this;
    }

    /**
     * Returns the boxed value, so a stored null reaches the caller and fails if unboxed.
     */
    public Boolean isShowFlagInUcenter() {
        return this.showFlagInUcenter;
    }

    public void setShowFlagInUcenter(Boolean showFlagInUcenter) {
        this.showFlagInUcenter = showFlagInUcenter;
    }
}
