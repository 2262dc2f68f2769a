/*
 * Pairs an image id with a list of URL strings, mapped to the JSON keys id and urls by Gson.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImImageInfo implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    /**
     * Stored and returned by reference without copying; it is null until set, not an empty list.
     */
    @SerializedName("urls")
    private List<String> urls = null;

    public ImImageInfo id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ImImageInfo urls(List<String> urls) {
        this.urls = urls;
        return this;
    }

    public List<String> getUrls() {
        return this.urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
