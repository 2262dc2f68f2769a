/*
 * Holds a response of a ResponseHeader, an integer "total" and a list of AccountUserInfo entries
 * under "userInfos", as Gson maps them; the fluent methods return this for chaining.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListAccountBlockResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("total")
    private Integer total = 0;
    /**
     * userInfos stays null, not empty, when the key is missing, so callers must test for null
     * before iterating. getUserInfos returns the stored list itself, so edits to it change this
     * response.
     */
    @SerializedName("userInfos")
    private List<AccountUserInfo> userInfos = null;

    public ListAccountBlockResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListAccountBlockResponse total(Integer total) {
        this.total = total;
        return this;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public ListAccountBlockResponse userInfos(List<AccountUserInfo> userInfos) {
        this.userInfos = userInfos;
        return this;
    }

    public List<AccountUserInfo> getUserInfos() {
        return this.userInfos;
    }

    public void setUserInfos(List<AccountUserInfo> userInfos) {
        this.userInfos = userInfos;
    }
}
