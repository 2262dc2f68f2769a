/*
 * Represents a Gson-mapped response holding only a ResponseHeader and a list of ImFriendInfo
 * entries, under the keys header and users. Unlike the other list responses it has no total.
 * Fields are set by void setters or by fluent setters that return this, and equals, hashCode and
 * toString cover both fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 好友列表按字母分组显示
 */
public class ListImFriendAzResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("users")
  private List<ImFriendInfo> users = null;

  /**
   * Returns "null" for null, otherwise the value's text with four spaces after every newline, so
   * nested output stays indented.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * The users list is created on the first add because it starts as null. Once a list has been
   * set, items go into that same list.
   */
  public ListImFriendAzResponse addUsersItem(ImFriendInfo usersItem) {
    if (this.users == null) {
      this.users = new ArrayList<ImFriendInfo>();
    }
    this.users.add(usersItem);
    return this;
  }

  /**
   * Equal only for the identical runtime class with header and users both matching. There is no
   * total field to compare.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ListImFriendAzResponse listImFriendAzResponse = (ListImFriendAzResponse) o;
    return Objects.equals(this.header, listImFriendAzResponse.header)
        && Objects.equals(this.users, listImFriendAzResponse.users);
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public List<ImFriendInfo> getUsers() {
    return users;
  }

  /**
   * Hashes only header and users, the same two fields equals checks.
   */
  @Override
  public int hashCode() {
    return Objects.hash(header, users);
  }

  public ListImFriendAzResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setUsers(List<ImFriendInfo> users) {
    this.users = users;
  }


  @Override
  public String toString() {
    return "class ListImFriendAzResponse {\n"
        + "    header: " + toIndentedString(header) + "\n"
        + "    users: " + toIndentedString(users) + "\n"
        + "}";
  }

  public ListImFriendAzResponse users(List<ImFriendInfo> users) {
    this.users = users;
    return this;
  }

}
