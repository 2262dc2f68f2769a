/*
 * Carries one record as a mutable bean that Gson maps to and from JSON, with nested user, music,
 * group and topic objects held by reference. Each field is bound to a JSON key by @SerializedName.
 * Values arrive either through Gson or through the chained methods, which set a field and return
 * this, and the void setters. topicList can also be grown one item at a time through
 * addTopicListItem. equals and hashCode both cover every field, and toString prints one field per
 * line, using indentValue to push nested objects' lines in by four spaces.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * RankVideoInfo
 */

public class RankVideoInfo implements Serializable {
  /**
   * Fixes the Java serialization stream version. Changing it makes objects written before the
   * change fail to deserialize. Any non-null nested value, such as userInfo, musicInfo, group or
   * the topicList items, must itself be Serializable, or ObjectOutputStream.writeObject throws
   * NotSerializableException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Gson reads and writes the key named in the annotation, not the Java field name. Renaming a
   * field keeps the JSON format, but editing the annotation string changes it. Gson keeps the
   * initial values for keys that are missing from the JSON, because the class has an implicit
   * no-argument constructor.
   */
  @SerializedName("addtime")
  private String addtime = null;

  @SerializedName("approvedTime")
  private String approvedTime = null;

  @SerializedName("approver")
  private String approver = null;

  @SerializedName("atUsers")
  private String atUsers = null;

  /**
   * Numeric counters start at 0 rather than null, so an absent key reads back as 0 and cannot be
   * told apart from a real zero. The setters still accept null, so callers must not assume
   * non-null.
   */
  @SerializedName("category")
  private Integer category = 0;

  @SerializedName("commentCount")
  private Integer commentCount = 0;

  @SerializedName("content")
  private String content = null;

  @SerializedName("goods")
  private String goods = null;

  /**
   * Stays null until a list is assigned or addTopicListItem creates one, so readers must handle
   * null as well as empty.
   */
  @SerializedName("topicList")
  private List<SearchTopicInfo> topicList = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("imgUrl")
  private String imgUrl = null;

  @SerializedName("imgUrlKey")
  private String imgUrlKey = null;

  /**
   * The flags are boxed Booleans that start as false. A setter can still store null.
   */
  @SerializedName("deleteFlag")
  private Boolean deleteFlag = false;

  @SerializedName("fansFlag")
  private Boolean fansFlag = false;

  @SerializedName("focusFlag")
  private Boolean focusFlag = false;

  @SerializedName("likeFlag")
  private Boolean likeFlag = false;

  /**
   * Coordinates default to 0.0, so an unset position and a real position at latitude 0, longitude
   * 0 look the same.
   */
  @SerializedName("lon")
  private Double lon = 0.0;

  @SerializedName("lat")
  private Double lat = 0.0;

  @SerializedName("likeCount")
  private Integer likeCount = 0;

  @SerializedName("location")
  private String location = null;

  @SerializedName("musicId")
  private String musicId = null;

  @SerializedName("picUrl")
  private String picUrl = null;

  @SerializedName("shareCount")
  private Integer shareCount = 0;

  @SerializedName("sort")
  private Integer sort = 0;

  @SerializedName("status")
  private Integer status = 0;

  @SerializedName("title")
  private String title = null;

  @SerializedName("universityId")
  private String universityId = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("urlKey")
  private String urlKey = null;

  @SerializedName("userId")
  private String userId = null;

  /**
   * Holds a nested object whose own equals, hashCode and toString are used by this class's
   * versions of those methods.
   */
  @SerializedName("userInfo")
  private RankVideoUserInfo userInfo = null;

  @SerializedName("uv")
  private Integer uv = 0;

  @SerializedName("vStatus")
  private Integer vStatus = 0;

  @SerializedName("watchCount")
  private Integer watchCount = 0;

  @SerializedName("watchDuration")
  private Integer watchDuration = 0;

  @SerializedName("musicInfo")
  private SearchMusicInfo musicInfo = null;

  @SerializedName("group")
  private RankVideoGroup group = null;

  /**
   * Creates an ArrayList on first use, so a null topicList becomes a one-item list. When a list
   * was given through topicList or setTopicList, the item is appended to that same caller-supplied
   * list object, because those methods store the reference without copying it. Returns this so
   * calls can be chained.
   */
  public RankVideoInfo addTopicListItem(SearchTopicInfo topicListItem) {
    if (this.topicList == null) {
      this.topicList = new ArrayList<>();
    }
    this.topicList.add(topicListItem);
    return this;
  }

