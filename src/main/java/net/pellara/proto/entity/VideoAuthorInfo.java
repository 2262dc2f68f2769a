/*
 * Holds an author record: id, nickname, avatar URL, sign and remark strings, an Integer sex and
 * two Boolean flags, focusFlag and fansFlag, each serialised by Gson under a key of the same name.
 * Strings begin null, sex begins at 0 and both flags begin false, so missing JSON keys leave those
 * defaults. Each field has a plain setter and a same-named chaining method returning this; flags
 * are read with isX and the rest with getX. equals, hashCode and toString all walk the eight
 * fields in declaration order.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VideoAuthorInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private String id = null;

    @SerializedName("nickname")
    private String nickname = null;

    @SerializedName("avatarUrl")
    private String avatarUrl = null;

    @SerializedName("sign")
    private String sign = null;

    /**
     * Boxed Integer with a default of 0; any value or null can be stored, and toString prints null
     * for null.
     */
    @SerializedName("sex")
    private Integer sex = 0;

    /**
     * Boolean wrappers rather than primitives: null can be stored, and code that unboxes
     * isFocusFlag() or isFansFlag() in a condition gets a NullPointerException in that case.
     */
    @SerializedName("focusFlag")
    private Boolean focusFlag = false;

    @SerializedName("fansFlag")
    private Boolean fansFlag = false;

    @SerializedName("remark")
    private String remark = null;

    /**
     * Helper for toString only; null becomes the word null, and newlines inside a value are
     * followed by four spaces so a multi-line sign or remark stays indented.
     */
    private String formatValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public VideoAuthorInfo avatarUrl(String avatarUrl) {
        
        this.avatarUrl = avatarUrl;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Exact class check, so a subclass instance never equals a VideoAuthorInfo even when all
        // fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VideoAuthorInfo videoAuthorInfo = (VideoAuthorInfo) o;
        // Stops at the first field that differs; two nulls count as equal, so two new instances
        // with nothing set are equal.
        return Objects.equals(this.id, videoAuthorInfo.id) &&
            Objects.equals(this.nickname, videoAuthorInfo.nickname) &&
            Objects.equals(this.avatarUrl, videoAuthorInfo.avatarUrl) &&
            Objects.equals(this.sign, videoAuthorInfo.sign) &&
            Objects.equals(this.sex, videoAuthorInfo.sex) &&
            Objects.equals(this.focusFlag, videoAuthorInfo.focusFlag) &&
            Objects.equals(this.fansFlag, videoAuthorInfo.fansFlag) &&
            Objects.equals(this.remark, videoAuthorInfo.remark);
    }

    public VideoAuthorInfo fansFlag(Boolean fansFlag) {
        
        this.fansFlag = fansFlag;
        return this;
    }

    public VideoAuthorInfo focusFlag(Boolean focusFlag) {
        
        this.focusFlag = focusFlag;
        return this;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public int hashCode() {
        // Hashes the eight fields equals compares, in the same order; changing any of them while
        // the object is a HashMap key or HashSet member changes its hash, so lookups will miss it.
        return Objects.hash(id, nickname, avatarUrl, sign, sex, focusFlag, fansFlag, remark);
    }

    public VideoAuthorInfo id(String id) {
        
        this.id = id;
        return this;
    }

    public Boolean isFansFlag() {
        return fansFlag;
    }

    /**
     * Returns the stored wrapper unchanged; it is null only if null was set.
     */
    public Boolean isFocusFlag() {
        return focusFlag;
    }

    public VideoAuthorInfo nickname(String nickname) {
        
        this.nickname = nickname;
        return this;
    }

    public VideoAuthorInfo remark(String remark) {
        
        this.remark = remark;
        return this;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFansFlag(Boolean fansFlag) {
        this.fansFlag = fansFlag;
    }

    public void setFocusFlag(Boolean focusFlag) {
        this.focusFlag = focusFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * No range check: any Integer, including null, is stored, and this is returned for chaining.
     */
    public VideoAuthorInfo sex(Integer sex) {
        
        this.sex = sex;
        return this;
    }

    public VideoAuthorInfo sign(String sign) {
        
        this.sign = sign;
        return this;
    }

    @Override
    public java.lang.String toString()  {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("class VideoAuthorInfo {\n");
        
        sb.append("    id: ").append(formatValue(id)).append("\n");
        sb.append("    nickname: ").append(formatValue(nickname)).append("\n");
        sb.append("    avatarUrl: ").append(formatValue(avatarUrl)).append("\n");
        sb.append("    sign: ").append(formatValue(sign)).append("\n");
        sb.append("    sex: ").append(formatValue(sex)).append("\n");
        sb.append("    focusFlag: ").append(formatValue(focusFlag)).append("\n");
        sb.append("    fansFlag: ").append(formatValue(fansFlag)).append("\n");
        sb.append("    remark: ").append(formatValue(remark)).append("\n");
        sb.append("}");
        return sb.toString();
    }

}
