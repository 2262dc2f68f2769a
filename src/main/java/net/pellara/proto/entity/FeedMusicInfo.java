/*
 * Carries a music item's id, name and integer status through Gson, each under the JSON key of its
 * field name, with chained and void setters writing the same fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FeedMusicInfo implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    @SerializedName("name")
    private String name = null;
    /**
     * Defaults to 0 when the JSON has no status key; the code attaches no meaning to particular
     * values.
     */
    @SerializedName("status")
    private Integer status = 0;

    public FeedMusicInfo id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FeedMusicInfo name(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FeedMusicInfo status(Integer status) {
        this.status = status;
        return this;
    }

    /**
     * Boxed, so it returns null after status(null) or setStatus(null).
     */
    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
