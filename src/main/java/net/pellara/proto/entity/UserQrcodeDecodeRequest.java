/*
 * Carries the two values a decode call sends, a user id and the string to decrypt, as a
 * Serializable object that Gson maps to and from the JSON keys userId and decryptStr. Each field
 * can be set by a plain setter or by a fluent method of the same name that returns this, so a
 * request can be built in one chained expression. equals, hashCode and toString all read both
 * fields, so two requests with the same values compare equal and hash alike.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserQrcodeDecodeRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    private String userId = null;

    @SerializedName("decryptStr")
    private String decryptStr = null;

    /**
     * Null prints as the text null; each newline in a value is followed by four spaces so
     * multi-line values stay indented under their label in toString.
     */
    private String formatValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public UserQrcodeDecodeRequest decryptStr(String decryptStr) {
        
        this.decryptStr = decryptStr;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserQrcodeDecodeRequest userQrcodeDecodeRequest = (UserQrcodeDecodeRequest) o;
        return Objects.equals(this.userId, userQrcodeDecodeRequest.userId) &&
            Objects.equals(this.decryptStr, userQrcodeDecodeRequest.decryptStr);
    }

    public String getDecryptStr() {
        return decryptStr;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, decryptStr);
    }

    public void setDecryptStr(String decryptStr) {
        this.decryptStr = decryptStr;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public java.lang.String toString()  {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("class UserQrcodeDecodeRequest {\n");
        
        sb.append("    userId: ").append(formatValue(userId)).append("\n");
        sb.append("    decryptStr: ").append(formatValue(decryptStr)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public UserQrcodeDecodeRequest userId(String userId) {
        
        this.userId = userId;
        return this;
    }

}
