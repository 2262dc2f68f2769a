package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherCommentInfo implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("content")
    private String content = null;
    /**
     * Kept as a raw string; any structure inside it is not parsed by this class.
     */
    @SerializedName("contentMap")
    private String contentMap = null;
    @SerializedName("nickname")
    private String nickname = null;
    @SerializedName("avatarUrl")
    private String avatarUrl = null;
    /**
     * Defaults to 0 and likeFlag to false, both kept by Gson when their keys are absent; explicit
     * JSON nulls set them to null instead.
     */
    @SerializedName("likeNum")
    private Integer likeNum = 0;
    @SerializedName("likeFlag")
    private Boolean likeFlag = false;
    /**
     * Both addTime and formatTime are stored as strings, and nothing here converts one into the
     * other.
     */
    @SerializedName("addTime")
    private String addTime = null;
    @SerializedName("formatTime")
    private String formatTime = null;
    /**
     * Same type as this class, so a chain of parents nests in the JSON to any depth; Gson walks it
     * recursively, and a chain that loops back to an earlier comment would recurse until the stack
     * overflows.
     */
    @SerializedName("parentInfo")
    private OtherCommentInfo parentInfo = null;
    /**
     * Set independently of parentInfo; nothing checks that it equals parentInfo's id or that
     * either is present when the other is.
     */
    @SerializedName("parentId")
    private String parentId = null;

    public OtherCommentInfo id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OtherCommentInfo userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public OtherCommentInfo content(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public OtherCommentInfo contentMap(String contentMap) {
        this.contentMap = contentMap;
        return this;
    }

    public String getContentMap() {
        return this.contentMap;
    }

    public void setContentMap(String contentMap) {
        this.contentMap = contentMap;
    }

    public OtherCommentInfo nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public OtherCommentInfo avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public OtherCommentInfo likeNum(Integer likeNum) {
        this.likeNum = likeNum;
        return this;
    }

    public Integer getLikeNum() {
        return this.likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public OtherCommentInfo likeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
        return this;
    }

    /**
     * The Boolean wrapper can return null, so callers testing it in a condition must handle that
     * case to avoid a NullPointerException on unboxing.
     */
    public Boolean isLikeFlag() {
        return this.likeFlag;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public OtherCommentInfo addTime(String addTime) {
        this.addTime = addTime;
        return this;
    }

    public String getAddTime() {
        return this.addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public OtherCommentInfo formatTime(String formatTime) {
        this.formatTime = formatTime;
        return this;
    }

    public String getFormatTime() {
        return this.formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public OtherCommentInfo parentInfo(OtherCommentInfo parentInfo) {
        this.parentInfo = parentInfo;
        return this;
    }

    public OtherCommentInfo getParentInfo() {
        return this.parentInfo;
    }

    public void setParentInfo(OtherCommentInfo parentInfo) {
        this.parentInfo = parentInfo;
    }

    public OtherCommentInfo parentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
