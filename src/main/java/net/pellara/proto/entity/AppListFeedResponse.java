/*
 * Carries a response made of a ResponseHeader, an Integer total, the Strings ctxFrom and
 * nextCtxFrom, and a list of Feed entries, each bound to its JSON key by Gson @SerializedName.
 * Every field has a void setter and a chaining method that returns this, and feeds can also be
 * grown item by item. equals, hashCode and toString take in all five fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * APP Feed列表
 */

public class AppListFeedResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("total")
  private Integer total = 0;

  /**
   * ctxFrom and nextCtxFrom are stored and compared as plain Strings; no method here reads, checks
   * or links them, and both default to null.
   */
  @SerializedName("ctxFrom")
  private String ctxFrom = null;

  @SerializedName("nextCtxFrom")
  private String nextCtxFrom = null;

  @SerializedName("feeds")
  private List<Feed> feeds = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Lazily makes the ArrayList so a fresh response needs no list before the first append; total is
   * left as it was.
   */
  public AppListFeedResponse addFeedsItem(Feed feedsItem) {
    if (this .feeds == null) {
      this .feeds = new ArrayList<Feed>();
    }
    this .feeds.add(feedsItem);
    return this;
  }

  public AppListFeedResponse ctxFrom(String ctxFrom) {
    this.ctxFrom = ctxFrom;
    return this;
  }

  /**
   * Return true if this AppListFeedResponse object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppListFeedResponse appListFeedResponse = (AppListFeedResponse) o;
    // Two responses with the same feeds but a different ctxFrom or nextCtxFrom are not equal.
    return Objects.equals(this.header, appListFeedResponse.header)
        && Objects.equals(this.total, appListFeedResponse.total)
        && Objects.equals(this.ctxFrom, appListFeedResponse.ctxFrom)
        && Objects.equals(this.nextCtxFrom, appListFeedResponse.nextCtxFrom)
        && Objects.equals(this.feeds, appListFeedResponse.feeds);
  }

  public AppListFeedResponse feeds(List<Feed> feeds) {
    this.feeds = feeds;
    return this;
  }

  public String getCtxFrom() {
    return ctxFrom;
  }

  public List<Feed> getFeeds() {
    return feeds;
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public String getNextCtxFrom() {
    return nextCtxFrom;
  }

  public Integer getTotal() {
    return total;
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, so equal responses always produce equal hash codes.
    return Objects.hash(header, total, ctxFrom, nextCtxFrom, feeds);
  }

  public AppListFeedResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public AppListFeedResponse nextCtxFrom(String nextCtxFrom) {
    this.nextCtxFrom = nextCtxFrom;
    return this;
  }

  public void setCtxFrom(String ctxFrom) {
    this.ctxFrom = ctxFrom;
  }

  public void setFeeds(List<Feed> feeds) {
    this.feeds = feeds;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setNextCtxFrom(String nextCtxFrom) {
    this.nextCtxFrom = nextCtxFrom;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  @Override
  public String toString() {
    // Prints the five fields in declaration order, each on its own line.
    return "class AppListFeedResponse {\n" + "    header: "
        + this .toIndentedString(this .header) + "\n" + "    total: "
        + this .toIndentedString(this .total) + "\n" + "    ctxFrom: "
        + this .toIndentedString(this .ctxFrom) + "\n" + "    nextCtxFrom: "
        + this .toIndentedString(this .nextCtxFrom) + "\n" + "    feeds: "
        + this .toIndentedString(this .feeds) + "\n" + "}";
  }

  public AppListFeedResponse total(Integer total) {
    this.total = total;
    return this;
  }
}
