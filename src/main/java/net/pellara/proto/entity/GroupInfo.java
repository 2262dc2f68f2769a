/*
 * Summarises a group for JSON transfer through Gson: the id, tid and tname strings, a member
 * count, an icon string, a membership flag and a university name. Each field maps to the JSON key
 * given in its annotation, so renaming a field in Java keeps the wire format, but changing the
 * annotation string does not. Values are set either through chained methods that return this or
 * through void setters, which touch the same field.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupInfo implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    @SerializedName("tid")
    private String tid = null;
    @SerializedName("tname")
    private String tname = null;
    /**
     * Starts at 0, so an absent memberCount key cannot be told apart from a group that reports
     * zero members.
     */
    @SerializedName("memberCount")
    private Integer memberCount = 0;
    @SerializedName("icon")
    private String icon = null;
    /**
     * Defaults to false when absent; being boxed, it can still be set to null, and isBelongFlag
     * then returns null.
     */
    @SerializedName("belongFlag")
    private Boolean belongFlag = false;
    @SerializedName("universityName")
    private String universityName = null;

    public GroupInfo id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public GroupInfo tid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public GroupInfo tname(String tname) {
        this.tname = tname;
        return this;
    }

    public String getTname() {
        return this.tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    /**
     * Accepts any Integer, including negatives or null; no range is checked.
     */
    public GroupInfo memberCount(Integer memberCount) {
        this.memberCount = memberCount;
        return this;
    }

    public Integer getMemberCount() {
        return this.memberCount;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public GroupInfo icon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public GroupInfo belongFlag(Boolean belongFlag) {
        this.belongFlag = belongFlag;
        return this;
    }

    public Boolean isBelongFlag() {
        return this.belongFlag;
    }

    public void setBelongFlag(Boolean belongFlag) {
        this.belongFlag = belongFlag;
    }

    public GroupInfo universityName(String universityName) {
        this.universityName = universityName;
        return this;
    }

    public String getUniversityName() {
        return this.universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }
}
