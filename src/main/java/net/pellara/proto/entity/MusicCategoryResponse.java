/*
 * Carries a list of MusicCategory entries with a ResponseHeader and a total count, under the JSON
 * keys header, total and categories. The list can be replaced whole through categories or
 * setCategories, or grown one entry at a time through addCategoriesItem, which creates it on first
 * use. total is stored separately and is not derived from the list size.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MusicCategoryResponse  implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("total")
  private Integer total = 0;

  /**
   * Left null until it is set or until the first addCategoriesItem call, so getCategories can
   * return null for a response that has no list.
   */
  @SerializedName("categories")
  private List<MusicCategory> categories = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Creates an ArrayList when the list is still null, then appends; starting from null, two calls
   * give a list of size 2. If the list came from categories or setCategories, the item goes into
   * that same caller's list, and an unmodifiable list makes add throw
   * UnsupportedOperationException.
   */
  public MusicCategoryResponse addCategoriesItem(MusicCategory categoriesItem) {
    if (this.categories == null) {
      this.categories = new ArrayList<>();
    }
    this.categories.add(categoriesItem);
    return this;
  }

  public MusicCategoryResponse categories(List<MusicCategory> categories) {
    this.categories = categories;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MusicCategoryResponse musicCategoryResponse = (MusicCategoryResponse) o;
    return Objects.equals(this.header, musicCategoryResponse.header) &&
        Objects.equals(this.total, musicCategoryResponse.total) &&
        Objects.equals(this.categories, musicCategoryResponse.categories);
  }

  public List<MusicCategory> getCategories() {
    return categories;
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public Integer getTotal() {
    return total;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, total, categories);
  }

  public MusicCategoryResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setCategories(List<MusicCategory> categories) {
    this.categories = categories;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  @Override
  public String toString() {

    String sb = "class MusicCategoryResponse {\n" + "    header: " + toIndentedString(header) + "\n" + "    total: " + toIndentedString(total) + "\n" + "    categories: "
        + toIndentedString(categories) + "\n" + "}";
    return sb;
  }

  public MusicCategoryResponse total(Integer total) {
    this.total = total;
    return this;
  }

}
