/*
 * Describes one music track for JSON exchange: ids, name, url, cover, duration text, nickname,
 * userId, counters, status, two flags and an add time, each mapped by Gson to the key of the same
 * name. Every field has a getter, a void setter and a fluent method that returns this, so calls
 * chain as in new Music().id("m1").name("Rain"). equals, hashCode and toString cover all fourteen
 * fields in one fixed order, so a field added later has to be added to all three.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 音乐
 */
public class Music  implements Serializable {
  /**
   * Changing this value makes Java serialization reject Music objects written with the old value.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("id")
  private String id = null;

  @SerializedName("categoryId")
  private String categoryId = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("url")
  private String url = null;

  /**
   * The numeric and flag fields start at 0 or false rather than null, so a newly built Music
   * reports useNum 0, status 0, playDuration 0 and both flags false until they are set; the fluent
   * methods and setters still accept null.
   */
  @SerializedName("useNum")
  private Integer useNum = 0;

  @SerializedName("cover")
  private String cover = null;

  /**
   * Kept as text, unlike the Integer playDuration; no format is checked here, so whatever string
   * is set is stored and compared exactly as given.
   */
  @SerializedName("duration")
  private String duration = null;

  @SerializedName("nickname")
  private String nickname = null;

  @SerializedName("status")
  private Integer status = 0;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("hotFlag")
  private Boolean hotFlag = false;

  @SerializedName("collectFlag")
  private Boolean collectFlag = false;

  @SerializedName("playDuration")
  private Integer playDuration = 0;

  @SerializedName("addTime")
  private String addTime = null;

  /**
   * Pushes each continuation line of a nested value four spaces right so that it sits under its
   * label, for example "x\ny" becomes "x\n    y"; a null value prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public Music addTime(String addTime) {
    this.addTime = addTime;
    return this;
  }

  public Music categoryId(String categoryId) {
    this.categoryId = categoryId;
    return this;
  }

  public Music collectFlag(Boolean collectFlag) {
    this.collectFlag = collectFlag;
    return this;
  }

  public Music cover(String cover) {
    this.cover = cover;
    return this;
  }

  public Music duration(String duration) {
    this.duration = duration;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requiring the exact same runtime class keeps equals symmetric: a subclass instance is never
    // equal to a plain Music, and null returns false before the cast.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Music music = (Music) o;
    // Fields are compared with Objects.equals, so two nulls count as equal, while a flag holding
    // false never equals one holding null.
    return Objects.equals(this.id, music.id) &&
        Objects.equals(this.categoryId, music.categoryId) &&
        Objects.equals(this.name, music.name) &&
        Objects.equals(this.url, music.url) &&
        Objects.equals(this.useNum, music.useNum) &&
        Objects.equals(this.cover, music.cover) &&
        Objects.equals(this.duration, music.duration) &&
        Objects.equals(this.nickname, music.nickname) &&
        Objects.equals(this.status, music.status) &&
        Objects.equals(this.userId, music.userId) &&
        Objects.equals(this.hotFlag, music.hotFlag) &&
        Objects.equals(this.collectFlag, music.collectFlag) &&
        Objects.equals(this.playDuration, music.playDuration) &&
        Objects.equals(this.addTime, music.addTime);
  }

  public String getAddTime() {
    return addTime;
  }

  public String getCategoryId() {
    return categoryId;
  }

  public String getCover() {
    return cover;
  }

  public String getDuration() {
    return duration;
  }

  public String getId() {
    return id;
  }

  /**
   * 名称
   * @return name
  **/
  public String getName() {
    return name;
  }

  public String getNickname() {
    return nickname;
  }

  public Integer getPlayDuration() {
    return playDuration;
  }

  public Integer getStatus() {
    return status;
  }

  public String getUrl() {
    return url;
  }

  public Integer getUseNum() {
    return useNum;
  }

  public String getUserId() {
    return userId;
  }

  @Override
  public int hashCode() {
    // Hashes the same fourteen fields that equals compares, so equal tracks share a hash code;
    // changing any field after a Music is put in a HashSet or used as a HashMap key changes its
    // hash and leaves it unreachable there.
    return Objects.hash(id, categoryId, name, url, useNum, cover, duration, nickname, status, userId, hotFlag, collectFlag, playDuration, addTime);
  }

  public Music hotFlag(Boolean hotFlag) {
    this.hotFlag = hotFlag;
    return this;
  }

  public Music id(String id) {
    this.id = id;
    return this;
  }

  /**
   * The Boolean getters use the is prefix but return the wrapper type, so they return null if null
   * was set.
   */
  public Boolean isCollectFlag() {
    return collectFlag;
  }

  public Boolean isHotFlag() {
    return hotFlag;
  }

  public Music name(String name) {
    this.name = name;
    return this;
  }

  public Music nickname(String nickname) {
    this.nickname = nickname;
    return this;
  }

  public Music playDuration(Integer playDuration) {
    this.playDuration = playDuration;
    return this;
  }

  public void setAddTime(String addTime) {
    this.addTime = addTime;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public void setCollectFlag(Boolean collectFlag) {
    this.collectFlag = collectFlag;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public void setHotFlag(Boolean hotFlag) {
    this.hotFlag = hotFlag;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setPlayDuration(Integer playDuration) {
    this.playDuration = playDuration;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setUseNum(Integer useNum) {
    this.useNum = useNum;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public Music status(Integer status) {
    this.status = status;
    return this;
  }

  @Override
  public String toString() {

    // Builds the whole multi-line block in one concatenation, one field per line in the same order
    // as equals, with each value passed through toIndentedString.
    String sb = "class Music {\n" + "    id: " + toIndentedString(id) + "\n" + "    categoryId: " + toIndentedString(categoryId) + "\n" + "    name: " + toIndentedString(name) +
        "\n" + "    url: " + toIndentedString(url) + "\n" + "    useNum: " + toIndentedString(useNum) + "\n" + "    cover: " + toIndentedString(cover) + "\n" + "    duration: "
        + toIndentedString(duration) + "\n" + "    nickname: " + toIndentedString(nickname) + "\n" + "    status: " + toIndentedString(status) + "\n" + "    userId: " + toIndentedString
        (userId) + "\n" + "    hotFlag: " + toIndentedString(hotFlag) + "\n" + "    collectFlag: " + toIndentedString(collectFlag) + "\n" + "    playDuration: " + toIndentedString
        (playDuration) + "\n" + "    addTime: " + toIndentedString(addTime) + "\n" + "}";
    return sb;
  }

  public Music url(String url) {
    this.url = url;
    return this;
  }

  public Music useNum(Integer useNum) {
    this.useNum = useNum;
    return this;
  }

  public Music userId(String userId) {
    this.userId = userId;
    return this;
  }

}
