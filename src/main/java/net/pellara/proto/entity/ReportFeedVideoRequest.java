/*
 * Request body describing a report against a feed video: the target id, the reporting device and
 * user, free-text content, a chosen option id and a list of image strings. All six fields start
 * null, and each has a chaining setter that returns this, a getter and a plain setter, so a
 * request can be built in one chained expression.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReportFeedVideoRequest implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Left null until a setter runs; nothing here checks that it is filled before use.
     */
    @SerializedName("id")
    private String id = null;
    @SerializedName("deviceId")
    private String deviceId = null;
    @SerializedName("content")
    private String content = null;
    @SerializedName("optionId")
    private String optionId = null;
    @SerializedName("userId")
    private String userId = null;
    /**
     * The list is stored by reference, not copied, so later changes to the caller's list show up
     * in this request.
     */
    @SerializedName("images")
    private List<String> images = null;

    public ReportFeedVideoRequest id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ReportFeedVideoRequest deviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public ReportFeedVideoRequest content(String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ReportFeedVideoRequest optionId(String optionId) {
        this.optionId = optionId;
        return this;
    }

    public String getOptionId() {
        return this.optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public ReportFeedVideoRequest userId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ReportFeedVideoRequest images(List<String> images) {
        this.images = images;
        return this;
    }

    /**
     * Returns the stored list itself, so edits through it change this request, and it returns null
     * when the list was never set.
     */
    public List<String> getImages() {
        return this.images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
