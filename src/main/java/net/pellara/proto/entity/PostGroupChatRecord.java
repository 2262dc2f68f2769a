/*
 * Represents one record that a PostFeed keeps in its records list: a numeric type, text content,
 * an avatar URL, a display time string and a cover URL, each bound by Gson to a JSON key of the
 * same name. Each field has a void setter and a fluent method that returns this for chaining.
 * equals, hashCode and toString all use the same five fields. PostFeed compares its records with
 * List.equals, so a change to any field of one record changes whether the enclosing feeds are
 * equal and which hash they produce.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class PostGroupChatRecord implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * type starts at 0 and is never validated. The other four fields start as null.
     */
    @SerializedName("type")
    private Integer type = 0;
    @SerializedName("content")
    private String content = null;
    /**
     * 微星头像
     */
    @SerializedName("avatarUrl")
    private String avatarUrl = null;

    /**
     * Kept as a ready-to-display string. No date parsing or formatting happens in this class.
     */
    @SerializedName("showTime")
    private String showTime = null;

    @SerializedName("coverUrl")
    private String coverUrl = null; // 视频封面


    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // A null field prints as null. Multi-line content gains four spaces after each newline, so
        // it stays aligned inside the record's block and inside a PostFeed's printed records list.
        return o.toString().replace("\n", "\n    ");
    }

    public PostGroupChatRecord avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public PostGroupChatRecord content(String content) {
        this.content = content;
        return this;
    }

    public PostGroupChatRecord coverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PostGroupChatRecord postGroupChatRecord = (PostGroupChatRecord) o;
        // All five fields must match. An instance of a subclass never equals a plain record,
        // because getClass() is compared instead of using instanceof.
        return Objects.equals(this.type, postGroupChatRecord.type) &&
                Objects.equals(this.content, postGroupChatRecord.content) &&
                Objects.equals(this.avatarUrl, postGroupChatRecord.avatarUrl) &&
                Objects.equals(this.showTime, postGroupChatRecord.showTime) &&
                Objects.equals(this.coverUrl, postGroupChatRecord.coverUrl);
    }

    /**
     * 微星头像
     *
     * @return avatarUrl
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Get content
     *
     * @return content
     */
    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getShowTime() {
        return showTime;
    }

    /**
     * Get type
     *
     * @return type
     */
    public Integer getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals. This keeps equal records on equal hashes, which
        // PostFeed's hashCode relies on through its list.
        return Objects.hash(type, content, avatarUrl, showTime, coverUrl);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public PostGroupChatRecord showTime(String showTime) {
        this.showTime = showTime;
        return this;
    }

    @Override
    public String toString() {
        return "class PostGroupChatRecord {\n" +
                "    type: " + toIndentedString(type) +
                "\n" + "    content: " + toIndentedString(content) +
                "\n" + "    avatarUrl: " + toIndentedString(avatarUrl) +
                "\n" + "    showTime: " + toIndentedString(showTime) +
                "\n" + "    coverUrl: " + toIndentedString(coverUrl) +
                "\n" + "}";
    }

    public PostGroupChatRecord type(Integer type) {
        this.type = type;
        return this;
    }

}
