/*
 * Holds one feed post as it travels as JSON through Gson, with each field bound to its wire key by
 * @SerializedName, and it can also go through Java serialization. Callers fill it either with the
 * void setters or with the same-named fluent methods, which assign the field and return this so
 * calls can be chained. The add...Item methods create a list on first use and then append to it.
 * equals and hashCode read the same 23 fields, and toString prints each one on its own line
 * through toIndentedString.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 朋友圈信息
 */
public class ImFeed implements Serializable {
    /**
     * Stream version for Java serialization; changing it makes streams written under the old value
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The JSON key comes from the annotation, not the Java name, so renaming a field leaves the
     * wire format unchanged, while editing the annotation string breaks payloads in both
     * directions.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("uuid")
    private String uuid = null;

    /**
     * Numeric and Boolean fields start at 0, 0.0 or false instead of null. Gson builds this class
     * through its no-argument constructor, so a key missing from the JSON leaves that starting
     * value in place; String and list fields start at null.
     */
    @SerializedName("type")
    private Integer type = 0;

    @SerializedName("userId")
    private String userId = null;

    /**
     * Both setUrls and urls store the caller's list by reference without copying, so a later
     * addUrlsItem appends to that same list; a fixed-size or unmodifiable list passed in makes
     * addUrlsItem throw UnsupportedOperationException.
     */
    @SerializedName("urls")
    private List<String> urls = null;

    /**
     * Follows the same by-reference and create-on-first-append rules as urls, through
     * addCoverUrlsItem.
     */
    @SerializedName("coverUrls")
    private List<String> coverUrls = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("content")
    private String content = null;

    /**
     * lat and lon are compared with Double.equals, under which 0.0 and -0.0 differ and NaN equals
     * NaN; a feed that never set them equals one that set them explicitly to 0.0.
     */
    @SerializedName("lat")
    private Double lat = 0.0;

    @SerializedName("lon")
    private Double lon = 0.0;

    @SerializedName("showStyle")
    private Integer showStyle = 0;

    /**
     * Plain strings, with the same by-reference and create-on-first-append rules as urls, through
     * addLocationsItem.
     */
    @SerializedName("locations")
    private List<String> locations = null;

    @SerializedName("likeCount")
    private Integer likeCount = 0;

    @SerializedName("commentCount")
    private Integer commentCount = 0;

    @SerializedName("shareCount")
    private Integer shareCount = 0;

    /**
     * Read back through isLikeFlag, which returns the boxed value, so it returns null after
     * setLikeFlag(null) or likeFlag(null).
     */
    @SerializedName("likeFlag")
    private Boolean likeFlag = false;

    @SerializedName("status")
    private Integer status = 0;

    /**
     * createTime and timelineTime stay raw strings; nothing here parses or checks their format.
     */
    @SerializedName("createTime")
    private String createTime = null;

    @SerializedName("timelineTime")
    private String timelineTime = null;

    @SerializedName("nickname")
    private String nickname = null;

    @SerializedName("avatarUrl")
    private String avatarUrl = null;

    @SerializedName("groupId")
    private String groupId = null;

    /**
     * Nothing in this class increments version; it is compared and hashed like every other field.
     */
    @SerializedName("version")
    private Integer version = 0;

