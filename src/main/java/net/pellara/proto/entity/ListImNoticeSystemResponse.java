package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListImNoticeSystemResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Null until set or read from JSON that contains "notices".
     */
    @SerializedName("notices")
    private List<SystemItem> notices = null;

    public ListImNoticeSystemResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListImNoticeSystemResponse notices(List<SystemItem> notices) {
        this.notices = notices;
        return this;
    }

    public List<SystemItem> getNotices() {
        return this.notices;
    }

    public void setNotices(List<SystemItem> notices) {
        this.notices = notices;
    }
}
