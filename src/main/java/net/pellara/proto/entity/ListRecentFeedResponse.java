/*
 * Holds a header and a list of Feed entries, bound by Gson to the JSON keys "header" and "feeds";
 * feeds() and header() return this for chaining.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListRecentFeedResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Null when the JSON lacks "feeds"; the stored list is the caller's own, not a copy.
     */
    @SerializedName("feeds")
    private List<Feed> feeds = null;

    public ListRecentFeedResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListRecentFeedResponse feeds(List<Feed> feeds) {
        this.feeds = feeds;
        return this;
    }

    public List<Feed> getFeeds() {
        return this.feeds;
    }

    public void setFeeds(List<Feed> feeds) {
        this.feeds = feeds;
    }
}
