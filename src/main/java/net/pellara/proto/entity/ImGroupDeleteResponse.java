/*
 * Holds the reply to a group deletion: a shared ResponseHeader and a Boolean result flag. The
 * header starts null and the flag starts false. Gson maps both fields by their @SerializedName
 * keys. The setters and the chainable header/flag methods write the fields, and getHeader and
 * isFlag read them. equals and hashCode compare both fields, and toString nests the header's own
 * text, indented four spaces.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 群组删除响应
 **/
public class ImGroupDeleteResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 统一响应状态头
     */
    @SerializedName("header")
    private ResponseHeader header = null;

    /**
     * 删除结果
     */
    @SerializedName("flag")
    private Boolean flag = false;

    /**
     * Null prints as "null". A multi-line value, such as the header's own toString, gets four
     * spaces after each newline so it stays nested under "header:".
     */
    private String indent(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ImGroupDeleteResponse imGroupDeleteResponse = (ImGroupDeleteResponse) obj;
        // When both headers are non-null, Objects.equals delegates to ResponseHeader's equals, so
        // header equality follows that class's rules.
        return Objects.equals(this.header, imGroupDeleteResponse.header)
                && Objects.equals(this.flag, imGroupDeleteResponse.flag);
    }

    /**
     * 删除结果
     *
     * @param bool
     * @return
     */
    public ImGroupDeleteResponse flag(Boolean bool) {
        // Accepts null, which replaces the false default; isFlag then returns null, and unboxing
        // it to boolean would throw NullPointerException.
        this.flag = bool;
        return this;
    }

    /**
     * 统一响应状态头
     *
     * @return header
     */
    public ResponseHeader getHeader() {
        return header;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields equals compares, so equal responses share a hash code.
        return Objects.hash(header, flag);
    }

    /**
     * 统一响应状态头
     *
     * @param responseHeader
     * @return
     */
    public ImGroupDeleteResponse header(ResponseHeader responseHeader) {
        this.header = responseHeader;
        return this;
    }

    /**
     * 删除结果
     *
     * @return flag
     */
    public Boolean isFlag() {
        // Returns the Boolean wrapper, so the caller receives null if the flag was set to null.
        return flag;
    }

    /**
     * 删除结果
     *
     * @param bool
     */
    public void setFlag(Boolean bool) {
        this.flag = bool;
    }

    /**
     * 统一响应状态头
     *
     * @param responseHeader
     */
    public void setHeader(ResponseHeader responseHeader) {
        this.header = responseHeader;
    }

    @Override
    public String toString() {
        // With no header set and the default flag, this prints "header: null" and "flag: false"
        // between the class line and the closing brace.
        return "class ImGroupDeleteResponse {\n" + "    header: " + indent(this.header) + "\n" + "    flag: "
                + indent(this.flag) + "\n" + "}";
    }
}
