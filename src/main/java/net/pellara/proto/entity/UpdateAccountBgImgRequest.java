/*
 * Request body with two strings, userId and bgimg, each bound by Gson to the JSON key of the same
 * name. Both start as null and have a getter, a setter and a fluent setter that returns this, so
 * the request can be built in one chain.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateAccountBgImgRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("bgimg")
    private String bgimg = null;

    public UpdateAccountBgImgRequest userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UpdateAccountBgImgRequest bgimg(String bgimg) {
        this.bgimg = bgimg;
        return this;
    }

    public String getBgimg() {
        return this.bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }
}
