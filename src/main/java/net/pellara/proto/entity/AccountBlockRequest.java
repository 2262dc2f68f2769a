/*
 * Carries userId, toUserId and an Integer type for a request, mapped by Gson to JSON keys of the
 * same names. Besides plain getters and setters, each field has a fluent setter that returns this.
 * equals, hashCode and toString take in all three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AccountBlockRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("toUserId")
    private String toUserId = null;
    /**
     * Defaults to 0 rather than null. An instance built without calling type or setType still
     * holds 0 and prints type: 0, and only passing null clears it.
     */
    @SerializedName("type")
    private Integer type = 0;

    /**
     * Turns a field into text for toString, mapping null to the word null and indenting each later
     * line by four spaces.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public boolean equals(Object obj) {
        boolean equals;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccountBlockRequest accountBlockRequest = (AccountBlockRequest) obj;
        // type is compared as a boxed Integer through Objects.equals, so 0 and null differ and two
        // zero values match by value, not by identity.
        if (Objects.equals(this.userId, accountBlockRequest.userId) && Objects.equals(this.toUserId, accountBlockRequest.toUserId) && Objects.equals(this.type, accountBlockRequest.type)) {
            equals = true;
        } else {
            equals = false;
        }
        return equals;
    }

    public String getToUserId() {
        return this.toUserId;
    }

    public Integer getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    public int hashCode() {
        return Objects.hash(this.userId, this.toUserId, this.type);
    }

    public void setToUserId(String str) {
        this.toUserId = str;
    }

    public void setType(Integer num) {
        this.type = num;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public String toString() {
        return "class AccountBlockRequest {\n    userId: " + toIndentedString(this.userId) + "\n    toUserId: " + toIndentedString(this.toUserId) + "\n    type: " + toIndentedString(this.type) + "\n}";
    }

    public AccountBlockRequest toUserId(String str) {
        this.toUserId = str;
        return this;
    }

    public AccountBlockRequest type(Integer num) {
        this.type = num;
        return this;
    }

    public AccountBlockRequest userId(String str) {
        this.userId = str;
        return this;
    }
}
