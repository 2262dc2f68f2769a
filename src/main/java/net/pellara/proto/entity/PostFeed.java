/*
 * Models one post feed as Gson maps it: identifiers, media URL lists, text, coordinates, counters,
 * several flags, group details, author display data, a nested music object, a list of
 * PostGroupChatRecord entries and a version number. Numeric and Boolean fields start at 0 or
 * false, while strings, lists and objects start at null. Each field has a getter, a void setter
 * and a fluent method returning this. The four list fields also get add...Item methods that create
 * their list on first use. equals, hashCode and toString read all thirty fields in the same fixed
 * order.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PostFeed implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * id and uuid are separate keys, and both take part in equals. Two feeds with the same id but
     * different uuid values are therefore unequal.
     */
    @SerializedName("id")
    private String id = null;
    @SerializedName("uuid")
    private String uuid = null;
    /**
     * Numeric code defaulting to 0. The setters accept any Integer, including null, and no range
     * check is made here.
     */
    @SerializedName("type")
    private Integer type = 0; // 1语音，示例图片，3视频，4 链接，0文字
    @SerializedName("userId")
    private String userId = null;
    /**
     * urls and coverUrls are independent lists. No link between their lengths or positions is
     * enforced in this class.
     */
    @SerializedName("urls")
    private List<String> urls = null;
    @SerializedName("coverUrls")
    private List<String> coverUrls = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("content")
    private String content = null;
    /**
     * Coordinates default to 0.0 rather than null. An unset position therefore reads back from
     * getLat and getLon as the point 0,0. Equality uses Double.equals, so 0.0 and -0.0 count as
     * different values.
     */
    @SerializedName("lat")
    private Double lat = 0D;
    @SerializedName("lon")
    private Double lon = 0D;
    @SerializedName("showStyle")
    private Integer showStyle = 0;
    @SerializedName("locations")
    private List<String> locations = null;
    /**
     * Counters start at 0 and are plain stored values. Nothing here increments them or keeps them
     * in step with the lists or with records.
     */
    @SerializedName("likeCount")
    private Integer likeCount = 0;
    @SerializedName("commentCount")
    private Integer commentCount = 0;
    @SerializedName("shareCount")
    private Integer shareCount = 0;
    /**
     * These flags are boxed Booleans that start as false, but a setter can store null.
     */
    @SerializedName("likeFlag")
    private Boolean likeFlag = false; // 是否点赞了
    @SerializedName("topFlag")
    private Boolean topFlag = false; // 是否置顶了
    @SerializedName("statusInGroupDelete")
    private Boolean statusInGroupDelete = false; // 动态所在群组已解散
    /**
     * Elements are PostGroupChatRecord objects, and their own equals and hashCode decide how this
     * list compares and hashes.
     */
    @SerializedName("records")
    private List<PostGroupChatRecord> records = null;
    @SerializedName("status")
    private Integer status = 0;
    /**
     * Kept as an unparsed String. No date format is checked or converted.
     */
    @SerializedName("createTime")
    private String createTime = null;
    /**
     * Stored as an Integer with default 0, not as a Boolean like the other flags.
     */
    @SerializedName("ownerFlag")
    private Integer ownerFlag = 0;
    @SerializedName("groupId")
    private String groupId = null;
    @SerializedName("groupName")
    private String groupName = null;
    /**
     * Set independently of statusInGroupDelete. Nothing in this class keeps the two flags in
     * agreement.
     */
    @SerializedName("groupDeleteFlag")
    private Boolean groupDeleteFlag = false;
    @SerializedName("tid")
    private String tid = null;
    @SerializedName("nickname")
    private String nickname = null; // 昵称
    /**
     * 动态头像
     */
    @SerializedName("avatarUrl")
    private String avatarUrl = null;

    /**
     * Included in equals, hashCode and toString, so any difference in the nested object makes two
     * feeds differ.
     */
    @SerializedName("musicInfo")
    private FeedMusicInfo musicInfo = null;

    /**
     * Starts at 0 and is compared like every other field. Two snapshots that differ only in
     * version are unequal.
     */
    @SerializedName("version")
    private Integer version = 0;

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Used by toString so that nested lists, records and musicInfo print with their inner
        // lines shifted four spaces to the right.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list on the first call and then appends. If a list was passed in through
     * coverUrls() or setCoverUrls(), that caller-owned list object is modified in place.
     */
    public PostFeed addCoverUrlsItem(String coverUrlsItem) {
        if (this.coverUrls == null) {
            this.coverUrls = new ArrayList<String>();
        }
        this.coverUrls.add(coverUrlsItem);
        return this;
    }

    /**
     * Same lazy pattern as the other add...Item methods. Starting from null, the first call yields
     * a one-element ArrayList.
     */
    public PostFeed addLocationsItem(String locationsItem) {
        if (this.locations == null) {
            this.locations = new ArrayList<String>();
        }
        this.locations.add(locationsItem);
        return this;
    }

    /**
     * Appends a record to records, creating the list if it is still null. The new element joins in
     * equals and hashCode right away.
     */
    public PostFeed addRecordsItem(PostGroupChatRecord recordsItem) {
        if (this.records == null) {
            this.records = new ArrayList<PostGroupChatRecord>();
        }
        this.records.add(recordsItem);
        return this;
    }

    /**
     * Appends one URL, creating the list when urls is null. Adding the same URL twice keeps both
     * copies, because no duplicate check is made.
     */
    public PostFeed addUrlsItem(String urlsItem) {
        if (this.urls == null) {
            this.urls = new ArrayList<String>();
        }
        this.urls.add(urlsItem);
        return this;
    }

    public PostFeed avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public PostFeed commentCount(Integer commentCount) {
        this.commentCount = commentCount;
        return this;
    }

    public PostFeed content(String content) {
        this.content = content;
        return this;
    }

    public PostFeed coverUrls(List<String> coverUrls) {
        this.coverUrls = coverUrls;
        return this;
    }

    public PostFeed createTime(String createTime) {
        this.createTime = createTime;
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
        PostFeed feed = (PostFeed) o;
        // Every one of the thirty fields must match. For example, two copies of one post whose
        // likeCount is 5 in one and 6 in the other are unequal, and so are copies whose lists hold
        // the same URLs in different order.
        return Objects.equals(this.id, feed.id) &&
                Objects.equals(this.uuid, feed.uuid) &&
                Objects.equals(this.type, feed.type) &&
                Objects.equals(this.userId, feed.userId) &&
                Objects.equals(this.urls, feed.urls) &&
                Objects.equals(this.coverUrls, feed.coverUrls) &&
                Objects.equals(this.title, feed.title) &&
                Objects.equals(this.content, feed.content) &&
                Objects.equals(this.lat, feed.lat) &&
                Objects.equals(this.lon, feed.lon) &&
                Objects.equals(this.showStyle, feed.showStyle) &&
                Objects.equals(this.locations, feed.locations) &&
                Objects.equals(this.likeCount, feed.likeCount) &&
                Objects.equals(this.commentCount, feed.commentCount) &&
                Objects.equals(this.shareCount, feed.shareCount) &&
                Objects.equals(this.likeFlag, feed.likeFlag) &&
                Objects.equals(this.topFlag, feed.topFlag) &&
                Objects.equals(this.statusInGroupDelete, feed.statusInGroupDelete) &&
                Objects.equals(this.records, feed.records) &&
                Objects.equals(this.status, feed.status) &&
                Objects.equals(this.createTime, feed.createTime) &&
                Objects.equals(this.ownerFlag, feed.ownerFlag) &&
                Objects.equals(this.groupId, feed.groupId) &&
                Objects.equals(this.groupName, feed.groupName) &&
                Objects.equals(this.groupDeleteFlag, feed.groupDeleteFlag) &&
                Objects.equals(this.tid, feed.tid) &&
                Objects.equals(this.nickname, feed.nickname) &&
                Objects.equals(this.avatarUrl, feed.avatarUrl) &&
                Objects.equals(this.musicInfo, feed.musicInfo) &&
                Objects.equals(this.version, feed.version);
    }

    /**
     * 动态头像
     *
     * @return avatarUrl
     */
    public String getAvatarUrl() {
        // Returns whatever was last stored. Both avatarUrl() and setAvatarUrl() write the same
        // field.
        return avatarUrl;
    }

    /**
     * Get commentCount
     *
     * @return commentCount
     */
    public Integer getCommentCount() {
        return commentCount;
    }

    /**
     * Get content
     *
     * @return content
     */
    public String getContent() {
        return content;
    }

    /**
     * Get coverUrls
     *
     * @return coverUrls
     */
    public List<String> getCoverUrls() {
        return coverUrls;
    }

    /**
     * Get createTime
     *
     * @return createTime
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * Get groupId
     *
     * @return groupId
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * Get groupName
     *
     * @return groupName
     */
    public String getGroupName() {
        return groupName;
    }

    /**
     * Get id
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * Get lat
     *
     * @return lat
     */
    public Double getLat() {
        return lat;
    }

    /**
     * Get likeCount
     *
     * @return likeCount
     */
    public Integer getLikeCount() {
        return likeCount;
    }

    /**
     * Get locations
     *
     * @return locations
     */
    public List<String> getLocations() {
        return locations;
    }

    /**
     * Get lon
     *
     * @return lon
     */
    public Double getLon() {
        return lon;
    }

    /**
     * 动态内容音乐信息
     *
     * @return musicInfo
     */
    public FeedMusicInfo getMusicInfo() {
        return musicInfo;
    }

    /**
     * Get nickname
     *
     * @return nickname
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * Get ownerFlag
     *
     * @return ownerFlag
     */
    public Integer getOwnerFlag() {
        return ownerFlag;
    }

    /**
     * Get records
     *
     * @return records
     */
    public List<PostGroupChatRecord> getRecords() {
        return records;
    }

    /**
     * Get shareCount
     *
     * @return shareCount
     */
    public Integer getShareCount() {
        return shareCount;
    }

    /**
     * Get showStyle
     *
     * @return showStyle
     */
    public Integer getShowStyle() {
        return showStyle;
    }

    /**
     * Get status
     *
     * @return status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Get tid
     *
     * @return tid
     */
    public String getTid() {
        return tid;
    }

    /**
     * Get title
     *
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 1语音，示例图片，3视频，4 链接，0文字
     *
     * @return type
     */
    public Integer getType() {
        return type;
    }

    /**
     * Get urls
     *
     * @return urls
     */
    public List<String> getUrls() {
        return urls;
    }

    /**
     * Get userId
     *
     * @return userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Get uuid
     *
     * @return uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Returns the stored version, which is 0 unless it was set.
     */
    public Integer getVersion() {
        return version;
    }

    public PostFeed groupDeleteFlag(Boolean groupDeleteFlag) {
        this.groupDeleteFlag = groupDeleteFlag;
        return this;
    }

    public PostFeed groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public PostFeed groupName(String groupName) {
        this.groupName = groupName;
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the same thirty fields that equals compares, so equal feeds always produce equal
        // hashes. Changing any field after the object is placed in a HashSet or used as a HashMap
        // key changes its hash.
        return Objects.hash(id, uuid, type, userId, urls, coverUrls, title, content, lat, lon, showStyle, locations,
                likeCount, commentCount, shareCount, likeFlag, topFlag, statusInGroupDelete, records, status, createTime,
                ownerFlag, groupId, groupName, groupDeleteFlag, tid, nickname, avatarUrl, musicInfo, version);
    }

    public PostFeed id(String id) {
        this.id = id;
        return this;
    }

    /**
     * Returns the boxed value. It starts as false, but a null passed to setGroupDeleteFlag comes
     * back as null, and unboxing that in a condition throws NullPointerException. The same holds
     * for the other is... accessors.
     */
    public Boolean isGroupDeleteFlag() {
        return groupDeleteFlag;
    }

    /**
     * Get likeFlag
     *
     * @return likeFlag
     */
    public Boolean isLikeFlag() {
        return likeFlag;
    }

    /**
     * Get statusInGroupDelete
     *
     * @return statusInGroupDelete
     */
    public Boolean isStatusInGroupDelete() {
        return statusInGroupDelete;
    }

    /**
     * Get topFlag
     *
     * @return topFlag
     */
    public Boolean isTopFlag() {
        return topFlag;
    }

    /**
     * Stores the value as given, with no check that it lies within -90 to 90.
     */
    public PostFeed lat(Double lat) {
        this.lat = lat;
        return this;
    }

    public PostFeed likeCount(Integer likeCount) {
        this.likeCount = likeCount;
        return this;
    }

    public PostFeed likeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
        return this;
    }

    /**
     * Replaces the whole list reference. A later addLocationsItem call then appends to this
     * passed-in list and does not make a copy.
     */
    public PostFeed locations(List<String> locations) {
        this.locations = locations;
        return this;
    }

    public PostFeed lon(Double lon) {
        this.lon = lon;
        return this;
    }

    public PostFeed musicInfo(FeedMusicInfo musicInfo) {
        this.musicInfo = musicInfo;
        return this;
    }

    public PostFeed nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public PostFeed ownerFlag(Integer ownerFlag) {
        this.ownerFlag = ownerFlag;
        return this;
    }

    /**
     * Stores the caller's list directly. Changes the caller makes to that list afterwards show up
     * in this feed's equals, hashCode and toString.
     */
    public PostFeed records(List<PostGroupChatRecord> records) {
        this.records = records;
        return this;
    }

    /**
     * 默认null ， 动态头像  1. 设置正常头像 ，2：0请求默认动态头像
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

    public void setGroupDeleteFlag(Boolean groupDeleteFlag) {
        this.groupDeleteFlag = groupDeleteFlag;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    /**
     * 动态内容音乐信息
     */
    public void setMusicInfo(FeedMusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOwnerFlag(Integer ownerFlag) {
        this.ownerFlag = ownerFlag;
    }

    public void setRecords(List<PostGroupChatRecord> records) {
        this.records = records;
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

    public void setStatusInGroupDelete(Boolean statusInGroupDelete) {
        this.statusInGroupDelete = statusInGroupDelete;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopFlag(Boolean topFlag) {
        this.topFlag = topFlag;
    }

    /**
     * 1语音，示例图片，3视频，4 链接，0文字
     */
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

    public PostFeed shareCount(Integer shareCount) {
        this.shareCount = shareCount;
        return this;
    }

    public PostFeed showStyle(Integer showStyle) {
        this.showStyle = showStyle;
        return this;
    }

    public PostFeed status(Integer status) {
        this.status = status;
        return this;
    }

    public PostFeed statusInGroupDelete(Boolean statusInGroupDelete) {
        this.statusInGroupDelete = statusInGroupDelete;
        return this;
    }

    public PostFeed tid(String tid) {
        this.tid = tid;
        return this;
    }

    public PostFeed title(String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        // Prints one line per field in declaration order. Null fields appear as the word null, and
        // multi-line nested values are indented through toIndentedString.
        return "class PostFeed {\n" +
                "    id: " + toIndentedString(id) +
                "\n" + "    uuid: " + toIndentedString(uuid) +
                "\n" + "    type: " + toIndentedString(type) +
                "\n" + "    userId: " + toIndentedString(userId) +
                "\n" + "    urls: " + toIndentedString(urls) +
                "\n" + "    coverUrls: " + toIndentedString(coverUrls) +
                "\n" + "    title: " + toIndentedString(title) +
                "\n" + "    content: " + toIndentedString(content) +
                "\n" + "    lat: " + toIndentedString(lat) +
                "\n" + "    lon: " + toIndentedString(lon) +
                "\n" + "    showStyle: " + toIndentedString(showStyle) +
                "\n" + "    locations: " + toIndentedString(locations) +
                "\n" + "    likeCount: " + toIndentedString(likeCount) +
                "\n" + "    commentCount: " + toIndentedString(commentCount) +
                "\n" + "    shareCount: " + toIndentedString(shareCount) +
                "\n" + "    likeFlag: " + toIndentedString(likeFlag) +
                "\n" + "    topFlag: " + toIndentedString(topFlag) +
                "\n" + "    statusInGroupDelete: " + toIndentedString(statusInGroupDelete) +
                "\n" + "    records: " + toIndentedString(records) +
                "\n" + "    status: " + toIndentedString(status) +
                "\n" + "    createTime: " + toIndentedString(createTime) +
                "\n" + "    ownerFlag: " + toIndentedString(ownerFlag) +
                "\n" + "    groupId: " + toIndentedString(groupId) +
                "\n" + "    groupName: " + toIndentedString(groupName) +
                "\n" + "    groupDeleteFlag: " + toIndentedString(groupDeleteFlag) +
                "\n" + "    tid: " + toIndentedString(tid) +
                "\n" + "    nickname: " + toIndentedString(nickname) +
                "\n" + "    avatarUrl: " + toIndentedString(avatarUrl) +
                "\n" + "    musicInfo: " + toIndentedString(musicInfo) +
                "\n" + "    version: " + toIndentedString(version) +
                "\n" + "}";
    }

    public PostFeed topFlag(Boolean topFlag) {
        this.topFlag = topFlag;
        return this;
    }

    public PostFeed type(Integer type) {
        this.type = type;
        return this;
    }

    public PostFeed urls(List<String> urls) {
        this.urls = urls;
        return this;
    }

    public PostFeed userId(String userId) {
        this.userId = userId;
        return this;
    }

    public PostFeed uuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public PostFeed version(Integer version) {
        this.version = version;
        return this;
    }

}
