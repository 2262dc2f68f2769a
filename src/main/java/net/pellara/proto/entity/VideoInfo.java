/*
 * Carries the full record of one video as Gson reads and writes it, each field bound to the JSON
 * key in its annotation, and nests three objects: author details, a VideoGroup and background
 * music details. Counters and flags start at 0 or false, coordinates at 0.0, and strings and
 * nested objects at null, and a JSON reply that leaves a key out keeps that start value because
 * Gson runs the implicit no-argument constructor. Callers build it through chainable fluent
 * methods or plain setters and read it through getters. equals, hashCode and toString all cover
 * the same twenty fields, in the order they are declared, reaching into the nested objects through
 * their own methods.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 视频信息
 */

public class VideoInfo implements Serializable {
  /**
   * Stamp checked when reading Java-serialized bytes; the nested author, group and music objects
   * are written as well, so each of their classes must be serializable for writing to succeed.
   */
  private static final long serialVersionUID = 1L;

  /**
   * ID
   */
  @SerializedName("id") private String id = null;

  /**
   * 标题
   */
  @SerializedName("title") private String title = null;

  /**
   * 视频地址
   */
  @SerializedName("url") private String url = null;

  /**
   * 封面地址
   */
  @SerializedName("imgUrl") private String imgUrl = null;

  /**
   * 内容
   */
  @SerializedName("content") private String content = null;

  /**
   * 喜欢数量
   */
  @SerializedName("likeCount") private Integer likeCount = 0;

  /**
   * 评论数量
   */
  @SerializedName("commentCount") private Integer commentCount = 0;

  /**
   * 分享数量
   */
  @SerializedName("shareCount") private Integer shareCount = 0;

  /**
   * 用户ID
   */
  @SerializedName("userId") private String userId = null;

  /**
   * 经度
   */
  @SerializedName("lon") private Double lon = 0.0;

  /**
   * 纬度
   */
  @SerializedName("lat") private Double lat = 0.0;

  /**
   * 音乐ID
   */
  @SerializedName("musicId") private String musicId = null;

  /**
   * 观看数量
   */
  @SerializedName("watchCount") private Integer watchCount = 0;

  /**
   * 位置
   */
  @SerializedName("location") private String location = null;

  /**
   * 原创标志
   */
  @SerializedName("originalFlag") private Integer originalFlag = 0;

  /**
   * 封面图片Key
   */
  @SerializedName("imgUrlKey") private String imgUrlKey = null;

  /**
   * 点赞标志
   */
  @SerializedName("likeFlag") private Boolean likeFlag = false;

  /**
   * 视频作者信息
   */
  @SerializedName("userInfo") private VideoAuthorInfo userInfo = null;

  /**
   * 视频分组信息
   */
  @SerializedName("group") private VideoGroup group = null;

  /**
   * 背景音乐信息
   */
  @SerializedName("musicInfo") private VideoMusicInfo musicInfo = null;

