/*
 * Carries a list response as a Gson-mapped bean: a ResponseHeader, an Integer total and
 * OtherCommentInfo entries, under the JSON keys header, total and comments. Fields are set either
 * by void setters or by fluent methods that return this, so calls can be chained. equals, hashCode
 * and toString all cover the same three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListCommentResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("total")
  private Integer total = 0;

  @SerializedName("comments")
  private List<OtherCommentInfo> comments = null;

  /**
   * Gives "null" for a null value. Otherwise it indents each line after the first by four spaces,
   * so "a\nb" becomes "a\n    b" and nested output lines up under its field label.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * The list starts as null, so the first call allocates an ArrayList. Once comments(...) or
   * setComments has stored a caller's list, new items go straight into that list.
   */
  public ListCommentResponse addCommentsItem(OtherCommentInfo commentsItem) {
    if (this.comments == null) {
      this.comments = new ArrayList<OtherCommentInfo>();
    }
    this.comments.add(commentsItem);
    return this;
  }

  public ListCommentResponse comments(List<OtherCommentInfo> comments) {
    this.comments = comments;
    return this;
  }

  /**
   * Two objects are equal only if they have the same runtime class and header, total and comments
   * are pairwise equal. Objects.equals lets null match null.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ListCommentResponse listCommentResponse = (ListCommentResponse) o;
    return Objects.equals(this.header, listCommentResponse.header)
        && Objects.equals(this.total, listCommentResponse.total)
        && Objects.equals(this.comments, listCommentResponse.comments);
  }

  public List<OtherCommentInfo> getComments() {
    return comments;
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public Integer getTotal() {
    return total;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, total, comments);
  }

  public ListCommentResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setComments(List<OtherCommentInfo> comments) {
    this.comments = comments;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }


  @Override
  public String toString() {
    return "class ListCommentResponse {\n"
        + "    header: " + toIndentedString(header) + "\n"
        + "    total: " + toIndentedString(total) + "\n"
        + "    comments: " + toIndentedString(comments) + "\n"
        + "}";
  }

  public ListCommentResponse total(Integer total) {
    this.total = total;
    return this;
  }

}
