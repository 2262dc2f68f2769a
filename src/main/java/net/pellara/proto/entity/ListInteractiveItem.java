package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListInteractiveItem implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("title")
    private String title = null;
    @SerializedName("content")
    private String content = null;
    /**
     * Integer codes whose values are not interpreted here; type and thumbUpType both default to 0,
     * which is also what Gson leaves when the key is missing.
     */
    @SerializedName("type")
    private Integer type = 0;
    /**
     * Kept as a string, so no date parsing or time zone handling happens in this class.
     */
    @SerializedName("showTime")
    private String showTime = null;
    @SerializedName("thumbUpType")
    private Integer thumbUpType = 0;
    /**
     * Both attachments default to null; either, both or neither may be present, and nothing here
     * enforces a choice between them.
     */
    @SerializedName("videoInfo")
    private ImVideoInfo videoInfo = null;
    @SerializedName("imageInfo")
    private ImImageInfo imageInfo = null;
    /**
     * Set separately from userInfos, so it need not equal the size of that list.
     */
    @SerializedName("userCount")
    private Integer userCount = 0;
    @SerializedName("commentId")
    private String commentId = null;
    /**
     * Defaults to false when the JSON omits the key; an explicit JSON null sets it to null, which
     * the Boolean getter returns unchanged.
     */
    @SerializedName("commentDeleteFlag")
    private Boolean commentDeleteFlag = false;
    @SerializedName("userInfos")
    private List<ImUserInfo> userInfos = null;

    public ListInteractiveItem title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ListInteractiveItem content(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ListInteractiveItem type(Integer type) {
        this.type = type;
        return this;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public ListInteractiveItem showTime(String showTime) {
        this.showTime = showTime;
        return this;
    }

    public String getShowTime() {
        return this.showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public ListInteractiveItem thumbUpType(Integer thumbUpType) {
        this.thumbUpType = thumbUpType;
        return this;
    }

    public Integer getThumbUpType() {
        return this.thumbUpType;
    }

    public void setThumbUpType(Integer thumbUpType) {
        this.thumbUpType = thumbUpType;
    }

    public ListInteractiveItem videoInfo(ImVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        return this;
    }

    public ImVideoInfo getVideoInfo() {
        return this.videoInfo;
    }

    public void setVideoInfo(ImVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public ListInteractiveItem imageInfo(ImImageInfo imageInfo) {
        this.imageInfo = imageInfo;
        return this;
    }

    public ImImageInfo getImageInfo() {
        return this.imageInfo;
    }

    public void setImageInfo(ImImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    public ListInteractiveItem userCount(Integer userCount) {
        this.userCount = userCount;
        return this;
    }

    public Integer getUserCount() {
        return this.userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }

    public ListInteractiveItem commentId(String commentId) {
        this.commentId = commentId;
        return this;
    }

    public String getCommentId() {
        return this.commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public ListInteractiveItem commentDeleteFlag(Boolean commentDeleteFlag) {
        this.commentDeleteFlag = commentDeleteFlag;
        return this;
    }

    /**
     * Gson reads and writes the field directly, so the is-prefix on this Boolean getter has no
     * effect on the JSON key.
     */
    public Boolean isCommentDeleteFlag() {
        return this.commentDeleteFlag;
    }

    public void setCommentDeleteFlag(Boolean commentDeleteFlag) {
        this.commentDeleteFlag = commentDeleteFlag;
    }

    public ListInteractiveItem userInfos(List<ImUserInfo> userInfos) {
        this.userInfos = userInfos;
        return this;
    }

    public List<ImUserInfo> getUserInfos() {
        return this.userInfos;
    }

    public void setUserInfos(List<ImUserInfo> userInfos) {
        this.userInfos = userInfos;
    }
}
