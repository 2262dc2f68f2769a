/*
 * Carries one video post as Gson reads and writes it, each field bound to the JSON key named in
 * its annotation, with a nested VideoGroup and three lists of strings. Boxed counters, flags and
 * coordinates start at 0, false or 0.0, and strings, lists and the group start at null; a reply
 * that leaves a key out keeps that start value, because Gson builds the object through the
 * implicit no-argument constructor, which runs the initializers. Callers fill it through chainable
 * fluent methods or plain setters and read it back through getters, and the add...Item methods
 * create a list on first use. equals, hashCode and toString all walk the same twenty-five fields
 * in declaration order.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 视频动态信息
 */

public class VideoFeed implements Serializable {
  /**
   * Java serialization writes this stamp and checks it on read; bytes written under a different
   * value are rejected. The nested group and the lists are written too, so each element and the
   * group must themselves be serializable.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Both id and uuid take part in equals and hashCode like every other field, so two posts with
   * the same id but, say, different likeCount compare unequal.
   */
  @SerializedName("id") private String id = null;

  @SerializedName("uuid") private String uuid = null;

  /**
   * 类型
   */
  @SerializedName("type") private Integer type = 0;

  /**
   * 用户ID
   */
  @SerializedName("userId") private String userId = null;

  /**
   * Url列表
   */
  @SerializedName("urls") private List<String> urls = null;

  /**
   * 封面图列表
   */
  @SerializedName("coverUrls") private List<String> coverUrls = null;

  /**
   * 标题
   */
  @SerializedName("title") private String title = null;

  /**
   * 正文内容
   */
  @SerializedName("content") private String content = null;

  /**
   * 纬度
   */
  @SerializedName("lat") private Double lat = 0.0;

  /**
   * 经度
   */
  @SerializedName("lon") private Double lon = 0.0;

  /**
   * 显示样式
   */
  @SerializedName("showStyle") private Integer showStyle = 0;

  /**
   * 位置信息
   */
  @SerializedName("locations") private List<String> locations = null;

  /**
   * 点赞数
   */
  @SerializedName("likeCount") private Integer likeCount = 0;

  /**
   * 评论数
   */
  @SerializedName("commentCount") private Integer commentCount = 0;

  /**
   * 分享数
   */
  @SerializedName("shareCount") private Integer shareCount = 0;

  /**
   * 点赞标记
   */
  @SerializedName("likeFlag") private Boolean likeFlag = false;

  /**
   * 置顶标志
   */
  @SerializedName("topFlag") private Boolean topFlag = false;

  /**
   * 分组内删除状态
   */
  @SerializedName("statusInGroupDelete") private Boolean statusInGroupDelete = false;

  /**
   * 状态
   */
  @SerializedName("status") private Integer status = 0;

  /**
   * 发表时间
   */
  @SerializedName("createTime") private String createTime = null;

  /**
   * 在时间线显示时间
   */
  @SerializedName("timelineTime") private String timelineTime = null;

  /**
   * 用户昵称
   */
  @SerializedName("nickname") private String nickname = null;

  /**
   * 用户头像Url
   */
  @SerializedName("avatarUrl") private String avatarUrl = null;

  /**
   * 所属分组信息
   */
  @SerializedName("group") private VideoGroup group = null;

  /**
   * 版本
   */
  @SerializedName("version") private Integer version = 0;

