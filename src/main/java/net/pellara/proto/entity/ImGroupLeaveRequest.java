/*
 * Carries a request for a user to leave a group: the user's id and the group's id, both Strings
 * that start null. Gson maps each field by its @SerializedName key. Values are set through the
 * setters or the chainable userId and groupId methods. equals, hashCode and toString use exactly
 * these two fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 群聊退出请求
 **/
public class ImGroupLeaveRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 当前用户id
     */
    @SerializedName("userId")
    private String userId = null;

    /**
     * 群id
     */
    @SerializedName("groupId")
    private String groupId = null;

    /**
     * Null prints as "null", and each newline in a value is followed by four spaces to keep
     * continuation lines aligned.
     */
    private String indent(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ImGroupLeaveRequest imGroupLeaveRequest = (ImGroupLeaveRequest) obj;
        // Equal only when both ids match, with null matching null, so two unfilled requests are
        // equal.
        return Objects.equals(this.userId, imGroupLeaveRequest.userId)
                && Objects.equals(this.groupId, imGroupLeaveRequest.groupId);
    }

    /**
     * 群id
     *
     * @return groupId
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * 当前用户id
     *
     * @return userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * 群id
     *
     * @param str
     * @return
     */
    public ImGroupLeaveRequest groupId(String str) {
        // Returns this so a request reads new ImGroupLeaveRequest().userId(u).groupId(g).
        this.groupId = str;
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes userId and groupId, consistent with equals.
        return Objects.hash(userId, groupId);
    }

    /**
     * 群id
     *
     * @param str
     */
    public void setGroupId(String str) {
        this.groupId = str;
    }

    /**
     * 当前用户id
     *
     * @param str
     */
    public void setUserId(String str) {
        this.userId = str;
    }

    @Override
    public String toString() {
        // With userId "u1" and groupId "g9", this prints "    userId: u1" and "    groupId: g9"
        // between the class line and "}".
        return "class ImGroupLeaveRequest {\n" + "    userId: " + indent(this.userId) + "\n" + "    groupId: "
                + indent(this.groupId) + "\n" + "}";
    }

    /**
     * 当前用户id
     *
     * @param str
     * @return
     */
    public ImGroupLeaveRequest userId(String str) {
        this.userId = str;
        return this;
    }
}
