/*
 * Wraps a list of ImInteractiveInfo items with a ResponseHeader and a total, bound by Gson to the
 * JSON keys header, infos and total. Items arrive either one at a time through addInfosItem, which
 * creates the list on demand, or all at once through infos or setInfos, which store the given
 * list. equals, hashCode and toString each use all three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListUserImInteractiveUpvoteResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Null, not empty, on a new instance; callers of getInfos must handle null until a list is set
     * or an item added.
     */
    @SerializedName("infos")
    private List<ImInteractiveInfo> infos = null;
    @SerializedName("total")
    private Integer total = 0;

    /**
     * The null check makes the first call allocate an ArrayList; later calls append to whatever
     * list is current.
     */
    public ListUserImInteractiveUpvoteResponse addInfosItem(ImInteractiveInfo infosItem) {
        if (this.infos == null) {
            this.infos = new ArrayList<>();
        }
        this.infos.add(infosItem);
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
        ListUserImInteractiveUpvoteResponse listUserImInteractiveUpvoteResponse = (ListUserImInteractiveUpvoteResponse) o;
        // List equality runs element by element in order, so the same items in another order make
        // two responses unequal.
        return java.util.Objects.equals(this.header, listUserImInteractiveUpvoteResponse.header) && java.util.Objects.equals(this.infos, listUserImInteractiveUpvoteResponse.infos) && java.util.Objects.equals(this.total, listUserImInteractiveUpvoteResponse.total);
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public List<ImInteractiveInfo> getInfos() {
        return this.infos;
    }

    public Integer getTotal() {
        return this.total;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.header, this.infos, this.total);
    }

    public ListUserImInteractiveUpvoteResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    /**
     * Stores the caller's list by reference; edits made through that reference later are seen by
     * this response.
     */
    public ListUserImInteractiveUpvoteResponse infos(List<ImInteractiveInfo> infos) {
        this.infos = infos;
        return this;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setInfos(List<ImInteractiveInfo> infos) {
        this.infos = infos;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("class ListUserImInteractiveUpvoteResponse {\n");
        StringBuilder append2 = append.append("    header: ").append(toIndentedString(this.header)).append("\n").append("    infos: ").append(toIndentedString(this.infos)).append("\n").append("    total: ").append(toIndentedString(this.total)).append("\n");
        return append2.append("}").toString();
    }

    public ListUserImInteractiveUpvoteResponse total(Integer total) {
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
