/*
 * Pairs a response header with one AccountInfo under the JSON keys header and accountInfo. Both
 * start null, so a body missing either key leaves that getter returning null. Each fluent method
 * sets its field and returns this so calls can chain.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountInfoResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("accountInfo")
    private AccountInfo accountInfo = null;

    public AccountInfoResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public AccountInfoResponse accountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        return this;
    }

    public AccountInfo getAccountInfo() {
        return this.accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }
}
