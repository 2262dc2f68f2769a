/*
 * Carries four strings, token, mobile, code and wxCode, that Gson writes and reads under the same
 * JSON keys, with a fluent setter returning this, a plain setter and a getter for each.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserLoginRequest implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * All four fields start null and nothing here checks which are set; Gson's default settings
     * leave a null field out of the JSON, so only the fields a caller sets appear in it.
     */
    @SerializedName("token")
    private String token = null;
    @SerializedName("mobile")
    private String mobile = null;
    @SerializedName("code")
    private String code = null;
    @SerializedName("wxCode")
    private String wxCode = null;

    public UserLoginRequest token(String token) {
        this.token = token;
        return this;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserLoginRequest mobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public UserLoginRequest code(String code) {
        this.code = code;
        return this;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public UserLoginRequest wxCode(String wxCode) {
        this.wxCode = wxCode;
        return this;
    }

    public String getWxCode() {
        return this.wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }
}
