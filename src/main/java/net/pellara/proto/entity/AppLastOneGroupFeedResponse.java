/*
 * Carries a response with a ResponseHeader, an Integer total and a list of ImFeed entries, mapped
 * to JSON keys by Gson @SerializedName. feeds can be set whole or grown through addFeedsItem,
 * which creates the list on first use. equals, hashCode and toString all derive from these three
 * fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * APP 一个群组最新的动态List
 */

public class AppLastOneGroupFeedResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  /**
   * Defaults to 0 and is never updated by addFeedsItem, so a caller that appends feeds must set
   * total itself if it should track them.
   */
  @SerializedName("total")
  private Integer total = 0;

  @SerializedName("feeds")
  private List<ImFeed> feeds = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Example: on a fresh instance, two calls leave feeds as a new two-element ArrayList in call
   * order while total stays 0.
   */
  public AppLastOneGroupFeedResponse addFeedsItem(ImFeed feedsItem) {
    if (this .feeds == null) {
      this .feeds = new ArrayList<ImFeed>();
    }
    this .feeds.add(feedsItem);
    return this;
  }

  /**
   * Return true if this AppLastOneGroupFeedResponse object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppLastOneGroupFeedResponse appLastOneGroupFeedResponse = (AppLastOneGroupFeedResponse) o;
    return Objects.equals(this.header, appLastOneGroupFeedResponse.header)
        && Objects.equals(this.total, appLastOneGroupFeedResponse.total)
        && Objects.equals(this.feeds, appLastOneGroupFeedResponse.feeds);
  }

  public AppLastOneGroupFeedResponse feeds(List<ImFeed> feeds) {
    this.feeds = feeds;
    return this;
  }

  /**
   * Returns the stored list itself, not a copy, so changes made through it show up in this object
   * and in its hashCode.
   */
  public List<ImFeed> getFeeds() {
    return feeds;
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public Integer getTotal() {
    return total;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, total, feeds);
  }

  public AppLastOneGroupFeedResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setFeeds(List<ImFeed> feeds) {
    this.feeds = feeds;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  @Override
  public String toString() {
    return "class AppLastOneGroupFeedResponse {\n" + "    header: "
        + this .toIndentedString(this .header) + "\n" + "    total: "
        + this .toIndentedString(this .total) + "\n" + "    feeds: "
        + this .toIndentedString(this .feeds) + "\n" + "}";
  }

  public AppLastOneGroupFeedResponse total(Integer total) {
    this.total = total;
    return this;
  }
}
