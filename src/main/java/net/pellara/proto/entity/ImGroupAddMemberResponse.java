/*
 * Carries the result of an add-members call: a ResponseHeader, a uuid string and an Integer
 * status, each mapped to its JSON key by Gson and set through plain setters or chained methods.
 * equals, hashCode and toString all cover these three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 群添加人员信息返回
 */
public class ImGroupAddMemberResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("header")
    private ResponseHeader header = null;

    @SerializedName("uuid")
    private String uuid = null;

    /**
     * Starts at 0, so a payload without status reads as 0 rather than null; nothing here gives
     * meaning to particular values.
     */
    @SerializedName("status")
    private Integer status = 0;

    /**
     * Equal only for the same class with header, uuid and status matching; header equality is
     * whatever ResponseHeader.equals defines.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImGroupAddMemberResponse imGroupAddMemberResponse = (ImGroupAddMemberResponse) o;
        return Objects.equals(this.header, imGroupAddMemberResponse.header) &&
                Objects.equals(this.uuid, imGroupAddMemberResponse.uuid) &&
                Objects.equals(this.status, imGroupAddMemberResponse.status);
    }

    /**
     * 响应头部
     *
     * @return header
     */
    public ResponseHeader getHeader() {
        return header;
    }

    /**
     * 状态
     *
     * @return status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * UUID
     *
     * @return uuid
     */
    public String getUuid() {
        return uuid;
    }

    @Override
    public int hashCode() {
        // Same three fields as equals, so equal responses hash alike.
        return Objects.hash(this.header, this.uuid, this.status);
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * 构建工具
     * 响应头部
     *
     * @param header 响应头部
     * @return ImGroupAddMemberResponse
     */
    public ImGroupAddMemberResponse header(ResponseHeader header) {
        // Returns this for chaining, for example new
        // ImGroupAddMemberResponse().header(h).status(1).
        this.header = header;
        return this;
    }

    /**
     * 构建工具
     * 状态
     *
     * @param status 状态
     * @return ImGroupAddMemberResponse
     */
    public ImGroupAddMemberResponse status(Integer status) {
        this.status = status;
        return this;
    }

    /**
     * 构建工具
     * UUID
     *
     * @param uuid UUID
     * @return ImGroupAddMemberResponse
     */
    public ImGroupAddMemberResponse uuid(String uuid) {
        this.uuid = uuid;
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
        sb.append("class ImGroupAddMemberResponse {\n");
        sb.append("    header: ").append(toIndentedString(this.header)).append("\n");
        sb.append("    uuid: ").append(toIndentedString(this.uuid)).append("\n");
        sb.append("    status: ").append(toIndentedString(this.status)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
