/*
 * Describes one item inside an ImNotice as Gson maps it from JSON: text for title, content,
 * remark, display text and display time, a read flag, an id, and two nested objects, ImUserInfo
 * and ListImGroupInfo. Each field has a getter, a setter and a fluent method returning this.
 * Nothing checks the values or ties fields together, so either nested object may be null.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImNoticeItem implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("title")
    private String title = null;
    @SerializedName("content")
    private String content = null;
    /**
     * hasRead defaults to false when the key is missing. An explicit JSON null leaves it null, and
     * unboxing that result of isHasRead() throws NullPointerException.
     */
    @SerializedName("hasRead")
    private Boolean hasRead = false;
    /**
     * userInfo holds a nested object that Gson parses with ImUserInfo's own mappings; it stays
     * null when the key is absent.
     */
    @SerializedName("userInfo")
    private ImUserInfo userInfo = null;
    @SerializedName("id")
    private String id = null;
    @SerializedName("remark")
    private String remark = null;
    @SerializedName("showText")
    private String showText = null;
    /**
     * showTime is kept as a string and is never parsed here.
     */
    @SerializedName("showTime")
    private String showTime = null;
    /**
     * groupInfo is typed as ListImGroupInfo, so its JSON is read with whatever mappings that class
     * declares.
     */
    @SerializedName("groupInfo")
    private ListImGroupInfo groupInfo = null;

    public ImNoticeItem title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImNoticeItem content(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ImNoticeItem hasRead(Boolean hasRead) {
        this.hasRead = hasRead;
        return this;
    }

    public Boolean isHasRead() {
        return this.hasRead;
    }

    public void setHasRead(Boolean hasRead) {
        this.hasRead = hasRead;
    }

    public ImNoticeItem userInfo(ImUserInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    /**
     * Returns the nested object itself, so setting fields on it changes this item.
     */
    public ImUserInfo getUserInfo() {
        return this.userInfo;
    }

    public void setUserInfo(ImUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public ImNoticeItem id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ImNoticeItem remark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ImNoticeItem showText(String showText) {
        this.showText = showText;
        return this;
    }

    public String getShowText() {
        return this.showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public ImNoticeItem showTime(String showTime) {
        this.showTime = showTime;
        return this;
    }

    public String getShowTime() {
        return this.showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public ImNoticeItem groupInfo(ListImGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        return this;
    }

    public ListImGroupInfo getGroupInfo() {
        return this.groupInfo;
    }

    public void setGroupInfo(ListImGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }
}
