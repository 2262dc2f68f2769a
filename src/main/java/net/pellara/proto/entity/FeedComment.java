/*
 * Holds one comment as exchanged in JSON through Gson, with each field bound to the JSON key given
 * in its @SerializedName annotation. Callers fill it either with the chained methods, which assign
 * and return the same instance so calls can be strung together, or with the void setters. Both
 * write the same field, so the last call wins. Counts and flags start at 0 and false and text
 * fields at null, so a JSON object without a key leaves that default in place. The parent link can
 * be carried as the nested ParentComment object, as the parentId string, or both, and nothing here
 * keeps the two in agreement.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedComment implements Serializable {
    /**
     * Fixed version number for Java serialization; changing it makes previously serialized
     * instances fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("content")
    private String content = null;
    @SerializedName("contentMap")
    private String contentMap = null;
    @SerializedName("nickname")
    private String nickname = null;
    @SerializedName("avatarUrl")
    private String avatarUrl = null;
    /**
     * Boxed so a caller can store null; code that unboxes the value, for example likeCount + 1,
     * throws NullPointerException after setLikeCount(null).
     */
    @SerializedName("likeCount")
    private Integer likeCount = 0;
    @SerializedName("likeFlag")
    private Boolean likeFlag = false;
    @SerializedName("createTime")
    private String createTime = null;
    /**
     * Java serialization of a comment with a non-null parent only succeeds if that ParentComment
     * instance is itself serializable.
     */
    @SerializedName("parent")
    private ParentComment parent = null;
    @SerializedName("parentId")
    private String parentId = null;

    public FeedComment id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FeedComment userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public FeedComment content(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public FeedComment contentMap(String contentMap) {
        this.contentMap = contentMap;
        return this;
    }

    public String getContentMap() {
        return this.contentMap;
    }

    public void setContentMap(String contentMap) {
        this.contentMap = contentMap;
    }

    public FeedComment nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public FeedComment avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public FeedComment likeCount(Integer likeCount) {
        this.likeCount = likeCount;
        return this;
    }

    public Integer getLikeCount() {
        return this.likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public FeedComment likeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
        return this;
    }

    /**
     * Returns the boxed flag as stored, so it can be null after likeFlag(null) or
     * setLikeFlag(null); using the result directly in an if then throws NullPointerException.
     */
    public Boolean isLikeFlag() {
        return this.likeFlag;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public FeedComment createTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public FeedComment parent(ParentComment parent) {
        this.parent = parent;
        return this;
    }

    public ParentComment getParent() {
        return this.parent;
    }

    public void setParent(ParentComment parent) {
        this.parent = parent;
    }

    public FeedComment parentId(String parentId) {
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
