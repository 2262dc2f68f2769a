package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListImGroupHiddenResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("groups")
    private List<MyGroupInfo> groups = null;
    /**
     * Starts at 0, which Gson keeps when the key is absent; an explicit JSON null or
     * setTotal(null) leaves it null, and unboxing that throws NullPointerException.
     */
    @SerializedName("total")
    private Integer total = 0;

    public ListImGroupHiddenResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListImGroupHiddenResponse groups(List<MyGroupInfo> groups) {
        this.groups = groups;
        return this;
    }

    public List<MyGroupInfo> getGroups() {
        return this.groups;
    }

    public void setGroups(List<MyGroupInfo> groups) {
        this.groups = groups;
    }

    public ListImGroupHiddenResponse total(Integer total) {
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
