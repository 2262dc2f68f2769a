/*
 * Wraps a user search result made of a header, a total and a list of UserSearchInfo under the key
 * data. The header and list start null and the total starts at 0, and these defaults stay when a
 * key is missing.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AppSearchUserResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Set on its own; nothing here ties it to the size of data.
     */
    @SerializedName("total")
    private Integer total = 0;
    @SerializedName("data")
    private List<UserSearchInfo> data = null;

    public AppSearchUserResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public AppSearchUserResponse total(Integer total) {
        this.total = total;
        return this;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Keeps a reference to the caller's list, so edits to that list show through getData.
     */
    public AppSearchUserResponse data(List<UserSearchInfo> data) {
        this.data = data;
        return this;
    }

    public List<UserSearchInfo> getData() {
        return this.data;
    }

    public void setData(List<UserSearchInfo> data) {
        this.data = data;
    }
}