   /**
    * Each fluent method of this form assigns its field and returns this, so a record can be built
    * in one expression, for example new RankVideoInfo().id(x).title(y). Setters of the set form do
    * the same assignment but return nothing.
    */
   public RankVideoInfo addtime(String addtime) {
    this.addtime = addtime;
    return this;
  }

  /**
   * Get addtime
   * @return addtime
  **/
  public String getAddtime() {
    return addtime;
  }

  public void setAddtime(String addtime) {
    this.addtime = addtime;
  }

  public RankVideoInfo approvedTime(String approvedTime) {
    this.approvedTime = approvedTime;
    return this;
  }

  /**
   * Get approvedTime
   * @return approvedTime
  **/
  public String getApprovedTime() {
    return approvedTime;
  }

  public void setApprovedTime(String approvedTime) {
    this.approvedTime = approvedTime;
  }

  public RankVideoInfo approver(String approver) {
    this.approver = approver;
    return this;
  }

  /**
   * Get approver
   * @return approver
  **/
  public String getApprover() {
    return approver;
  }

  public void setApprover(String approver) {
    this.approver = approver;
  }

  public RankVideoInfo atUsers(String atUsers) {
    this.atUsers = atUsers;
    return this;
  }

  /**
   * Get atUsers
   * @return atUsers
  **/
  public String getAtUsers() {
    return atUsers;
  }

  public void setAtUsers(String atUsers) {
    this.atUsers = atUsers;
  }

  public RankVideoInfo category(Integer category) {
    this.category = category;
    return this;
  }

  /**
   * Get category
   * @return category
  **/
  public Integer getCategory() {
    return category;
  }

  public void setCategory(Integer category) {
    this.category = category;
  }

  public RankVideoInfo commentCount(Integer commentCount) {
    this.commentCount = commentCount;
    return this;
  }

  /**
   * Get commentCount
   * @return commentCount
  **/
  public Integer getCommentCount() {
    return commentCount;
  }

  public void setCommentCount(Integer commentCount) {
    this.commentCount = commentCount;
  }

  public RankVideoInfo content(String content) {
    this.content = content;
    return this;
  }

  /**
   * Get content
   * @return content
  **/
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public RankVideoInfo deleteFlag(Boolean deleteFlag) {
    this.deleteFlag = deleteFlag;
    return this;
  }

  /**
   * Get deleteFlag
   * @return deleteFlag
  **/
  public Boolean isDeleteFlag() {
    // Returns the boxed value. If null was stored, unboxing the result in a condition such as if
    // (info.isDeleteFlag()) throws NullPointerException.
    return deleteFlag;
  }

  public void setDeleteFlag(Boolean deleteFlag) {
    this.deleteFlag = deleteFlag;
  }

  public RankVideoInfo fansFlag(Boolean fansFlag) {
    this.fansFlag = fansFlag;
    return this;
  }

  /**
   * Get fansFlag
   * @return fansFlag
  **/
  public Boolean isFansFlag() {
    return fansFlag;
  }

  public void setFansFlag(Boolean fansFlag) {
    this.fansFlag = fansFlag;
  }

  public RankVideoInfo focusFlag(Boolean focusFlag) {
    this.focusFlag = focusFlag;
    return this;
  }

  /**
   * Get focusFlag
   * @return focusFlag
  **/
  public Boolean isFocusFlag() {
    return focusFlag;
  }

  public void setFocusFlag(Boolean focusFlag) {
    this.focusFlag = focusFlag;
  }

  public RankVideoInfo goods(String goods) {
    this.goods = goods;
    return this;
  }

  /**
   * Get goods
   * @return goods
  **/
  public String getGoods() {
    return goods;
  }

  public void setGoods(String goods) {
    this.goods = goods;
  }

  public RankVideoInfo group(RankVideoGroup group) {
    this.group = group;
    return this;
  }

  /**
   * Get group
   * @return group
  **/
  public RankVideoGroup getGroup() {
    return group;
  }

  public void setGroup(RankVideoGroup group) {
    this.group = group;
  }

  /**
   * Stores the given list itself, so later changes the caller makes to that list show up in this
   * object, and in equals and hashCode.
   */
  public RankVideoInfo topicList(List<SearchTopicInfo> topicList) {
    this.topicList = topicList;
    return this;
  }

  /**
   * Get topicList
   * @return topicList
  **/
  public List<SearchTopicInfo> getTopicList() {
    return topicList;
  }

