/*
 * Carries a response with a ResponseHeader, an Integer total and a data list of UserSearchInfo
 * entries, bound to JSON keys by Gson @SerializedName. data can be replaced via data or setData,
 * or extended via addDataItem; equals, hashCode and toString are built from all three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 搜索关注用户列表
 */

public class AppSearchFollowResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  /**
   * Defaults to 0; it is independent of the list, and no method here keeps it equal to the size of
   * data.
   */
  @SerializedName("total")
  private Integer total = 0;

  @SerializedName("data")
  private List<UserSearchInfo> data = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * The null check makes the first call create an ArrayList; later calls append to whichever list
   * the field holds.
   */
  public AppSearchFollowResponse addDataItem(UserSearchInfo dataItem) {
    if (this .data == null) {
      this .data = new ArrayList<UserSearchInfo>();
    }
    this .data.add(dataItem);
    return this;
  }

  public AppSearchFollowResponse data(List<UserSearchInfo> data) {
    this.data = data;
    return this;
  }

  /**
   * Return true if this AppSearchFollowResponse object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The getClass check above guarantees this cast cannot fail.
    AppSearchFollowResponse appSearchFollowResponse = (AppSearchFollowResponse) o;
    return Objects.equals(this.header, appSearchFollowResponse.header)
        && Objects.equals(this.total, appSearchFollowResponse.total)
        && Objects.equals(this.data, appSearchFollowResponse.data);
  }

  public List<UserSearchInfo> getData() {
    return data;
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public Integer getTotal() {
    return total;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, total, data);
  }

  public AppSearchFollowResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setData(List<UserSearchInfo> data) {
    this.data = data;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  @Override
  public String toString() {
    // Prints header, total and data each on its own line, four spaces deep.
    return "class AppSearchFollowResponse {\n" + "    header: "
        + this .toIndentedString(this .header) + "\n" + "    total: "
        + this .toIndentedString(this .total) + "\n" + "    data: "
        + this .toIndentedString(this .data) + "\n" + "}";
  }

  public AppSearchFollowResponse total(Integer total) {
    this.total = total;
    return this;
  }
}
