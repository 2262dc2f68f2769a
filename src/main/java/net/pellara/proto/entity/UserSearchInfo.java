/*
 * Holds one user search result: profile strings (nickname, avatar URL, sign, mobile, remark,
 * userId), an Integer sex and five Boolean flags, each mapped by Gson to a JSON key of the same
 * name. Strings start null, sex starts at 0 and every Boolean flag starts false, so keys missing
 * from the JSON keep those defaults. Each field has a plain setter and a same-named chaining
 * method returning this; strings and sex are read with getX, the flags with isX. equals and
 * hashCode cover all twelve fields, and toString lists them in declaration order.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserSearchInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("nickname")
    private String nickname = null;

    @SerializedName("avatarUrl")
    private String avatarUrl = null;

    @SerializedName("sign")
    private String sign = null;

    /**
     * Boxed Integer defaulting to 0; a null passed to setSex or sex is kept as null and prints as
     * null.
     */
    @SerializedName("sex")
    private Integer sex = 0;

    @SerializedName("mobile")
    private String mobile = null;

    @SerializedName("userId")
    private String userId = null;

    /**
     * The five Boolean flags are wrapper objects, so each can hold null besides true and false;
     * unboxing a null flag, as in an if on isFocusFlag(), throws NullPointerException.
     */
    @SerializedName("focusFlag")
    private Boolean focusFlag = false;

    @SerializedName("fansFlag")
    private Boolean fansFlag = false;

    @SerializedName("eachotherFlag")
    private Boolean eachotherFlag = false;

    @SerializedName("blackFlag")
    private Boolean blackFlag = false;

    @SerializedName("remark")
    private String remark = null;

    @SerializedName("belongFlag")
    private Boolean belongFlag = false;

    /**
     * Shared by toString only: null prints as the word null, and any newline in a value is
     * followed by four spaces so a multi-line remark or sign stays indented in the dump.
     */
    private String formatValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Chaining setter: returns this so calls such as new
     * UserSearchInfo().userId(id).nickname(name) build an object in one expression.
     */
    public UserSearchInfo avatarUrl(String avatarUrl) {
        
        this.avatarUrl = avatarUrl;
        return this;
    }

    public UserSearchInfo belongFlag(Boolean belongFlag) {
        
        this.belongFlag = belongFlag;
        return this;
    }

    public UserSearchInfo blackFlag(Boolean blackFlag) {
        
        this.blackFlag = blackFlag;
        return this;
    }

    public UserSearchInfo eachotherFlag(Boolean eachotherFlag) {
        
        this.eachotherFlag = eachotherFlag;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            // Exact class match: a subclass instance is never equal to a UserSearchInfo, even with
            // identical fields.
            return false;
        }
        UserSearchInfo userSearchInfo = (UserSearchInfo) o;
        // Short-circuits at the first differing field; all twelve fields must match, with two
        // nulls counting as a match.
        return Objects.equals(this.nickname, userSearchInfo.nickname) &&
            Objects.equals(this.avatarUrl, userSearchInfo.avatarUrl) &&
            Objects.equals(this.sign, userSearchInfo.sign) &&
            Objects.equals(this.sex, userSearchInfo.sex) &&
            Objects.equals(this.mobile, userSearchInfo.mobile) &&
            Objects.equals(this.userId, userSearchInfo.userId) &&
            Objects.equals(this.focusFlag, userSearchInfo.focusFlag) &&
            Objects.equals(this.fansFlag, userSearchInfo.fansFlag) &&
            Objects.equals(this.eachotherFlag, userSearchInfo.eachotherFlag) &&
            Objects.equals(this.blackFlag, userSearchInfo.blackFlag) &&
            Objects.equals(this.remark, userSearchInfo.remark) &&
            Objects.equals(this.belongFlag, userSearchInfo.belongFlag);
    }

    public UserSearchInfo fansFlag(Boolean fansFlag) {
        
        this.fansFlag = fansFlag;
        return this;
    }

    public UserSearchInfo focusFlag(Boolean focusFlag) {
        
        this.focusFlag = focusFlag;
        return this;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMobile() {
        return mobile;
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

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Lists the same twelve fields as equals, so equal objects hash the same; changing any
        // field of an object already in a HashSet or used as a HashMap key changes its hash, and
        // it will no longer be found there.
        return Objects.hash(nickname, avatarUrl, sign, sex, mobile, userId, focusFlag, fansFlag, eachotherFlag, blackFlag, remark, belongFlag);
    }

    /**
     * Returns the wrapper as stored, so the result is null if null was set.
     */
    public Boolean isBelongFlag() {
        return belongFlag;
    }

    public Boolean isBlackFlag() {
        return blackFlag;
    }

    public Boolean isEachotherFlag() {
        return eachotherFlag;
    }

    public Boolean isFansFlag() {
        return fansFlag;
    }

    public Boolean isFocusFlag() {
        return focusFlag;
    }

    public UserSearchInfo mobile(String mobile) {
        
        this.mobile = mobile;
        return this;
    }

    public UserSearchInfo nickname(String nickname) {
        
        this.nickname = nickname;
        return this;
    }

    public UserSearchInfo remark(String remark) {
        
        this.remark = remark;
        return this;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Stores the value unchecked, null included.
     */
    public void setBelongFlag(Boolean belongFlag) {
        this.belongFlag = belongFlag;
    }

    public void setBlackFlag(Boolean blackFlag) {
        this.blackFlag = blackFlag;
    }

    public void setEachotherFlag(Boolean eachotherFlag) {
        this.eachotherFlag = eachotherFlag;
    }

    public void setFansFlag(Boolean fansFlag) {
        this.fansFlag = fansFlag;
    }

    public void setFocusFlag(Boolean focusFlag) {
        this.focusFlag = focusFlag;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Accepts any Integer or null; no range is enforced.
     */
    public UserSearchInfo sex(Integer sex) {
        
        this.sex = sex;
        return this;
    }

    public UserSearchInfo sign(String sign) {
        
        this.sign = sign;
        return this;
    }

    @Override
    public java.lang.String toString()  {
        // Builds a block of the form class UserSearchInfo { ... } with one indented name: value
        // line per field, using formatValue for nulls and nested newlines.
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("class UserSearchInfo {\n");
        
        sb.append("    nickname: ").append(formatValue(nickname)).append("\n");
        sb.append("    avatarUrl: ").append(formatValue(avatarUrl)).append("\n");
        sb.append("    sign: ").append(formatValue(sign)).append("\n");
        sb.append("    sex: ").append(formatValue(sex)).append("\n");
        sb.append("    mobile: ").append(formatValue(mobile)).append("\n");
        sb.append("    userId: ").append(formatValue(userId)).append("\n");
        sb.append("    focusFlag: ").append(formatValue(focusFlag)).append("\n");
        sb.append("    fansFlag: ").append(formatValue(fansFlag)).append("\n");
        sb.append("    eachotherFlag: ").append(formatValue(eachotherFlag)).append("\n");
        sb.append("    blackFlag: ").append(formatValue(blackFlag)).append("\n");
        sb.append("    remark: ").append(formatValue(remark)).append("\n");
        sb.append("    belongFlag: ").append(formatValue(belongFlag)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public UserSearchInfo userId(String userId) {
        
        this.userId = userId;
        return this;
    }

}
