/*
 * Search result entry for a post, holding an id, title, content, a nickname and avatar, two string
 * lists of urls and cover urls, and an integer type. Each field has a chaining setter that returns
 * this, a getter and a plain setter, and Gson maps every field to the JSON key with the same name.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchPost implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    @SerializedName("title")
    private String title = null;
    /**
     * nickname and avatarUrl are independent strings, and neither is filled from the other.
     */
    @SerializedName("nickname")
    private String nickname = null;
    /**
     * urls and coverUrls start null, not empty, and are stored by reference, so a caller's later
     * edits to a passed list show through the getters.
     */
    @SerializedName("urls")
    private List<String> urls = null;
    @SerializedName("avatarUrl")
    private String avatarUrl = null;
    @SerializedName("coverUrls")
    private List<String> coverUrls = null;
    @SerializedName("content")
    private String content = null;
    /**
     * Integer type defaulting to 0; its values are not interpreted anywhere here.
     */
    @SerializedName("type")
    private Integer type = 0;

    public SearchPost id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SearchPost title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SearchPost nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public SearchPost urls(List<String> urls) {
        this.urls = urls;
        return this;
    }

    /**
     * Returns the held list itself, or null, so check for null before iterating.
     */
    public List<String> getUrls() {
        return this.urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public SearchPost avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public SearchPost coverUrls(List<String> coverUrls) {
        this.coverUrls = coverUrls;
        return this;
    }

    /**
     * Like getUrls, this returns the live list or null, and the two lists are not required to be
     * the same length.
     */
    public List<String> getCoverUrls() {
        return this.coverUrls;
    }

    public void setCoverUrls(List<String> coverUrls) {
        this.coverUrls = coverUrls;
    }

    public SearchPost content(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public SearchPost type(Integer type) {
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
