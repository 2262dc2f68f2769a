/*
 * Carries a response with a ResponseHeader, an Integer total and a list of FeedComment entries,
 * each mapped to a JSON key by Gson @SerializedName. comments can be replaced with comments or
 * setComments, or extended with addCommentsItem; equals, hashCode and toString compare and print
 * all three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * APP 评论列表
 */

public class AppListFeedCommentResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("total")
  private Integer total = 0;

  /**
   * Null until set or first appended to, so code reading getComments must handle null, not just an
   * empty list.
   */
  @SerializedName("comments")
  private List<FeedComment> comments = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Appends even a null comment or a duplicate, since ArrayList accepts both, and that entry then
   * counts in equals and hashCode.
   */
  public AppListFeedCommentResponse addCommentsItem(FeedComment commentsItem) {
    if (this .comments == null) {
      this .comments = new ArrayList<FeedComment>();
    }
    this .comments.add(commentsItem);
    return this;
  }

  /**
   * Stores the given list by reference, so later addCommentsItem calls append to the caller's
   * list.
   */
  public AppListFeedCommentResponse comments(List<FeedComment> comments) {
    this.comments = comments;
    return this;
  }

  /**
   * Return true if this AppListFeedCommentResponse object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppListFeedCommentResponse appListFeedCommentResponse = (AppListFeedCommentResponse) o;
    return Objects.equals(this.header, appListFeedCommentResponse.header)
        && Objects.equals(this.total, appListFeedCommentResponse.total)
        && Objects.equals(this.comments, appListFeedCommentResponse.comments);
  }

  public List<FeedComment> getComments() {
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

  public AppListFeedCommentResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setComments(List<FeedComment> comments) {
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
    // The comments list prints through its own toString, with any line breaks in it indented by
    // toIndentedString.
    return "class AppListFeedCommentResponse {\n" + "    header: "
        + this .toIndentedString(this .header) + "\n" + "    total: "
        + this .toIndentedString(this .total) + "\n" + "    comments: "
        + this .toIndentedString(this .comments) + "\n" + "}";
  }

  public AppListFeedCommentResponse total(Integer total) {
    this.total = total;
    return this;
  }
}
