package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyGroupInfo implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    /**
     * The "tid" and "id" fields are separate keys; nothing here links or derives one from the
     * other.
     */
    @SerializedName("tid")
    private String tid = null;
    @SerializedName("tname")
    private String tname = null;
    /**
     * All four fields start null, so an empty JSON object yields an instance with every getter
     * returning null.
     */
    @SerializedName("icon")
    private String icon = null;

    public MyGroupInfo id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MyGroupInfo tid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public MyGroupInfo tname(String tname) {
        this.tname = tname;
        return this;
    }

    public String getTname() {
        return this.tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public MyGroupInfo icon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
