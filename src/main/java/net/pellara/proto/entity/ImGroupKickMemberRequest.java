/*
 * Carries a request to remove members from a group. It holds the acting user's id, the group id, a
 * list of member id Strings and an Integer type that defaults to 0. Gson maps each field by its
 * @SerializedName key. members starts null: addMembersItem creates an ArrayList on its first call,
 * while members(list) and setMembers store the caller's list as given. equals, hashCode and
 * toString cover all four fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 群踢人请求
 **/
public class ImGroupKickMemberRequest implements Serializable {
    /**
     * Fixed serialization version; a different value makes Java serialization reject older
     * streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 当前用户id
     */
    @SerializedName("userId")
    private String userId = null;

    /**
     * 群组id
     */
    @SerializedName("groupId")
    private String groupId = null;

    /**
     * 成员列表
     */
    @SerializedName("members")
    private List<String> members = null;

    /**
     * 操作类型
     */
    @SerializedName("type")
    private Integer type = 0;

    /**
     * Null prints as "null", and each newline gets four spaces after it so that continuation lines
     * stay under their label.
     */
    private String indent(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list on first use, then appends. On a new request,
     * addMembersItem("u1").addMembersItem("u2") gives ["u1", "u2"]. Duplicates are kept, so adding
     * "u1" twice yields ["u1", "u1"], and null ids are appended as given.
     */
    public ImGroupKickMemberRequest addMembersItem(String str) {
        if (this.members == null) {
            this.members = new ArrayList();
        }
        this.members.add(str);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ImGroupKickMemberRequest imGroupKickMemberRequest = (ImGroupKickMemberRequest) obj;
        // members compares with List.equals, so ["a", "b"] and ["b", "a"] make two requests
        // unequal; a null list and an empty list also differ.
        return Objects.equals(this.userId, imGroupKickMemberRequest.userId)
                && Objects.equals(this.groupId, imGroupKickMemberRequest.groupId)
                && Objects.equals(this.members, imGroupKickMemberRequest.members)
                && Objects.equals(this.type, imGroupKickMemberRequest.type);
    }

    /**
     * 群组id
     *
     * @return groupId
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     * 成员列表
     *
     * @return members
     */
    public List<String> getMembers() {
        // Returns the live list, or null if no member was set or added.
        return members;
    }

    /**
     * 操作类型
     *
     * @return type
     */
    public Integer getType() {
        // Returns 0 unless type was changed, and null after setType(null).
        return type;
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
     * 群组id
     *
     * @param str
     * @return
     */
    public ImGroupKickMemberRequest groupId(String str) {
        this.groupId = str;
        return this;
    }

    @Override
    public int hashCode() {
        // Covers the same four fields as equals, so equal requests hash alike. Appending members
        // after hashing changes the hash.
        return Objects.hash(userId, groupId, members, type);
    }

    /**
     * 成员列表
     *
     * @param list
     * @return
     */
    public ImGroupKickMemberRequest members(List<String> list) {
        // Replaces any list built with addMembersItem. The reference is stored, so a later
        // addMembersItem appends into the caller's list, and throws if that list rejects
        // additions.
        this.members = list;
        return this;
    }

    /**
     * 群组id
     *
     * @param str
     */
    public void setGroupId(String str) {
        this.groupId = str;
    }

    /**
     * 成员列表
     *
     * @param list
     */
    public void setMembers(List<String> list) {
        this.members = list;
    }

    /**
     * 操作类型
     *
     * @param num
     */
    public void setType(Integer num) {
        // The value is stored unchecked; the meaning of each code is not defined in this class.
        this.type = num;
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
        // The list prints in ArrayList form, so members ["a", "b"] gives the line "    members:
        // [a, b]"; an unset list gives "    members: null".
        return "class ImGroupKickMemberRequest {\n" + "    userId: " + indent(this.userId) + "\n" + "    groupId: " + indent(this.groupId) + "\n" + "    members: " + indent(this.members) + "\n" + "    type: " + indent(this.type) + "\n" + "}";
    }

    /**
     * 操作类型
     *
     * @param num
     * @return
     */
    public ImGroupKickMemberRequest type(Integer num) {
        // Chainable form of setType; returns this for further calls.
        this.type = num;
        return this;
    }

    /**
     * 当前用户id
     *
     * @param str
     * @return
     */
    public ImGroupKickMemberRequest userId(String str) {
        this.userId = str;
        return this;
    }
}
