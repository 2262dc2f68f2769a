/*
 * Gson-mapped group summary with id, tid, name and logoUrl strings. Each has a chaining setter
 * that returns this, a getter and a plain setter, so an instance can be built in one expression or
 * filled field by field.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SameGroup implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * All four fields start null and stay null for any key absent from parsed JSON.
     */
    @SerializedName("id")
    private String id = null;
    @SerializedName("tid")
    private String tid = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("logoUrl")
    private String logoUrl = null;

    public SameGroup id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SameGroup tid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public SameGroup name(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns this, so calls such as new SameGroup().id(a).name(b).logoUrl(c) chain into one
     * populated object.
     */
    public SameGroup logoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
        return this;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
