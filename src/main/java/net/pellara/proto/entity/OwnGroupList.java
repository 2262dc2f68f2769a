package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OwnGroupList implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Null until set or read from a JSON object containing "feeds"; the getter returns the stored
     * list, so edits to it change this object.
     */
    @SerializedName("feeds")
    private List<ImFeed> feeds = null;
    @SerializedName("id")
    private String id = null;
    @SerializedName("tid")
    private String tid = null;
    @SerializedName("tname")
    private String tname = null;
    @SerializedName("icon")
    private String icon = null;
    /**
     * memberCount and postCount start at 0 and are stored apart from feeds, so postCount need not
     * equal the number of feeds in the list.
     */
    @SerializedName("memberCount")
    private Integer memberCount = 0;
    @SerializedName("postCount")
    private Integer postCount = 0;
    /**
     * Both flags start false and are set independently; no rule here ties one to the other.
     */
    @SerializedName("belongFlag")
    private Boolean belongFlag = false;
    @SerializedName("ownerFlag")
    private Boolean ownerFlag = false;
    /**
     * Null unless set; a JSON object without "universityName" leaves it null.
     */
    @SerializedName("universityName")
    private String universityName = null;

    public OwnGroupList feeds(List<ImFeed> feeds) {
        this.feeds = feeds;
        return this;
    }

    public List<ImFeed> getFeeds() {
        return this.feeds;
    }

    public void setFeeds(List<ImFeed> feeds) {
        this.feeds = feeds;
    }

    public OwnGroupList id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OwnGroupList tid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public OwnGroupList tname(String tname) {
        this.tname = tname;
        return this;
    }

    public String getTname() {
        return this.tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public OwnGroupList icon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public OwnGroupList memberCount(Integer memberCount) {
        this.memberCount = memberCount;
        return this;
    }

    public Integer getMemberCount() {
        return this.memberCount;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public OwnGroupList postCount(Integer postCount) {
        this.postCount = postCount;
        return this;
    }

    public Integer getPostCount() {
        return this.postCount;
    }

    public void setPostCount(Integer postCount) {
        this.postCount = postCount;
    }

    public OwnGroupList belongFlag(Boolean belongFlag) {
        this.belongFlag = belongFlag;
        return this;
    }

    /**
     * Gson maps the field directly, so this is-prefixed Boolean getter does not affect the JSON
     * key; it returns null if the field was set to null.
     */
    public Boolean isBelongFlag() {
        return this.belongFlag;
    }

    public void setBelongFlag(Boolean belongFlag) {
        this.belongFlag = belongFlag;
    }

    public OwnGroupList ownerFlag(Boolean ownerFlag) {
        this.ownerFlag = ownerFlag;
        return this;
    }

    public Boolean isOwnerFlag() {
        return this.ownerFlag;
    }

    public void setOwnerFlag(Boolean ownerFlag) {
        this.ownerFlag = ownerFlag;
    }

    public OwnGroupList universityName(String universityName) {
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
