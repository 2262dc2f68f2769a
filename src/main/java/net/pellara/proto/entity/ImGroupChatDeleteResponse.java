/*
 * Carries the result of a group chat delete call: a ResponseHeader and a Boolean flag, mapped by
 * Gson and set through setters or chained methods. equals, hashCode and toString all cover both
 * fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Java serialization of an instance with a non-null header needs ResponseHeader to be serializable
 * too.
 */
public class ImGroupChatDeleteResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("header")
    private ResponseHeader header = null;

    /**
     * Starts false, so a payload that omits flag reads as not successful instead of null.
     */
    @SerializedName("flag")
    private Boolean flag = false;

    /**
     * Equal only for the same class with header and flag both matching through Objects.equals.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImGroupChatDeleteResponse imGroupChatDeleteResponse = (ImGroupChatDeleteResponse) o;
        return Objects.equals(this.header, imGroupChatDeleteResponse.header) &&
                Objects.equals(this.flag, imGroupChatDeleteResponse.flag);
    }

    /**
     * 是否成功
     *
     * @return flag
     **/
    public Boolean isFlag() {
        return flag;
    }

    /**
     * 响应头部
     *
     * @return header
     **/
    public ResponseHeader getHeader() {
        return header;
    }

    @Override
    public int hashCode() {
        // Hash of header and flag, in the same order equals compares them.
        return Objects.hash(this.header, this.flag);
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    /**
     * 构建工具
     * 是否成功
     *
     * @param flag 是否成功
     * @return ImGroupChatDeleteResponse
     **/
    public ImGroupChatDeleteResponse flag(Boolean flag) {
        // Returns this, so a response can be built as new
        // ImGroupChatDeleteResponse().header(h).flag(true).
        this.flag = flag;
        return this;
    }

    /**
     * 构建工具
     * 响应头部
     *
     * @param header 响应头部
     * @return ImGroupChatDeleteResponse
     **/
    public ImGroupChatDeleteResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    /**
     * Indents the header's continuation lines by four spaces; null prints as the word null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ImGroupChatDeleteResponse {\n");
        sb.append("    header: ").append(toIndentedString(this.header)).append("\n");
        sb.append("    flag: ").append(toIndentedString(this.flag)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
