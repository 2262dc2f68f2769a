/*
 * Response body wrapping a ResponseHeader, a total count and a list of SearchPost results. Each is
 * mapped by Gson to the JSON key of the same name and exposed through a chaining setter, a getter
 * and a plain setter.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchPostResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Defaults to 0 and is set apart from searchPosts, so it need not equal the list's size.
     */
    @SerializedName("total")
    private Integer total = 0;
    /**
     * Starts null, so callers must handle a missing list.
     */
    @SerializedName("searchPosts")
    private List<SearchPost> searchPosts = null;

    public SearchPostResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public SearchPostResponse total(Integer total) {
        this.total = total;
        return this;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public SearchPostResponse searchPosts(List<SearchPost> searchPosts) {
        this.searchPosts = searchPosts;
        return this;
    }

    public List<SearchPost> getSearchPosts() {
        return this.searchPosts;
    }

    public void setSearchPosts(List<SearchPost> searchPosts) {
        this.searchPosts = searchPosts;
    }
}