    /**
     * Two feeds are equal only when they have the same runtime class and all 23 fields match. List
     * fields compare element by element in order, so ["a","b"] and ["b","a"] are unequal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means no subclass instance is ever equal
        // to a plain ImFeed, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImFeed imFeed = (ImFeed) o;
        // Objects.equals counts two nulls as equal but null against a value as unequal, so a feed
        // whose urls is null differs from one whose urls is an empty list.
        return Objects.equals(this.id, imFeed.id) &&
                Objects.equals(this.uuid, imFeed.uuid) &&
                Objects.equals(this.type, imFeed.type) &&
                Objects.equals(this.userId, imFeed.userId) &&
                Objects.equals(this.urls, imFeed.urls) &&
                Objects.equals(this.coverUrls, imFeed.coverUrls) &&
                Objects.equals(this.title, imFeed.title) &&
                Objects.equals(this.content, imFeed.content) &&
                Objects.equals(this.lat, imFeed.lat) &&
                Objects.equals(this.lon, imFeed.lon) &&
                Objects.equals(this.showStyle, imFeed.showStyle) &&
                Objects.equals(this.locations, imFeed.locations) &&
                Objects.equals(this.likeCount, imFeed.likeCount) &&
                Objects.equals(this.commentCount, imFeed.commentCount) &&
                Objects.equals(this.shareCount, imFeed.shareCount) &&
                Objects.equals(this.likeFlag, imFeed.likeFlag) &&
                Objects.equals(this.status, imFeed.status) &&
                Objects.equals(this.createTime, imFeed.createTime) &&
                Objects.equals(this.timelineTime, imFeed.timelineTime) &&
                Objects.equals(this.nickname, imFeed.nickname) &&
                Objects.equals(this.avatarUrl, imFeed.avatarUrl) &&
                Objects.equals(this.groupId, imFeed.groupId) &&
                Objects.equals(this.version, imFeed.version);
    }

    /**
     * 头像地址
     *
     * @return avatarUrl
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * 评论数量
     *
     * @return commentCount
     */
    public Integer getCommentCount() {
        return commentCount;
    }

    /**
     * 内容
     *
     * @return content
     */
    public String getContent() {
        return content;
    }

    /**
     * 多媒体封面地址
     *
     * @return coverUrls
     */
    public List<String> getCoverUrls() {
        return coverUrls;
    }

    /**
     * 创建时间
     *
     * @return createTime
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * 群ID
     *
     * @return groupId
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * id
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * 纬度
     *
     * @return lat
     */
    public Double getLat() {
        return lat;
    }

    /**
     * 喜欢数量
     *
     * @return likeCount
     */
    public Integer getLikeCount() {
        return likeCount;
    }

    /**
     * 位置列表
     *
     * @return locations
     */
    public List<String> getLocations() {
        return locations;
    }

    /**
     * 经度
     *
     * @return lon
     */
    public Double getLon() {
        return lon;
    }

    /**
     * 昵称
     *
     * @return nickname
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * 分享数量
     *
     * @return shareCount
     */
    public Integer getShareCount() {
        return shareCount;
    }

    /**
     * 展示样式
     *
     * @return showStyle
     */
    public Integer getShowStyle() {
        return showStyle;
    }

    /**
     * 状态
     *
     * @return status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 时间轴时间
     *
     * @return timelineTime
     */
    public String getTimelineTime() {
        return timelineTime;
    }

    /**
     * 主题
     *
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 类型
     *
     * @return type
     */
    public Integer getType() {
        return type;
    }

    /**
     * 多媒体地址
     *
     * @return urls
     */
    public List<String> getUrls() {
        return urls;
    }

    /**
     * 用户ID
     *
     * @return userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * UUID
     *
     * @return uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * 记录版本
     *
     * @return version
     */
    public Integer getVersion() {
        return version;
    }

    /**
     * Hashes the same fields that equals compares, so equal feeds always get equal hashes. Every
     * field is mutable, so changing one after the object goes into a HashSet or becomes a HashMap
     * key leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        // Objects.hash puts the fields in an array and hashes it as Arrays.hashCode does; a null
        // field contributes 0 at its position.
        return Objects.hash(this.id, this.uuid, this.type, this.userId, this.urls, this.coverUrls, this.title, this.content, this.lat, this.lon, this.showStyle, this.locations, this.likeCount, this.commentCount, this.shareCount, this.likeFlag, this.status, this.createTime, this.timelineTime, this.nickname, this.avatarUrl, this.groupId, this.version);
    }

    /**
     * 是否喜欢
     *
     * @return likeFlag
     */
    public Boolean isLikeFlag() {
        return likeFlag;
    }

