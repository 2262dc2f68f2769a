/*
 * Gathers fifteen values, twelve strings, an Integer and two Booleans, for Gson to map to and from
 * the JSON keys in each @SerializedName. Each field has a fluent setter returning this, a plain
 * setter and a getter, and nothing is validated or derived, so the object only carries what
 * callers put in. Gson builds it through the implicit no-argument constructor, so a key missing
 * from the JSON keeps the initializer value: null for the strings, 0 for sex and false for the two
 * flags.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * Changing this number makes objects written by Java serialization under the old value
     * unreadable, failing with InvalidClassException.
     */
    private static final long serialVersionUID = 1;
    @SerializedName("nickname")
    private String nickname = null;
    @SerializedName("id")
    private String id = null;
    @SerializedName("avatarUrl")
    private String avatarUrl = null;
    @SerializedName("sign")
    private String sign = null;
    @SerializedName("bgimg")
    private String bgimg = null;
    @SerializedName("sex")
    private Integer sex = 0;
    @SerializedName("mobile")
    private String mobile = null;
    @SerializedName("parentId")
    private String parentId = null;
    @SerializedName("universityName")
    private String universityName = null;
    @SerializedName("universityId")
    private String universityId = null;
    @SerializedName("departmentId")
    private String departmentId = null;
    @SerializedName("departmentName")
    private String departmentName = null;
    /**
     * Kept as plain text: nothing here parses or checks its format.
     */
    @SerializedName("enrollAt")
    private String enrollAt = null;
    @SerializedName("wxFlag")
    private Boolean wxFlag = false;
    @SerializedName("newFlag")
    private Boolean newFlag = false;

    /**
     * Fluent setters chain, e.g. new UserInfo().id(i).nickname(n).sex(1) returns the same object
     * with three fields set and the rest at their initializer values.
     */
    public UserInfo nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public UserInfo id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserInfo avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public UserInfo sign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public UserInfo bgimg(String bgimg) {
        this.bgimg = bgimg;
        return this;
    }

    public String getBgimg() {
        return this.bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public UserInfo sex(Integer sex) {
        this.sex = sex;
        return this;
    }

    public Integer getSex() {
        return this.sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public UserInfo mobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public UserInfo parentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public UserInfo universityName(String universityName) {
        this.universityName = universityName;
        return this;
    }

    public String getUniversityName() {
        return this.universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public UserInfo universityId(String universityId) {
        this.universityId = universityId;
        return this;
    }

    public String getUniversityId() {
        return this.universityId;
    }

    public void setUniversityId(String universityId) {
        this.universityId = universityId;
    }

    public UserInfo departmentId(String departmentId) {
        this.departmentId = departmentId;
        return this;
    }

    public String getDepartmentId() {
        return this.departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public UserInfo departmentName(String departmentName) {
        this.departmentName = departmentName;
        return this;
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public UserInfo enrollAt(String enrollAt) {
        this.enrollAt = enrollAt;
        return this;
    }

    public String getEnrollAt() {
        return this.enrollAt;
    }

    public void setEnrollAt(String enrollAt) {
        this.enrollAt = enrollAt;
    }

    public UserInfo wxFlag(Boolean wxFlag) {
        this.wxFlag = wxFlag;
        return this;
    }

    /**
     * Under JavaBeans rules an is prefix marks a getter only for primitive boolean, so bean tools
     * skip this one; Gson reads fields and does not care.
     */
    public Boolean isWxFlag() {
        return this.wxFlag;
    }

    public void setWxFlag(Boolean wxFlag) {
        this.wxFlag = wxFlag;
    }

    public UserInfo newFlag(Boolean newFlag) {
        this.newFlag = newFlag;
        return this;
    }

    public Boolean isNewFlag() {
        return this.newFlag;
    }

    public void setNewFlag(Boolean newFlag) {
        this.newFlag = newFlag;
    }
}