  /**
   * Adds four spaces after each newline so the nested userInfo, group and musicInfo blocks print
   * one level deeper than their labels. For example, "a\nb" comes out as "a\n    b"; a null value
   * prints as null.
   */
  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }

  public VideoInfo commentCount(Integer commentCount) {
    this.commentCount = commentCount;
    return this;
  }

  public VideoInfo content(String content) {
    this.content = content;
    return this;
  }

  /**
   * Compares all twenty fields; the getClass check means a subclass instance never equals a plain
   * VideoInfo even when every field matches.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Nested objects are compared through their own equals, so two videos whose groups differ only
    // in deleteFlag compare unequal. Double fields use Double.equals, where 0.0 and -0.0 differ.
    VideoInfo videoInfo = (VideoInfo) o;
    return Objects.equals(id, videoInfo.id)
        && Objects.equals(title, videoInfo.title)
        && Objects.equals(url, videoInfo.url)
        && Objects.equals(imgUrl, videoInfo.imgUrl)
        && Objects.equals(content, videoInfo.content)
        && Objects.equals(likeCount, videoInfo.likeCount)
        && Objects.equals(commentCount, videoInfo.commentCount)
        && Objects.equals(shareCount, videoInfo.shareCount)
        && Objects.equals(userId, videoInfo.userId)
        && Objects.equals(lon, videoInfo.lon)
        && Objects.equals(lat, videoInfo.lat)
        && Objects.equals(musicId, videoInfo.musicId)
        && Objects.equals(watchCount, videoInfo.watchCount)
        && Objects.equals(location, videoInfo.location)
        && Objects.equals(originalFlag, videoInfo.originalFlag)
        && Objects.equals(imgUrlKey, videoInfo.imgUrlKey)
        && Objects.equals(likeFlag, videoInfo.likeFlag)
        && Objects.equals(userInfo, videoInfo.userInfo)
        && Objects.equals(group, videoInfo.group)
        && Objects.equals(musicInfo, videoInfo.musicInfo);
  }

  public Integer getCommentCount() {
    return commentCount;
  }

  public String getContent() {
    return content;
  }

  public VideoGroup getGroup() {
    return group;
  }

  public String getId() {
    return id;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public String getImgUrlKey() {
    return imgUrlKey;
  }

  /**
   * Boxed coordinate starting at 0.0, so a missing location reads as 0.0 rather than null; after
   * setLat(null) it is null, and unboxing throws NullPointerException.
   */
  public Double getLat() {
    return lat;
  }

  public Integer getLikeCount() {
    return likeCount;
  }

  public String getLocation() {
    return location;
  }

  public Double getLon() {
    return lon;
  }

  public String getMusicId() {
    return musicId;
  }

  /**
   * Returns the stored object itself; changing its fields alters this video's equals, hashCode and
   * toString results too.
   */
  public VideoMusicInfo getMusicInfo() {
    return musicInfo;
  }

  public Integer getOriginalFlag() {
    return originalFlag;
  }

  public Integer getShareCount() {
    return shareCount;
  }

  public String getTitle() {
    return title;
  }

  public String getUrl() {
    return url;
  }

  public String getUserId() {
    return userId;
  }

  /**
   * Returns the nested author object by reference, null until set or filled from the userInfo key.
   */
  public VideoAuthorInfo getUserInfo() {
    return userInfo;
  }

  public Integer getWatchCount() {
    return watchCount;
  }

  public VideoInfo group(VideoGroup group) {
    this.group = group;
    return this;
  }

  /**
   * Hashes the same twenty fields equals compares, so equal videos share a hash code. Every field
   * can change, so changing one while the video is a key in a hash-based collection can make it
   * unreachable there.
   */
  @Override
  public int hashCode() {
    return Objects.hash(
        id,
        title,
        url,
        imgUrl,
        content,
        likeCount,
        commentCount,
        shareCount,
        userId,
        lon,
        lat,
        musicId,
        watchCount,
        location,
        originalFlag,
        imgUrlKey,
        likeFlag,
        userInfo,
        group,
        musicInfo);
  }

  public VideoInfo id(String id) {
    this.id = id;
    return this;
  }

  public VideoInfo imgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
    return this;
  }

  public VideoInfo imgUrlKey(String imgUrlKey) {
    this.imgUrlKey = imgUrlKey;
    return this;
  }

  /**
   * Returns the boxed Boolean, which may be null after likeFlag(null) or setLikeFlag(null);
   * Boolean.TRUE.equals(...) reads it without risking an unboxing NullPointerException.
   */
  public Boolean isLikeFlag() {
    return likeFlag;
  }

  public VideoInfo lat(Double lat) {
    this.lat = lat;
    return this;
  }

  public VideoInfo likeCount(Integer likeCount) {
    this.likeCount = likeCount;
    return this;
  }

  public VideoInfo likeFlag(Boolean likeFlag) {
    this.likeFlag = likeFlag;
    return this;
  }

  public VideoInfo location(String location) {
    this.location = location;
    return this;
  }

  public VideoInfo lon(Double lon) {
    this.lon = lon;
    return this;
  }

  public VideoInfo musicId(String musicId) {
    this.musicId = musicId;
    return this;
  }

  /**
   * Stores the given music object by reference; the separate musicId string is not touched or
   * checked against it, so the two can disagree.
   */
  public VideoInfo musicInfo(VideoMusicInfo musicInfo) {
    this.musicInfo = musicInfo;
    return this;
  }

  public VideoInfo originalFlag(Integer originalFlag) {
    this.originalFlag = originalFlag;
    return this;
  }

  public void setCommentCount(Integer commentCount) {
    this.commentCount = commentCount;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setGroup(VideoGroup group) {
    this.group = group;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public void setImgUrlKey(String imgUrlKey) {
    this.imgUrlKey = imgUrlKey;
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

  public void setLocation(String location) {
    this.location = location;
  }

  public void setLon(Double lon) {
    this.lon = lon;
  }

  public void setMusicId(String musicId) {
    this.musicId = musicId;
  }

  public void setMusicInfo(VideoMusicInfo musicInfo) {
    this.musicInfo = musicInfo;
  }

  public void setOriginalFlag(Integer originalFlag) {
    this.originalFlag = originalFlag;
  }

  public void setShareCount(Integer shareCount) {
    this.shareCount = shareCount;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  /**
   * Sets the author object only; the plain userId string is held separately and is not updated
   * from it.
   */
  public void setUserInfo(VideoAuthorInfo userInfo) {
    this.userInfo = userInfo;
  }

  public void setWatchCount(Integer watchCount) {
    this.watchCount = watchCount;
  }

  public VideoInfo shareCount(Integer shareCount) {
    this.shareCount = shareCount;
    return this;
  }

  public VideoInfo title(String title) {
    this.title = title;
    return this;
  }

  /**
   * Prints one labelled line per field in equals order; nested objects print their own multi-line
   * blocks, indented by toIndentedString, and null fields print as null.
   */
  @Override
  public String toString() {
    return "class VideoInfo {\n"
        + "    id: "
        + toIndentedString(id)
        + "\n"
        + "    title: "
        + toIndentedString(title)
        + "\n"
        + "    url: "
        + toIndentedString(url)
        + "\n"
        + "    imgUrl: "
        + toIndentedString(imgUrl)
        + "\n"
        + "    content: "
        + toIndentedString(content)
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
        + "    userId: "
        + toIndentedString(userId)
        + "\n"
        + "    lon: "
        + toIndentedString(lon)
        + "\n"
        + "    lat: "
        + toIndentedString(lat)
        + "\n"
        + "    musicId: "
        + toIndentedString(musicId)
        + "\n"
        + "    watchCount: "
        + toIndentedString(watchCount)
        + "\n"
        + "    location: "
        + toIndentedString(location)
        + "\n"
        + "    originalFlag: "
        + toIndentedString(originalFlag)
        + "\n"
        + "    imgUrlKey: "
        + toIndentedString(imgUrlKey)
        + "\n"
        + "    likeFlag: "
        + toIndentedString(likeFlag)
        + "\n"
        + "    userInfo: "
        + toIndentedString(userInfo)
        + "\n"
        + "    group: "
        + toIndentedString(group)
        + "\n"
        + "    musicInfo: "
        + toIndentedString(musicInfo)
        + "\n"
        + "}";
  }

  public VideoInfo url(String url) {
    this.url = url;
    return this;
  }

  public VideoInfo userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Fluent counterpart of setUserInfo, returning this video so further calls can be chained.
   */
  public VideoInfo userInfo(VideoAuthorInfo userInfo) {
    this.userInfo = userInfo;
    return this;
  }

  public VideoInfo watchCount(Integer watchCount) {
    this.watchCount = watchCount;
    return this;
  }
}
