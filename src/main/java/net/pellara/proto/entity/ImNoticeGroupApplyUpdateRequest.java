/*
 * Carries a request of an integer type plus "groupNoteId" and "userId" strings, which Gson writes
 * under those keys; the fluent methods return this for chaining.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImNoticeGroupApplyUpdateRequest implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * type is a boxed Integer starting at 0, so it is sent as 0 when never set, while the two ids
     * start null. Nothing here restricts which numbers type may hold.
     */
    @SerializedName("type")
    private Integer type = 0;
    @SerializedName("groupNoteId")
    private String groupNoteId = null;
    @SerializedName("userId")
    private String userId = null;

    public ImNoticeGroupApplyUpdateRequest type(Integer type) {
        this.type = type;
        return this;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public ImNoticeGroupApplyUpdateRequest groupNoteId(String groupNoteId) {
        this.groupNoteId = groupNoteId;
        return this;
    }

    public String getGroupNoteId() {
        return this.groupNoteId;
    }

    public void setGroupNoteId(String groupNoteId) {
        this.groupNoteId = groupNoteId;
    }

    public ImNoticeGroupApplyUpdateRequest userId(String userId) {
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