  public void setTopicList(List<SearchTopicInfo> topicList) {
    this.topicList = topicList;
  }

  public RankVideoInfo id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
  **/
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public RankVideoInfo imgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
    return this;
  }

  /**
   * Get imgUrl
   * @return imgUrl
  **/
  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public RankVideoInfo imgUrlKey(String imgUrlKey) {
    this.imgUrlKey = imgUrlKey;
    return this;
  }

  /**
   * Get imgUrlKey
   * @return imgUrlKey
  **/
  public String getImgUrlKey() {
    return imgUrlKey;
  }

  public void setImgUrlKey(String imgUrlKey) {
    this.imgUrlKey = imgUrlKey;
  }

  /**
   * Latitude is set here and longitude through lon. Both are boxed Doubles, so equals compares
   * them with Double.equals, under which 0.0 and -0.0 differ and NaN equals NaN.
   */
  public RankVideoInfo lat(Double lat) {
    this.lat = lat;
    return this;
  }

  /**
   * Get lat
   * @return lat
  **/
  public Double getLat() {
    return lat;
  }

  public void setLat(Double lat) {
    this.lat = lat;
  }

  public RankVideoInfo likeCount(Integer likeCount) {
    this.likeCount = likeCount;
    return this;
  }

  /**
   * Get likeCount
   * @return likeCount
  **/
  public Integer getLikeCount() {
    return likeCount;
  }

  public void setLikeCount(Integer likeCount) {
    this.likeCount = likeCount;
  }

  public RankVideoInfo likeFlag(Boolean likeFlag) {
    this.likeFlag = likeFlag;
    return this;
  }

  /**
   * Get likeFlag
   * @return likeFlag
  **/
  public Boolean isLikeFlag() {
    return likeFlag;
  }

  public void setLikeFlag(Boolean likeFlag) {
    this.likeFlag = likeFlag;
  }

  public RankVideoInfo location(String location) {
    this.location = location;
    return this;
  }

  /**
   * Get location
   * @return location
  **/
  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public RankVideoInfo lon(Double lon) {
    this.lon = lon;
    return this;
  }

  /**
   * Get lon
   * @return lon
  **/
  public Double getLon() {
    return lon;
  }

  public void setLon(Double lon) {
    this.lon = lon;
  }

  public RankVideoInfo musicId(String musicId) {
    this.musicId = musicId;
    return this;
  }

  /**
   * Get musicId
   * @return musicId
  **/
  public String getMusicId() {
    return musicId;
  }

  public void setMusicId(String musicId) {
    this.musicId = musicId;
  }

  public RankVideoInfo musicInfo(SearchMusicInfo musicInfo) {
    this.musicInfo = musicInfo;
    return this;
  }

  /**
   * Get musicInfo
   * @return musicInfo
  **/
  public SearchMusicInfo getMusicInfo() {
    return musicInfo;
  }

  public void setMusicInfo(SearchMusicInfo musicInfo) {
    this.musicInfo = musicInfo;
  }

  public RankVideoInfo picUrl(String picUrl) {
    this.picUrl = picUrl;
    return this;
  }

  /**
   * Get picUrl
   * @return picUrl
  **/
  public String getPicUrl() {
    return picUrl;
  }

  public void setPicUrl(String picUrl) {
    this.picUrl = picUrl;
  }

  public RankVideoInfo shareCount(Integer shareCount) {
    this.shareCount = shareCount;
    return this;
  }

  /**
   * Get shareCount
   * @return shareCount
  **/
  public Integer getShareCount() {
    return shareCount;
  }

  public void setShareCount(Integer shareCount) {
    this.shareCount = shareCount;
  }

  public RankVideoInfo sort(Integer sort) {
    this.sort = sort;
    return this;
  }

  /**
   * Get sort
   * @return sort
  **/
  public Integer getSort() {
    return sort;
  }

  public void setSort(Integer sort) {
    this.sort = sort;
  }

  public RankVideoInfo status(Integer status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   * @return status
  **/
  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public RankVideoInfo title(String title) {
    this.title = title;
    return this;
  }

  /**
   * Get title
   * @return title
  **/
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public RankVideoInfo universityId(String universityId) {
    this.universityId = universityId;
    return this;
  }

  /**
   * Get universityId
   * @return universityId
  **/
  public String getUniversityId() {
    return universityId;
  }

  public void setUniversityId(String universityId) {
    this.universityId = universityId;
  }

  public RankVideoInfo url(String url) {
    this.url = url;
    return this;
  }

  /**
   * Get url
   * @return url
  **/
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public RankVideoInfo urlKey(String urlKey) {
    this.urlKey = urlKey;
    return this;
  }

  /**
   * Get urlKey
   * @return urlKey
  **/
  public String getUrlKey() {
    return urlKey;
  }

  public void setUrlKey(String urlKey) {
    this.urlKey = urlKey;
  }

  public RankVideoInfo userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Get userId
   * @return userId
  **/
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public RankVideoInfo userInfo(RankVideoUserInfo userInfo) {
    this.userInfo = userInfo;
    return this;
  }

  /**
   * Get userInfo
   * @return userInfo
  **/
  public RankVideoUserInfo getUserInfo() {
    return userInfo;
  }

  public void setUserInfo(RankVideoUserInfo userInfo) {
    this.userInfo = userInfo;
  }

  public RankVideoInfo uv(Integer uv) {
    this.uv = uv;
    return this;
  }

  /**
   * Get uv
   * @return uv
  **/
  public Integer getUv() {
    return uv;
  }

  public void setUv(Integer uv) {
    this.uv = uv;
  }

  public RankVideoInfo vStatus(Integer vStatus) {
    this.vStatus = vStatus;
    return this;
  }

  /**
   * Get vStatus
   * @return vStatus
  **/
  public Integer getVStatus() {
    // The getter is spelled getVStatus while the JSON key stays vStatus through the annotation, so
    // the getter name has no effect on Gson mapping.
    return vStatus;
  }

  public void setVStatus(Integer vStatus) {
    this.vStatus = vStatus;
  }

  public RankVideoInfo watchCount(Integer watchCount) {
    this.watchCount = watchCount;
    return this;
  }

  /**
   * Get watchCount
   * @return watchCount
  **/
  public Integer getWatchCount() {
    return watchCount;
  }

  public void setWatchCount(Integer watchCount) {
    this.watchCount = watchCount;
  }

  public RankVideoInfo watchDuration(Integer watchDuration) {
    this.watchDuration = watchDuration;
    return this;
  }

  /**
   * Get watchDuration
   * @return watchDuration
  **/
  public Integer getWatchDuration() {
    return watchDuration;
  }

  public void setWatchDuration(Integer watchDuration) {
    this.watchDuration = watchDuration;
  }

  @Override
  public boolean equals(Object o) {
    // The identity check returns early, so comparing an object with itself skips the field
    // comparisons.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to a plain RankVideoInfo, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RankVideoInfo rankVideoInfo = (RankVideoInfo) o;
    // Objects.equals treats two nulls as equal, so a field that is null on both sides matches.
    // Lists match when they have equal elements in the same order, and nested objects are compared
    // with their own equals.
    return Objects.equals(this.addtime, rankVideoInfo.addtime) &&
        Objects.equals(this.approvedTime, rankVideoInfo.approvedTime) &&
        Objects.equals(this.approver, rankVideoInfo.approver) &&
        Objects.equals(this.atUsers, rankVideoInfo.atUsers) &&
        Objects.equals(this.category, rankVideoInfo.category) &&
        Objects.equals(this.commentCount, rankVideoInfo.commentCount) &&
        Objects.equals(this.content, rankVideoInfo.content) &&
        Objects.equals(this.goods, rankVideoInfo.goods) &&
        Objects.equals(this.topicList, rankVideoInfo.topicList) &&
        Objects.equals(this.id, rankVideoInfo.id) &&
        Objects.equals(this.imgUrl, rankVideoInfo.imgUrl) &&
        Objects.equals(this.imgUrlKey, rankVideoInfo.imgUrlKey) &&
        Objects.equals(this.deleteFlag, rankVideoInfo.deleteFlag) &&
        Objects.equals(this.fansFlag, rankVideoInfo.fansFlag) &&
        Objects.equals(this.focusFlag, rankVideoInfo.focusFlag) &&
        Objects.equals(this.likeFlag, rankVideoInfo.likeFlag) &&
        Objects.equals(this.lon, rankVideoInfo.lon) &&
        Objects.equals(this.lat, rankVideoInfo.lat) &&
        Objects.equals(this.likeCount, rankVideoInfo.likeCount) &&
        Objects.equals(this.location, rankVideoInfo.location) &&
        Objects.equals(this.musicId, rankVideoInfo.musicId) &&
        Objects.equals(this.picUrl, rankVideoInfo.picUrl) &&
        Objects.equals(this.shareCount, rankVideoInfo.shareCount) &&
        Objects.equals(this.sort, rankVideoInfo.sort) &&
        Objects.equals(this.status, rankVideoInfo.status) &&
        Objects.equals(this.title, rankVideoInfo.title) &&
        Objects.equals(this.universityId, rankVideoInfo.universityId) &&
        Objects.equals(this.url, rankVideoInfo.url) &&
        Objects.equals(this.urlKey, rankVideoInfo.urlKey) &&
        Objects.equals(this.userId, rankVideoInfo.userId) &&
        Objects.equals(this.userInfo, rankVideoInfo.userInfo) &&
        Objects.equals(this.uv, rankVideoInfo.uv) &&
        Objects.equals(this.vStatus, rankVideoInfo.vStatus) &&
        Objects.equals(this.watchCount, rankVideoInfo.watchCount) &&
        Objects.equals(this.watchDuration, rankVideoInfo.watchDuration) &&
        Objects.equals(this.musicInfo, rankVideoInfo.musicInfo) &&
        Objects.equals(this.group, rankVideoInfo.group);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal objects get equal hashes. Because
    // every field is mutable, changing one after the object is placed in a HashSet or used as a
    // HashMap key makes it unfindable there.
    return Objects.hash(addtime, approvedTime, approver, atUsers, category, commentCount, content, goods, topicList, id, imgUrl, imgUrlKey, deleteFlag, fansFlag, focusFlag, likeFlag, lon, lat, likeCount, location, musicId, picUrl, shareCount, sort, status, title, universityId, url, urlKey, userId, userInfo, uv, vStatus, watchCount, watchDuration, musicInfo, group);
  }

  /**
   * Renders null as the text null instead of calling toString on it, which would throw.
   */
  private String indentValue(Object value) {
    if (value == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so nested output lines up under its
    // field. For example, "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }".
    return value.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    // Builds a multi-line dump that opens with the class name, has one "name: value" line per
    // field, and closes with a brace.
    return "class RankVideoInfo {\n" +
        "    addtime: " + indentValue(addtime) + "\n" + 
        "    approvedTime: " + indentValue(approvedTime) + "\n" + 
        "    approver: " + indentValue(approver) + "\n" + 
        "    atUsers: " + indentValue(atUsers) + "\n" + 
        "    category: " + indentValue(category) + "\n" + 
        "    commentCount: " + indentValue(commentCount) + "\n" + 
        "    content: " + indentValue(content) + "\n" + 
        "    goods: " + indentValue(goods) + "\n" + 
        "    topicList: " + indentValue(topicList) + "\n" + 
        "    id: " + indentValue(id) + "\n" + 
        "    imgUrl: " + indentValue(imgUrl) + "\n" + 
        "    imgUrlKey: " + indentValue(imgUrlKey) + "\n" + 
        "    deleteFlag: " + indentValue(deleteFlag) + "\n" + 
        "    fansFlag: " + indentValue(fansFlag) + "\n" + 
        "    focusFlag: " + indentValue(focusFlag) + "\n" + 
        "    likeFlag: " + indentValue(likeFlag) + "\n" + 
        "    lon: " + indentValue(lon) + "\n" + 
        "    lat: " + indentValue(lat) + "\n" + 
        "    likeCount: " + indentValue(likeCount) + "\n" + 
        "    location: " + indentValue(location) + "\n" + 
        "    musicId: " + indentValue(musicId) + "\n" + 
        "    picUrl: " + indentValue(picUrl) + "\n" + 
        "    shareCount: " + indentValue(shareCount) + "\n" + 
        "    sort: " + indentValue(sort) + "\n" + 
        "    status: " + indentValue(status) + "\n" + 
        "    title: " + indentValue(title) + "\n" + 
        "    universityId: " + indentValue(universityId) + "\n" + 
        "    url: " + indentValue(url) + "\n" + 
        "    urlKey: " + indentValue(urlKey) + "\n" + 
        "    userId: " + indentValue(userId) + "\n" + 
        "    userInfo: " + indentValue(userInfo) + "\n" + 
        "    uv: " + indentValue(uv) + "\n" + 
        "    vStatus: " + indentValue(vStatus) + "\n" + 
        "    watchCount: " + indentValue(watchCount) + "\n" + 
        "    watchDuration: " + indentValue(watchDuration) + "\n" + 
        "    musicInfo: " + indentValue(musicInfo) + "\n" + 
        "    group: " + indentValue(group) + "\n" + 

    "}";
  }
}