  /**
   * Indents nested multi-line output by replacing each newline with a newline plus four spaces.
   * For example, a group printing as "class VideoGroup {\n    id: g1\n}" becomes "class VideoGroup
   * {\n        id: g1\n    }", so its lines sit one level under "group:". A null value prints as
   * the word null instead of throwing.
   */
  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }

  /**
   * Creates an ArrayList on the first call while coverUrls is still null, then appends. The item
   * is added as given, so a null or repeated URL is kept and counted in equals.
   */
  public VideoFeed addCoverUrlsItem(String coverUrlsItem) {
    if (coverUrls == null) {
      coverUrls = new ArrayList<>();
    }
    coverUrls.add(coverUrlsItem);
    return this;
  }

  /**
   * Same lazy start as the other add methods; if locations was set to a list that cannot grow,
   * such as one from List.of, add throws UnsupportedOperationException.
   */
  public VideoFeed addLocationsItem(String locationsItem) {
    if (locations == null) {
      locations = new ArrayList<>();
    }
    locations.add(locationsItem);
    return this;
  }

  /**
   * Appends to urls in call order; order matters later, because List.equals compares element by
   * element, so ["a","b"] and ["b","a"] make two posts unequal.
   */
  public VideoFeed addUrlsItem(String urlsItem) {
    if (urls == null) {
      urls = new ArrayList<>();
    }
    urls.add(urlsItem);
    return this;
  }

  public VideoFeed avatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
    return this;
  }

  public VideoFeed commentCount(Integer commentCount) {
    this.commentCount = commentCount;
    return this;
  }

  public VideoFeed content(String content) {
    this.content = content;
    return this;
  }

  /**
   * Keeps the caller's list object itself, not a copy, so later changes the caller makes to that
   * list show up in this post, in equals and in hashCode.
   */
  public VideoFeed coverUrls(List<String> coverUrls) {
    this.coverUrls = coverUrls;
    return this;
  }

  public VideoFeed createTime(String createTime) {
    this.createTime = createTime;
    return this;
  }

  /**
   * Field-by-field equality over all twenty-five fields. The getClass test means an instance of a
   * subclass never equals a plain VideoFeed, even with identical fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Objects.equals treats two nulls as equal and null against a value as unequal, so a post with
    // urls null and one with an empty list differ. For Double, 0.0 and -0.0 count as different,
    // while NaN matches NaN.
    VideoFeed videoFeed = (VideoFeed) o;
    return Objects.equals(id, videoFeed.id)
        && Objects.equals(uuid, videoFeed.uuid)
        && Objects.equals(type, videoFeed.type)
        && Objects.equals(userId, videoFeed.userId)
        && Objects.equals(urls, videoFeed.urls)
        && Objects.equals(coverUrls, videoFeed.coverUrls)
        && Objects.equals(title, videoFeed.title)
        && Objects.equals(content, videoFeed.content)
        && Objects.equals(lat, videoFeed.lat)
        && Objects.equals(lon, videoFeed.lon)
        && Objects.equals(showStyle, videoFeed.showStyle)
        && Objects.equals(locations, videoFeed.locations)
        && Objects.equals(likeCount, videoFeed.likeCount)
        && Objects.equals(commentCount, videoFeed.commentCount)
        && Objects.equals(shareCount, videoFeed.shareCount)
        && Objects.equals(likeFlag, videoFeed.likeFlag)
        && Objects.equals(topFlag, videoFeed.topFlag)
        && Objects.equals(statusInGroupDelete, videoFeed.statusInGroupDelete)
        && Objects.equals(status, videoFeed.status)
        && Objects.equals(createTime, videoFeed.createTime)
        && Objects.equals(timelineTime, videoFeed.timelineTime)
        && Objects.equals(nickname, videoFeed.nickname)
        && Objects.equals(avatarUrl, videoFeed.avatarUrl)
        && Objects.equals(group, videoFeed.group)
        && Objects.equals(version, videoFeed.version);
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public Integer getCommentCount() {
    return commentCount;
  }

  public String getContent() {
    return content;
  }

  /**
   * Hands back the stored list itself; adding to or clearing it changes this post directly,
   * including after it has been placed in a hash-based collection.
   */
  public List<String> getCoverUrls() {
    return coverUrls;
  }

  public String getCreateTime() {
    return createTime;
  }

  public VideoGroup getGroup() {
    return group;
  }

  public String getId() {
    return id;
  }

  /**
   * Boxed value starting at 0.0; it can be null after setLat(null) or a JSON null, so unboxing it
   * into a double may throw NullPointerException.
   */
  public Double getLat() {
    return lat;
  }

  public Integer getLikeCount() {
    return likeCount;
  }

  public List<String> getLocations() {
    return locations;
  }

  public Double getLon() {
    return lon;
  }

  public String getNickname() {
    return nickname;
  }

  public Integer getShareCount() {
    return shareCount;
  }

  public Integer getShowStyle() {
    return showStyle;
  }

  public Integer getStatus() {
    return status;
  }

  public String getTimelineTime() {
    return timelineTime;
  }

  public String getTitle() {
    return title;
  }

  public Integer getType() {
    return type;
  }

  public List<String> getUrls() {
    return urls;
  }

  public String getUserId() {
    return userId;
  }

  public String getUuid() {
    return uuid;
  }

  public Integer getVersion() {
    return version;
  }

  /**
   * Stores the group by reference; changes made later to that VideoGroup alter this post's equals
   * and hashCode results as well.
   */
  public VideoFeed group(VideoGroup group) {
    this.group = group;
    return this;
  }

  /**
   * Hashes exactly the fields equals compares, which keeps equal posts on equal hash codes.
   * Because every field can be changed, a post altered while it is a key in a HashMap or an
   * element of a HashSet may no longer be found there.
   */
  @Override
  public int hashCode() {
    return Objects.hash(
        id,
        uuid,
        type,
        userId,
        urls,
        coverUrls,
        title,
        content,
        lat,
        lon,
        showStyle,
        locations,
        likeCount,
        commentCount,
        shareCount,
        likeFlag,
        topFlag,
        statusInGroupDelete,
        status,
        createTime,
        timelineTime,
        nickname,
        avatarUrl,
        group,
        version);
  }

  public VideoFeed id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The three is... accessors return boxed Booleans that start as false but may be set to null;
   * test them with Boolean.TRUE.equals(...) when null is possible.
   */
  public Boolean isLikeFlag() {
    return likeFlag;
  }

  public Boolean isStatusInGroupDelete() {
    return statusInGroupDelete;
  }

  public Boolean isTopFlag() {
    return topFlag;
  }

  public VideoFeed lat(Double lat) {
    this.lat = lat;
    return this;
  }

  public VideoFeed likeCount(Integer likeCount) {
    this.likeCount = likeCount;
    return this;
  }

  public VideoFeed likeFlag(Boolean likeFlag) {
    this.likeFlag = likeFlag;
    return this;
  }

  public VideoFeed locations(List<String> locations) {
    this.locations = locations;
    return this;
  }

  public VideoFeed lon(Double lon) {
    this.lon = lon;
    return this;
  }

  public VideoFeed nickname(String nickname) {
    this.nickname = nickname;
    return this;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public void setCommentCount(Integer commentCount) {
    this.commentCount = commentCount;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /**
   * Replaces the whole list reference; passing null clears it, and a later addCoverUrlsItem then
   * starts a fresh ArrayList.
   */
  public void setCoverUrls(List<String> coverUrls) {
    this.coverUrls = coverUrls;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setGroup(VideoGroup group) {
    this.group = group;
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

  public void setStatusInGroupDelete(Boolean statusInGroupDelete) {
    this.statusInGroupDelete = statusInGroupDelete;
  }

  public void setTimelineTime(String timelineTime) {
    this.timelineTime = timelineTime;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTopFlag(Boolean topFlag) {
    this.topFlag = topFlag;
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

  public VideoFeed shareCount(Integer shareCount) {
    this.shareCount = shareCount;
    return this;
  }

  public VideoFeed showStyle(Integer showStyle) {
    this.showStyle = showStyle;
    return this;
  }

  public VideoFeed status(Integer status) {
    this.status = status;
    return this;
  }

  public VideoFeed statusInGroupDelete(Boolean statusInGroupDelete) {
    this.statusInGroupDelete = statusInGroupDelete;
    return this;
  }

  public VideoFeed timelineTime(String timelineTime) {
    this.timelineTime = timelineTime;
    return this;
  }

  public VideoFeed title(String title) {
    this.title = title;
    return this;
  }

  /**
   * Builds one labelled line per field in the same order as equals, nesting the group's and lists'
   * own toString output through toIndentedString; a null field shows as null.
   */
  @Override
  public String toString() {
    return "class VideoFeed {\n"
        + "    id: "
        + toIndentedString(id)
        + "\n"
        + "    uuid: "
        + toIndentedString(uuid)
        + "\n"
        + "    type: "
        + toIndentedString(type)
        + "\n"
        + "    userId: "
        + toIndentedString(userId)
        + "\n"
        + "    urls: "
        + toIndentedString(urls)
        + "\n"
        + "    coverUrls: "
        + toIndentedString(coverUrls)
        + "\n"
        + "    title: "
        + toIndentedString(title)
        + "\n"
        + "    content: "
        + toIndentedString(content)
        + "\n"
        + "    lat: "
        + toIndentedString(lat)
        + "\n"
        + "    lon: "
        + toIndentedString(lon)
        + "\n"
        + "    showStyle: "
        + toIndentedString(showStyle)
        + "\n"
        + "    locations: "
        + toIndentedString(locations)
        + "\n"
        + "    likeCount: "
        + toIndentedString(likeCount)
        + "\n"
        + "    commentCount: "
        + toIndentedString(commentCount)
        + "\n"
        + "    shareCount: "
        + toIndentedString(shareCount)
        + "\n"
        + "    likeFlag: "
        + toIndentedString(likeFlag)
        + "\n"
        + "    topFlag: "
        + toIndentedString(topFlag)
        + "\n"
        + "    statusInGroupDelete: "
        + toIndentedString(statusInGroupDelete)
        + "\n"
        + "    status: "
        + toIndentedString(status)
        + "\n"
        + "    createTime: "
        + toIndentedString(createTime)
        + "\n"
        + "    timelineTime: "
        + toIndentedString(timelineTime)
        + "\n"
        + "    nickname: "
        + toIndentedString(nickname)
        + "\n"
        + "    avatarUrl: "
        + toIndentedString(avatarUrl)
        + "\n"
        + "    group: "
        + toIndentedString(group)
        + "\n"
        + "    version: "
        + toIndentedString(version)
        + "\n"
        + "}";
  }

  public VideoFeed topFlag(Boolean topFlag) {
    this.topFlag = topFlag;
    return this;
  }

  public VideoFeed type(Integer type) {
    this.type = type;
    return this;
  }

  /**
   * Fluent form of setUrls; like it, it keeps the given list object instead of copying it.
   */
  public VideoFeed urls(List<String> urls) {
    this.urls = urls;
    return this;
  }

  public VideoFeed userId(String userId) {
    this.userId = userId;
    return this;
  }

  public VideoFeed uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

  public VideoFeed version(Integer version) {
    this.version = version;
    return this;
  }
}
