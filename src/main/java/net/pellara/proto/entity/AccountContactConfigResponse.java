/*
 * Holds a reply with a ResponseHeader and two Boolean flags, phoneBookFlag and hasPhoneBook,
 * mapped by Gson under those JSON keys. The flags are read through isPhoneBookFlag and
 * isHasPhoneBook. They are written through void setters or through fluent setters that return
 * this. equals, hashCode and toString cover all three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AccountContactConfigResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("phoneBookFlag")
    private Boolean phoneBookFlag = false;
    @SerializedName("hasPhoneBook")
    private Boolean hasPhoneBook = false;

    /**
     * Renders Boolean flags as true or false and null as the word null, indenting any further
     * lines by four spaces.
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
        AccountContactConfigResponse accountContactConfigResponse = (AccountContactConfigResponse) obj;
        if (Objects.equals(this.header, accountContactConfigResponse.header) && Objects.equals(this.phoneBookFlag, accountContactConfigResponse.phoneBookFlag) && Objects.equals(this.hasPhoneBook, accountContactConfigResponse.hasPhoneBook)) {
            equals = true;
        } else {
            equals = false;
        }
        return equals;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public AccountContactConfigResponse hasPhoneBook(Boolean bool) {
        this.hasPhoneBook = bool;
        return this;
    }

    public int hashCode() {
        return Objects.hash(this.header, this.phoneBookFlag, this.hasPhoneBook);
    }

    public AccountContactConfigResponse header(ResponseHeader responseHeader) {
        this.header = responseHeader;
        return this;
    }

    /**
     * Returns the boxed Boolean, so a caller that unboxes it into a boolean gets a
     * NullPointerException if null was stored.
     */
    public Boolean isHasPhoneBook() {
        return this.hasPhoneBook;
    }

    public Boolean isPhoneBookFlag() {
        return this.phoneBookFlag;
    }

    public AccountContactConfigResponse phoneBookFlag(Boolean bool) {
        this.phoneBookFlag = bool;
        return this;
    }

    public void setHasPhoneBook(Boolean bool) {
        this.hasPhoneBook = bool;
    }

    public void setHeader(ResponseHeader responseHeader) {
        this.header = responseHeader;
    }

    public void setPhoneBookFlag(Boolean bool) {
        this.phoneBookFlag = bool;
    }

    public String toString() {
        return "class AccountContactConfigResponse {\n    header: " + toIndentedString(this.header) + "\n    phoneBookFlag: " + toIndentedString(this.phoneBookFlag) + "\n    hasPhoneBook: " + toIndentedString(this.hasPhoneBook) + "\n}";
    }
}
