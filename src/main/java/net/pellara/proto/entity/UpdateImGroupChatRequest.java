/*
 * Holds a user ID and a group ID as a serializable request body that Gson maps to and from JSON,
 * with each JSON key the same as its Java field name. Values can be set through the plain setters
 * or through the chained methods, which return the same instance. equals, hashCode and toString
 * all read the same two fields, so any field added here has to be added to all three.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UpdateImGroupChatRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    private String userId = null;

    @SerializedName("groupId")
    private String groupId = null;

	/**
	 * Shifts every line after the first by four spaces, so "a\nb" prints as "a\n    b" under its
	 * label, and null prints as the word null instead of throwing.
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
        // Comparing with getClass rather than instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;
        UpdateImGroupChatRequest updateImGroupChatRequest = (UpdateImGroupChatRequest) o;
        return Objects.equals(userId, updateImGroupChatRequest.userId) && Objects.equals(groupId, updateImGroupChatRequest.groupId);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public UpdateImGroupChatRequest groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, groupId);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

	@Override
    public String toString() {
        return "class UpdateImGroupChatRequest {\n" +
                "    userId: " + toIndentedString(userId) + "\n" +
                "    groupId: " + toIndentedString(groupId) + "\n" +
                "}";
    }

    public UpdateImGroupChatRequest userId(String userId) {
        this.userId = userId;
        return this;
    }
}
