/*
 * Describes one sticker group: identifying strings, a status, two time strings and a nested list
 * of SubVideoSticker entries, all mapped by Gson to JSON keys named like the fields.
 * ListVideoStickerResponse holds instances of this class in its own stickers list, so equality,
 * hashing and printing run through here for each element. Fields change through void setters or
 * fluent methods returning this, and the nested list can also grow one item at a time via
 * addStickersItem.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListVideoSticker implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("id")
    private String id = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("showName")
    private String showName = null;
    /**
     * status starts at 0 and accepts any Integer, including null; no range is enforced here.
     */
    @SerializedName("status")
    private Integer status = 0;
    @SerializedName("createTime")
    private String createTime = null;
    @SerializedName("updateTime")
    private String updateTime = null;
    /**
     * Nested list, null until set or first added to; since it holds the caller's reference,
     * changes to that list appear here.
     */
    @SerializedName("stickers")
    private List<SubVideoSticker> stickers = null;

    /**
     * Creates the ArrayList on the first call so callers can add without first setting a list.
     */
    public ListVideoSticker addStickersItem(SubVideoSticker stickersItem) {
        if (this.stickers == null) {
            this.stickers = new ArrayList<>();
        }
        this.stickers.add(stickersItem);
        return this;
    }

    public ListVideoSticker createTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ListVideoSticker listVideoSticker = (ListVideoSticker) o;
        // Includes the nested list, so equality is deep: two groups differ if the lists have
        // different lengths or any SubVideoSticker pair at the same position differs.
        return Objects.equals(this.id, listVideoSticker.id) && Objects.equals(this.name, listVideoSticker.name) && Objects.equals(this.showName, listVideoSticker.showName) && Objects.equals(this.status, listVideoSticker.status) && Objects.equals(this.createTime, listVideoSticker.createTime) && Objects.equals(this.updateTime, listVideoSticker.updateTime) && Objects.equals(this.stickers, listVideoSticker.stickers);
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getShowName() {
        return this.showName;
    }

    public Integer getStatus() {
        return this.status;
    }

    public List<SubVideoSticker> getStickers() {
        return this.stickers;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    @Override
    public int hashCode() {
        // Objects.hash walks the nested list through List.hashCode, so the cost grows with the
        // number of stickers, and adding one after storing the group in a hash-based collection
        // changes its hash.
        return Objects.hash(this.id, this.name, this.showName, this.status, this.createTime, this.updateTime, this.stickers);
    }

    public ListVideoSticker id(String id) {
        this.id = id;
        return this;
    }

    public ListVideoSticker name(String name) {
        this.name = name;
        return this;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStickers(List<SubVideoSticker> stickers) {
        this.stickers = stickers;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public ListVideoSticker showName(String showName) {
        this.showName = showName;
        return this;
    }

    public ListVideoSticker status(Integer status) {
        this.status = status;
        return this;
    }

    public ListVideoSticker stickers(List<SubVideoSticker> stickers) {
        this.stickers = stickers;
        return this;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("class ListVideoSticker {\n");
        // Worked case: a group inside a ListVideoStickerResponse prints its id line with four
        // spaces here, and the response's toIndentedString adds four more, giving eight.
        StringBuilder append2 = append.append("    id: ").append(toIndentedString(this.id)).append("\n").append("    name: ").append(toIndentedString(this.name)).append("\n").append("    showName: ").append(toIndentedString(this.showName)).append("\n").append("    status: ").append(toIndentedString(this.status)).append("\n").append("    createTime: ").append(toIndentedString(this.createTime)).append("\n").append("    updateTime: ").append(toIndentedString(this.updateTime)).append("\n").append("    stickers: ").append(toIndentedString(this.stickers)).append("\n");
        return append2.append("}").toString();
    }

    public ListVideoSticker updateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
