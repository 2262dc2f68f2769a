/*
 * Carries a user ID, a group ID and a nickname string as a serializable request, and Gson maps
 * each field under a JSON key of the same name. All three fields start as null and can be set
 * through setters or through chained methods that return this. equals, hashCode and toString each
 * read all three fields, so their lists have to stay in step.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UpdateImGroupNicknameRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    private String userId = null;

    @SerializedName("groupId")
    private String groupId = null;

    @SerializedName("nickname")
    private String nickname = null;

	/**
	 * A nickname that contains a line break, such as "a\nb", prints as "a\n    b", so its second
	 * line stays indented inside the block. null prints as the text null.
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
        // Using getClass rather than instanceof keeps a subclass instance from ever comparing
        // equal to this class.
        if (o == null || getClass() != o.getClass()) return false;
        UpdateImGroupNicknameRequest updateImGroupNicknameRequest = (UpdateImGroupNicknameRequest) o;
        // Two nulls in the same field count as equal, so two requests with nothing set are equal.
        return Objects.equals(userId, updateImGroupNicknameRequest.userId) && Objects.equals(groupId, updateImGroupNicknameRequest.groupId) && Objects.equals(nickname, updateImGroupNicknameRequest.nickname);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public UpdateImGroupNicknameRequest groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests always give equal
        // hash codes.
        return Objects.hash(userId, groupId, nickname);
    }

    /**
     * Stores the argument as given, with no trimming or length check, and returns this for
     * chaining.
     */
    public UpdateImGroupNicknameRequest nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

	@Override
    public String toString() {
        return "class UpdateImGroupNicknameRequest {\n" +
                "    userId: " + toIndentedString(userId) + "\n" +
                "    groupId: " + toIndentedString(groupId) + "\n" +
                "    nickname: " + toIndentedString(nickname) + "\n" +
                "}";
    }

    public UpdateImGroupNicknameRequest userId(String userId) {
        this.userId = userId;
        return this;
    }
}
