/*
 * Request body carrying the profile fields a user may change: nickname, avatar link, signature,
 * sex code, school, department and enrolment time, keyed by userId. Gson maps each field to the
 * JSON key in its annotation. Callers fill it through chained fluent methods that return this or
 * through void setters, and both assign the same field. All text fields start null while sex
 * starts at 0, and equals, hashCode and toString each walk all eight fields in one fixed order.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 更新细人信息实体
 *
 */
public class UpdateAccountInfoRequest implements Serializable {
  /**
   * Java serialization checks this value when reading an instance back and rejects a stream that
   * carries a different one.
   */
  private static final long serialVersionUID = 1L;

  /**
   * 用户ID，唯一
   */
  @SerializedName("userId")
  private String userId = null;

  /**
   * 昵称
   */
  @SerializedName("nickname")
  private String nickname = null;

  /**
   * 头像
   */
  @SerializedName("avatarUrl")
  private String avatarUrl = null;

  /**
   * 个性签名
   */
  @SerializedName("sign")
  private String sign = null;

  /**
   * 性别 0:无1:男:2:女
   */
  @SerializedName("sex")
  private Integer sex = 0;

  /**
   * 学校ID
   */
  @SerializedName("universityId")
  private String universityId = null;

  /**
   * 院系编号
   */
  @SerializedName("departmentId")
  private String departmentId = null;

  /**
   * 入学时间
   */
  @SerializedName("enrollAt")
  private String enrollAt = null;


  /**
   * Converts the given object to string, indenting its line breaks
   */
  private String formatValue(Object o) {
    // Null prints as null. Other values print through toString with four spaces after each line
    // break, so a signature written over two lines stays indented inside the printed block.
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  /**
   * Fluent setters like this one return the same instance, which lets a caller write new
   * UpdateAccountInfoRequest().userId(id).nickname(name).sex(1) in one expression.
   */
  public UpdateAccountInfoRequest avatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
    return this;
  }

  public UpdateAccountInfoRequest departmentId(String departmentId) {
    this.departmentId = departmentId;
    return this;
  }

  public UpdateAccountInfoRequest enrollAt(String enrollAt) {
    this.enrollAt = enrollAt;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass check makes a subclass instance unequal to a plain one even when every field
    // matches.
    if (o == null || getClass() != o.getClass()) return false;
    UpdateAccountInfoRequest updateAccountInfoRequest = (UpdateAccountInfoRequest) o;
    // All eight fields must match; a null nickname and an empty one do not match, because
    // Objects.equals treats null and an empty string as different.
    return Objects.equals(userId, updateAccountInfoRequest.userId) && Objects.equals(nickname, updateAccountInfoRequest.nickname) && Objects.equals(avatarUrl, updateAccountInfoRequest.avatarUrl) && Objects.equals(sign, updateAccountInfoRequest.sign) && Objects.equals(sex, updateAccountInfoRequest.sex) && Objects.equals(universityId, updateAccountInfoRequest.universityId) && Objects.equals(departmentId, updateAccountInfoRequest.departmentId) && Objects.equals(enrollAt, updateAccountInfoRequest.enrollAt);
  }
   /**
   * 头像
   * @return avatarUrl
  **/
  public String getAvatarUrl() {
    return avatarUrl;
  }

   /**
   * 院系编号
   * @return departmentId
  **/
  public String getDepartmentId() {
    return departmentId;
  }

   /**
   * 入学时间
   * @return enrollAt
  **/
  public String getEnrollAt() {
    return enrollAt;
  }

   /**
   * 昵称
   * @return nickname
  **/
  public String getNickname() {
    return nickname;
  }

   /**
   * 性别 0:无1:男:2:女
   * @return sex
  **/
  public Integer getSex() {
    return sex;
  }

   /**
   * 个性签名
   * @return sign
  **/
  public String getSign() {
    return sign;
  }

   /**
   * 学校ID
   * @return universityId
  **/
  public String getUniversityId() {
    return universityId;
  }

   /**
   * 用户ID，唯一
   * @return userId
  **/
  public String getUserId() {
    return userId;
  }


  @Override
  public int hashCode() {
    // Hashes the fields in the order equals checks them, so equal requests give equal hash codes.
    return Objects.hash(userId, nickname, avatarUrl, sign, sex, universityId, departmentId, enrollAt);
  }

  public UpdateAccountInfoRequest nickname(String nickname) {
    this.nickname = nickname;
    return this;
  }

  /**
   * 头像
   * @param avatarUrl
  **/
  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  /**
   * 院系编号
   * @param departmentId
  **/
  public void setDepartmentId(String departmentId) {
    this.departmentId = departmentId;
  }

  /**
   * 入学时间
   * @param enrollAt
  **/
  public void setEnrollAt(String enrollAt) {
    this.enrollAt = enrollAt;
  }

  /**
   * 昵称
   * @param nickname
  **/
  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  /**
   * 性别 0:无1:男:2:女
   * @param sex
  **/
  public void setSex(Integer sex) {
    this.sex = sex;
  }

  /**
   * 个性签名
   * @param sign
  **/
  public void setSign(String sign) {
    this.sign = sign;
  }

  /**
   * 学校ID
   * @param universityId
  **/
  public void setUniversityId(String universityId) {
    this.universityId = universityId;
  }

  /**
   * 用户ID，唯一
   * @param userId
  **/
  public void setUserId(String userId) {
    this.userId = userId;
  }

  public UpdateAccountInfoRequest sex(Integer sex) {
    this.sex = sex;
    return this;
  }

  public UpdateAccountInfoRequest sign(String sign) {
    this.sign = sign;
    return this;
  }

  @Override
  public String toString() {

    // Prints one line per field in declaration order; a request with only userId set shows null
    // for six fields and 0 for sex.
    return "class UpdateAccountInfoRequest {\n" +
            "    userId: " + formatValue(userId) + "\n" +
            "    nickname: " + formatValue(nickname) + "\n" +
            "    avatarUrl: " + formatValue(avatarUrl) + "\n" +
            "    sign: " + formatValue(sign) + "\n" +
            "    sex: " + formatValue(sex) + "\n" +
            "    universityId: " + formatValue(universityId) + "\n" +
            "    departmentId: " + formatValue(departmentId) + "\n" +
            "    enrollAt: " + formatValue(enrollAt) + "\n" +
            "}";
  }

  public UpdateAccountInfoRequest universityId(String universityId) {
    this.universityId = universityId;
    return this;
  }

  public UpdateAccountInfoRequest userId(String userId) {
    this.userId = userId;
    return this;
  }
}
