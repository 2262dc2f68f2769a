/*
 * Holds the fields of a request that Gson turns into or reads from JSON, with each field bound to
 * the key named in its @SerializedName annotation. Callers fill it either through chained methods
 * that set a field and return the same object, or through void setters, and read it back through
 * getters; all three kinds of method touch the same nine fields. equals, hashCode and toString
 * each walk those nine fields in the same order, so a field that is added or removed must be
 * changed in all three to keep them consistent.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 创建图文消息
 */
public class CreateImageRequest implements Serializable {
    /**
     * Fixed version stamp for Java serialization: because it stays 1L when fields change, an older
     * serialized form still loads, with unmatched fields dropped or left at Java defaults.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    private String userId = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("content")
    private String content = null;

    @SerializedName("url")
    private String url = null;

    /**
     * lon and lat start at 0.0 rather than null, so a new object carries 0.0 for both until it is
     * set, though the setters still accept null.
     */
    @SerializedName("lon")
    private Double lon = 0.0;

    @SerializedName("lat")
    private Double lat = 0.0;

    @SerializedName("groupId")
    private String groupId = null;

    @SerializedName("tid")
    private String tid = null;

    /**
     * feedType likewise starts at 0, not null.
     */
    @SerializedName("feedType")
    private Integer feedType = 0;

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String indentValue(Object o) {
        // A null field prints as the text null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Shifts each later line of a multi-line value 4 spaces right so it sits under its field
        // label in toString; for example "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Set content
     */
    public CreateImageRequest content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Comparing getClass rather than using instanceof makes an instance of any subclass
        // unequal to an instance of this class, even when every field matches.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CreateImageRequest next = (CreateImageRequest) obj;

        // Objects.equals treats two nulls as equal; the Double fields go through Double.equals, so
        // 0.0 and -0.0 differ while two NaN values match.
        return Objects.equals(this.userId, next.userId)
                && Objects.equals(this.title, next.title)
                && Objects.equals(this.content, next.content)
                && Objects.equals(this.url, next.url)
                && Objects.equals(this.lon, next.lon)
                && Objects.equals(this.lat, next.lat)
                && Objects.equals(this.groupId, next.groupId)
                && Objects.equals(this.tid, next.tid)
                && Objects.equals(this.feedType, next.feedType);
    }

    /**
     * Set feedType
     */
    public CreateImageRequest feedType(Integer feedType) {
        this.feedType = feedType;
        return this;
    }

    /**
     * Get content
     */
    public String getContent() {
        return this.content;
    }

    /**
     * Get feedType
     */
    public Integer getFeedType() {
        return this.feedType;
    }

    /**
     * Get groupId
     */
    public String getGroupId() {
        return this.groupId;
    }

    /**
     * Get lat
     */
    public Double getLat() {
        return this.lat;
    }

    /**
     * Get lon
     */
    public Double getLon() {
        return this.lon;
    }

    /**
     * Get tid
     */
    public String getTid() {
        return this.tid;
    }

    /**
     * Get title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Get url
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * Get userId
     */
    public String getUserId() {
        return this.userId;
    }

    /**
     * Set groupId
     */
    public CreateImageRequest groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields as equals, so equal objects give equal hashes; a null field
        // contributes 0 to the combined value.
        return Objects.hash(this.userId, this.title, this.content, this.url, this.lon, this.lat, this.groupId, this.tid, this.feedType);
    }

    /**
     * Set lat
     */
    public CreateImageRequest lat(Double lat) {
        this.lat = lat;
        return this;
    }

    /**
     * Set lon
     */
    public CreateImageRequest lon(Double lon) {
        // Returning this lets calls chain, e.g. new CreateImageRequest().lon(1.5).lat(2.0) sets
        // both on one object.
        this.lon = lon;
        return this;
    }

    /**
     * Set content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Set feedType
     */
    public void setFeedType(Integer feedType) {
        this.feedType = feedType;
    }

    /**
     * Set groupId
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Set lat
     */
    public void setLat(Double lat) {
        this.lat = lat;
    }

    /**
     * Set lon
     */
    public void setLon(Double lon) {
        this.lon = lon;
    }

    /**
     * Set tid
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * Set title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Set url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Set userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Set tid
     */
    public CreateImageRequest tid(String tid) {
        this.tid = tid;
        return this;
    }

    /**
     * Set title
     */
    public CreateImageRequest title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        // Output is the class label, then one line per field in declaration order, each indented 4
        // spaces, then a closing brace on its own line; userId "u1" prints as "    userId: u1".
        stringBuilder.append("class CreateImageRequest {\n");

        stringBuilder.append("    userId: ").append(indentValue(this.userId)).append("\n");
        stringBuilder.append("    title: ").append(indentValue(this.title)).append("\n");
        stringBuilder.append("    content: ").append(indentValue(this.content)).append("\n");
        stringBuilder.append("    url: ").append(indentValue(this.url)).append("\n");
        stringBuilder.append("    lon: ").append(indentValue(this.lon)).append("\n");
        stringBuilder.append("    lat: ").append(indentValue(this.lat)).append("\n");
        stringBuilder.append("    groupId: ").append(indentValue(this.groupId)).append("\n");
        stringBuilder.append("    tid: ").append(indentValue(this.tid)).append("\n");
        stringBuilder.append("    feedType: ").append(indentValue(this.feedType)).append("\n");
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    /**
     * Set url
     */
    public CreateImageRequest url(String url) {
        this.url = url;
        return this;
    }

    /**
     * Set userId
     */
    public CreateImageRequest userId(String userId) {
        this.userId = userId;
        return this;
    }
}
