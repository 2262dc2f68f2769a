/*
 * Carries a response header and a list of ListImGroupAzInfo entries, which Gson maps to the JSON
 * keys "header" and "groups". Each field has a chaining setter that returns this, a getter and a
 * void setter, and all three act on the same stored reference without copying it.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListImGroupAzResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Remains null when the JSON omits "groups", so code reading it must check for null instead of
     * assuming an empty list.
     */
    @SerializedName("groups")
    private List<ListImGroupAzInfo> groups = null;

    public ListImGroupAzResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListImGroupAzResponse groups(List<ListImGroupAzInfo> groups) {
        this.groups = groups;
        return this;
    }

    public List<ListImGroupAzInfo> getGroups() {
        return this.groups;
    }

    public void setGroups(List<ListImGroupAzInfo> groups) {
        this.groups = groups;
    }
}
