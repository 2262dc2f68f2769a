/*
 * Carries a request to hide one group chat for one user: the user's id and the group's id, both
 * Strings that start null. Gson maps each field by its @SerializedName key. Values go in through
 * the setters or the chainable userId and groupId methods. equals, hashCode and toString all use
 * exactly these two fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 隐藏群组聊天请求
 **/
public class ImGroupHiddenRequest implements Serializable {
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
     * Null prints as "null". Each newline in a value is followed by four spaces so that
     * continuation lines line up under the field label.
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
        ImGroupHiddenRequest imGroupHiddenRequest = (ImGroupHiddenRequest) obj;
        // Two requests are equal only when both ids match, with null matching null.
        return Objects.equals(this.userId, imGroupHiddenRequest.userId)
                && Objects.equals(this.groupId, imGroupHiddenRequest.groupId);
    }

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
     * Returns this so a request can be built as new ImGroupHiddenRequest().userId(u).groupId(g).
     */
    public ImGroupHiddenRequest groupId(String str) {
        this.groupId = str;
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes userId and groupId, matching equals.
        return Objects.hash(userId, groupId);
    }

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
        // With userId "u1" and groupId unset, this prints "    userId: u1" and "    groupId: null"
        // inside the class block.
        return "class ImGroupHiddenRequest {\n" + "    userId: " + indent(this.userId) + "\n" + "    groupId: "
                + indent(this.groupId) + "\n" + "}";
    }

    /**
     * 当前用户id
     *
     * @param str
     * @return
     */
    public ImGroupHiddenRequest userId(String str) {
        this.userId = str;
        return this;
    }
}
