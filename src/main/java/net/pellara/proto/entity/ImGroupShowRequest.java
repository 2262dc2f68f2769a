/*
 * Gson-mapped request holding a user id and a list of group ids. Values are set through chainable
 * methods, void setters or addGroupIdsItem, which builds the list on first use. equals, hashCode
 * and toString all use both fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImGroupShowRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("groupIds")
  private List<String> groupIds = null;

  /**
   * The list is created only when null; after groupIds or setGroupIds, items are appended to the
   * caller's own list, which must then allow add.
   */
  public ImGroupShowRequest addGroupIdsItem(String groupIdsItem) {
    if (this.groupIds == null) {
      this.groupIds = new ArrayList<>();
    }
    this.groupIds.add(groupIdsItem);
    return this;
  }

  /**
   * Get groupIds
   * @return groupIds
  */
  public List<String> getGroupIds() {
    // Returns the stored list without copying, so changes made through it alter this request.
    return groupIds;
  }

  /**
   * Get userId
   * @return userId
  */
  public String getUserId() {
    return userId;
  }

  public ImGroupShowRequest groupIds(List<String> groupIds) {
    this.groupIds = groupIds;
    return this;
  }

  public void setGroupIds(List<String> groupIds) {
    this.groupIds = groupIds;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public ImGroupShowRequest userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * 判定指定的 o 参数是否等于该 ImGroupShowRequest 对象。
   *
   * @param o 用来与该 ImGroupShowRequest 对象作比较的引用对象
   * @return {@code true} 的当且仅当参数不是 {@code null}，
   * 它是一个 {@code ImGroupShowRequest} 对象时
   * userId、groupIds 都相等
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ImGroupShowRequest imGroupShowRequest = (ImGroupShowRequest) o;
    // Lists compare element by element in order, so ["a","b"] and ["b","a"] make the requests
    // unequal; a null list and an empty list also differ.
    return Objects.equals(this.userId, imGroupShowRequest.userId)
        && Objects.equals(this.groupIds, imGroupShowRequest.groupIds);
  }

  /**
   * userId、groupIds 的哈希值
   *
   * @return 此对象的哈希值
   */
  @Override
  public int hashCode() {
    // For a fresh object both fields are null, so Objects.hash gives 31*(31*1+0)+0 = 961.
    return Objects.hash(userId, groupIds);
  }

  private String indent(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class ImGroupShowRequest {\n" +
            "    userId: " + indent(userId) + "\n" +
            "    groupIds: " + indent(groupIds) + "\n" +
            "}";
  }

}
