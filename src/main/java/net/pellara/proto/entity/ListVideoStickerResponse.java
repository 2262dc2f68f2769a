/*
 * Wraps a list of ListVideoSticker groups with a ResponseHeader and a total, read by Gson from the
 * JSON keys header, total and stickers. Because each group holds its own SubVideoSticker list,
 * equals, hashCode and toString here reach two levels down. The list is created on the first
 * addStickersItem call or replaced by stickers and setStickers.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListVideoStickerResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * total starts at 0 and is kept separately from stickers; nothing here recomputes it from the
     * list size.
     */
    @SerializedName("total")
    private Integer total = 0;
    @SerializedName("stickers")
    private List<ListVideoSticker> stickers = null;

    /**
     * Allocates the list only when it is null, so repeated calls keep appending to the same
     * ArrayList.
     */
    public ListVideoStickerResponse addStickersItem(ListVideoSticker stickersItem) {
        if (this.stickers == null) {
            this.stickers = new ArrayList<>();
        }
        this.stickers.add(stickersItem);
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
        ListVideoStickerResponse listVideoStickerResponse = (ListVideoStickerResponse) o;
        return Objects.equals(this.header, listVideoStickerResponse.header) && Objects.equals(this.total, listVideoStickerResponse.total) && Objects.equals(this.stickers, listVideoStickerResponse.stickers);
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public List<ListVideoSticker> getStickers() {
        return this.stickers;
    }

    public Integer getTotal() {
        return this.total;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.header, this.total, this.stickers);
    }

    public ListVideoStickerResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setStickers(List<ListVideoSticker> stickers) {
        this.stickers = stickers;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Stores the given list itself, not a copy; passing null sets the field back to null.
     */
    public ListVideoStickerResponse stickers(List<ListVideoSticker> stickers) {
        this.stickers = stickers;
        return this;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("class ListVideoStickerResponse {\n");
        // Nested blocks are shifted by toIndentedString, so a group's id line ends up eight spaces
        // in: four from the group's own toString and four added here.
        StringBuilder append2 = append.append("    header: ").append(toIndentedString(this.header)).append("\n").append("    total: ").append(toIndentedString(this.total)).append("\n").append("    stickers: ").append(toIndentedString(this.stickers)).append("\n");
        return append2.append("}").toString();
    }

    public ListVideoStickerResponse total(Integer total) {
        this.total = total;
        return this;
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