    /**
     * The setters assign without validation or copying and accept null for every field, the counts
     * included.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrls(List<String> coverUrls) {
        this.coverUrls = coverUrls;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setLocations(List<String> locations) {
        this.locations = locations;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public void setShowStyle(Integer showStyle) {
        this.showStyle = showStyle;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTimelineTime(String timelineTime) {
        this.timelineTime = timelineTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * 构建工具
     * 头像地址
     *
     * @param avatarUrl 地址
     * @return ImFeed
     */
    public ImFeed avatarUrl(String avatarUrl) {
        // The fluent form does the same assignment as the matching setter and returns this, so for
        // example new ImFeed().id("x").type(1).addUrlsItem("u") builds a feed in one expression.
        this.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * 构建工具
     * 评论数量
     *
     * @param commentCount 数量
     * @return ImFeed
     */
    public ImFeed commentCount(Integer commentCount) {
        this.commentCount = commentCount;
        return this;
    }

    /**
     * 构建工具
     * 内容
     *
     * @param content 内容
     * @return ImFeed
     */
    public ImFeed content(String content) {
        this.content = content;
        return this;
    }

    /**
     * 构建工具
     * 多媒体封面地址
     *
     * @param coverUrls 多媒体封面地址
     * @return ImFeed
     */
    public ImFeed coverUrls(List<String> coverUrls) {
        this.coverUrls = coverUrls;
        return this;
    }

    /**
     * 构建工具
     * 创建时间
     *
     * @param createTime 创建时间
     * @return ImFeed
     */
    public ImFeed createTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    /**
     * 构建工具
     * 群ID
     *
     * @param groupId 群ID
     * @return ImFeed
     */
    public ImFeed groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     * 构建工具
     * id
     *
     * @param id id
     * @return ImFeed
     */
    public ImFeed id(String id) {
        this.id = id;
        return this;
    }

    /**
     * 构建工具
     * 纬度
     *
     * @param lat 纬度
     * @return ImFeed
     */
    public ImFeed lat(Double lat) {
        this.lat = lat;
        return this;
    }

    /**
     * 构建工具
     * 喜欢数量
     *
     * @param likeCount 喜欢数量
     * @return ImFeed
     */
    public ImFeed likeCount(Integer likeCount) {
        this.likeCount = likeCount;
        return this;
    }

    /**
     * 构建工具
     * 是否喜欢
     *
     * @param likeFlag 是否喜欢
     * @return ImFeed
     */
    public ImFeed likeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
        return this;
    }

    /**
     * 构建工具
     * 位置列表
     *
     * @param locations 位置列表
     * @return ImFeed
     */
    public ImFeed locations(List<String> locations) {
        this.locations = locations;
        return this;
    }

    /**
     * 构建工具
     * 经度
     *
     * @param lon 经度
     * @return ImFeed
     */
    public ImFeed lon(Double lon) {
        this.lon = lon;
        return this;
    }

    /**
     * 构建工具
     * 昵称
     *
     * @param nickname 昵称
     * @return ImFeed
     */
    public ImFeed nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    /**
     * 构建工具
     * 分享数量
     *
     * @param shareCount 分享数量
     * @return ImFeed
     */
    public ImFeed shareCount(Integer shareCount) {
        this.shareCount = shareCount;
        return this;
    }

    /**
     * 构建工具
     * 展示样式
     *
     * @param showStyle 展示样式
     * @return ImFeed
     */
    public ImFeed showStyle(Integer showStyle) {
        this.showStyle = showStyle;
        return this;
    }

    /**
     * 构建工具
     * 状态
     *
     * @param status 状态
     * @return ImFeed
     */
    public ImFeed status(Integer status) {
        this.status = status;
        return this;
    }

    /**
     * 构建工具
     * 时间轴时间
     *
     * @param timelineTime 时间轴时间
     * @return ImFeed
     */
    public ImFeed timelineTime(String timelineTime) {
        this.timelineTime = timelineTime;
        return this;
    }

    /**
     * 构建工具
     * 主题
     *
     * @param title 主题
     * @return ImFeed
     */
    public ImFeed title(String title) {
        this.title = title;
        return this;
    }

    /**
     * 构建工具
     * 类型
     *
     * @param type 类型
     * @return ImFeed
     */
    public ImFeed type(Integer type) {
        this.type = type;
        return this;
    }

    /**
     * 构建工具
     * 多媒体地址
     *
     * @param urls 多媒体地址
     * @return ImFeed
     */
    public ImFeed urls(List<String> urls) {
        this.urls = urls;
        return this;
    }

