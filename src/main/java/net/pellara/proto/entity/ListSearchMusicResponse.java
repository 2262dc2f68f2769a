package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListSearchMusicResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("musicInfos")
    private List<SearchMusicInfo> musicInfos = null;
    /**
     * Independent of musicInfos; nothing updates it when the list changes, so a caller that edits
     * the returned list must adjust total itself if the two should agree.
     */
    @SerializedName("total")
    private Integer total = 0;

    public ListSearchMusicResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListSearchMusicResponse musicInfos(List<SearchMusicInfo> musicInfos) {
        this.musicInfos = musicInfos;
        return this;
    }

    public List<SearchMusicInfo> getMusicInfos() {
        return this.musicInfos;
    }

    public void setMusicInfos(List<SearchMusicInfo> musicInfos) {
        this.musicInfos = musicInfos;
    }

    public ListSearchMusicResponse total(Integer total) {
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
