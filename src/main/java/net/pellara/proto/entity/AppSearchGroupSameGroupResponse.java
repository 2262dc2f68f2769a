/*
 * Wraps a search result made of a response header, a list of SameGroup entries and a total, each
 * under its annotated key. The list starts null rather than empty, so a body without sameGroups
 * gives null from getSameGroups.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppSearchGroupSameGroupResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("sameGroups")
    private List<SameGroup> sameGroups = null;
    /**
     * Held separately from the list; nothing here keeps it equal to the list's size.
     */
    @SerializedName("total")
    private Integer total = 0;

    public AppSearchGroupSameGroupResponse header(ResponseHeader header) {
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
     * Stores the caller's list itself, so later changes to that list show through getSameGroups.
     */
    public AppSearchGroupSameGroupResponse sameGroups(List<SameGroup> sameGroups) {
        this.sameGroups = sameGroups;
        return this;
    }

    public List<SameGroup> getSameGroups() {
        return this.sameGroups;
    }

    public void setSameGroups(List<SameGroup> sameGroups) {
        this.sameGroups = sameGroups;
    }

    public AppSearchGroupSameGroupResponse total(Integer total) {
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
