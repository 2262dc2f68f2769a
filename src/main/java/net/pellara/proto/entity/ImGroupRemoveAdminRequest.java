/*
 * Gson-mapped payload holding a user id, a group id and a list of target user ids, each bound to
 * the JSON key named in its @SerializedName. Fields are filled through chainable methods that
 * return this, or through void setters. equals, hashCode and toString all read the same three
 * fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImGroupRemoveAdminRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("groupId")
  private String groupId = null;

  @SerializedName("toUserIds")
  private List<String> toUserIds = null;

  /**
   * Creates an ArrayList only while the list is null, then appends to whatever list is held, so a
   * list passed earlier to toUserIds or setToUserIds is changed in place and must accept add.
   */
  public ImGroupRemoveAdminRequest addToUserIdsItem(String toUserIdsItem) {
    if (this.toUserIds == null) {
      this.toUserIds = new ArrayList<>();
    }
    this.toUserIds.add(toUserIdsItem);
    return this;
  }

  /**
   * Get groupId
   * @return groupId
  */
  public String getGroupId() {
    return groupId;
  }

  /**
   * Get toUserIds
   * @return toUserIds
  */
  public List<String> getToUserIds() {
    // Returns the held list itself, not a copy, so edits made through it change equals and
    // hashCode.
    return toUserIds;
  }

  /**
   * Get userId
   * @return userId
  */
  public String getUserId() {
    return userId;
  }

  public ImGroupRemoveAdminRequest groupId(String groupId) {
    this.groupId = groupId;
    return this;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setToUserIds(List<String> toUserIds) {
    this.toUserIds = toUserIds;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public ImGroupRemoveAdminRequest toUserIds(List<String> toUserIds) {
    this.toUserIds = toUserIds;
    return this;
  }

  public ImGroupRemoveAdminRequest userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * 判定指定的 o 参数是否等于该 ImGroupRemoveAdminRequest 对象。
   *
   * @param o 用来与该 ImGroupRemoveAdminRequest 对象作比较的引用对象
   * @return {@code true} 的当且仅当参数不是 {@code null}，
   * 它是一个 {@code ImGroupRemoveAdminRequest} 对象时
   * userId、groupId、toUserIds 都相等
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass instead of instanceof means a subclass instance is never equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ImGroupRemoveAdminRequest imGroupRemoveAdminRequest = (ImGroupRemoveAdminRequest) o;
    // Objects.equals counts two nulls as equal; the lists match only with the same ids in the same
    // order.
    return Objects.equals(this.userId, imGroupRemoveAdminRequest.userId)
        && Objects.equals(this.groupId, imGroupRemoveAdminRequest.groupId)
        && Objects.equals(this.toUserIds, imGroupRemoveAdminRequest.toUserIds);
  }

  /**
   * userId、groupId、toUserIds 的哈希值
   *
   * @return 此对象的哈希值
   */
  @Override
  public int hashCode() {
    return Objects.hash(userId, groupId, toUserIds);
  }

  private String indent(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents each following line four spaces so a nested multi-line value stays inside the
    // braces; for example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class ImGroupRemoveAdminRequest {\n" +
            "    userId: " + indent(userId) + "\n" +
            "    groupId: " + indent(groupId) + "\n" +
            "    toUserIds: " + indent(toUserIds) + "\n" +
            "}";
  }

}
