/*
 * Wraps a header and a list of RankVideoInfo under the key data. Both start null, so a body
 * without data makes getData return null rather than an empty list.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppSearchVideoRankResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("data")
    private List<RankVideoInfo> data = null;

    public AppSearchVideoRankResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    /**
     * Keeps a reference to the caller's list, so later edits to it show through getData.
     */
    public AppSearchVideoRankResponse data(List<RankVideoInfo> data) {
        this.data = data;
        return this;
    }

    public List<RankVideoInfo> getData() {
        return this.data;
    }

    public void setData(List<RankVideoInfo> data) {
        this.data = data;
    }
}
