/*
 * Describes one entry of a notice list as Gson maps it from JSON: a numeric type, a name and logo,
 * an unread count, three Boolean flags, a sort time kept as an unparsed string, and the
 * ImNoticeItem list under it. Fields are plain storage with getters, setters and fluent methods
 * that return this. No method checks or relates the values, so unreadNum need not match the size
 * of items.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ImNotice implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * type defaults to 0 when the key is absent; nothing here interprets its values.
     */
    @SerializedName("type")
    private Integer type = 0;
    @SerializedName("name")
    private String name = null;
    @SerializedName("logo")
    private String logo = null;
    @SerializedName("unreadNum")
    private Integer unreadNum = 0;
    /**
     * The three flags start false, so a JSON object that omits them yields false. An explicit null
     * yields null instead, and unboxing it, as in if (notice.isShowFlag()), throws
     * NullPointerException.
     */
    @SerializedName("showFlag")
    private Boolean showFlag = false;
    @SerializedName("msgTopFlag")
    private Boolean msgTopFlag = false;
    @SerializedName("noDisFlag")
    private Boolean noDisFlag = false;
    /**
     * sortTime is stored as text and never parsed or compared here, so any ordering by it is up to
     * the caller.
     */
    @SerializedName("sortTime")
    private String sortTime = null;
    @SerializedName("items")
    private List<ImNoticeItem> items = null;

    public ImNotice type(Integer type) {
        this.type = type;
        return this;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public ImNotice name(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImNotice logo(String logo) {
        this.logo = logo;
        return this;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public ImNotice unreadNum(Integer unreadNum) {
        this.unreadNum = unreadNum;
        return this;
    }

    public Integer getUnreadNum() {
        return this.unreadNum;
    }

    public void setUnreadNum(Integer unreadNum) {
        this.unreadNum = unreadNum;
    }

    public ImNotice showFlag(Boolean showFlag) {
        this.showFlag = showFlag;
        return this;
    }

    public Boolean isShowFlag() {
        return this.showFlag;
    }

    public void setShowFlag(Boolean showFlag) {
        this.showFlag = showFlag;
    }

    public ImNotice msgTopFlag(Boolean msgTopFlag) {
        this.msgTopFlag = msgTopFlag;
        return this;
    }

    public Boolean isMsgTopFlag() {
        return this.msgTopFlag;
    }

    public void setMsgTopFlag(Boolean msgTopFlag) {
        this.msgTopFlag = msgTopFlag;
    }

    public ImNotice noDisFlag(Boolean noDisFlag) {
        this.noDisFlag = noDisFlag;
        return this;
    }

    public Boolean isNoDisFlag() {
        return this.noDisFlag;
    }

    public void setNoDisFlag(Boolean noDisFlag) {
        this.noDisFlag = noDisFlag;
    }

    public ImNotice sortTime(String sortTime) {
        this.sortTime = sortTime;
        return this;
    }

    public String getSortTime() {
        return this.sortTime;
    }

    public void setSortTime(String sortTime) {
        this.sortTime = sortTime;
    }

    public ImNotice items(List<ImNoticeItem> items) {
        this.items = items;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it appear in this
     * notice.
     */
    public List<ImNoticeItem> getItems() {
        return this.items;
    }

    public void setItems(List<ImNoticeItem> items) {
        this.items = items;
    }
}
