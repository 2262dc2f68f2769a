/*
 * Describes a group as a JSON-mapped record: an id, the tid and name values, and three flags, each
 * bound by @SerializedName to the key of the same name. The chained methods return this so fields
 * can be set in one expression, and the void setters write the same fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedGroup implements Serializable {
    /**
     * The serialized form is tied to version 1, and reading data written under another value
     * throws InvalidClassException.
     */
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    @SerializedName("tid")
    private String tid = null;
    @SerializedName("name")
    private String name = null;
    /**
     * All three flags default to false, so a JSON object without any of these keys reads as false
     * rather than null.
     */
    @SerializedName("deleteFlag")
    private Boolean deleteFlag = false;
    @SerializedName("belongFlag")
    private Boolean belongFlag = false;
    @SerializedName("publicFlag")
    private Boolean publicFlag = false;

    public FeedGroup id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FeedGroup tid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public FeedGroup name(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FeedGroup deleteFlag(Boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
        return this;
    }

    /**
     * Returns Boolean, not boolean; a null stored through deleteFlag(null) or the setter passes
     * straight through and throws NullPointerException if unboxed.
     */
    public Boolean isDeleteFlag() {
        return this.deleteFlag;
    }

    public void setDeleteFlag(Boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public FeedGroup belongFlag(Boolean belongFlag) {
        this.belongFlag = belongFlag;
        return this;
    }

    public Boolean isBelongFlag() {
        return this.belongFlag;
    }

    public void setBelongFlag(Boolean belongFlag) {
        this.belongFlag = belongFlag;
    }

    public FeedGroup publicFlag(Boolean publicFlag) {
        this.publicFlag = publicFlag;
        return this;
    }

    public Boolean isPublicFlag() {
        return this.publicFlag;
    }

    public void setPublicFlag(Boolean publicFlag) {
        this.publicFlag = publicFlag;
    }
}
