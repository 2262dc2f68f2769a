/*
 * Gson-mapped response body that pairs a ResponseHeader with a list of OwnGroupList entries and a
 * total count. Each fluent method stores its argument and returns the same instance so calls
 * chain, while the plain setters store without returning.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OwnGroupListResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Starts null rather than empty, so callers must check for null before iterating when no list
     * was set or parsed.
     */
    @SerializedName("groupLists")
    private List<OwnGroupList> groupLists = null;
    /**
     * Defaults to 0, and nothing here ties it to the size of groupLists.
     */
    @SerializedName("total")
    private Integer total = 0;

    public OwnGroupListResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public OwnGroupListResponse groupLists(List<OwnGroupList> groupLists) {
        this.groupLists = groupLists;
        return this;
    }

    public List<OwnGroupList> getGroupLists() {
        return this.groupLists;
    }

    public void setGroupLists(List<OwnGroupList> groupLists) {
        this.groupLists = groupLists;
    }

    public OwnGroupListResponse total(Integer total) {
        this.total = total;
        return this;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
