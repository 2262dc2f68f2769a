/*
 * Request body for setting the note one user keeps about another: the owner's id, the other user's
 * id and the note text, mapped by Gson to the keys in the annotations. All three start null and
 * nothing here checks them, so the values go out exactly as set through the fluent methods or
 * setters. equals, hashCode and toString cover the same three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 更新细人备注实体
 *
 */
public class UpdateAccountRemarkRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 用户唯一ＩＤ，唯一
   */
  @SerializedName("userId")
  private String userId = null;

  /**
   * 好友唯一ＩＤ，唯一
   */
  @SerializedName("toUserId")
  private String toUserId = null;

  /**
   * 备注
   */
  @SerializedName("remark")
  private String remark = null;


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
    UpdateAccountRemarkRequest updateAccountRemarkRequest = (UpdateAccountRemarkRequest) o;
    // All three fields must match, and Objects.equals lets two unset remarks compare equal.
    return Objects.equals(userId, updateAccountRemarkRequest.userId) && Objects.equals(toUserId, updateAccountRemarkRequest.toUserId) && Objects.equals(remark, updateAccountRemarkRequest.remark);
  }
   /**
   * 备注
   * @return remark
  **/
  public String getRemark() {
    return remark;
  }

   /**
   * 好友唯一ＩＤ，唯一
   * @return toUserId
  **/
  public String getToUserId() {
    return toUserId;
  }

   /**
   * 用户唯一ＩＤ，唯一
   * @return userId
  **/
  public String getUserId() {
    return userId;
  }


  @Override
  public int hashCode() {
    // Same three fields as equals, so equal requests hash alike.
    return Objects.hash(userId, toUserId, remark);
  }

  public UpdateAccountRemarkRequest remark(String remark) {
    this.remark = remark;
    return this;
  }

  /**
   * 备注
   * @param remark
  **/
  public void setRemark(String remark) {
    this.remark = remark;
  }

  /**
   * 好友唯一ＩＤ，唯一
   * @param toUserId
  **/
  public void setToUserId(String toUserId) {
    this.toUserId = toUserId;
  }

  /**
   * 用户唯一ＩＤ，唯一
   * @param userId
  **/
  public void setUserId(String userId) {
    this.userId = userId;
  }


  @Override
  public String toString() {

    return "class UpdateAccountRemarkRequest {\n" +
            "    userId: " + formatValue(userId) + "\n" +
            "    toUserId: " + formatValue(toUserId) + "\n" +
            "    remark: " + formatValue(remark) + "\n" +
            "}";
  }

  public UpdateAccountRemarkRequest toUserId(String toUserId) {
    this.toUserId = toUserId;
    return this;
  }

  public UpdateAccountRemarkRequest userId(String userId) {
    this.userId = userId;
    return this;
  }
}
