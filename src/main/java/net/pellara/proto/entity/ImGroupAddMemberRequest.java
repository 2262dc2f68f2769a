/*
 * Carries a request to add people to a group, naming the group both by groupId and by groupTid,
 * the acting userId and callerUserId, the list of users in batchUserIds, a type, a uuid and a
 * nested NeedAgreeContext. Fields are set by setters or chained methods. addBatchUserIdsItem
 * creates the list on its first call, and equals, hashCode and toString cover all eight fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 群添加人员请求
 */
public class ImGroupAddMemberRequest implements Serializable {
    /**
     * Stream version for Java serialization. A non-null needAgreeContext can only be written by
     * Java serialization if NeedAgreeContext is itself serializable, otherwise
     * NotSerializableException is thrown.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    private String userId = null;

    @SerializedName("groupId")
    private String groupId = null;

    /**
     * groupId and groupTid are independent fields here; nothing fills one from the other or checks
     * that they match.
     */
    @SerializedName("groupTid")
    private String groupTid = null;

    /**
     * Stored by reference through setBatchUserIds and batchUserIds, so addBatchUserIdsItem appends
     * to the caller's own list, and it throws UnsupportedOperationException if that list is
     * unmodifiable.
     */
    @SerializedName("batchUserIds")
    private List<String> batchUserIds = null;

    /**
     * Starts at 0, so a payload without type reads as 0.
     */
    @SerializedName("type")
    private Integer type = 0;

    /**
     * callerUserId and userId are separate values; nothing here requires them to be equal or
     * different.
     */
    @SerializedName("callerUserId")
    private String callerUserId = null;

    @SerializedName("uuid")
    private String uuid = null;

    /**
     * Nested object left null by default; its own toString output is indented under this request's
     * field label.
     */
    @SerializedName("needAgreeContext")
    private NeedAgreeContext needAgreeContext = null;

    /**
     * Equal only for the same class and all eight fields matching. batchUserIds compares in order,
     * so ["a","b"] is not equal to ["b","a"], and null is not equal to an empty list.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImGroupAddMemberRequest imGroupAddMemberRequest = (ImGroupAddMemberRequest) o;
        return Objects.equals(this.userId, imGroupAddMemberRequest.userId) &&
                Objects.equals(this.groupId, imGroupAddMemberRequest.groupId) &&
                Objects.equals(this.groupTid, imGroupAddMemberRequest.groupTid) &&
                Objects.equals(this.batchUserIds, imGroupAddMemberRequest.batchUserIds) &&
                Objects.equals(this.type, imGroupAddMemberRequest.type) &&
                Objects.equals(this.callerUserId, imGroupAddMemberRequest.callerUserId) &&
                Objects.equals(this.uuid, imGroupAddMemberRequest.uuid) &&
                Objects.equals(this.needAgreeContext, imGroupAddMemberRequest.needAgreeContext);
    }

    /**
     * 批量用户ID
     *
     * @return batchUserIds
     */
    public List<String> getBatchUserIds() {
        return batchUserIds;
    }

