/*
 * Holds three strings, "id", "imgUrl" and "url", as Gson maps them, with a getter, a setter and a
 * chaining method returning this for each.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImVideoInfo implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * All three fields start null and are stored without checks, so an empty or malformed URL
     * passes through unchanged.
     */
    @SerializedName("id")
    private String id = null;
    @SerializedName("imgUrl")
    private String imgUrl = null;
    @SerializedName("url")
    private String url = null;

    public ImVideoInfo id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ImVideoInfo imgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public ImVideoInfo url(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
