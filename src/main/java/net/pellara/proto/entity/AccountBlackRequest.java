/*
 * Carries two user identifiers, userId and toUserId, as a Gson-mapped, Serializable request
 * entity. Every field has a plain getter, a void setter and a same-named fluent setter that
 * returns this for chaining. equals and hashCode compare both fields with null-safe Objects calls,
 * and toString renders them one per line.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AccountBlackRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("toUserId")
    private String toUserId = null;

    /**
     * Indents the continuation lines of a field's text by four spaces so nested output stays
     * aligned. A null value becomes the word null.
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
        // Comparing exact classes rather than using instanceof keeps equals symmetric if a
        // subclass adds fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccountBlackRequest accountBlackRequest = (AccountBlackRequest) obj;
        if (Objects.equals(this.userId, accountBlackRequest.userId) && Objects.equals(this.toUserId, accountBlackRequest.toUserId)) {
            equals = true;
        } else {
            equals = false;
        }
        return equals;
    }

    public String getToUserId() {
        return this.toUserId;
    }

    public String getUserId() {
        return this.userId;
    }

    public int hashCode() {
        return Objects.hash(this.userId, this.toUserId);
    }

    public void setToUserId(String str) {
        this.toUserId = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public String toString() {
        return "class AccountBlackRequest {\n    userId: " + toIndentedString(this.userId) + "\n    toUserId: " + toIndentedString(this.toUserId) + "\n}";
    }

    public AccountBlackRequest toUserId(String str) {
        this.toUserId = str;
        return this;
    }

    public AccountBlackRequest userId(String str) {
        this.userId = str;
        return this;
    }
}
