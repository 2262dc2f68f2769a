/*
 * Describes a join-setting update as a user ID, a group ID and an Integer joinMode, and the class
 * is serializable. Gson maps each field under a JSON key of the same name. Fields can be filled in
 * through setters or through chained methods that return this. equals, hashCode and toString each
 * cover all three fields, so a new field has to be added to each of them.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UpdateImGroupJoinRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    private String userId = null;

    @SerializedName("groupId")
    private String groupId = null;

    /**
     * Starts at 0 instead of null, so a request whose mode is never set carries 0. No range check
     * is made on any value passed to joinMode or setJoinMode.
     */
    @SerializedName("joinMode")
    private Integer joinMode = 0;

	/**
	 * Indents every line after the first by four spaces, and renders null as the text null.
	 */
	private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Checking with getClass means only exact instances of this class can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        UpdateImGroupJoinRequest updateImGroupJoinRequest = (UpdateImGroupJoinRequest) o;
        // Objects.equals compares the Integer values, so two separately boxed joinMode values of 0
        // still count as equal.
        return Objects.equals(userId, updateImGroupJoinRequest.userId) && Objects.equals(groupId, updateImGroupJoinRequest.groupId) && Objects.equals(joinMode, updateImGroupJoinRequest.joinMode);
    }

    public String getGroupId() {
        return groupId;
    }

    public Integer getJoinMode() {
        return joinMode;
    }

    public String getUserId() {
        return userId;
    }

    public UpdateImGroupJoinRequest groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, groupId, joinMode);
    }

    /**
     * Returns this so it can be chained with userId and groupId. A null argument is stored as
     * given.
     */
    public UpdateImGroupJoinRequest joinMode(Integer joinMode) {
        this.joinMode = joinMode;
        return this;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setJoinMode(Integer joinMode) {
        this.joinMode = joinMode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

	@Override
    public String toString() {
        return "class UpdateImGroupJoinRequest {\n" +
                "    userId: " + toIndentedString(userId) + "\n" +
                "    groupId: " + toIndentedString(groupId) + "\n" +
                "    joinMode: " + toIndentedString(joinMode) + "\n" +
                "}";
    }

    public UpdateImGroupJoinRequest userId(String userId) {
        this.userId = userId;
        return this;
    }
}
