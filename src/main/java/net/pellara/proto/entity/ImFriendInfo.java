/*
 * Holds one friend entry for Gson JSON and Java serialization: nine fields with fixed wire keys,
 * plain setters, chainable same-named methods that return this, equals and hashCode over all nine
 * fields, and a line-per-field toString.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 好友信息
 */
public class ImFriendInfo implements Serializable {
    /**
     * Stream version for Java serialization; changing it makes older serialized instances fail to
     * load.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private String id = null;

    @SerializedName("avatarUrl")
    private String avatarUrl = null;

    @SerializedName("nickname")
    private String nickname = null;

    /**
     * fansFlag and focusFlag are separate Booleans that both start false. Nothing here derives one
     * from the other, so both can be true at once, and the isFansFlag and isFocusFlag getters
     * return null if a caller stores null.
     */
    @SerializedName("fansFlag")
    private Boolean fansFlag = false;

    @SerializedName("focusFlag")
    private Boolean focusFlag = false;

    @SerializedName("remark")
    private String remark = null;

    /**
     * initials is stored exactly as given; this class does not compute it from nickname or remark.
     */
    @SerializedName("initials")
    private String initials = null;

    /**
     * Kept as a raw string with no parsing or format check.
     */
    @SerializedName("showTime")
    private String showTime = null;

    /**
     * Starts at 0, so a JSON payload without this key reads as type 0 rather than null.
     */
    @SerializedName("type")
    private Integer type = 0;

    /**
     * Equal only for the same runtime class with all nine fields matching through Objects.equals,
     * where two nulls match; an entry with remark null differs from one with remark "".
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImFriendInfo imFriendInfo = (ImFriendInfo) o;
        return Objects.equals(this.id, imFriendInfo.id) &&
                Objects.equals(this.avatarUrl, imFriendInfo.avatarUrl) &&
                Objects.equals(this.nickname, imFriendInfo.nickname) &&
                Objects.equals(this.fansFlag, imFriendInfo.fansFlag) &&
                Objects.equals(this.focusFlag, imFriendInfo.focusFlag) &&
                Objects.equals(this.remark, imFriendInfo.remark) &&
                Objects.equals(this.initials, imFriendInfo.initials) &&
                Objects.equals(this.showTime, imFriendInfo.showTime) &&
                Objects.equals(this.type, imFriendInfo.type);
    }

    /**
     * 头像地址
     *
     * @return avatarUrl
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * 用户ID
     *
     * @return id
     */
    public String getId() {
        return id;
    }

    /**
     * 首字母
     *
     * @return initials
     */
    public String getInitials() {
        return initials;
    }

    /**
     * 昵称
     *
     * @return nickname
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * 备注
     *
     * @return remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 显示时间
     *
     * @return showTime
     */
    public String getShowTime() {
        return showTime;
    }

    /**
     * 类型
     *
     * @return type
     */
    public Integer getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields as equals, so equal entries hash alike. Changing a field after
        // the entry is stored in a hash-based collection leaves it under its old hash.
        return Objects.hash(this.id, this.avatarUrl, this.nickname, this.fansFlag, this.focusFlag, this.remark, this.initials, this.showTime, this.type);
    }

    /**
     * 是否粉丝
     *
     * @return fansFlag
     */
    public Boolean isFansFlag() {
        return fansFlag;
    }

    /**
     * 是否关注
     *
     * @return focusFlag
     */
    public Boolean isFocusFlag() {
        return focusFlag;
    }

    /**
     * The setters assign without checks; null is accepted, including for the two flags and type.
     */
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

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * 构建工具
     * 头像地址
     *
     * @param avatarUrl 地址
     * @return ImFriendInfo
     */
    public ImFriendInfo avatarUrl(String avatarUrl) {
        // Same assignment as setAvatarUrl, but it returns this so calls chain, for example new
        // ImFriendInfo().id("u").nickname("n").
        this.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * 构建工具
     * 是否粉丝
     *
     * @param fansFlag 是否粉丝
     * @return ImFriendInfo
     */
    public ImFriendInfo fansFlag(Boolean fansFlag) {
        this.fansFlag = fansFlag;
        return this;
    }

    /**
     * 构建工具
     * 是否关注
     *
     * @param focusFlag 是否关注
     * @return ImFriendInfo
     */
    public ImFriendInfo focusFlag(Boolean focusFlag) {
        this.focusFlag = focusFlag;
        return this;
    }

    /**
     * 构建工具
     * 用户ID
     *
     * @param id 用户ID
     * @return ImFriendInfo
     */
    public ImFriendInfo id(String id) {
        this.id = id;
        return this;
    }

    /**
     * 构建工具
     * 首字母
     *
     * @param initials 首字母
     * @return ImFriendInfo
     */
    public ImFriendInfo initials(String initials) {
        this.initials = initials;
        return this;
    }

    /**
     * 构建工具
     * 昵称
     *
     * @param nickname 昵称
     * @return ImFriendInfo
     */
    public ImFriendInfo nickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    /**
     * 构建工具
     * 备注
     *
     * @param remark 备注
     * @return ImFriendInfo
     */
    public ImFriendInfo remark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * 构建工具
     * 显示时间
     *
     * @param showTime 显示时间
     * @return ImFriendInfo
     */
    public ImFriendInfo showTime(String showTime) {
        this.showTime = showTime;
        return this;
    }

    /**
     * 构建工具
     * 类型
     *
     * @param type 类型
     * @return ImFriendInfo
     */
    public ImFriendInfo type(Integer type) {
        this.type = type;
        return this;
    }

    /**
     * Indents the lines after each line break by four spaces to fit the nested layout of toString;
     * null prints as the word null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public String toString() {
        // Produces "class ImFriendInfo {", then one "    name: value" line per field in
        // declaration order, then "}".
        StringBuilder sb = new StringBuilder();
        sb.append("class ImFriendInfo {\n");
        sb.append("    id: ").append(toIndentedString(this.id)).append("\n");
        sb.append("    avatarUrl: ").append(toIndentedString(this.avatarUrl)).append("\n");
        sb.append("    nickname: ").append(toIndentedString(this.nickname)).append("\n");
        sb.append("    fansFlag: ").append(toIndentedString(this.fansFlag)).append("\n");
        sb.append("    focusFlag: ").append(toIndentedString(this.focusFlag)).append("\n");
        sb.append("    remark: ").append(toIndentedString(this.remark)).append("\n");
        sb.append("    initials: ").append(toIndentedString(this.initials)).append("\n");
        sb.append("    showTime: ").append(toIndentedString(this.showTime)).append("\n");
        sb.append("    type: ").append(toIndentedString(this.type)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
