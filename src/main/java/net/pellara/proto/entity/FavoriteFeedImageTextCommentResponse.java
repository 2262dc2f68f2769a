/*
 * Holds a response made of a ResponseHeader and an id string, mapped to JSON keys by Gson through
 * @SerializedName. Each field has a getter, a void setter and a chained setter returning this, and
 * equals, hashCode and toString all read header first and then id.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 收藏图文动态评论
 */
public class FavoriteFeedImageTextCommentResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("header")
    private ResponseHeader header = null;

    /**
     * id is null until it is set, so getId returns null for a response whose JSON lacked the key.
     */
    @SerializedName("id")
    private String id = null;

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

        FavoriteFeedImageTextCommentResponse next = (FavoriteFeedImageTextCommentResponse) obj;

        // Relies on ResponseHeader.equals for the header; if that class keeps Object's identity
        // equals, two separately built responses with matching header contents compare unequal.
        return Objects.equals(this.header, next.header)
                && Objects.equals(this.id, next.id);
    }

    /**
     * Get header
     */
    public ResponseHeader getHeader() {
        return this.header;
    }

    /**
     * Get id
     */
    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.header, this.id);
    }

    /**
     * Set header
     */
    public FavoriteFeedImageTextCommentResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    /**
     * Set id
     */
    public FavoriteFeedImageTextCommentResponse id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Set header
     */
    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    /**
     * Set id
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        // Prints the class label, then the header and id lines, then a closing brace; an id of "7"
        // with a null header gives the lines "    header: null" and "    id: 7".
        stringBuilder.append("class FavoriteFeedImageTextCommentResponse {\n");

        stringBuilder.append("    header: ").append(indentValue(this.header)).append("\n");
        stringBuilder.append("    id: ").append(indentValue(this.id)).append("\n");
        stringBuilder.append("}");

        return stringBuilder.toString();
    }
}
