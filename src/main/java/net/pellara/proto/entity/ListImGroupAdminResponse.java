/*
 * Models a Gson-mapped response made of a ResponseHeader and a list of GroupMemberInfo entries,
 * bound to the keys header and admins. It has no total field. Both fields accept a void setter or
 * a fluent setter that returns this for chaining, and equality, hashing and printing are based on
 * both.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 管理员列表
 */
public class ListImGroupAdminResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("admins")
  private List<GroupMemberInfo> admins = null;

  /**
   * Prints null values as "null" and indents each continuation line of other values by four
   * spaces, so "p\nq" becomes "p\n    q".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * admins is null until the first add, which allocates an ArrayList. A list stored earlier
   * through admins(...) or setAdmins is appended to directly.
   */
  public ListImGroupAdminResponse addAdminsItem(GroupMemberInfo adminsItem) {
    if (this.admins == null) {
      this.admins = new ArrayList<GroupMemberInfo>();
    }
    this.admins.add(adminsItem);
    return this;
  }

  /**
   * Keeps the caller's list reference as is, so the two stay shared.
   */
  public ListImGroupAdminResponse admins(List<GroupMemberInfo> admins) {
    this.admins = admins;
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
    ListImGroupAdminResponse listImGroupAdminResponse = (ListImGroupAdminResponse) o;
    return Objects.equals(this.header, listImGroupAdminResponse.header)
        && Objects.equals(this.admins, listImGroupAdminResponse.admins);
  }

  public List<GroupMemberInfo> getAdmins() {
    return admins;
  }

  public ResponseHeader getHeader() {
    return header;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, admins);
  }

  public ListImGroupAdminResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setAdmins(List<GroupMemberInfo> admins) {
    this.admins = admins;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }


  /**
   * Lists header and admins inside a class block, each passed through toIndentedString so
   * multi-line values stay aligned.
   */
  @Override
  public String toString() {
    return "class ListImGroupAdminResponse {\n"
        + "    header: " + toIndentedString(header) + "\n"
        + "    admins: " + toIndentedString(admins) + "\n"
        + "}";
  }
}
