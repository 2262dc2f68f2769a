/*
 * Gson-mapped request with ten fields: eight strings and two Integers, publicFlag and joinMode,
 * that start at 0 rather than null. Each field has a getter, a void setter and a chainable method
 * that returns this, so a request can be built in one expression. equals and hashCode read all ten
 * fields, and toString prints them one per line. A field added to one of these three belongs in
 * the other two as well.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ImGroupRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("descr")
  private String descr = null;

  @SerializedName("icon")
  private String icon = null;

  @SerializedName("universityId")
  private String universityId = null;

  @SerializedName("universityName")
  private String universityName = null;

  /**
   * Starts at 0, so a new object reports 0 before any setter runs. Gson fills objects through this
   * class's no-argument constructor, so a JSON body that omits "publicFlag" also leaves 0.
   */
  @SerializedName("publicFlag")
  private Integer publicFlag = 0;

  @SerializedName("parentId")
  private String parentId = null;

  @SerializedName("parentTid")
  private String parentTid = null;

  /**
   * Same default of 0 as publicFlag; the field becomes null only through an explicit JSON null or
   * null passed to joinMode or setJoinMode.
   */
  @SerializedName("joinMode")
  private Integer joinMode = 0;

  /**
   * Get descr
   * @return descr
  */
  public String getDescr() {
    return descr;
  }

  /**
   * Get icon
   * @return icon
  */
  public String getIcon() {
    return icon;
  }

  /**
   * Get joinMode
   * @return joinMode
  */
  public Integer getJoinMode() {
    // Returns the boxed value, which is 0 by default but may be null, so unboxing it to int
    // without a check can throw NullPointerException.
    return joinMode;
  }

  /**
   * Get name
   * @return name
  */
  public String getName() {
    return name;
  }

  /**
   * Get parentId
   * @return parentId
  */
  public String getParentId() {
    return parentId;
  }

  /**
   * Get parentTid
   * @return parentTid
  */
  public String getParentTid() {
    return parentTid;
  }

  /**
   * Get publicFlag
   * @return publicFlag
  */
  public Integer getPublicFlag() {
    return publicFlag;
  }

  /**
   * Get universityId
   * @return universityId
  */
  public String getUniversityId() {
    return universityId;
  }

  /**
   * Get universityName
   * @return universityName
  */
  public String getUniversityName() {
    return universityName;
  }

  /**
   * Get userId
   * @return userId
  */
  public String getUserId() {
    return userId;
  }

  /**
   * Like the other chainable methods here, assigns the field and returns this, so calls can be
   * joined as new ImGroupRequest().userId(u).name(n).descr(d).
   */
  public ImGroupRequest descr(String descr) {
    this.descr = descr;
    return this;
  }

  public ImGroupRequest icon(String icon) {
    this.icon = icon;
    return this;
  }

  public ImGroupRequest joinMode(Integer joinMode) {
    this.joinMode = joinMode;
    return this;
  }

  public ImGroupRequest name(String name) {
    this.name = name;
    return this;
  }

  public ImGroupRequest parentId(String parentId) {
    this.parentId = parentId;
    return this;
  }

  public ImGroupRequest parentTid(String parentTid) {
    this.parentTid = parentTid;
    return this;
  }

  public ImGroupRequest publicFlag(Integer publicFlag) {
    this.publicFlag = publicFlag;
    return this;
  }

  public void setDescr(String descr) {
    this.descr = descr;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setJoinMode(Integer joinMode) {
    this.joinMode = joinMode;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public void setParentTid(String parentTid) {
    this.parentTid = parentTid;
  }

  public void setPublicFlag(Integer publicFlag) {
    this.publicFlag = publicFlag;
  }

  public void setUniversityId(String universityId) {
    this.universityId = universityId;
  }

  public void setUniversityName(String universityName) {
    this.universityName = universityName;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public ImGroupRequest universityId(String universityId) {
    this.universityId = universityId;
    return this;
  }

  public ImGroupRequest universityName(String universityName) {
    this.universityName = universityName;
    return this;
  }

  public ImGroupRequest userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * 判定指定的 o 参数是否等于该 ImGroupRequest 对象。
   *
   * @param o 用来与该 ImGroupRequest 对象作比较的引用对象
   * @return {@code true} 的当且仅当参数不是 {@code null}，
   * 它是一个 {@code ImGroupRequest} 对象时
   * userId、name、descr、icon、universityId、universityName、publicFlag、parentId、parentTid、joinMode 都相等
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison makes a subclass instance unequal even when all ten fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ImGroupRequest imGroupRequest = (ImGroupRequest) o;
    // Each field goes through Objects.equals, so null on both sides counts as equal, while 0 and
    // null in publicFlag or joinMode do not.
    return Objects.equals(this.userId, imGroupRequest.userId)
        && Objects.equals(this.name, imGroupRequest.name)
        && Objects.equals(this.descr, imGroupRequest.descr)
        && Objects.equals(this.icon, imGroupRequest.icon)
        && Objects.equals(this.universityId, imGroupRequest.universityId)
        && Objects.equals(this.universityName, imGroupRequest.universityName)
        && Objects.equals(this.publicFlag, imGroupRequest.publicFlag)
        && Objects.equals(this.parentId, imGroupRequest.parentId)
        && Objects.equals(this.parentTid, imGroupRequest.parentTid)
        && Objects.equals(this.joinMode, imGroupRequest.joinMode);
  }

  /**
   * userId、name、descr、icon、universityId、universityName、publicFlag、parentId、parentTid、joinMode 的哈希值
   *
   * @return 此对象的哈希值
   */
  @Override
  public int hashCode() {
    // Objects.hash feeds the values in this order into Arrays.hashCode, which starts from 1 and
    // computes 31*result+h for each value, so two equal requests always produce the same number.
    return Objects.hash(userId, name, descr, icon, universityId, universityName, publicFlag,
        parentId, parentTid, joinMode);
  }

  private String indent(Object o) {
    if (o == null) {
      return "null";
    }
    // Shifts each later line of a value's text four spaces right; a value without a newline passes
    // through unchanged, and null prints as "null".
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class ImGroupRequest {\n" +
            "    userId: " + indent(userId) + "\n" +
            "    name: " + indent(name) + "\n" +
            "    descr: " + indent(descr) + "\n" +
            "    icon: " + indent(icon) + "\n" +
            "    universityId: " + indent(universityId) + "\n" +
            "    universityName: " + indent(universityName) + "\n" +
            "    publicFlag: " + indent(publicFlag) + "\n" +
            "    parentId: " + indent(parentId) + "\n" +
            "    parentTid: " + indent(parentTid) + "\n" +
            "    joinMode: " + indent(joinMode) + "\n" +
            "}";
  }

}
