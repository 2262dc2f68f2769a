/*
 * Pairs a token string with a UserInfo object under the JSON keys token and info, as a Gson-mapped
 * mutable bean written through setters or chained fluent methods; both fields take part in equals,
 * hashCode and toString.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("token")
    private String token = null;
    /**
     * info stays null until set, so getInfo can return null.
     */
    @SerializedName("info")
    private UserInfo info = null;

    public LoginInfo info(UserInfo info) {
        this.info = info;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LoginInfo loginInfo = (LoginInfo) o;
        // UserInfo is compared through its own equals, so the result depends on how that class
        // defines equality.
        return java.util.Objects.equals(this.token, loginInfo.token) && java.util.Objects.equals(this.info, loginInfo.info);
    }

    public UserInfo getInfo() {
        return this.info;
    }

    public String getToken() {
        return this.token;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.token, this.info);
    }

    public void setInfo(UserInfo info) {
        this.info = info;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public LoginInfo token(String token) {
        this.token = token;
        return this;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("class LoginInfo {\n");
        StringBuilder append2 = append.append("    token: ").append(toIndentedString(this.token)).append("\n").append("    info: ").append(toIndentedString(this.info)).append("\n");
        return append2.append("}").toString();
    }

    /**
     * Null prints as null; a nested UserInfo whose text spans lines has each extra line indented
     * by four spaces.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
