/*
 * Gson-mapped entry with a title, content, a read flag and a showTime string, each exposed through
 * a chaining setter, a getter and a plain setter.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemItem implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("title")
    private String title = null;
    @SerializedName("content")
    private String content = null;
    /**
     * Boxed Boolean defaulting to false; it is only a stored value, and nothing here changes it
     * when content is read.
     */
    @SerializedName("readFlag")
    private Boolean readFlag = false;
    /**
     * Held as a string, so any date ordering is left to the caller, who must parse it.
     */
    @SerializedName("showTime")
    private String showTime = null;

    public SystemItem title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SystemItem content(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public SystemItem readFlag(Boolean readFlag) {
        this.readFlag = readFlag;
        return this;
    }

    /**
     * Can return null after setReadFlag(null), and unboxing that in a condition throws
     * NullPointerException.
     */
    public Boolean isReadFlag() {
        return this.readFlag;
    }

    public void setReadFlag(Boolean readFlag) {
        this.readFlag = readFlag;
    }

    public SystemItem showTime(String showTime) {
        this.showTime = showTime;
        return this;
    }

    public String getShowTime() {
        return this.showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
}
