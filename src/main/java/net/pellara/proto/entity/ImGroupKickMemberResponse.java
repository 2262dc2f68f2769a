/*
 * Holds the reply to a member removal: a shared ResponseHeader that starts null and a Boolean
 * result flag that starts false. Gson maps both fields by their @SerializedName keys. The setters
 * and the chainable header/flag methods write them, and getHeader and isFlag read them. equals,
 * hashCode and toString all cover both fields, with the header's text nested four spaces in.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 群踢人响应
 **/
public class ImGroupKickMemberResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 统一响应状态头
     */
    @SerializedName("header")
    private ResponseHeader header = null;

    /**
     * 踢人结果
     */
    @SerializedName("flag")
    private Boolean flag = false;

    /**
     * Null prints as "null". The header's multi-line text gets four spaces after each newline so
     * it stays nested under "header:".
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
        ImGroupKickMemberResponse imGroupKickMemberResponse = (ImGroupKickMemberResponse) obj;
        // The header compares through ResponseHeader's equals; the flag compares as a Boolean
        // wrapper, with null equal only to null.
        return Objects.equals(this.header, imGroupKickMemberResponse.header)
                && Objects.equals(this.flag, imGroupKickMemberResponse.flag);
    }

    /**
     * 踢人结果
     *
     * @param bool
     * @return
     */
    public ImGroupKickMemberResponse flag(Boolean bool) {
        // Null is accepted and replaces the false default.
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
        // Derived from header and flag, the fields equals compares.
        return Objects.hash(header, flag);
    }

    /**
     * 统一响应状态头
     *
     * @param responseHeader
     * @return
     */
    public ImGroupKickMemberResponse header(ResponseHeader responseHeader) {
        this.header = responseHeader;
        return this;
    }

    /**
     * 踢人结果
     *
     * @return flag
     */
    public Boolean isFlag() {
        // Returns the wrapper, so the result is null after flag(null) or setFlag(null); unboxing
        // that null throws.
        return flag;
    }

    /**
     * 踢人结果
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
        // A new response prints "    header: null" and "    flag: false" inside the class block.
        return "class ImGroupKickMemberResponse {\n" + "    header: " + indent(this.header) + "\n" + "    flag: "
                + indent(this.flag) + "\n" + "}";
    }
}
