/*
 * Response body carrying a ResponseHeader plus token, upHost and domain strings. The header can be
 * chained or set, but the other three have only getters, so they get values only from JSON keys of
 * the same names.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QnVideoTokenResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Stays null unless parsed JSON supplies it, since no method here assigns token, upHost or
     * domain.
     */
    @SerializedName("token")
    private String token = null;
    @SerializedName("upHost")
    private String upHost = null;
    @SerializedName("domain")
    private String domain = null;

    public QnVideoTokenResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public String getToken() {
        return this.token;
    }

    public String getUpHost() {
        return this.upHost;
    }

    public String getDomain() {
        return this.domain;
    }
}
