/*
 * Carries a user's profile fields as a Gson-mapped bean: an id, a nickname, the sign and avatar
 * strings, a coded sex value, and five relationship flags. Values are set through chained methods
 * that return this or through void setters, and read back through getters, with the Boolean
 * getters named in the is form. equals, hashCode and toString each cover every field, and toString
 * formats nested lines through indentValue.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * RankVideoUserInfo
 */

public class RankVideoUserInfo implements Serializable {
  /**
   * Keeps the serialized form stable across builds of this class. Because the class is
   * Serializable, it can be written out as part of an object that holds it, such as a video
   * record's userInfo.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("id")
  private String id = null;

  @SerializedName("nickname")
  private String nickname = null;

  /**
   * Defaults to 0, so a record without this key reads back as 0 rather than null. Any meaning of
   * the codes is not defined here.
   */
  @SerializedName("sex")
  private Integer sex = 0;

  @SerializedName("sign")
  private String sign = null;

  @SerializedName("avatarUrl")
  private String avatarUrl = null;

  @SerializedName("commentNick")
  private String commentNick = null;

  /**
   * Each flag starts as false, but the setters accept null, so the is getters can return null.
   */
  @SerializedName("likeFlag")
  private Boolean likeFlag = false;

  @SerializedName("fansFlag")
  private Boolean fansFlag = false;

  @SerializedName("blackFlag")
  private Boolean blackFlag = false;

  @SerializedName("focusFlag")
  private Boolean focusFlag = false;

  @SerializedName("groupFlag")
  private Boolean groupFlag = false;

   /**
    * Assigns and returns this so several fields can be set in one chained expression. The matching
    * set methods do the same assignment without returning anything.
    */
   public RankVideoUserInfo id(String id) {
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

  public RankVideoUserInfo nickname(String nickname) {
    this.nickname = nickname;
    return this;
  }

  /**
   * Get nickname
   * @return nickname
  **/
  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public RankVideoUserInfo sex(Integer sex) {
    this.sex = sex;
    return this;
  }

  /**
   * Get sex
   * @return sex
  **/
  public Integer getSex() {
    return sex;
  }

  public void setSex(Integer sex) {
    this.sex = sex;
  }

  public RankVideoUserInfo sign(String sign) {
    this.sign = sign;
    return this;
  }

  /**
   * Get sign
   * @return sign
  **/
  public String getSign() {
    return sign;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public RankVideoUserInfo avatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
    return this;
  }

  /**
   * Get avatarUrl
   * @return avatarUrl
  **/
  public String getAvatarUrl() {
    return avatarUrl;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public RankVideoUserInfo commentNick(String commentNick) {
    this.commentNick = commentNick;
    return this;
  }

  /**
   * Get commentNick
   * @return commentNick
  **/
  public String getCommentNick() {
    return commentNick;
  }

  public void setCommentNick(String commentNick) {
    this.commentNick = commentNick;
  }

  public RankVideoUserInfo likeFlag(Boolean likeFlag) {
    this.likeFlag = likeFlag;
    return this;
  }

  /**
   * Get likeFlag
   * @return likeFlag
  **/
  public Boolean isLikeFlag() {
    // Returns the boxed Boolean. Unboxing a stored null in a condition throws
    // NullPointerException.
    return likeFlag;
  }

  public void setLikeFlag(Boolean likeFlag) {
    this.likeFlag = likeFlag;
  }

  public RankVideoUserInfo fansFlag(Boolean fansFlag) {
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

  public RankVideoUserInfo blackFlag(Boolean blackFlag) {
    this.blackFlag = blackFlag;
    return this;
  }

  /**
   * Get blackFlag
   * @return blackFlag
  **/
  public Boolean isBlackFlag() {
    return blackFlag;
  }

  public void setBlackFlag(Boolean blackFlag) {
    this.blackFlag = blackFlag;
  }

  public RankVideoUserInfo focusFlag(Boolean focusFlag) {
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

  public RankVideoUserInfo groupFlag(Boolean groupFlag) {
    this.groupFlag = groupFlag;
    return this;
  }

  /**
   * Get groupFlag
   * @return groupFlag
  **/
  public Boolean isGroupFlag() {
    return groupFlag;
  }

  public void setGroupFlag(Boolean groupFlag) {
    this.groupFlag = groupFlag;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass equality, so a subclass instance never equals this class, even when it has the
    // same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RankVideoUserInfo rankVideoUserInfo = (RankVideoUserInfo) o;
    return Objects.equals(this.id, rankVideoUserInfo.id) &&
        Objects.equals(this.nickname, rankVideoUserInfo.nickname) &&
        Objects.equals(this.sex, rankVideoUserInfo.sex) &&
        Objects.equals(this.sign, rankVideoUserInfo.sign) &&
        Objects.equals(this.avatarUrl, rankVideoUserInfo.avatarUrl) &&
        Objects.equals(this.commentNick, rankVideoUserInfo.commentNick) &&
        Objects.equals(this.likeFlag, rankVideoUserInfo.likeFlag) &&
        Objects.equals(this.fansFlag, rankVideoUserInfo.fansFlag) &&
        Objects.equals(this.blackFlag, rankVideoUserInfo.blackFlag) &&
        Objects.equals(this.focusFlag, rankVideoUserInfo.focusFlag) &&
        Objects.equals(this.groupFlag, rankVideoUserInfo.groupFlag);
  }

  @Override
  public int hashCode() {
    // Combines the same fields that equals compares, which keeps equal objects hashing alike.
    // Changing a field after using the object as a hash key breaks lookups.
    return Objects.hash(id, nickname, sex, sign, avatarUrl, commentNick, likeFlag, fansFlag, blackFlag, focusFlag, groupFlag);
  }

  private String indentValue(Object value) {
    if (value == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so multi-line values stay aligned when
    // this output is itself nested under a parent's field.
    return value.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    // Lists every field on its own line, writing null for missing values.
    return "class RankVideoUserInfo {\n" +
        "    id: " + indentValue(id) + "\n" + 
        "    nickname: " + indentValue(nickname) + "\n" + 
        "    sex: " + indentValue(sex) + "\n" + 
        "    sign: " + indentValue(sign) + "\n" + 
        "    avatarUrl: " + indentValue(avatarUrl) + "\n" + 
        "    commentNick: " + indentValue(commentNick) + "\n" + 
        "    likeFlag: " + indentValue(likeFlag) + "\n" + 
        "    fansFlag: " + indentValue(fansFlag) + "\n" + 
        "    blackFlag: " + indentValue(blackFlag) + "\n" + 
        "    focusFlag: " + indentValue(focusFlag) + "\n" + 
        "    groupFlag: " + indentValue(groupFlag) + "\n" + 

    "}";
  }
}
