/*
 * Gson-mapped group record with id, tid, name and a delete flag, each reachable through a chaining
 * setter, a getter and a plain setter.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RankVideoGroup implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    /**
     * Kept as a string beside id, and the code does not relate the two.
     */
    @SerializedName("tid")
    private String tid = null;
    @SerializedName("name")
    private String name = null;
    /**
     * Boxed Boolean defaulting to false; a setter can store null, and isDeleteFlag then returns
     * null, which throws NullPointerException if the caller unboxes it in a condition.
     */
    @SerializedName("deleteFlag")
    private Boolean deleteFlag = false;

    public RankVideoGroup id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RankVideoGroup tid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public RankVideoGroup name(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RankVideoGroup deleteFlag(Boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
        return this;
    }

    public Boolean isDeleteFlag() {
        return this.deleteFlag;
    }

    public void setDeleteFlag(Boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
