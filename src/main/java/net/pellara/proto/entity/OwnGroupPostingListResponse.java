/*
 * Holds one response payload that Gson maps from the JSON keys header, total and feeds: a response
 * header, a count and a list of posting feeds. Values are filled either through the void setters
 * or through the fluent methods header(), total(), feeds() and addFeedsItem(), which return the
 * same instance so calls can be chained. equals, hashCode and toString all read the same three
 * fields, so two responses match only when all three match, and equal objects hash alike.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OwnGroupPostingListResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("header")
    private ResponseHeader header = null;

    /**
     * Starts at 0 rather than null, so an object made by the no-argument constructor reports 0
     * until set. It is stored on its own and is never recomputed from the size of feeds.
     */
    @SerializedName("total")
    private Integer total = 0;

    @SerializedName("feeds")
    private List<PostingFeed> feeds = null;

    /**
     * Creates the list on the first call and then appends. If a list was handed to feeds() or
     * setFeeds(), the item goes into that same list object, so the caller's list changes too.
     */
    public OwnGroupPostingListResponse addFeedsItem(PostingFeed feedsItem) {
        if (this.feeds == null) {
            this.feeds = new ArrayList<PostingFeed>();
        }
        this.feeds.add(feedsItem);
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
        OwnGroupPostingListResponse ownGroupPostingListResponse = (OwnGroupPostingListResponse) o;
        // Lists compare element by element and in order, so the same feeds in another order make
        // two responses unequal. A total of null is not equal to a total of 0.
        return Objects.equals(this.header, ownGroupPostingListResponse.header) &&
                Objects.equals(this.total, ownGroupPostingListResponse.total) &&
                Objects.equals(this.feeds, ownGroupPostingListResponse.feeds);
    }

    public OwnGroupPostingListResponse feeds(List<PostingFeed> feeds) {
        this.feeds = feeds;
        return this;
    }

    /**
     * Get feeds
     * @return feeds
     */
    public List<PostingFeed> getFeeds() {
        return feeds;
    }

    /**
     * Get header
     * @return header
     */
    public ResponseHeader getHeader() {
        return header;
    }

    /**
     * Get total
     * @return total
     */
    public Integer getTotal() {
        return total;
    }

    @Override
    public int hashCode() {
        return Objects.hash(header, total, feeds);
    }

    public OwnGroupPostingListResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public void setFeeds(List<PostingFeed> feeds) {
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

        String sb = "class OwnGroupPostingListResponse {\n" +
                "    header: " + toIndentedString(header) +
                "\n" + "    total: " + toIndentedString(total) +
                "\n" + "    feeds: " + toIndentedString(feeds) +
                "\n" + "}";
        return sb;
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents nested output so it lines up under its label. For example, a nested value
        // printing as "class A {\n    x: 1\n}" comes back as "class A {\n        x: 1\n    }". A
        // null field prints as the word null instead of throwing.
        return o.toString().replace("\n", "\n    ");
    }

    public OwnGroupPostingListResponse total(Integer total) {
        this.total = total;
        return this;
    }

}
