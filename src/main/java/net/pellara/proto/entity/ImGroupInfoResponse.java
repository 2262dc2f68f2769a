/*
 * Reply carrying one group's details: the shared ResponseHeader and an ImGroupInfo, both null
 * until set. Gson maps both fields by their @SerializedName keys. equals and hashCode delegate to
 * those two objects, so comparing two responses compares every field and list of the nested
 * ImGroupInfo. toString embeds the nested objects' multi-line text, indented one extra level.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 群组信息响应
 **/
public class ImGroupInfoResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 统一响应状态头
     */
    @SerializedName("header")
    private ResponseHeader header = null;

    /**
     * 群组信息
     */
    @SerializedName("groupInfo")
    private ImGroupInfo groupInfo = null;

    /**
     * Null prints as "null". Each newline in a nested toString gets four spaces after it, so
     * ImGroupInfo's line "    groupId: g" appears as "        groupId: g" beneath "groupInfo:".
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
        ImGroupInfoResponse imGroupInfoResponse = (ImGroupInfoResponse) obj;
        // groupInfo equality runs through ImGroupInfo.equals, which compares all seventeen of its
        // fields, including the order of its lists.
        return Objects.equals(this.header, imGroupInfoResponse.header)
                && Objects.equals(this.groupInfo, imGroupInfoResponse.groupInfo);
    }

    /**
     * 群组信息
     *
     * @return groupInfo
     */
    public ImGroupInfo getGroupInfo() {
        // Returns the stored ImGroupInfo itself, so changes to it alter this response's equality
        // and hash.
        return groupInfo;
    }

    /**
     * 统一响应状态头
     *
     * @return header
     */
    public ResponseHeader getHeader() {
        return header;
    }

    /**
     * 群组信息
     *
     * @param imGroupInfo
     * @return
     */
    public ImGroupInfoResponse groupInfo(ImGroupInfo imGroupInfo) {
        // Stores the reference rather than a copy, so later changes to that ImGroupInfo are seen
        // here.
        this.groupInfo = imGroupInfo;
        return this;
    }

    @Override
    public int hashCode() {
        // Combines the header's hash with ImGroupInfo's hash, which itself covers the whole group,
        // lists included.
        return Objects.hash(header, groupInfo);
    }

    /**
     * 统一响应状态头
     *
     * @param responseHeader
     * @return
     */
    public ImGroupInfoResponse header(ResponseHeader responseHeader) {
        this.header = responseHeader;
        return this;
    }

    /**
     * 群组信息
     *
     * @param imGroupInfo
     */
    public void setGroupInfo(ImGroupInfo imGroupInfo) {
        this.groupInfo = imGroupInfo;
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
        // The nested group info's block spans many lines, and each of them is indented four spaces
        // more than the "groupInfo:" label.
        return "class ImGroupInfoResponse {\n" + "    header: " + indent(this.header) + "\n" + "    groupInfo: "
                + indent(this.groupInfo) + "\n" + "}";
    }
}
