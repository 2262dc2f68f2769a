/*
 * Carries a response made of a ResponseHeader, an Integer total and a list of GroupRecommend
 * entries, each mapped to its JSON key by Gson @SerializedName. The list may be replaced wholesale
 * through groupRecommends or setGroupRecommends, or grown one entry at a time through
 * addGroupRecommendsItem. total is a separate field: adding entries never changes it, so it need
 * not equal the list size.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 国家群组推荐
 */

public class AppCountryGroupRecommendResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("total")
  private Integer total = 0;

  /**
   * Starts null rather than empty, so getGroupRecommends returns null until a list is set or an
   * item is added.
   */
  @SerializedName("groupRecommends")
  private List<GroupRecommend> groupRecommends = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Creates an ArrayList on the first call when the field is null, then appends; after a list was
   * passed in, it appends to that same caller-supplied list, which throws
   * UnsupportedOperationException if that list is unmodifiable.
   */
  public AppCountryGroupRecommendResponse addGroupRecommendsItem(GroupRecommend groupRecommendsItem) {
    if (this .groupRecommends == null) {
      this .groupRecommends = new ArrayList<GroupRecommend>();
    }
    this .groupRecommends.add(groupRecommendsItem);
    return this;
  }

  /**
   * Return true if this AppCountryGroupRecommendResponse object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppCountryGroupRecommendResponse appCountryGroupRecommendResponse = (AppCountryGroupRecommendResponse) o;
    // List equality is element by element in order, so the same entries in another order make the
    // responses differ.
    return Objects.equals(this.header, appCountryGroupRecommendResponse.header)
        && Objects.equals(this.total, appCountryGroupRecommendResponse.total)
        && Objects.equals(this.groupRecommends, appCountryGroupRecommendResponse.groupRecommends);
  }

  public List<GroupRecommend> getGroupRecommends() {
    return groupRecommends;
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public Integer getTotal() {
    return total;
  }

  public AppCountryGroupRecommendResponse groupRecommends(List<GroupRecommend> groupRecommends) {
    this.groupRecommends = groupRecommends;
    return this;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, total, groupRecommends);
  }

  public AppCountryGroupRecommendResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setGroupRecommends(List<GroupRecommend> groupRecommends) {
    this.groupRecommends = groupRecommends;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  @Override
  public String toString() {
    return "class AppCountryGroupRecommendResponse {\n" + "    header: "
        + this .toIndentedString(this .header) + "\n" + "    total: "
        + this .toIndentedString(this .total) + "\n" + "    groupRecommends: "
        + this .toIndentedString(this .groupRecommends) + "\n" + "}";
  }

  public AppCountryGroupRecommendResponse total(Integer total) {
    this.total = total;
    return this;
  }
}
