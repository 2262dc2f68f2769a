/*
 * Gson-mapped request carrying only a user id and a group id, set through chainable methods or
 * void setters, and compared, hashed and printed by both fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ImGroupTipRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("groupId")
  private String groupId = null;

  /**
   * Get groupId
   * @return groupId
  */
  public String getGroupId() {
    return groupId;
  }

  /**
   * Get userId
   * @return userId
  */
  public String getUserId() {
    return userId;
  }

  public ImGroupTipRequest groupId(String groupId) {
    this.groupId = groupId;
    return this;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public ImGroupTipRequest userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * 判定指定的 o 参数是否等于该 ImGroupTipRequest 对象。
   *
   * @param o 用来与该 ImGroupTipRequest 对象作比较的引用对象
   * @return {@code true} 的当且仅当参数不是 {@code null}，
   * 它是一个 {@code ImGroupTipRequest} 对象时
   * userId、groupId 都相等
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A null argument or an object of any other class, subclasses included, is rejected before the
    // cast below.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ImGroupTipRequest imGroupTipRequest = (ImGroupTipRequest) o;
    // Two requests with both ids null are equal, since Objects.equals treats null on both sides as
    // a match.
    return Objects.equals(this.userId, imGroupTipRequest.userId)
        && Objects.equals(this.groupId, imGroupTipRequest.groupId);
  }

  /**
   * userId、groupId 的哈希值
   *
   * @return 此对象的哈希值
   */
  @Override
  public int hashCode() {
    // Objects.hash(userId, groupId) computes 31*(31*1+h(userId))+h(groupId), with h(null) = 0, so
    // swapping the field order would change the result.
    return Objects.hash(userId, groupId);
  }

  private String indent(Object o) {
    if (o == null) {
      return "null";
    }
    // Leaves single-line ids unchanged and turns null into the text "null".
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class ImGroupTipRequest {\n" +
            "    userId: " + indent(userId) + "\n" +
            "    groupId: " + indent(groupId) + "\n" +
            "}";
  }

}