    /**
     * 构建工具
     * 用户ID
     *
     * @param userId 用户ID
     * @return ImFeed
     */
    public ImFeed userId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * 构建工具
     * UUID
     *
     * @param uuid UUID
     * @return ImFeed
     */
    public ImFeed uuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    /**
     * 构建工具
     * 记录版本
     *
     * @param version 记录版本
     * @return ImFeed
     */
    public ImFeed version(Integer version) {
        this.version = version;
        return this;
    }

    /**
     * Puts four spaces after every line break in the value's text, so a nested object's multi-line
     * toString lines up under its field label; for example "a\nb" becomes "a\n    b". null prints
     * as the word null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * 追加多媒体封面地址
     *
     * @param coverUrlsItem 多媒体封面地址
     * @return ImFeed ImFeed
     */
    public ImFeed addCoverUrlsItem(String coverUrlsItem) {
        // The list is created only on the first append, so a feed that never gets a cover URL
        // keeps null rather than an empty list, which matters for equals because null differs from
        // [].
        if (this.coverUrls == null) {
            this.coverUrls = new ArrayList<>();
        }
        // Appends with no check for duplicates or null; adding the same URL twice stores it twice.
        this.coverUrls.add(coverUrlsItem);
        return this;
    }

    /**
     * 追加位置
     *
     * @param locationsItem 位置
     * @return ImFeed ImFeed
     */
    public ImFeed addLocationsItem(String locationsItem) {
        // Lazy creation, as in addCoverUrlsItem; a list supplied earlier through setLocations is
        // appended to in place.
        if (this.locations == null) {
            this.locations = new ArrayList<>();
        }
        this.locations.add(locationsItem);
        return this;
    }

    /**
     * 追加多媒体地址
     *
     * @param urlsItem 多媒体地址
     * @return ImFeed ImFeed
     */
    public ImFeed addUrlsItem(String urlsItem) {
        // Lazy creation, as in addCoverUrlsItem; a list supplied earlier through setUrls or urls
        // is appended to in place.
        if (this.urls == null) {
            this.urls = new ArrayList<>();
        }
        this.urls.add(urlsItem);
        return this;
    }

    @Override
    public String toString() {
        // The output opens with "class ImFeed {", has one "    name: value" line per field in
        // declaration order, and closes with "}". Lists print through their own toString, for
        // example "    urls: [a, b]".
        StringBuilder sb = new StringBuilder();
        sb.append("class ImFeed {\n");
        sb.append("    id: ").append(toIndentedString(this.id)).append("\n");
        sb.append("    uuid: ").append(toIndentedString(this.uuid)).append("\n");
        sb.append("    type: ").append(toIndentedString(this.type)).append("\n");
        sb.append("    userId: ").append(toIndentedString(this.userId)).append("\n");
        sb.append("    urls: ").append(toIndentedString(this.urls)).append("\n");
        sb.append("    coverUrls: ").append(toIndentedString(this.coverUrls)).append("\n");
        sb.append("    title: ").append(toIndentedString(this.title)).append("\n");
        sb.append("    content: ").append(toIndentedString(this.content)).append("\n");
        sb.append("    lat: ").append(toIndentedString(this.lat)).append("\n");
        sb.append("    lon: ").append(toIndentedString(this.lon)).append("\n");
        sb.append("    showStyle: ").append(toIndentedString(this.showStyle)).append("\n");
        sb.append("    locations: ").append(toIndentedString(this.locations)).append("\n");
        sb.append("    likeCount: ").append(toIndentedString(this.likeCount)).append("\n");
        sb.append("    commentCount: ").append(toIndentedString(this.commentCount)).append("\n");
        sb.append("    shareCount: ").append(toIndentedString(this.shareCount)).append("\n");
        sb.append("    likeFlag: ").append(toIndentedString(this.likeFlag)).append("\n");
        sb.append("    status: ").append(toIndentedString(this.status)).append("\n");
        sb.append("    createTime: ").append(toIndentedString(this.createTime)).append("\n");
        sb.append("    timelineTime: ").append(toIndentedString(this.timelineTime)).append("\n");
        sb.append("    nickname: ").append(toIndentedString(this.nickname)).append("\n");
        sb.append("    avatarUrl: ").append(toIndentedString(this.avatarUrl)).append("\n");
        sb.append("    groupId: ").append(toIndentedString(this.groupId)).append("\n");
        sb.append("    version: ").append(toIndentedString(this.version)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
