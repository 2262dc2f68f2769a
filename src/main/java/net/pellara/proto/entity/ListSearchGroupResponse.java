package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListSearchGroupResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Starts at 0 and stays 0 if the key is absent; setting it to null makes any unboxing caller
     * throw NullPointerException.
     */
    @SerializedName("total")
    private Integer total = 0;
    @SerializedName("groupInfos")
    private List<GroupInfo> groupInfos = null;

    public ListSearchGroupResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListSearchGroupResponse total(Integer total) {
        this.total = total;
        return this;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public ListSearchGroupResponse groupInfos(List<GroupInfo> groupInfos) {
        this.groupInfos = groupInfos;
        return this;
    }

    public List<GroupInfo> getGroupInfos() {
        return this.groupInfos;
    }

    public void setGroupInfos(List<GroupInfo> groupInfos) {
        this.groupInfos = groupInfos;
    }
}
