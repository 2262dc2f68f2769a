/*
 * Request body naming a user, a post and a group by string id, plus an integer type. Every field
 * is Gson-mapped to the key of the same name and has a chaining setter, a getter and a plain
 * setter.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnTopGroupPostRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("postId")
    private String postId = null;
    @SerializedName("groupId")
    private String groupId = null;
    /**
     * Defaults to 0, so a request built without calling type(...) still carries 0 rather than
     * null.
     */
    @SerializedName("type")
    private Integer type = 0;

    /**
     * Returns this, so new UnTopGroupPostRequest().userId(u).postId(p).groupId(g) builds the
     * request in one expression.
     */
    public UnTopGroupPostRequest userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UnTopGroupPostRequest postId(String postId) {
        this.postId = postId;
        return this;
    }

    public String getPostId() {
        return this.postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public UnTopGroupPostRequest groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public UnTopGroupPostRequest type(Integer type) {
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
