/*
 * Carries a ResponseHeader and a single id string as the JSON keys header and id, set either by
 * chained methods or by setters.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupQrcodeDecodeResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Left null when the JSON has no id key, so callers must handle that case before using the
     * value.
     */
    @SerializedName("id")
    private String id = null;

    public GroupQrcodeDecodeResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public GroupQrcodeDecodeResponse id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
