/*
 * Carries a token registration payload: a user id, a token string and an Integer device type, each
 * serialised by Gson under the same key name. userId and token start null while deviceType starts
 * at 0, so an object built without setting it, or decoded from JSON lacking that key, carries 0.
 * Fields are set through setters or chaining methods that return this.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserTokenRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    private String userId = null;

    @SerializedName("token")
    private String token = null;

    /**
     * Boxed Integer with no range check; null may be stored, and equals then treats it as
     * different from 0.
     */
    @SerializedName("deviceType")
    private Integer deviceType = 0;

    private String formatValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public UserTokenRequest deviceType(Integer deviceType) {
        
        this.deviceType = deviceType;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so subclass instances never compare equal to this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserTokenRequest userTokenRequest = (UserTokenRequest) o;
        return Objects.equals(this.userId, userTokenRequest.userId) &&
            Objects.equals(this.token, userTokenRequest.token) &&
            Objects.equals(this.deviceType, userTokenRequest.deviceType);
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Hashes userId, token and deviceType in the order equals compares them; keeping both
        // lists in step keeps equal requests hashing alike.
        return Objects.hash(userId, token, deviceType);
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public java.lang.String toString()  {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("class UserTokenRequest {\n");
        
        sb.append("    userId: ").append(formatValue(userId)).append("\n");
        sb.append("    token: ").append(formatValue(token)).append("\n");
        sb.append("    deviceType: ").append(formatValue(deviceType)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public UserTokenRequest token(String token) {
        
        this.token = token;
        return this;
    }

    public UserTokenRequest userId(String userId) {
        
        this.userId = userId;
        return this;
    }

}
