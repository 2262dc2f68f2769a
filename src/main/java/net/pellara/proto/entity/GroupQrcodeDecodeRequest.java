/*
 * Holds the userId and decryptStr strings sent as a JSON request body through Gson. They can be
 * set by chained calls that return this or by void setters.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupQrcodeDecodeRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("userId")
    private String userId = null;
    /**
     * Stored as given; no decoding, length or format check happens in this class.
     */
    @SerializedName("decryptStr")
    private String decryptStr = null;

    public GroupQrcodeDecodeRequest userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public GroupQrcodeDecodeRequest decryptStr(String decryptStr) {
        this.decryptStr = decryptStr;
        return this;
    }

    public String getDecryptStr() {
        return this.decryptStr;
    }

    public void setDecryptStr(String decryptStr) {
        this.decryptStr = decryptStr;
    }
}
