/*
 * Holds a response that Gson reads from or writes to JSON: a ResponseHeader, an id string and a
 * VideoFeed, each bound to the key in its @SerializedName. Each field has a getter, a void setter
 * and a chained setter that returns this, and equals, hashCode and toString all cover the three
 * fields in the same order.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class CreateVideoResponse implements Serializable {
    /**
     * Java serialization of this object also serializes header and feed, so it succeeds only if
     * the ResponseHeader and VideoFeed objects it holds are serializable too.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("header")
    private ResponseHeader header = null;

    @SerializedName("id")
    private String id = null;

    @SerializedName("feed")
    private VideoFeed feed = null;

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String indentValue(Object o) {
        if (o == null) {
            return "null";
        }
        // Nested toString output from header or feed can span several lines, so its later lines
        // are shifted 4 spaces to line up inside this object's braces.
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires an exact class match, so a subclass instance is never equal to an instance of
        // this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CreateVideoResponse next = (CreateVideoResponse) obj;

        // Delegates to ResponseHeader.equals and VideoFeed.equals for the nested objects; null on
        // both sides counts as equal.
        return Objects.equals(this.header, next.header)
                && Objects.equals(this.id, next.id)
                && Objects.equals(this.feed, next.feed);
    }

    /**
     * Set feed
     */
    public CreateVideoResponse feed(VideoFeed feed) {
        this.feed = feed;
        return this;
    }

    /**
     * Get feed
     */
    public VideoFeed getFeed() {
        return this.feed;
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
        // Covers the same three fields as equals, so two responses that are equal always hash
        // alike.
        return Objects.hash(this.header, this.id, this.feed);
    }

    /**
     * Set header
     */
    public CreateVideoResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    /**
     * Set id
     */
    public CreateVideoResponse id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Set feed
     */
    public void setFeed(VideoFeed feed) {
        this.feed = feed;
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

        stringBuilder.append("class CreateVideoResponse {\n");

        stringBuilder.append("    header: ").append(indentValue(this.header)).append("\n");
        stringBuilder.append("    id: ").append(indentValue(this.id)).append("\n");
        stringBuilder.append("    feed: ").append(indentValue(this.feed)).append("\n");
        stringBuilder.append("}");

        return stringBuilder.toString();
    }
}
