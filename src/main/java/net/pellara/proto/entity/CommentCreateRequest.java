/*
 * Request body for creating a comment, with eight string fields that Gson writes under their
 * annotated keys. Every field starts null, and with Gson's default settings a null field is
 * omitted from the JSON rather than sent as null. Each field has a fluent setter returning this, a
 * getter and a plain setter. The class does not check that any field is set before sending.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentCreateRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    @SerializedName("nickname")
    private String nickname = null;
    @SerializedName("avatarUrl")
    private String avatarUrl = null;
    /**
     * commentUserId and userId are separate fields, and nothing here relates them or fills one
     * from the other.
     */
    @SerializedName("commentUserId")
    private String commentUserId = null;
    @SerializedName("content")
    private String content = null;
    /**
     * Despite its name, this is a single string; nothing here builds it from a map or parses it
     * into one.
     */
    @SerializedName("contentMap")
    private String contentMap = null;
    @SerializedName("parentId")
    private String parentId = null;
    @SerializedName("userId")
    private String userId = null;

    /**
     * Fluent setters chain, for example new CommentCreateRequest().content(t).userId(u) gives an
     * object with only those two fields set, and with Gson defaults only those two keys are sent.
     */
    public CommentCreateRequest id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CommentCreateRequest nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public CommentCreateRequest avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public CommentCreateRequest commentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
        return this;
    }

    public String getCommentUserId() {
        return this.commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public CommentCreateRequest content(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public CommentCreateRequest contentMap(String contentMap) {
        this.contentMap = contentMap;
        return this;
    }

    public String getContentMap() {
        return this.contentMap;
    }

    public void setContentMap(String contentMap) {
        this.contentMap = contentMap;
    }

    /**
     * Stored as given; leaving it null drops the key from the JSON under Gson's defaults.
     */
    public CommentCreateRequest parentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public CommentCreateRequest userId(String userId) {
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
