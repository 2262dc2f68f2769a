package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherListBanner implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    /**
     * groupId and universityId default to null and are set independently, so a banner may carry
     * either, both or neither.
     */
    @SerializedName("groupId")
    private String groupId = null;
    @SerializedName("universityId")
    private String universityId = null;
    /**
     * Stored as given; no URL parsing or validation happens here.
     */
    @SerializedName("imageUrl")
    private String imageUrl = null;

    public OtherListBanner id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OtherListBanner groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public OtherListBanner universityId(String universityId) {
        this.universityId = universityId;
        return this;
    }

    public String getUniversityId() {
        return this.universityId;
    }

    public void setUniversityId(String universityId) {
        this.universityId = universityId;
    }

    public OtherListBanner imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
