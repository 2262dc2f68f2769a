/*
 * Request body for changing one user's contact-book setting: a user id plus a single integer flag,
 * mapped to JSON by Gson through the annotated key names. Fluent methods and void setters write
 * the same two fields, and equals, hashCode and toString each cover userId and phoneBookFlag.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 更新通信录配置实体
 *
 */
public class UpdateAccountContactConfigRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 用户ID，唯一
   */
  @SerializedName("userId")
  private String userId = null;

  /**
   * 通信录匹配
   */
  @SerializedName("phoneBookFlag")
  private Integer phoneBookFlag = 0;


  /**
   * Converts the given object to string, indenting its line breaks
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    UpdateAccountContactConfigRequest updateAccountContactConfigRequest = (UpdateAccountContactConfigRequest) o;
    // Two requests match only when both userId and phoneBookFlag match; a null on both sides
    // counts as a match through Objects.equals.
    return Objects.equals(userId, updateAccountContactConfigRequest.userId) && Objects.equals(phoneBookFlag, updateAccountContactConfigRequest.phoneBookFlag);
  }
   /**
   * 通信录匹配
   * @return phoneBookFlag
  **/
  public Integer getPhoneBookFlag() {
    return phoneBookFlag;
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
    // Built from the same two fields as equals so that equal requests share a hash code.
    return Objects.hash(userId, phoneBookFlag);
  }

  public UpdateAccountContactConfigRequest phoneBookFlag(Integer phoneBookFlag) {
    this.phoneBookFlag = phoneBookFlag;
    return this;
  }

  /**
   * 通信录匹配
   * @param phoneBookFlag
  **/
  public void setPhoneBookFlag(Integer phoneBookFlag) {
    this.phoneBookFlag = phoneBookFlag;
  }

  /**
   * 用户ID，唯一
   * @param userId
  **/
  public void setUserId(String userId) {
    this.userId = userId;
  }


  @Override
  public String toString() {

    return "class UpdateAccountContactConfigRequest {\n" +
            "    userId: " + formatValue(userId) + "\n" +
            "    phoneBookFlag: " + formatValue(phoneBookFlag) + "\n" +
            "}";
  }

  public UpdateAccountContactConfigRequest userId(String userId) {
    this.userId = userId;
    return this;
  }
}
