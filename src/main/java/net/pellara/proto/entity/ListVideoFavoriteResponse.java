/*
 * Wraps a list of VideoInfo items under the JSON key data, plus a ResponseHeader and a total, as a
 * Gson-mapped mutable bean. The list is created lazily by addDataItem or replaced wholesale by
 * data and setData. total is an independent Integer starting at 0 and never recomputed from the
 * list. All three fields feed equals, hashCode and toString.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListVideoFavoriteResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("total")
    private Integer total = 0;
    /**
     * Null until set; getData returns null, not an empty list, on a new instance.
     */
    @SerializedName("data")
    private List<VideoInfo> data = null;

    /**
     * Allocates an ArrayList on first use; if data(...) installed a list that rejects add, this
     * call throws UnsupportedOperationException.
     */
    public ListVideoFavoriteResponse addDataItem(VideoInfo dataItem) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.add(dataItem);
        return this;
    }

    public ListVideoFavoriteResponse data(List<VideoInfo> data) {
        this.data = data;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ListVideoFavoriteResponse listVideoFavoriteResponse = (ListVideoFavoriteResponse) o;
        // Comparison delegates to ResponseHeader.equals and to List.equals, which applies
        // VideoInfo.equals to each pair of elements in order.
        return java.util.Objects.equals(this.header, listVideoFavoriteResponse.header) && java.util.Objects.equals(this.total, listVideoFavoriteResponse.total) && java.util.Objects.equals(this.data, listVideoFavoriteResponse.data);
    }

    public List<VideoInfo> getData() {
        return this.data;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public Integer getTotal() {
        return this.total;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.header, this.total, this.data);
    }

    public ListVideoFavoriteResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public void setData(List<VideoInfo> data) {
        this.data = data;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("class ListVideoFavoriteResponse {\n");
        // A null data list prints as null, while an empty one prints as [].
        StringBuilder append2 = append.append("    header: ").append(toIndentedString(this.header)).append("\n").append("    total: ").append(toIndentedString(this.total)).append("\n").append("    data: ").append(toIndentedString(this.data)).append("\n");
        return append2.append("}").toString();
    }

    public ListVideoFavoriteResponse total(Integer total) {
        this.total = total;
        return this;
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
