/*
 * Describes one group chat as it is sent to clients. It holds the group and topic ids, display
 * text, two Boolean flags, three Integer counters, the owner, the admin and member lists of
 * GroupMemberInfo, the caller's own membership entry, the group's university and a creation time
 * kept as a String. Gson maps every field by its @SerializedName key. Each field has a getter
 * (is-prefixed for the two Booleans), a setter and a chainable method that returns this; the two
 * lists also have add methods that create the list on first use. equals, hashCode and toString
 * cover all seventeen fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 群聊信息
 **/
public class ImGroupInfo implements Serializable {
    /**
     * Fixed serialization version; Java serialization refuses streams written with another value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 群id
     */
    @SerializedName("groupId")
    private String groupId = null;

    /**
     * 群话题id
     */
    @SerializedName("tid")
    private String tid = null;

    /**
     * 群话题名称
     */
    @SerializedName("tname")
    private String tname = null;

    /**
     * 群图标
     */
    @SerializedName("icon")
    private String icon = null;

    /**
     * 群描述  简介
     */
    @SerializedName("intro")
    private String intro = null;

    /**
     * 群 消息置顶
     */
    @SerializedName("msgTopFlag")
    private Boolean msgTopFlag = false;

    /**
     * 群 消息数
     */
    @SerializedName("postCount")
    private Integer postCount = 0;

    /**
     * 群 成员数
     */
    @SerializedName("memberCount")
    private Integer memberCount = 0;

    /**
     * 是否可搜索
     */
    @SerializedName("publicFlag")
    private Boolean publicFlag = false;

    /**
     * 加群 权限
     */
    @SerializedName("joinMode")
    private Integer joinMode = 0;

    /**
     * 群主
     */
    @SerializedName("owner")
    private GroupMemberInfo owner = null;

    /**
     * 管理员列表
     */
    @SerializedName("admins")
    private List<GroupMemberInfo> admins = null;

    /**
     * 成员列表
     */
    @SerializedName("members")
    private List<GroupMemberInfo> members = null;

    /**
     * 自身用户信息
     */
    @SerializedName("myself")
    private GroupMemberInfo myself = null;

    /**
     * 所属大学id
     */
    @SerializedName("universityId")
    private String universityId = null;

    /**
     * 所属大学详情
     */
    @SerializedName("universityName")
    private String universityName = null;

    /**
     * 创建时间
     */
    @SerializedName("createAt")
    private String createAt = null;

