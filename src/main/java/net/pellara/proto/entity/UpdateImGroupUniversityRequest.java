/*
 * Bundles four strings, groupId, universityName, universityId and userId, that Gson writes and
 * reads under the matching JSON keys. Every field starts null and nothing here checks or links
 * their values, so a field never set is left out of JSON written with Gson's default settings.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateImGroupUniversityRequest implements Serializable {
    /**
     * Changing this number makes objects written by Java serialization under the old value fail to
     * read back, with InvalidClassException.
     */
    private static final long serialVersionUID = 1;
    @SerializedName("groupId")
    private String groupId = null;
    @SerializedName("universityName")
    private String universityName = null;
    @SerializedName("universityId")
    private String universityId = null;
    @SerializedName("userId")
    private String userId = null;

    /**
     * Each fluent setter returns this, so a request can be built in one expression, e.g. new
     * UpdateImGroupUniversityRequest().groupId(g).userId(u) leaves both university fields null.
     */
    public UpdateImGroupUniversityRequest groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public UpdateImGroupUniversityRequest universityName(String universityName) {
        this.universityName = universityName;
        return this;
    }

    public String getUniversityName() {
        return this.universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public UpdateImGroupUniversityRequest universityId(String universityId) {
        this.universityId = universityId;
        return this;
    }

    public String getUniversityId() {
        return this.universityId;
    }

    public void setUniversityId(String universityId) {
        this.universityId = universityId;
    }

    public UpdateImGroupUniversityRequest userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
