/*
 * Carries a ResponseHeader and a list of GroupRecommend entries as the JSON keys header and
 * groupRecommends, read and written through Gson.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupRecommendResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Null, not empty, until set or filled from JSON, so iterating before a null check throws
     * NullPointerException. The list passed in is stored by reference, so later changes by the
     * caller show here too.
     */
    @SerializedName("groupRecommends")
    private List<GroupRecommend> groupRecommends = null;

    public GroupRecommendResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public GroupRecommendResponse groupRecommends(List<GroupRecommend> groupRecommends) {
        this.groupRecommends = groupRecommends;
        return this;
    }

    public List<GroupRecommend> getGroupRecommends() {
        return this.groupRecommends;
    }

    public void setGroupRecommends(List<GroupRecommend> groupRecommends) {
        this.groupRecommends = groupRecommends;
    }
}
