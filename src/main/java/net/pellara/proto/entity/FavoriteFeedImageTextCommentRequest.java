/*
 * Holds a request made of two strings, id and userId, mapped to JSON keys by Gson through
 * @SerializedName. Each field has a getter, a void setter and a chained setter returning this, so
 * a request can be built as new FavoriteFeedImageTextCommentRequest().id(a).userId(b). equals,
 * hashCode and toString all cover both fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 收藏图文动态评论
 */
public class FavoriteFeedImageTextCommentRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both fields default to null, so a request built without them carries nulls, which Gson by
     * default leaves out of the JSON it writes.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("userId")
    private String userId = null;

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String indentValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        FavoriteFeedImageTextCommentRequest next = (FavoriteFeedImageTextCommentRequest) obj;

        // Both fields must match: two requests with the same id but a different userId are
        // unequal.
        return Objects.equals(this.id, next.id)
                && Objects.equals(this.userId, next.userId);
    }

    /**
     * Get id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Get userId
     */
    public String getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Equal id and userId pairs give the same hash, which keeps objects usable as HashMap
        // keys; changing a field after insertion changes the hash, though.
        return Objects.hash(this.id, this.userId);
    }

    /**
     * Set id
     */
    public FavoriteFeedImageTextCommentRequest id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Set id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Set userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("class FavoriteFeedImageTextCommentRequest {\n");

        stringBuilder.append("    id: ").append(indentValue(this.id)).append("\n");
        stringBuilder.append("    userId: ").append(indentValue(this.userId)).append("\n");
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    /**
     * Set userId
     */
    public FavoriteFeedImageTextCommentRequest userId(String userId) {
        this.userId = userId;
        return this;
    }
}
