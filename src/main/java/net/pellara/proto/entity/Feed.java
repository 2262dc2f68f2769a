/*
 * Holds one feed post as a Gson-mapped value object, and each field travels under its annotated
 * key. It nests a FeedGroup and holds three string lists. Each field has a fluent setter that
 * returns this, a getter and a plain setter, and all three write or read the same field. Strings,
 * lists and feedGroup start null, the Integer counters and codes start at 0, the coordinates start
 * at 0.0 and likeFlag starts false. Gson uses the implicit no-arg constructor, so these defaults
 * stay for any key missing from the JSON. No method validates or derives a value.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Feed implements Serializable {
    /**
     * Fixed at 1 so Java serialization does not compute an id from the class shape; changing it
     * breaks reading instances serialized before the change.
     */
    private static final long serialVersionUID = 1;
    /**
     * Stored by reference; starts null, so a feed without this key gives null from getFeedGroup.
     */
    @SerializedName("feedGroup")
    private FeedGroup feedGroup = null;
    @SerializedName("id")
    private String id = null;
    /**
     * type, showStyle and status are raw Integer codes; this class defines no meaning for their
     * values, and each starts at 0.
     */
    @SerializedName("type")
    private Integer type = 0;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("content")
    private String content = null;
    /**
     * An absent key leaves 0.0, which is the same value as an explicit zero coordinate, so the
     * value alone cannot show whether a location was sent.
     */
    @SerializedName("lat")
    private Double lat = 0.0;
    @SerializedName("lon")
    private Double lon = 0.0;
    @SerializedName("showStyle")
    private Integer showStyle = 0;
    /**
     * The counters are plain stored values; nothing here increments them or keeps them in step
     * with likeFlag.
     */
    @SerializedName("likeCount")
    private Integer likeCount = 0;
    @SerializedName("commentCount")
    private Integer commentCount = 0;
    @SerializedName("shareCount")
    private Integer shareCount = 0;
    /**
     * Boxed: likeFlag(null) stores null, and unboxing isLikeFlag() then throws
     * NullPointerException.
     */
    @SerializedName("likeFlag")
    private Boolean likeFlag = false;
    @SerializedName("status")
    private Integer status = 0;
    /**
     * A string kept as received; nothing here parses it as a time.
     */
    @SerializedName("createTime")
    private String createTime = null;
    @SerializedName("nickname")
    private String nickname = null;
    @SerializedName("avatarUrl")
    private String avatarUrl = null;
    /**
     * The three lists are independent; nothing here keeps their sizes or orders matched.
     */
    @SerializedName("urls")
    private List<String> urls = null;
    @SerializedName("coverUrls")
    private List<String> coverUrls = null;
    @SerializedName("locations")
    private List<String> locations = null;

    public Feed feedGroup(FeedGroup feedGroup) {
        this.feedGroup = feedGroup;
        return this;
    }

    public FeedGroup getFeedGroup() {
        return this.feedGroup;
    }

    public void setFeedGroup(FeedGroup feedGroup) {
        this.feedGroup = feedGroup;
    }

    public Feed id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Feed type(Integer type) {
        this.type = type;
        return this;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Feed userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Feed title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Feed content(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Boxed Double: a null passed here is stored, so getLat() can return null despite the 0.0
     * default.
     */
    public Feed lat(Double lat) {
        this.lat = lat;
        return this;
    }

    public Double getLat() {
        return this.lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Feed lon(Double lon) {
        this.lon = lon;
        return this;
    }

    public Double getLon() {
        return this.lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public Feed showStyle(Integer showStyle) {
        this.showStyle = showStyle;
        return this;
    }

    public Integer getShowStyle() {
        return this.showStyle;
    }

    public void setShowStyle(Integer showStyle) {
        this.showStyle = showStyle;
    }

    /**
     * Stores the given count as is, with no check for negative values.
     */
    public Feed likeCount(Integer likeCount) {
        this.likeCount = likeCount;
        return this;
    }

    public Integer getLikeCount() {
        return this.likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Feed commentCount(Integer commentCount) {
        this.commentCount = commentCount;
        return this;
    }

    public Integer getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Feed shareCount(Integer shareCount) {
        this.shareCount = shareCount;
        return this;
    }

    public Integer getShareCount() {
        return this.shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public Feed likeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
        return this;
    }

    public Boolean isLikeFlag() {
        return this.likeFlag;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public Feed status(Integer status) {
        this.status = status;
        return this;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Feed createTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Feed nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Feed avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show through
     * getUrls; coverUrls and locations behave the same way.
     */
    public Feed urls(List<String> urls) {
        this.urls = urls;
        return this;
    }

    public List<String> getUrls() {
        return this.urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public Feed coverUrls(List<String> coverUrls) {
        this.coverUrls = coverUrls;
        return this;
    }

    public List<String> getCoverUrls() {
        return this.coverUrls;
    }

    public void setCoverUrls(List<String> coverUrls) {
        this.coverUrls = coverUrls;
    }

    public Feed locations(List<String> locations) {
        this.locations = locations;
        return this;
    }

    public List<String> getLocations() {
        return this.locations;
    }

    public void setLocations(List<String> locations) {
        this.locations = locations;
    }
}
