/*
 * Models one notice entry about a group as mapped to and from JSON by Gson. It carries a numeric
 * type and status, display text and time, and the user behind the notice with avatar and nickname.
 * It also holds the group reference through groupId and tname, a comment string and a groupNoteId.
 * Each field binds to the JSON key given in its annotation; both numeric fields start at 0 and all
 * strings at null, so a JSON object that leaves out a key keeps that default. Chained methods
 * return this, void setters write the same field, and the last write wins.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupNoticeItem implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Defaults to 0; the code does not restrict or interpret the numbers type may carry, so
     * callers branching on it must handle unknown values.
     */
    @SerializedName("type")
    private Integer type = 0;
    /**
     * Kept as a string for display; nothing here converts it to a time value or checks its format.
     */
    @SerializedName("showTime")
    private String showTime = null;
    @SerializedName("showText")
    private String showText = null;
    /**
     * The groupNoteId key is separate from groupId further down; the two are independent fields
     * with no check tying them together.
     */
    @SerializedName("groupNoteId")
    private String groupNoteId = null;
    /**
     * Also defaults to 0, so a notice whose JSON lacks status reads the same as one whose status
     * is 0.
     */
    @SerializedName("status")
    private Integer status = 0;
    @SerializedName("avatarUrl")
    private String avatarUrl = null;
    @SerializedName("nickname")
    private String nickname = null;
    @SerializedName("groupId")
    private String groupId = null;
    @SerializedName("tname")
    private String tname = null;
    @SerializedName("comment")
    private String comment = null;
    @SerializedName("userId")
    private String userId = null;

    public GroupNoticeItem type(Integer type) {
        this.type = type;
        return this;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public GroupNoticeItem showTime(String showTime) {
        this.showTime = showTime;
        return this;
    }

    public String getShowTime() {
        return this.showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public GroupNoticeItem showText(String showText) {
        this.showText = showText;
        return this;
    }

    public String getShowText() {
        return this.showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public GroupNoticeItem groupNoteId(String groupNoteId) {
        this.groupNoteId = groupNoteId;
        return this;
    }

    public String getGroupNoteId() {
        return this.groupNoteId;
    }

    public void setGroupNoteId(String groupNoteId) {
        this.groupNoteId = groupNoteId;
    }

    public GroupNoticeItem status(Integer status) {
        this.status = status;
        return this;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public GroupNoticeItem avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public GroupNoticeItem nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public GroupNoticeItem groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public GroupNoticeItem tname(String tname) {
        this.tname = tname;
        return this;
    }

    public String getTname() {
        return this.tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public GroupNoticeItem comment(String comment) {
        this.comment = comment;
        return this;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public GroupNoticeItem userId(String userId) {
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
