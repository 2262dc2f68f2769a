/*
 * Pairs a ResponseHeader with one OtherCommentInfo as the two top-level JSON keys header and
 * commentInfo of a reply, filled either by the chained methods or by the setters.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedCommentInfoResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Stays null when the JSON carries no commentInfo key, so readers must check it before use.
     */
    @SerializedName("commentInfo")
    private OtherCommentInfo commentInfo = null;

    public FeedCommentInfoResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public FeedCommentInfoResponse commentInfo(OtherCommentInfo commentInfo) {
        this.commentInfo = commentInfo;
        return this;
    }

    public OtherCommentInfo getCommentInfo() {
        return this.commentInfo;
    }

    public void setCommentInfo(OtherCommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }
}
