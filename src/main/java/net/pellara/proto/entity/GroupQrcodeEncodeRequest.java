/*
 * Bundles the groupId, tid and userId strings of a JSON request through Gson, each under the key
 * of the same name, with chained methods returning this for one-line building.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupQrcodeEncodeRequest implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * All three fields start null and nothing here requires any of them, so a request built
     * without a call for a field leaves that field null.
     */
    @SerializedName("groupId")
    private String groupId = null;
    @SerializedName("tid")
    private String tid = null;
    @SerializedName("userId")
    private String userId = null;

    public GroupQrcodeEncodeRequest groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public GroupQrcodeEncodeRequest tid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public GroupQrcodeEncodeRequest userId(String userId) {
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
