/*
 * Search result entry for a music track, holding its id, name, url, cover, duration, a userId and
 * nickname, a favorite flag and an integer status. Each of the nine fields has a chaining setter
 * that returns this, a getter and a plain setter, and Gson maps every field to the JSON key of the
 * same name.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchMusicInfo implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Duration is a string, not a number, so any arithmetic on it needs the caller to parse it
     * first.
     */
    @SerializedName("duration")
    private String duration = null;
    @SerializedName("id")
    private String id = null;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("url")
    private String url = null;
    @SerializedName("nickname")
    private String nickname = null;
    @SerializedName("cover")
    private String cover = null;
    /**
     * Boxed Boolean defaulting to false; a null stored through the setter makes isFavoriteFlag
     * return null.
     */
    @SerializedName("favoriteFlag")
    private Boolean favoriteFlag = false;
    /**
     * Integer defaulting to 0, so both a freshly built object and one parsed without a status key
     * read 0.
     */
    @SerializedName("status")
    private Integer status = 0;

    public SearchMusicInfo duration(String duration) {
        this.duration = duration;
        return this;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Chaining, as in new SearchMusicInfo().id(x).status(1), sets two fields and returns the same
     * object.
     */
    public SearchMusicInfo id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SearchMusicInfo userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public SearchMusicInfo name(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * url and cover are both plain strings, with no format check here.
     */
    public SearchMusicInfo url(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public SearchMusicInfo nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public SearchMusicInfo cover(String cover) {
        this.cover = cover;
        return this;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public SearchMusicInfo favoriteFlag(Boolean favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
        return this;
    }

    public Boolean isFavoriteFlag() {
        return this.favoriteFlag;
    }

    public void setFavoriteFlag(Boolean favoriteFlag) {
        this.favoriteFlag = favoriteFlag;
    }

    public SearchMusicInfo status(Integer status) {
        this.status = status;
        return this;
    }

    /**
     * Returns an Integer; comparing two results with == compares boxes, so use equals or intValue.
     */
    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
