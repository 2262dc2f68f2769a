/*
 * Describes one chat list entry with an id, a read flag, a display time, display text and the
 * nested ImUserInfo. Gson maps each field from its annotated key. The strings and the user info
 * start null and the flag starts false.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatItem implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    /**
     * Boxed: after readFlag(null) or setReadFlag(null), isReadFlag() returns null, so unboxing it
     * directly would throw NullPointerException.
     */
    @SerializedName("readFlag")
    private Boolean readFlag = false;
    /**
     * Both display fields are plain strings stored as received; nothing here formats or parses
     * them.
     */
    @SerializedName("showTime")
    private String showTime = null;
    @SerializedName("showText")
    private String showText = null;
    @SerializedName("userInfo")
    private ImUserInfo userInfo = null;

    public ChatItem id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ChatItem readFlag(Boolean readFlag) {
        this.readFlag = readFlag;
        return this;
    }

    public Boolean isReadFlag() {
        return this.readFlag;
    }

    public void setReadFlag(Boolean readFlag) {
        this.readFlag = readFlag;
    }

    public ChatItem showTime(String showTime) {
        this.showTime = showTime;
        return this;
    }

    public String getShowTime() {
        return this.showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public ChatItem showText(String showText) {
        this.showText = showText;
        return this;
    }

    public String getShowText() {
        return this.showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    /**
     * Stores the nested object by reference, so changes made to it later show through getUserInfo.
     */
    public ChatItem userInfo(ImUserInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public ImUserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(ImUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
