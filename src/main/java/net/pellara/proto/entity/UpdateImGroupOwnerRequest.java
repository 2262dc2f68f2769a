/*
 * Carries three user and group strings, userId, groupId and toUserId, as a serializable request
 * that Gson maps under JSON keys of the same names. All three start as null, and no check here
 * makes userId and toUserId differ. Fields can be set through setters or through chained methods
 * that return this. equals, hashCode and toString all use the same three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UpdateImGroupOwnerRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    private String userId = null;

    @SerializedName("groupId")
    private String groupId = null;

    @SerializedName("toUserId")
    private String toUserId = null;

	/**
	 * Adds four spaces after every line break, so multi-line values stay indented under their
	 * labels, and writes null as the word null.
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
        // Because of getClass, only an exact instance of this class can ever be equal to it.
        if (o == null || getClass() != o.getClass()) return false;
        UpdateImGroupOwnerRequest updateImGroupOwnerRequest = (UpdateImGroupOwnerRequest) o;
        // Objects.equals compares by value and treats two nulls as a match.
        return Objects.equals(userId, updateImGroupOwnerRequest.userId) && Objects.equals(groupId, updateImGroupOwnerRequest.groupId) && Objects.equals(toUserId, updateImGroupOwnerRequest.toUserId);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getUserId() {
        return userId;
    }

    public UpdateImGroupOwnerRequest groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so equal requests give equal hash codes.
        return Objects.hash(userId, groupId, toUserId);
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

	@Override
    public String toString() {
        return "class UpdateImGroupOwnerRequest {\n" +
                "    userId: " + toIndentedString(userId) + "\n" +
                "    groupId: " + toIndentedString(groupId) + "\n" +
                "    toUserId: " + toIndentedString(toUserId) + "\n" +
                "}";
    }

    /**
     * Returns this, so a request can be built in one expression, for example new
     * UpdateImGroupOwnerRequest().userId(a).groupId(g).toUserId(b).
     */
    public UpdateImGroupOwnerRequest toUserId(String toUserId) {
        this.toUserId = toUserId;
        return this;
    }

    public UpdateImGroupOwnerRequest userId(String userId) {
        this.userId = userId;
        return this;
    }
}
