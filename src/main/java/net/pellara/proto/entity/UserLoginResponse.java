/*
 * Pairs a ResponseHeader with a LoginInfo payload under the JSON keys header and data, for Gson to
 * read and write; both start null, so callers of getData() must allow for JSON that had no data
 * key.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserLoginResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("data")
    private LoginInfo data = null;

    public UserLoginResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public UserLoginResponse data(LoginInfo data) {
        this.data = data;
        return this;
    }

    public LoginInfo getData() {
        return this.data;
    }

    public void setData(LoginInfo data) {
        this.data = data;
    }
}
