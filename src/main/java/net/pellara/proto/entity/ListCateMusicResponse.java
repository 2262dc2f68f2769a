/*
 * Holds a response of a ResponseHeader, a list of Music entries under "musics" and an integer
 * "total", mapped by Gson; the fluent methods return this for chaining.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListCateMusicResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("musics")
    private List<Music> musics = null;
    /**
     * total is independent of musics and defaults to 0, so a reply with 20 music entries but no
     * "total" key still reports 0.
     */
    @SerializedName("total")
    private Integer total = 0;

    public ListCateMusicResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListCateMusicResponse musics(List<Music> musics) {
        this.musics = musics;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Music> getMusics() {
        return this.musics;
    }

    public void setMusics(List<Music> musics) {
        this.musics = musics;
    }

    public ListCateMusicResponse total(Integer total) {
        this.total = total;
        return this;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
