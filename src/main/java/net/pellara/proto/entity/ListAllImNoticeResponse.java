/*
 * Holds a ResponseHeader and a list of ImNotice entries. header can be set, but notices has only a
 * getter, so it is filled when Gson sets the field by reflection and is otherwise null.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListAllImNoticeResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("notices")
    private List<ImNotice> notices = null;

    public ListAllImNoticeResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public List<ImNotice> getNotices() {
        return this.notices;
    }
}
