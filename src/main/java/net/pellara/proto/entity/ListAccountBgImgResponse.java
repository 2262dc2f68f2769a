/*
 * Holds a response of a ResponseHeader, a list of BgImgCateInfo entries under "cateInfos" and an
 * integer "total", mapped by Gson. Each field has a getter, a setter and a fluent method returning
 * this.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListAccountBgImgResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("cateInfos")
    private List<BgImgCateInfo> cateInfos = null;
    /**
     * total is stored apart from cateInfos and never recomputed, so it can differ from the list's
     * size, e.g. a total of 40 with 10 entries. When the key is absent, total stays 0.
     */
    @SerializedName("total")
    private Integer total = 0;

    public ListAccountBgImgResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListAccountBgImgResponse cateInfos(List<BgImgCateInfo> cateInfos) {
        this.cateInfos = cateInfos;
        return this;
    }

    public List<BgImgCateInfo> getCateInfos() {
        return this.cateInfos;
    }

    public void setCateInfos(List<BgImgCateInfo> cateInfos) {
        this.cateInfos = cateInfos;
    }

    public ListAccountBgImgResponse total(Integer total) {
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
