/*
 * Carries a response with a ResponseHeader, an Integer total and a list of UserRecommendInfo
 * entries, bound to JSON keys by Gson @SerializedName. users can be set as a whole through users
 * or setUsers, or built up through addUsersItem; equals, hashCode and toString all use the three
 * fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * APP 获取推荐用户列表
 */

public class AppRecommendUserResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("total")
  private Integer total = 0;

  /**
   * Null by default, so a freshly built response reports null users, not an empty list.
   */
  @SerializedName("users")
  private List<UserRecommendInfo> users = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Example: calling addUsersItem(a) then addUsersItem(b) on a new instance yields users [a, b] in
   * call order, while total stays 0.
   */
  public AppRecommendUserResponse addUsersItem(UserRecommendInfo usersItem) {
    if (this .users == null) {
      this .users = new ArrayList<UserRecommendInfo>();
    }
    this .users.add(usersItem);
    return this;
  }

  /**
   * Return true if this AppRecommendUserResponse object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppRecommendUserResponse appRecommendUserResponse = (AppRecommendUserResponse) o;
    return Objects.equals(this.header, appRecommendUserResponse.header)
        && Objects.equals(this.total, appRecommendUserResponse.total)
        && Objects.equals(this.users, appRecommendUserResponse.users);
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public Integer getTotal() {
    return total;
  }

  /**
   * Returns the live list, so edits made by the caller change this response's equals and hashCode
   * results.
   */
  public List<UserRecommendInfo> getUsers() {
    return users;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, total, users);
  }

  public AppRecommendUserResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public void setUsers(List<UserRecommendInfo> users) {
    this.users = users;
  }

  @Override
  public String toString() {
    return "class AppRecommendUserResponse {\n" + "    header: "
        + this .toIndentedString(this .header) + "\n" + "    total: "
        + this .toIndentedString(this .total) + "\n" + "    users: "
        + this .toIndentedString(this .users) + "\n" + "}";
  }

  public AppRecommendUserResponse total(Integer total) {
    this.total = total;
    return this;
  }

  /**
   * Replaces the list reference; a null argument returns users to the unset state.
   */
  public AppRecommendUserResponse users(List<UserRecommendInfo> users) {
    this.users = users;
    return this;
  }
}
