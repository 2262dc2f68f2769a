/*
 * Builds a request body with three string keys, "groupId", "comment" and "userId". Each is set
 * through a setter or a chaining method that returns this, e.g. new
 * ImNoticeGroupApplyRequest().groupId(g).userId(u).
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImNoticeGroupApplyRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("groupId")
    private String groupId = null;
    /**
     * comment, like the other fields, stays null until set. Under Gson's default settings null
     * fields are left out of the JSON, so an unset comment is absent rather than sent as null.
     */
    @SerializedName("comment")
    private String comment = null;
    @SerializedName("userId")
    private String userId = null;

    public ImNoticeGroupApplyRequest groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public ImNoticeGroupApplyRequest comment(String comment) {
        this.comment = comment;
        return this;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public ImNoticeGroupApplyRequest userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
