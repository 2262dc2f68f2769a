/*
 * Wraps a ResponseHeader and one UserConfig object under "header" and "config"; Gson reads the
 * config with UserConfig's own mappings, and the fluent methods return this.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListAccountConfigResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * config stays null when the reply has no "config" key, so getConfig() can return null.
     */
    @SerializedName("config")
    private UserConfig config = null;

    public ListAccountConfigResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListAccountConfigResponse config(UserConfig config) {
        this.config = config;
        return this;
    }

    public UserConfig getConfig() {
        return this.config;
    }

    public void setConfig(UserConfig config) {
        this.config = config;
    }
}
