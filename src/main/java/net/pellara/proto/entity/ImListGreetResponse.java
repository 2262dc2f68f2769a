/*
 * Holds a JSON response that Gson maps by the @SerializedName keys: a ResponseHeader, a list of
 * Greet items and a total count. Each field has a getter, a setter and a fluent method that
 * returns this, so values can be chained, as in new ImListGreetResponse().header(h).total(3).
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImListGreetResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("greets")
    private List<Greet> greets = null;
    /**
     * If the JSON has no "total" key, the field keeps the 0 from this initializer, while an
     * explicit "total": null sets it to null.
     */
    @SerializedName("total")
    private Integer total = 0;

    public ImListGreetResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ImListGreetResponse greets(List<Greet> greets) {
        this.greets = greets;
        return this;
    }

    public List<Greet> getGreets() {
        return this.greets;
    }

    public void setGreets(List<Greet> greets) {
        this.greets = greets;
    }

    public ImListGreetResponse total(Integer total) {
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
