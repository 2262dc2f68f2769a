/*
 * Represents a Gson-mapped response with a ResponseHeader, an Integer total and ImUserInfo entries
 * under the keys header, total and users. Setters come in two forms: void, and fluent ones
 * returning this so they can be chained. equals, hashCode and toString are all built from the same
 * three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 关注列表
 */
public class ListImFocusResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("total")
  private Integer total = 0;

  @SerializedName("users")
  private List<ImUserInfo> users = null;

  /**
   * A null value prints as "null". Otherwise each newline in the value's text gets four spaces
   * after it, so "x\ny" becomes "x\n    y".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Lazily allocates the users list on the first add, since it starts as null. A list installed
   * earlier by users(...) or setUsers receives the item directly.
   */
  public ListImFocusResponse addUsersItem(ImUserInfo usersItem) {
    if (this.users == null) {
      this.users = new ArrayList<ImUserInfo>();
    }
    this.users.add(usersItem);
    return this;
  }

  /**
   * Requires the exact same runtime class, so a subclass instance is never equal to this one.
   * header, total and users must then match by Objects.equals.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ListImFocusResponse listImFocusResponse = (ListImFocusResponse) o;
    return Objects.equals(this.header, listImFocusResponse.header)
        && Objects.equals(this.total, listImFocusResponse.total)
        && Objects.equals(this.users, listImFocusResponse.users);
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public Integer getTotal() {
    return total;
  }

  public List<ImUserInfo> getUsers() {
    return users;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, total, users);
  }

  public ListImFocusResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public void setUsers(List<ImUserInfo> users) {
    this.users = users;
  }


  @Override
  public String toString() {
    return "class ListImFocusResponse {\n"
        + "    header: " + toIndentedString(header) + "\n"
        + "    total: " + toIndentedString(total) + "\n"
        + "    users: " + toIndentedString(users) + "\n"
        + "}";
  }

  public ListImFocusResponse total(Integer total) {
    this.total = total;
    return this;
  }

  /**
   * Stores the given list by reference, so the caller and this object share it afterwards.
   */
  public ListImFocusResponse users(List<ImUserInfo> users) {
    this.users = users;
    return this;
  }

}