    /**
     * Null prints as "null". Every newline gets four spaces after it, so the multi-line toString
     * of a nested GroupMemberInfo or list is shifted right under its label.
     */
    private String indent(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList when admins is still null, then appends. On a new object,
     * addAdminsItem(a).addAdminsItem(b) leaves admins as [a, b]. If a list was passed to admins()
     * or setAdmins, the item goes into that same list object, and the add throws if that list
     * rejects additions. Duplicates and nulls are not filtered.
     */
    public ImGroupInfo addAdminsItem(GroupMemberInfo groupMemberInfo) {
        if (this.admins == null) {
            this.admins = new ArrayList();
        }
        this.admins.add(groupMemberInfo);
        return this;
    }

    /**
     * Same lazy creation as addAdminsItem, but for members. Appending here leaves memberCount
     * unchanged, because that counter is a separate field.
     */
    public ImGroupInfo addMembersItem(GroupMemberInfo groupMemberInfo) {
        if (this.members == null) {
            this.members = new ArrayList();
        }
        this.members.add(groupMemberInfo);
        return this;
    }

    /**
     * Stores the given list itself, not a copy, and discards anything added before. Passing null
     * puts admins back into its unset state, where the next addAdminsItem creates a fresh list.
     */
    public ImGroupInfo admins(List<GroupMemberInfo> list) {
        this.admins = list;
        return this;
    }

    /**
     * The creation time is kept as an opaque String; nothing here parses or checks its format.
     */
    public ImGroupInfo createAt(String str) {
        this.createAt = str;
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
        ImGroupInfo imGroupInfo = (ImGroupInfo) obj;
        // Lists compare with List.equals, which is order-sensitive, so the same members in a
        // different order make two groups unequal. owner and myself compare through
        // GroupMemberInfo's equals.
        return Objects.equals(this.groupId, imGroupInfo.groupId)
                && Objects.equals(this.tid, imGroupInfo.tid)
                && Objects.equals(this.tname, imGroupInfo.tname)
                && Objects.equals(this.icon, imGroupInfo.icon)
                && Objects.equals(this.intro, imGroupInfo.intro)
                && Objects.equals(this.msgTopFlag, imGroupInfo.msgTopFlag)
                && Objects.equals(this.postCount, imGroupInfo.postCount)
                && Objects.equals(this.memberCount, imGroupInfo.memberCount)
                && Objects.equals(this.publicFlag, imGroupInfo.publicFlag)
                && Objects.equals(this.joinMode, imGroupInfo.joinMode)
                && Objects.equals(this.owner, imGroupInfo.owner)
                && Objects.equals(this.admins, imGroupInfo.admins)
                && Objects.equals(this.members, imGroupInfo.members)
                && Objects.equals(this.myself, imGroupInfo.myself)
                && Objects.equals(this.universityId, imGroupInfo.universityId)
                && Objects.equals(this.universityName, imGroupInfo.universityName)
                && Objects.equals(this.createAt, imGroupInfo.createAt);
    }

    /**
     * 管理员列表
     *
     * @return admins
     */
    public List<GroupMemberInfo> getAdmins() {
        // Returns the stored list itself, or null until one is set or an item is added; changes
        // made through it show up in this object.
        return admins;
    }

    /**
     * 创建时间
     *
     * @return createAt
     */
    public String getCreateAt() {
        return createAt;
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
     * 群图标
     *
     * @return icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 群描述  简介
     *
     * @return intro
     */
    public String getIntro() {
        return intro;
    }

    /**
     * 加群 权限
     *
     * @return joinMode
     */
    public Integer getJoinMode() {
        return joinMode;
    }

    /**
     * 群 成员数
     *
     * @return memberCount
     */
    public Integer getMemberCount() {
        // Returns the stored counter, default 0; it is not computed from the members list.
        return memberCount;
    }

    /**
     * 成员列表
     *
     * @return members
     */
    public List<GroupMemberInfo> getMembers() {
        // Returns the live members list, or null when none was set or added.
        return members;
    }

    /**
     * 自身用户信息
     *
     * @return myself
     */
    public GroupMemberInfo getMyself() {
        return myself;
    }

    /**
     * 群主
     *
     * @return owner
     */
    public GroupMemberInfo getOwner() {
        return owner;
    }

    /**
     * 群 消息数
     *
     * @return postCount
     */
    public Integer getPostCount() {
        return postCount;
    }

    /**
     * 群话题id
     *
     * @return tid
     */
    public String getTid() {
        return tid;
    }

    /**
     * 群话题名称
     *
     * @return tname
     */
    public String getTname() {
        return tname;
    }

    /**
     * 所属大学id
     *
     * @return universityId
     */
    public String getUniversityId() {
        return universityId;
    }

    /**
     * 所属大学详情
     *
     * @return universityName
     */
    public String getUniversityName() {
        return universityName;
    }

    public ImGroupInfo groupId(String str) {
        this.groupId = str;
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes all seventeen fields, the lists included. Adding to a list after this object has
        // been put in a hash-based collection changes its hash.
        return Objects.hash(groupId, tid, tname, icon, intro, msgTopFlag, postCount, memberCount, publicFlag, joinMode, owner, admins, members, myself, universityId, universityName, createAt);
    }

    public ImGroupInfo icon(String str) {
        this.icon = str;
        return this;
    }

    public ImGroupInfo intro(String str) {
        this.intro = str;
        return this;
    }

    /**
     * 群 消息置顶
     *
     * @return msgTopFlag
     */
    public Boolean isMsgTopFlag() {
        // Returns the Boolean wrapper: false by default, or null if it was explicitly set to null.
        return msgTopFlag;
    }

    /**
     * 是否可搜索
     *
     * @return publicFlag
     */
    public Boolean isPublicFlag() {
        // Like isMsgTopFlag, this can return null after setPublicFlag(null) or publicFlag(null).
        return publicFlag;
    }

    /**
     * 加群 权限
     *
     * @param num
     * @return
     */
    public ImGroupInfo joinMode(Integer num) {
        // Stores the Integer as given; no range or allowed-value check happens here, and null
        // replaces the default 0.
        this.joinMode = num;
        return this;
    }

    /**
     * 群 成员数
     *
     * @param num
     * @return
     */
    public ImGroupInfo memberCount(Integer num) {
        // Sets the counter directly; nothing compares it with the size of members.
        this.memberCount = num;
        return this;
    }

    /**
     * 成员列表
     *
     * @param list
     * @return
     */
    public ImGroupInfo members(List<GroupMemberInfo> list) {
        // Stores the caller's list by reference, so later changes the caller makes to that list
        // are visible in this object.
        this.members = list;
        return this;
    }

    /**
     * 群 消息置顶
     *
     * @param bool
     * @return
     */
    public ImGroupInfo msgTopFlag(Boolean bool) {
        this.msgTopFlag = bool;
        return this;
    }

    /**
     * 自身用户信息
     *
     * @param groupMemberInfo
     * @return
     */
    public ImGroupInfo myself(GroupMemberInfo groupMemberInfo) {
        // myself is a separate field from owner, admins and members; setting it adds nothing to
        // those lists.
        this.myself = groupMemberInfo;
        return this;
    }

    /**
     * 群主
     *
     * @param owner
     * @return
     */
    public ImGroupInfo owner(GroupMemberInfo owner) {
        this.owner = owner;
        return this;
    }

    /**
     * 群 消息数
     *
     * @param num
     * @return
     */
    public ImGroupInfo postCount(Integer num) {
        this.postCount = num;
        return this;
    }

    /**
     * 是否可搜索
     *
     * @param bool
     * @return
     */
    public ImGroupInfo publicFlag(Boolean bool) {
        this.publicFlag = bool;
        return this;
    }

    /**
     * 管理员列表
     *
     * @param list
     */
    public void setAdmins(List<GroupMemberInfo> list) {
        // Same effect as admins(list), but without returning this.
        this.admins = list;
    }

    /**
     * 创建时间
     *
     * @param str
     */
    public void setCreateAt(String str) {
        this.createAt = str;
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
     * 群图标
     *
     * @param str
     */
    public void setIcon(String str) {
        this.icon = str;
    }

    /**
     * 群描述  简介
     *
     * @param str
     */
    public void setIntro(String str) {
        this.intro = str;
    }

    /**
     * 加群 权限
     *
     * @param num
     */
    public void setJoinMode(Integer num) {
        this.joinMode = num;
    }

    /**
     * 群 成员数
     *
     * @param num
     */
    public void setMemberCount(Integer num) {
        this.memberCount = num;
    }

    /**
     * 成员列表
     *
     * @param list
     */
    public void setMembers(List<GroupMemberInfo> list) {
        // Same effect as members(list): the reference is stored, not a copy.
        this.members = list;
    }

    /**
     * 群 消息置顶
     *
     * @param bool
     */
    public void setMsgTopFlag(Boolean bool) {
        this.msgTopFlag = bool;
    }

    /**
     * 自身用户信息
     *
     * @param groupMemberInfo
     */
    public void setMyself(GroupMemberInfo groupMemberInfo) {
        this.myself = groupMemberInfo;
    }

    /**
     * 群主
     *
     * @param owner
     */
    public void setOwner(GroupMemberInfo owner) {
        this.owner = owner;
    }

    /**
     * 群 消息数
     *
     * @param num
     */
    public void setPostCount(Integer num) {
        this.postCount = num;
    }

    /**
     * 是否可搜索
     *
     * @param bool
     */
    public void setPublicFlag(Boolean bool) {
        this.publicFlag = bool;
    }

    /**
     * 群话题id
     *
     * @param str
     */
    public void setTid(String str) {
        this.tid = str;
    }

    /**
     * 群话题名称
     *
     * @param str
     */
    public void setTname(String str) {
        this.tname = str;
    }

    /**
     * 所属大学id
     *
     * @param str
     */
    public void setUniversityId(String str) {
        this.universityId = str;
    }

    /**
     * 所属大学详情
     *
     * @param str
     */
    public void setUniversityName(String str) {
        this.universityName = str;
    }

    /**
     * 群话题id
     *
     * @param str
     * @return
     */
    public ImGroupInfo tid(String str) {
        this.tid = str;
        return this;
    }

    /**
     * 群话题名称
     *
     * @param str
     * @return
     */
    public ImGroupInfo tname(String str) {
        this.tname = str;
        return this;
    }

    @Override
    public String toString() {
        // Prints one line per field, in declaration order. A list prints through its own toString,
        // and indent shifts any inner newlines so each element's lines stay nested under "admins:"
        // or "members:".
        return "class ImGroupInfo {\n" + "    groupId: " + indent(this.groupId) + "\n" + "    tid: " + indent(this.tid) + "\n" + "    tname: " + indent(this.tname) + "\n" + "    icon: " + indent(this.icon) + "\n" + "    intro: " + indent(this.intro) + "\n" + "    msgTopFlag: " + indent(this.msgTopFlag) + "\n" + "    postCount: " + indent(this.postCount) + "\n" + "    memberCount: " + indent(this.memberCount) + "\n" + "    publicFlag: " + indent(this.publicFlag) + "\n" + "    joinMode: " + indent(this.joinMode) + "\n" + "    owner: " + indent(this.owner) + "\n" + "    admins: " + indent(this.admins) + "\n" + "    members: " + indent(this.members) + "\n" + "    myself: " + indent(this.myself) + "\n" + "    universityId: " + indent(this.universityId) + "\n" + "    universityName: " + indent(this.universityName) + "\n" + "    createAt: " + indent(this.createAt) + "\n" + "}";
    }

    /**
     * 所属大学id
     *
     * @param str
     * @return
     */
    public ImGroupInfo universityId(String str) {
        // Kept independent of universityName; nothing here keeps the id and the name in step.
        this.universityId = str;
        return this;
    }

    /**
     * 所属大学详情
     *
     * @param str
     * @return
     */
    public ImGroupInfo universityName(String str) {
        this.universityName = str;
        return this;
    }
}
