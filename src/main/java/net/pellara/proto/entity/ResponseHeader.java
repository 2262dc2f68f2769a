/*
 * Header object used by the response classes here, holding an integer apiCode and a string data
 * field under JSON keys of the same names, each with a chaining setter, a getter and a plain
 * setter.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseHeader implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Starts null, unlike the integer fields elsewhere that default to 0, so a missing apiCode can
     * be told apart from zero.
     */
    @SerializedName("apiCode")
    private Integer apiCode = null;
    @SerializedName("data")
    private String data = null;

    public ResponseHeader apiCode(Integer apiCode) {
        this.apiCode = apiCode;
        return this;
    }

    public Integer getApiCode() {
        return this.apiCode;
    }

    public void setApiCode(Integer apiCode) {
        this.apiCode = apiCode;
    }

    public ResponseHeader data(String data) {
        this.data = data;
        return this;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
