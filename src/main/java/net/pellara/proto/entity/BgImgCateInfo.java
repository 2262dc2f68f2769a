/*
 * Groups background images under one category, with an id, a name and a list of BgImgInfo items.
 * Gson maps each field from its annotated key, and the nested items are mapped the same way. The
 * list starts null, so a category without items returns null from getItems.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BgImgCateInfo implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("items")
    private List<BgImgInfo> items = null;

    public BgImgCateInfo id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BgImgCateInfo name(String name) {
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
     * Keeps a reference to the caller's list, so edits to it show through getItems.
     */
    public BgImgCateInfo items(List<BgImgInfo> items) {
        this.items = items;
        return this;
    }

    public List<BgImgInfo> getItems() {
        return this.items;
    }

    public void setItems(List<BgImgInfo> items) {
        this.items = items;
    }
}
