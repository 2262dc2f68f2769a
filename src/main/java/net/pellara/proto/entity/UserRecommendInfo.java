/*
 * Describes one user entry with an id, nickname, avatar URL and an Integer flag, exchanged as JSON
 * through Gson under the same four key names. The three strings start null while flag starts at 0,
 * so a newly built object, or one whose JSON omits flag, reports 0 rather than null. Values are
 * filled by setters or by chaining methods that return this, and equals, hashCode and toString
 * cover all four fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UserRecommendInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    private String userId = null;

    @SerializedName("nickName")
    private String nickName = null;

    @SerializedName("avatarUrl")
    private String avatarUrl = null;

    /**
     * Boxed Integer: setting it to null is allowed, makes the object unequal to one holding 0, and
     * shows as null in toString.
     */
    @SerializedName("flag")
    private Integer flag = 0;

    private String formatValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public UserRecommendInfo avatarUrl(String avatarUrl) {
        
        this.avatarUrl = avatarUrl;
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserRecommendInfo userRecommendInfo = (UserRecommendInfo) o;
        // Fields compare in declaration order; each Objects.equals treats two nulls as equal, so
        // two freshly built objects are equal.
        return Objects.equals(this.userId, userRecommendInfo.userId) &&
            Objects.equals(this.nickName, userRecommendInfo.nickName) &&
            Objects.equals(this.avatarUrl, userRecommendInfo.avatarUrl) &&
            Objects.equals(this.flag, userRecommendInfo.flag);
    }

    /**
     * Accepts null as well as any int value; no range is checked here.
     */
    public UserRecommendInfo flag(Integer flag) {
        
        this.flag = flag;
        return this;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Integer getFlag() {
        return flag;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Must hash the same four fields equals compares, or equal entries could land in different
        // hash buckets.
        return Objects.hash(userId, nickName, avatarUrl, flag);
    }

    public UserRecommendInfo nickName(String nickName) {
        
        this.nickName = nickName;
        return this;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public java.lang.String toString()  {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("class UserRecommendInfo {\n");
        
        sb.append("    userId: ").append(formatValue(userId)).append("\n");
        sb.append("    nickName: ").append(formatValue(nickName)).append("\n");
        sb.append("    avatarUrl: ").append(formatValue(avatarUrl)).append("\n");
        sb.append("    flag: ").append(formatValue(flag)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public UserRecommendInfo userId(String userId) {
        
        this.userId = userId;
        return this;
    }

}
