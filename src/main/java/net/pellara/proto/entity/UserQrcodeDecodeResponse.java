/*
 * Holds a decode reply: a ResponseHeader object and a string id, both null until set and both
 * mapped by Gson under the keys header and id. Setters and same-named fluent methods that return
 * this fill the fields, and equals, hashCode and toString read both of them.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserQrcodeDecodeResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("header")
    private ResponseHeader header = null;

    @SerializedName("id")
    private String id = null;

    /**
     * When header is set, its own toString output is inserted here, and each newline inside it
     * gains four spaces so its lines nest under the header label.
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
        UserQrcodeDecodeResponse userQrcodeDecodeResponse = (UserQrcodeDecodeResponse) o;
        // Header comparison goes through ResponseHeader's equals, so whether two replies are equal
        // depends on how that class defines equality.
        return Objects.equals(this.header, userQrcodeDecodeResponse.header) &&
            Objects.equals(this.id, userQrcodeDecodeResponse.id);
    }

    public ResponseHeader getHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(header, id);
    }

    public UserQrcodeDecodeResponse header(ResponseHeader header) {
        
        this.header = header;
        return this;
    }

    public UserQrcodeDecodeResponse id(String id) {
        
        this.id = id;
        return this;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setId(String id) {
        this.id = id;
    }


    @Override
    public java.lang.String toString()  {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("class UserQrcodeDecodeResponse {\n");
        
        sb.append("    header: ").append(formatValue(header)).append("\n");
        sb.append("    id: ").append(formatValue(id)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}
