/*
 * Gson-mapped record for a sticker item with ten fields: id, parentId, name, url, tips, bundleUrl,
 * bundleName, createTime and updateTime strings, and an integer maxFace. Each field has a chaining
 * setter that returns this, a getter and a plain setter, so an instance can be built in one
 * chained expression or filled field by field.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubVideoSticker implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    /**
     * parentId is a plain string, and no method here checks that it names an existing sticker or
     * differs from id.
     */
    @SerializedName("parentId")
    private String parentId = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("url")
    private String url = null;
    @SerializedName("tips")
    private String tips = null;
    /**
     * bundleUrl and bundleName are stored separately, and neither is built from the other or from
     * url.
     */
    @SerializedName("bundleUrl")
    private String bundleUrl = null;
    @SerializedName("bundleName")
    private String bundleName = null;
    /**
     * Timestamps are held as strings, so ordering or comparing them needs parsing by the caller,
     * and nothing checks their format.
     */
    @SerializedName("createTime")
    private String createTime = null;
    @SerializedName("updateTime")
    private String updateTime = null;
    /**
     * The only numeric field, an Integer defaulting to 0; setMaxFace(null) makes getMaxFace return
     * null, and unboxing that to int throws NullPointerException.
     */
    @SerializedName("maxFace")
    private Integer maxFace = 0;

    /**
     * Returns this, so new SubVideoSticker().id(a).parentId(b).maxFace(2) sets three fields on one
     * object.
     */
    public SubVideoSticker id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SubVideoSticker parentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public SubVideoSticker name(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SubVideoSticker url(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public SubVideoSticker tips(String tips) {
        this.tips = tips;
        return this;
    }

    public String getTips() {
        return this.tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public SubVideoSticker bundleUrl(String bundleUrl) {
        this.bundleUrl = bundleUrl;
        return this;
    }

    public String getBundleUrl() {
        return this.bundleUrl;
    }

    public void setBundleUrl(String bundleUrl) {
        this.bundleUrl = bundleUrl;
    }

    public SubVideoSticker bundleName(String bundleName) {
        this.bundleName = bundleName;
        return this;
    }

    public String getBundleName() {
        return this.bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public SubVideoSticker createTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public SubVideoSticker updateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public SubVideoSticker maxFace(Integer maxFace) {
        this.maxFace = maxFace;
        return this;
    }

    /**
     * Returns the boxed value, so compare results with equals, since == on Integer objects
     * compares identity.
     */
    public Integer getMaxFace() {
        return this.maxFace;
    }

    public void setMaxFace(Integer maxFace) {
        this.maxFace = maxFace;
    }
}
