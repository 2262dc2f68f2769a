/*
 * Holds one account's profile as a Gson-mapped value object, and each field travels under the JSON
 * key named in its annotation. Each field has three accessors that share it: a fluent method that
 * sets the field and returns this, a getter, and a plain setter. Strings start null, the Integer
 * starts at 0 and the Booleans start false. Gson builds the object through the implicit no-arg
 * constructor, so a key missing from the JSON leaves that default in place. No method checks or
 * converts a value.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountInfo implements Serializable {
    /**
     * Fixed at 1 so Java serialization does not derive an id from the class shape; changing it
     * makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1;
    /**
     * The annotation fixes the JSON key, so the Java field can be renamed without changing the
     * wire format as long as the annotation keeps its value.
     */
    @SerializedName("avatarUrl")
    private String avatarUrl = null;
    @SerializedName("id")
    private String id = null;
    @SerializedName("nickname")
    private String nickname = null;
    @SerializedName("sign")
    private String sign = null;
    @SerializedName("bgimg")
    private String bgimg = null;
    /**
     * Boxed: it starts at 0, but a null passed to sex or setSex is stored as is, so code that
     * unboxes getSex() must allow for null.
     */
    @SerializedName("sex")
    private Integer sex = 0;
    /**
     * The flags are boxed Booleans that start false. After fansFlag(null) or setFansFlag(null),
     * isFansFlag() returns null, and using that result directly in an if would throw
     * NullPointerException.
     */
    @SerializedName("fansFlag")
    private Boolean fansFlag = false;
    @SerializedName("focusFlag")
    private Boolean focusFlag = false;
    @SerializedName("topFlag")
    private Boolean topFlag = false;
    @SerializedName("remark")
    private String remark = null;
    @SerializedName("universityName")
    private String universityName = null;
    @SerializedName("universityId")
    private String universityId = null;
    @SerializedName("blockFlag")
    private Boolean blockFlag = false;
    @SerializedName("blockOtherFlag")
    private Boolean blockOtherFlag = false;
    @SerializedName("departmentId")
    private String departmentId = null;
    @SerializedName("departmentName")
    private String departmentName = null;
    /**
     * Kept as the raw string received; nothing here parses it or checks its format.
     */
    @SerializedName("enrollAt")
    private String enrollAt = null;

    /**
     * Fluent form of setAvatarUrl. For example, new AccountInfo().id("7").nickname("n1") gives one
     * object with those two fields set and every other field at its default.
     */
    public AccountInfo avatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public AccountInfo id(String id) {
        this.id = id;
        return this;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public AccountInfo nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public AccountInfo sign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public AccountInfo bgimg(String bgimg) {
        this.bgimg = bgimg;
        return this;
    }

    public String getBgimg() {
        return this.bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public AccountInfo sex(Integer sex) {
        this.sex = sex;
        return this;
    }

    public Integer getSex() {
        return this.sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public AccountInfo fansFlag(Boolean fansFlag) {
        this.fansFlag = fansFlag;
        return this;
    }

    /**
     * Returns the stored boxed value unchanged, so the result may be null.
     */
    public Boolean isFansFlag() {
        return this.fansFlag;
    }

    public void setFansFlag(Boolean fansFlag) {
        this.fansFlag = fansFlag;
    }

    public AccountInfo focusFlag(Boolean focusFlag) {
        this.focusFlag = focusFlag;
        return this;
    }

    public Boolean isFocusFlag() {
        return this.focusFlag;
    }

    public void setFocusFlag(Boolean focusFlag) {
        this.focusFlag = focusFlag;
    }

    public AccountInfo topFlag(Boolean topFlag) {
        this.topFlag = topFlag;
        return this;
    }

    public Boolean isTopFlag() {
        return this.topFlag;
    }

    public void setTopFlag(Boolean topFlag) {
        this.topFlag = topFlag;
    }

    public AccountInfo remark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public AccountInfo universityName(String universityName) {
        this.universityName = universityName;
        return this;
    }

    public String getUniversityName() {
        return this.universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public AccountInfo universityId(String universityId) {
        this.universityId = universityId;
        return this;
    }

    public String getUniversityId() {
        return this.universityId;
    }

    public void setUniversityId(String universityId) {
        this.universityId = universityId;
    }

    public AccountInfo blockFlag(Boolean blockFlag) {
        this.blockFlag = blockFlag;
        return this;
    }

    public Boolean isBlockFlag() {
        return this.blockFlag;
    }

    public void setBlockFlag(Boolean blockFlag) {
        this.blockFlag = blockFlag;
    }

    public AccountInfo blockOtherFlag(Boolean blockOtherFlag) {
        this.blockOtherFlag = blockOtherFlag;
        return this;
    }

    public Boolean isBlockOtherFlag() {
        return this.blockOtherFlag;
    }

    public void setBlockOtherFlag(Boolean blockOtherFlag) {
        this.blockOtherFlag = blockOtherFlag;
    }

    public AccountInfo departmentId(String departmentId) {
        this.departmentId = departmentId;
        return this;
    }

    public String getDepartmentId() {
        return this.departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public AccountInfo departmentName(String departmentName) {
        this.departmentName = departmentName;
        return this;
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public AccountInfo enrollAt(String enrollAt) {
        this.enrollAt = enrollAt;
        return this;
    }

    public String getEnrollAt() {
        return this.enrollAt;
    }

    public void setEnrollAt(String enrollAt) {
        this.enrollAt = enrollAt;
    }
}
