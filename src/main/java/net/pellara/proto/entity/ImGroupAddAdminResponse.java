/*
 * Carries the result of a set-group-admin call: a ResponseHeader and a success flag, mapped by
 * Gson and set either through setters or through chained methods. equals, hashCode and toString
 * cover both fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 群设置管理员响应
 */
public class ImGroupAddAdminResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("header")
    private ResponseHeader header = null;

    /**
     * Starts false, so a payload that omits flag reads as not added rather than null.
     */
    @SerializedName("flag")
    private Boolean flag = false;

    /**
     * header is compared through ResponseHeader's own equals via Objects.equals, so equality here
     * depends on how that class defines it.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImGroupAddAdminResponse imGroupAddAdminResponse = (ImGroupAddAdminResponse) o;
        return Objects.equals(this.header, imGroupAddAdminResponse.header) &&
                Objects.equals(this.flag, imGroupAddAdminResponse.flag);
    }

    /**
     * 是否成功 如果成功就是已经添加群管理
     *
     * @return flag
     */
    public Boolean isFlag() {
        return flag;
    }

    /**
     * 响应头部
     *
     * @return header
     */
    public ResponseHeader getHeader() {
        return header;
    }

    @Override
    public int hashCode() {
        // Hash of header and flag; it depends on ResponseHeader.hashCode for a non-null header.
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
     * 是否成功 如果成功就是已经添加群管理
     *
     * @param flag 是否成功 如果成功就是已经添加群管理
     * @return ImGroupAddAdminResponse
     */
    public ImGroupAddAdminResponse flag(Boolean flag) {
        this.flag = flag;
        return this;
    }

    /**
     * 构建工具
     * 响应头部
     *
     * @param header 响应头部
     * @return ImGroupAddAdminResponse
     */
    public ImGroupAddAdminResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    /**
     * Any line breaks in the header's text get four extra spaces, so its fields print indented
     * under "header:".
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
        sb.append("class ImGroupAddAdminResponse {\n");
        sb.append("    header: ").append(toIndentedString(this.header)).append("\n");
        sb.append("    flag: ").append(toIndentedString(this.flag)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
