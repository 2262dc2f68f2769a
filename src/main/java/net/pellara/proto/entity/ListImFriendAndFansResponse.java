/*
 * Maps a Gson response of a ResponseHeader, an Integer total and ImUserInfo entries onto the keys
 * header, total and users. It has the same shape as other list responses that carry users and a
 * total. Each field is set through a void setter or a chaining setter that returns this. The three
 * fields together drive equals, hashCode and toString.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 好友和粉丝列表
 */
public class ListImFriendAndFansResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  /**
   * Initialized to 0, not null, so a newly built response reports a total of 0 before any setter
   * runs.
   */
  @SerializedName("total")
  private Integer total = 0;

  @SerializedName("users")
  private List<ImUserInfo> users = null;

  /**
   * Gives "null" for a null value. For other values, the text after every line break is shifted
   * four spaces right, keeping nested objects' lines under their label in toString.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * On the first call the null users list is replaced by a new ArrayList. After that, items are
   * appended to the stored list, which may be one the caller supplied.
   */
  public ListImFriendAndFansResponse addUsersItem(ImUserInfo usersItem) {
    if (this.users == null) {
      this.users = new ArrayList<ImUserInfo>();
    }
    this.users.add(usersItem);
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ListImFriendAndFansResponse listImFriendAndFansResponse = (ListImFriendAndFansResponse) o;
    return Objects.equals(this.header, listImFriendAndFansResponse.header)
        && Objects.equals(this.total, listImFriendAndFansResponse.total)
        && Objects.equals(this.users, listImFriendAndFansResponse.users);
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

  public ListImFriendAndFansResponse header(ResponseHeader header) {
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
    return "class ListImFriendAndFansResponse {\n"
        + "    header: " + toIndentedString(header) + "\n"
        + "    total: " + toIndentedString(total) + "\n"
        + "    users: " + toIndentedString(users) + "\n"
        + "}";
  }

  public ListImFriendAndFansResponse total(Integer total) {
    this.total = total;
    return this;
  }

  /**
   * Installs the given list without copying it, so later changes to that list are visible here.
   */
  public ListImFriendAndFansResponse users(List<ImUserInfo> users) {
    this.users = users;
    return this;
  }

}
