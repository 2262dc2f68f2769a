/*
 * Holds a header and a list of ListImGroupInfo entries, which Gson maps to the keys "header" and
 * "groups"; the fluent setters return this for chaining.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListImGroupMyCreateResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Null until assigned or deserialized, so callers must tell a missing list from an empty one;
     * the list is stored by reference, not copied.
     */
    @SerializedName("groups")
    private List<ListImGroupInfo> groups = null;

    public ListImGroupMyCreateResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListImGroupMyCreateResponse groups(List<ListImGroupInfo> groups) {
        this.groups = groups;
        return this;
    }

    public List<ListImGroupInfo> getGroups() {
        return this.groups;
    }

    public void setGroups(List<ListImGroupInfo> groups) {
        this.groups = groups;
    }
}
