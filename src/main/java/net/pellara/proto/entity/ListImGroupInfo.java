package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListImGroupInfo implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("groupId")
    private String groupId = null;
    @SerializedName("tid")
    private String tid = null;
    @SerializedName("tname")
    private String tname = null;
    @SerializedName("icon")
    private String icon = null;
    @SerializedName("universityName")
    private String universityName = null;
    /**
     * Boxed so it can be null; it starts at 0 and stays 0 when the JSON omits the key, but an
     * explicit JSON null sets it to null.
     */
    @SerializedName("memberCount")
    private Integer memberCount = 0;

    public ListImGroupInfo groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public ListImGroupInfo tid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public ListImGroupInfo tname(String tname) {
        this.tname = tname;
        return this;
    }

    public String getTname() {
        return this.tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public ListImGroupInfo icon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public ListImGroupInfo universityName(String universityName) {
        this.universityName = universityName;
        return this;
    }

    public String getUniversityName() {
        return this.universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public ListImGroupInfo memberCount(Integer memberCount) {
        this.memberCount = memberCount;
        return this;
    }

    public Integer getMemberCount() {
        return this.memberCount;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }
}
