/*
 * Wraps the single user id sent in an encode request, stored under the JSON key userId, with a
 * plain setter and a chaining setter that returns this.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserQrcodeEncodeRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    private String userId = null;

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
        // Comparing getClass instead of using instanceof keeps a subclass instance from ever
        // equalling this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserQrcodeEncodeRequest userQrcodeEncodeRequest = (UserQrcodeEncodeRequest) o;
        return Objects.equals(this.userId, userQrcodeEncodeRequest.userId);
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the id in a one-element array, so the result is 31 plus the id's hash
        // rather than the id's hash alone; a null id gives 31.
        return Objects.hash(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public java.lang.String toString()  {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("class UserQrcodeEncodeRequest {\n");
        
        sb.append("    userId: ").append(formatValue(userId)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public UserQrcodeEncodeRequest userId(String userId) {
        
        this.userId = userId;
        return this;
    }

}
