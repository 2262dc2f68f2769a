/*
 * Describes one recommended group for JSON transfer through Gson, combining the group's own data
 * with an ImFeed held under groupFeed. The group data covers the id, tid and tname strings, the
 * icon, member and post counts, a membership flag, a join mode, and a university name and id. Each
 * field binds to the JSON key in its annotation. Integer fields start at 0, the flag at false, and
 * the strings and feed at null, so an absent key keeps its default. Fields are set through chained
 * methods that return this or through void setters that write the same field.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupRecommend implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Java serialization of a recommendation that holds a feed only succeeds if that ImFeed object
     * is itself serializable.
     */
    @SerializedName("groupFeed")
    private ImFeed groupFeed = null;
    @SerializedName("id")
    private String id = null;
    @SerializedName("tid")
    private String tid = null;
    @SerializedName("tname")
    private String tname = null;
    @SerializedName("icon")
    private String icon = null;
    @SerializedName("memberCount")
    private Integer memberCount = 0;
    @SerializedName("belongFlag")
    private Boolean belongFlag = false;
    /**
     * Integer code defaulting to 0; no values are defined or checked in this class, so code that
     * branches on it must handle any number.
     */
    @SerializedName("joinMode")
    private Integer joinMode = 0;
    /**
     * universityName and universityId are set and read independently; nothing here keeps the two
     * consistent.
     */
    @SerializedName("universityName")
    private String universityName = null;
    /**
     * Like memberCount, it starts at 0, so an absent postCount reads as zero rather than as
     * unknown.
     */
    @SerializedName("postCount")
    private Integer postCount = 0;
    @SerializedName("universityId")
    private String universityId = null;

    public GroupRecommend groupFeed(ImFeed groupFeed) {
        this.groupFeed = groupFeed;
        return this;
    }

    public ImFeed getGroupFeed() {
        return this.groupFeed;
    }

    public void setGroupFeed(ImFeed groupFeed) {
        this.groupFeed = groupFeed;
    }

    public GroupRecommend id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public GroupRecommend tid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public GroupRecommend tname(String tname) {
        this.tname = tname;
        return this;
    }

    public String getTname() {
        return this.tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public GroupRecommend icon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public GroupRecommend memberCount(Integer memberCount) {
        this.memberCount = memberCount;
        return this;
    }

    public Integer getMemberCount() {
        return this.memberCount;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public GroupRecommend belongFlag(Boolean belongFlag) {
        this.belongFlag = belongFlag;
        return this;
    }

    /**
     * Boxed return; a null stored through belongFlag(null) comes back as null.
     */
    public Boolean isBelongFlag() {
        return this.belongFlag;
    }

    public void setBelongFlag(Boolean belongFlag) {
        this.belongFlag = belongFlag;
    }

    public GroupRecommend joinMode(Integer joinMode) {
        this.joinMode = joinMode;
        return this;
    }

    public Integer getJoinMode() {
        return this.joinMode;
    }

    public void setJoinMode(Integer joinMode) {
        this.joinMode = joinMode;
    }

    public GroupRecommend universityName(String universityName) {
        this.universityName = universityName;
        return this;
    }

    public String getUniversityName() {
        return this.universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public GroupRecommend postCount(Integer postCount) {
        this.postCount = postCount;
        return this;
    }

    public Integer getPostCount() {
        return this.postCount;
    }

    public void setPostCount(Integer postCount) {
        this.postCount = postCount;
    }

    public GroupRecommend universityId(String universityId) {
        this.universityId = universityId;
        return this;
    }

    public String getUniversityId() {
        return this.universityId;
    }

    public void setUniversityId(String universityId) {
        this.universityId = universityId;
    }
}
