/*
 * Response body returning a ResponseHeader and an integer shareNum, both Gson-mapped to keys of
 * the same names, with chaining setters, getters and plain setters.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareVideoResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Defaults to 0, so an object built without a shareNum key reads 0 rather than null.
     */
    @SerializedName("shareNum")
    private Integer shareNum = 0;

    public ShareVideoResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ShareVideoResponse shareNum(Integer shareNum) {
        this.shareNum = shareNum;
        return this;
    }

    public Integer getShareNum() {
        return this.shareNum;
    }

    public void setShareNum(Integer shareNum) {
        this.shareNum = shareNum;
    }
}
