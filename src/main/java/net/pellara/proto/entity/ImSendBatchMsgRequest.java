/*
 * Carries a request naming a group, a user and a list of further user ids, which Gson writes under
 * "groupId", "userId" and "batchUserIds"; the fluent methods return this so the three can be
 * chained.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImSendBatchMsgRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("groupId")
    private String groupId = null;
    @SerializedName("userId")
    private String userId = null;
    /**
     * batchUserIds keeps the caller's list without copying, so later changes to that list show up
     * when this object is serialized. Under Gson's default settings a null list is left out of the
     * JSON, while an empty one becomes [].
     */
    @SerializedName("batchUserIds")
    private List<String> batchUserIds = null;

    public ImSendBatchMsgRequest groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public ImSendBatchMsgRequest userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ImSendBatchMsgRequest batchUserIds(List<String> batchUserIds) {
        this.batchUserIds = batchUserIds;
        return this;
    }

    public List<String> getBatchUserIds() {
        return this.batchUserIds;
    }

    public void setBatchUserIds(List<String> batchUserIds) {
        this.batchUserIds = batchUserIds;
    }
}
