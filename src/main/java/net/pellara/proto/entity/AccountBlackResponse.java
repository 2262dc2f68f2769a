/*
 * Holds a reply made of a ResponseHeader and a single string id, mapped by Gson from the JSON keys
 * header and id. Both fields start as null, so a reply that lacks either key leaves that getter
 * returning null. The chained setters return this, and equals, hashCode and toString all cover
 * both fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AccountBlackResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("id")
    private String id = null;

    /**
     * Adds four spaces after each newline, so the header's own multi-line text, if it has any,
     * nests inside this block.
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
        AccountBlackResponse accountBlackResponse = (AccountBlackResponse) obj;
        // Header equality is delegated to ResponseHeader.equals through Objects.equals, and two
        // null values count as equal.
        if (Objects.equals(this.header, accountBlackResponse.header) && Objects.equals(this.id, accountBlackResponse.id)) {
            equals = true;
        } else {
            equals = false;
        }
        return equals;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public String getId() {
        return this.id;
    }

    public int hashCode() {
        return Objects.hash(this.header, this.id);
    }

    public AccountBlackResponse header(ResponseHeader responseHeader) {
        this.header = responseHeader;
        return this;
    }

    public AccountBlackResponse id(String str) {
        this.id = str;
        return this;
    }

    public void setHeader(ResponseHeader responseHeader) {
        this.header = responseHeader;
    }

    public void setId(String str) {
        this.id = str;
    }

    public String toString() {
        return "class AccountBlackResponse {\n    header: " + toIndentedString(this.header) + "\n    id: " + toIndentedString(this.id) + "\n}";
    }
}
