/*
 * Holds a token reply made of a ResponseHeader and a userId string, mapped by Gson under the keys
 * header and userId. Both start null; setters or the chaining header and userId methods fill them,
 * and equals, hashCode and toString read both.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserTokenResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("header")
    private ResponseHeader header = null;

    @SerializedName("userId")
    private String userId = null;

    /**
     * A non-null header is rendered via its own toString, and its newlines get four extra spaces
     * so it nests one level under the header label.
     */
    private String formatValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserTokenResponse userTokenResponse = (UserTokenResponse) o;
        // Header equality is decided by ResponseHeader.equals, reached through Objects.equals,
        // with two nulls counting as equal.
        return Objects.equals(this.header, userTokenResponse.header) &&
            Objects.equals(this.userId, userTokenResponse.userId);
    }

    public ResponseHeader getHeader() {
        return header;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(header, userId);
    }

    public UserTokenResponse header(ResponseHeader header) {
        
        this.header = header;
        return this;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public java.lang.String toString()  {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("class UserTokenResponse {\n");
        
        sb.append("    header: ").append(formatValue(header)).append("\n");
        sb.append("    userId: ").append(formatValue(userId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns this so it can follow header(...) in one chain.
     */
    public UserTokenResponse userId(String userId) {
        
        this.userId = userId;
        return this;
    }

}
