/*
 * Request body with three strings, authorId, id and userId, each mapped by Gson to the key of the
 * same name and exposed through a chaining setter, a getter and a plain setter.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnFavoriteVideoRequest implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * All three start null, and nothing here requires authorId and userId to differ or checks that
     * any is set.
     */
    @SerializedName("authorId")
    private String authorId = null;
    @SerializedName("id")
    private String id = null;
    @SerializedName("userId")
    private String userId = null;

    /**
     * Chains, as in new UnFavoriteVideoRequest().id(v).userId(u).
     */
    public UnFavoriteVideoRequest authorId(String authorId) {
        this.authorId = authorId;
        return this;
    }

    public String getAuthorId() {
        return this.authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public UnFavoriteVideoRequest id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UnFavoriteVideoRequest userId(String userId) {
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
