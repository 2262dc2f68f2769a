/*
 * Names two users for a request, "userId" and "toUserId", as strings mapped by Gson; each has a
 * getter, a setter and a chaining method returning this.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImUserFollowRequest implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Both ids start null and nothing here checks them, so a request with the same id twice or
     * with one missing is built without error.
     */
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("toUserId")
    private String toUserId = null;

    public ImUserFollowRequest userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ImUserFollowRequest toUserId(String toUserId) {
        this.toUserId = toUserId;
        return this;
    }

    public String getToUserId() {
        return this.toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
