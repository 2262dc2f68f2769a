package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListImInteractiveResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Defaults to 0 rather than null, while notices defaults to null, so an empty JSON object
     * yields total 0 and a null list.
     */
    @SerializedName("total")
    private Integer total = 0;
    @SerializedName("notices")
    private List<ListInteractiveItem> notices = null;

    public ListImInteractiveResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListImInteractiveResponse total(Integer total) {
        this.total = total;
        return this;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public ListImInteractiveResponse notices(List<ListInteractiveItem> notices) {
        this.notices = notices;
        return this;
    }

    public List<ListInteractiveItem> getNotices() {
        return this.notices;
    }

    public void setNotices(List<ListInteractiveItem> notices) {
        this.notices = notices;
    }
}
