/*
 * Carries a request with a "userId" string and an integer "type", set by setter or by chaining
 * methods that return this.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImTipRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("userId")
    private String userId = null;
    /**
     * type starts at 0, so an unset type is still sent as 0 rather than left out.
     */
    @SerializedName("type")
    private Integer type = 0;

    public ImTipRequest userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ImTipRequest type(Integer type) {
        this.type = type;
        return this;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
