/*
 * Holds a reply made of a ResponseHeader and a list of ContactInfo entries, mapped by Gson from
 * the keys header and contactInfos. The list can be replaced whole through contactInfos or
 * setContactInfos. It can also grow one entry at a time through addContactInfosItem, which creates
 * it on first use. equals, hashCode and toString cover both fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AccountContactResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("contactInfos")
    private List<ContactInfo> contactInfos = null;

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList on the first call and then appends, so three calls on a fresh object
     * give a list of size three. getContactInfos returns this same list object rather than a copy.
     */
    public AccountContactResponse addContactInfosItem(ContactInfo contactInfo) {
        if (this.contactInfos == null) {
            this.contactInfos = new ArrayList();
        }
        this.contactInfos.add(contactInfo);
        return this;
    }

    public AccountContactResponse contactInfos(List<ContactInfo> list) {
        this.contactInfos = list;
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
        AccountContactResponse accountContactResponse = (AccountContactResponse) obj;
        if (Objects.equals(this.header, accountContactResponse.header) && Objects.equals(this.contactInfos, accountContactResponse.contactInfos)) {
            equals = true;
        } else {
            equals = false;
        }
        return equals;
    }

    public List<ContactInfo> getContactInfos() {
        return this.contactInfos;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public int hashCode() {
        return Objects.hash(this.header, this.contactInfos);
    }

    public AccountContactResponse header(ResponseHeader responseHeader) {
        this.header = responseHeader;
        return this;
    }

    public void setContactInfos(List<ContactInfo> list) {
        this.contactInfos = list;
    }

    public void setHeader(ResponseHeader responseHeader) {
        this.header = responseHeader;
    }

    public String toString() {
        return "class AccountContactResponse {\n    header: " + toIndentedString(this.header) + "\n    contactInfos: " + toIndentedString(this.contactInfos) + "\n}";
    }
}
