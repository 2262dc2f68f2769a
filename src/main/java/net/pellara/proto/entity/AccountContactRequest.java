/*
 * Carries a userId and a contacts value held as a single String rather than a list, mapped by Gson
 * to the keys userId and contacts. Each field has a getter, a void setter and a fluent setter that
 * returns this. equals, hashCode and toString use both fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AccountContactRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("userId")
    private String userId = null;
    /**
     * Stored as a single string, so the caller must encode any structure it needs into the text
     * before setting it.
     */
    @SerializedName("contacts")
    private String contacts = null;

    /**
     * Maps null to the text null and indents lines after the first by four spaces, so a multi-line
     * contacts string stays inside the printed block.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public AccountContactRequest contacts(String str) {
        this.contacts = str;
        return this;
    }

    public boolean equals(Object obj) {
        boolean equals;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccountContactRequest accountContactRequest = (AccountContactRequest) obj;
        if (Objects.equals(this.userId, accountContactRequest.userId) && Objects.equals(this.contacts, accountContactRequest.contacts)) {
            equals = true;
        } else {
            equals = false;
        }
        return equals;
    }

    public String getContacts() {
        return this.contacts;
    }

    public String getUserId() {
        return this.userId;
    }

    public int hashCode() {
        return Objects.hash(this.userId, this.contacts);
    }

    public void setContacts(String str) {
        this.contacts = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public String toString() {
        return "class AccountContactRequest {\n    userId: " + toIndentedString(this.userId) + "\n    contacts: " + toIndentedString(this.contacts) + "\n}";
    }

    public AccountContactRequest userId(String str) {
        this.userId = str;
        return this;
    }
}
