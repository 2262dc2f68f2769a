package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListSearchUserForGroupResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Defaults to 0; Gson keeps that default when "total" is missing from the JSON.
     */
    @SerializedName("total")
    private Integer total = 0;
    @SerializedName("userInfos")
    private List<UserSearchInfo> userInfos = null;

    public ListSearchUserForGroupResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListSearchUserForGroupResponse total(Integer total) {
        this.total = total;
        return this;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public ListSearchUserForGroupResponse userInfos(List<UserSearchInfo> userInfos) {
        this.userInfos = userInfos;
        return this;
    }

    public List<UserSearchInfo> getUserInfos() {
        return this.userInfos;
    }

    public void setUserInfos(List<UserSearchInfo> userInfos) {
        this.userInfos = userInfos;
    }
}
