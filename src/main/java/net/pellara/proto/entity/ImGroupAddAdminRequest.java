/*
 * Carries the three identifiers of a set-group-admin request (acting user, group and target user)
 * as Gson-mapped strings. They start null, are filled through setters or chained fluent methods,
 * and together make up equality, hash and the printed form.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 群设置管理员请求
 */
public class ImGroupAddAdminRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No check ties userId to toUserId; the same ID may be put in both, and all three may be left
     * null.
     */
    @SerializedName("userId")
    private String userId = null;

    @SerializedName("groupId")
    private String groupId = null;

    @SerializedName("toUserId")
    private String toUserId = null;

    /**
     * Equal only for the same class with userId, groupId and toUserId all matching, nulls matching
     * nulls.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImGroupAddAdminRequest imGroupAddAdminRequest = (ImGroupAddAdminRequest) o;
        return Objects.equals(this.userId, imGroupAddAdminRequest.userId) &&
                Objects.equals(this.groupId, imGroupAddAdminRequest.groupId) &&
                Objects.equals(this.toUserId, imGroupAddAdminRequest.toUserId);
    }

    /**
     * 群ID
     *
     * @return groupId
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * 被添加的用户ID
     *
     * @return toUserId
     */
    public String getToUserId() {
        return toUserId;
    }

    /**
     * 添加群管理员的用户ID
     *
     * @return userId
     */
    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Hashes the three fields in the order equals checks them, so equal requests hash alike.
        return Objects.hash(this.userId, this.groupId, this.toUserId);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 构建工具
     * 群ID
     *
     * @param groupId 群ID
     * @return ImGroupAddAdminRequest
     */
    public ImGroupAddAdminRequest groupId(String groupId) {
        // Returns this, so a request can be built as new
        // ImGroupAddAdminRequest().userId(a).groupId(g).toUserId(b), in any order.
        this.groupId = groupId;
        return this;
    }

    /**
     * 构建工具
     * 被添加的用户ID
     *
     * @param toUserId 被添加的用户ID
     * @return ImGroupAddAdminRequest
     */
    public ImGroupAddAdminRequest toUserId(String toUserId) {
        this.toUserId = toUserId;
        return this;
    }

    /**
     * 构建工具
     * 添加群管理员的用户ID
     *
     * @param userId 添加群管理员的用户ID
     * @return ImGroupAddAdminRequest
     */
    public ImGroupAddAdminRequest userId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Indents continuation lines by four spaces and prints null as the word null.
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
        sb.append("class ImGroupAddAdminRequest {\n");
        sb.append("    userId: ").append(toIndentedString(this.userId)).append("\n");
        sb.append("    groupId: ").append(toIndentedString(this.groupId)).append("\n");
        sb.append("    toUserId: ").append(toIndentedString(this.toUserId)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
