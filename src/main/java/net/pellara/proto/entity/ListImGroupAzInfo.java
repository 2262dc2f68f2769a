/*
 * Describes a group entry as Gson maps it from JSON: strings "groupId", "tid", "tname", "icon",
 * "universityName" and "initials", plus integers for member count, type and owner flag. Each field
 * has a getter, a setter and a fluent method returning this, e.g. new
 * ListImGroupAzInfo().groupId(g).memberCount(12). Values are stored as given, and no field is
 * derived from another.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListImGroupAzInfo implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("groupId")
    private String groupId = null;
    /**
     * groupId and tid are separate strings with no link kept between them, so setting one never
     * changes the other.
     */
    @SerializedName("tid")
    private String tid = null;
    @SerializedName("tname")
    private String tname = null;
    @SerializedName("icon")
    private String icon = null;
    @SerializedName("universityName")
    private String universityName = null;
    /**
     * memberCount starts at 0 and is never checked, so a negative count passes through. If the key
     * is absent the count reads as 0, and an explicit null makes getMemberCount() return null.
     */
    @SerializedName("memberCount")
    private Integer memberCount = 0;
    /**
     * initials is a plain string; nothing here derives it from tname or limits its length.
     */
    @SerializedName("initials")
    private String initials = null;
    @SerializedName("type")
    private Integer type = 0;
    /**
     * ownerFlag is an Integer rather than a Boolean, so values other than 0 and 1 can be stored;
     * like type, it defaults to 0.
     */
    @SerializedName("ownerFlag")
    private Integer ownerFlag = 0;

    public ListImGroupAzInfo groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public ListImGroupAzInfo tid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public ListImGroupAzInfo tname(String tname) {
        this.tname = tname;
        return this;
    }

    public String getTname() {
        return this.tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public ListImGroupAzInfo icon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ListImGroupAzInfo universityName(String universityName) {
        this.universityName = universityName;
        return this;
    }

    public String getUniversityName() {
        return this.universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public ListImGroupAzInfo memberCount(Integer memberCount) {
        this.memberCount = memberCount;
        return this;
    }

    public Integer getMemberCount() {
        return this.memberCount;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public ListImGroupAzInfo initials(String initials) {
        this.initials = initials;
        return this;
    }

    public String getInitials() {
        return this.initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public ListImGroupAzInfo type(Integer type) {
        this.type = type;
        return this;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public ListImGroupAzInfo ownerFlag(Integer ownerFlag) {
        this.ownerFlag = ownerFlag;
        return this;
    }

    public Integer getOwnerFlag() {
        return this.ownerFlag;
    }

    public void setOwnerFlag(Integer ownerFlag) {
        this.ownerFlag = ownerFlag;
    }
}