    /**
     * 调用方用户ID
     *
     * @return callerUserId
     */
    public String getCallerUserId() {
        return callerUserId;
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
     * 群TID
     *
     * @return groupTid
     */
    public String getGroupTid() {
        return groupTid;
    }

    /**
     * 需同意时的上下文
     *
     * @return needAgreeContext
     */
    public NeedAgreeContext getNeedAgreeContext() {
        return needAgreeContext;
    }

    /**
     * 类型
     *
     * @return type
     */
    public Integer getType() {
        return type;
    }

    /**
     * 用户ID
     *
     * @return userId
     */
    public String getUserId() {
        return userId;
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
        // Hashes the same eight fields as equals, so equal requests hash alike; the hash changes
        // whenever a field or the batchUserIds list changes.
        return Objects.hash(this.userId, this.groupId, this.groupTid, this.batchUserIds, this.type, this.callerUserId, this.uuid, this.needAgreeContext);
    }

    /**
     * The setters assign the reference without copying or validating, and null is accepted for
     * every field.
     */
    public void setBatchUserIds(List<String> batchUserIds) {
        this.batchUserIds = batchUserIds;
    }

    public void setCallerUserId(String callerUserId) {
        this.callerUserId = callerUserId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupTid(String groupTid) {
        this.groupTid = groupTid;
    }

    public void setNeedAgreeContext(NeedAgreeContext needAgreeContext) {
        this.needAgreeContext = needAgreeContext;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * 构建工具
     * 批量用户ID
     *
     * @param batchUserIds 批量用户ID
     * @return ImGroupAddMemberRequest
     */
    public ImGroupAddMemberRequest batchUserIds(List<String> batchUserIds) {
        // Returns this, so a request can be built as new
        // ImGroupAddMemberRequest().groupId(g).addBatchUserIdsItem(u1).addBatchUserIdsItem(u2).
        this.batchUserIds = batchUserIds;
        return this;
    }

    /**
     * 构建工具
     * 调用方用户ID
     *
     * @param callerUserId 调用方用户ID
     * @return ImGroupAddMemberRequest
     */
    public ImGroupAddMemberRequest callerUserId(String callerUserId) {
        this.callerUserId = callerUserId;
        return this;
    }

    /**
     * 构建工具
     * 群ID
     *
     * @param groupId 群ID
     * @return ImGroupAddMemberRequest
     */
    public ImGroupAddMemberRequest groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     * 构建工具
     * 群TID
     *
     * @param groupTid 群TID
     * @return ImGroupAddMemberRequest
     */
    public ImGroupAddMemberRequest groupTid(String groupTid) {
        this.groupTid = groupTid;
        return this;
    }

    /**
     * 构建工具
     * 需同意时的上下文
     *
     * @param needAgreeContext 需同意时的上下文
     * @return ImGroupAddMemberRequest
     */
    public ImGroupAddMemberRequest needAgreeContext(NeedAgreeContext needAgreeContext) {
        this.needAgreeContext = needAgreeContext;
        return this;
    }

    /**
     * 构建工具
     * 类型
     *
     * @param type 类型
     * @return ImGroupAddMemberRequest
     */
    public ImGroupAddMemberRequest type(Integer type) {
        this.type = type;
        return this;
    }

    /**
     * 构建工具
     * 用户ID
     *
     * @param userId 用户ID
     * @return ImGroupAddMemberRequest
     */
    public ImGroupAddMemberRequest userId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * 构建工具
     * UUID
     *
     * @param uuid UUID
     * @return ImGroupAddMemberRequest
     */
    public ImGroupAddMemberRequest uuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    /**
     * Indents continuation lines by four spaces so nested output such as needAgreeContext lines
     * up; null prints as the word null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * 追加批量用户ID
     *
     * @param batchUserIdsItem 批量用户ID
     * @return ImGroupAddMemberRequest ImGroupAddMemberRequest
     */
    public ImGroupAddMemberRequest addBatchUserIdsItem(String batchUserIdsItem) {
        // Creates the list only when the first ID is added, so a request that never gets one keeps
        // null rather than [].
        if (this.batchUserIds == null) {
            this.batchUserIds = new ArrayList<>();
        }
        // Appends with no duplicate or null check; adding "u1" twice gives ["u1", "u1"].
        this.batchUserIds.add(batchUserIdsItem);
        return this;
    }

    @Override
    public String toString() {
        // Prints "class ImGroupAddMemberRequest {", one indented line per field in declaration
        // order, then "}".
        StringBuilder sb = new StringBuilder();
        sb.append("class ImGroupAddMemberRequest {\n");
        sb.append("    userId: ").append(toIndentedString(this.userId)).append("\n");
        sb.append("    groupId: ").append(toIndentedString(this.groupId)).append("\n");
        sb.append("    groupTid: ").append(toIndentedString(this.groupTid)).append("\n");
        sb.append("    batchUserIds: ").append(toIndentedString(this.batchUserIds)).append("\n");
        sb.append("    type: ").append(toIndentedString(this.type)).append("\n");
        sb.append("    callerUserId: ").append(toIndentedString(this.callerUserId)).append("\n");
        sb.append("    uuid: ").append(toIndentedString(this.uuid)).append("\n");
        sb.append("    needAgreeContext: ").append(toIndentedString(this.needAgreeContext)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
