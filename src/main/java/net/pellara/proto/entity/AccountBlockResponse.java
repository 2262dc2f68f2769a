/*
 * Wraps a reply made of a ResponseHeader and a string id, read and written by Gson under the keys
 * header and id. Both fields default to null and can be set with void setters or with fluent
 * setters that return this. equals and hashCode use the same two fields, which keeps them
 * consistent for hash-based collections.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class AccountBlockResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("id")
    private String id = null;

    /**
     * Returns null as text and shifts each line after the first four spaces right, matching the
     * indentation toString uses for its own fields.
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
        AccountBlockResponse accountBlockResponse = (AccountBlockResponse) obj;
        if (Objects.equals(this.header, accountBlockResponse.header) && Objects.equals(this.id, accountBlockResponse.id)) {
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

    public AccountBlockResponse header(ResponseHeader responseHeader) {
        this.header = responseHeader;
        return this;
    }

    public AccountBlockResponse id(String str) {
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
        return "class AccountBlockResponse {\n    header: " + toIndentedString(this.header) + "\n    id: " + toIndentedString(this.id) + "\n}";
    }
}
