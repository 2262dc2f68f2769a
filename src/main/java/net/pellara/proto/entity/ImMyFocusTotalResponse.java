/*
 * Carries a response of just a ResponseHeader and an integer total, which Gson reads and writes
 * under the "header" and "total" keys; the fluent methods return this for chaining.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImMyFocusTotalResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * total starts at 0, so a reply without the key reads as 0, not null.
     */
    @SerializedName("total")
    private Integer total = 0;

    public ImMyFocusTotalResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ImMyFocusTotalResponse total(Integer total) {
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
