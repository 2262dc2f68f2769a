/*
 * Carries a user ID, a group ID and an Integer publicFlag as a serializable request that Gson maps
 * under JSON keys of the same names. The two IDs start as null and publicFlag starts at 0. Every
 * field can be set through a setter or through a chained method that returns this. equals,
 * hashCode and toString all read the same three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UpdateImGroupPublicRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    private String userId = null;

    @SerializedName("groupId")
    private String groupId = null;

    /**
     * Defaults to 0 rather than null, so an instance whose flag is never set carries 0. Any
     * Integer can be stored, including null, since nothing checks the range.
     */
    @SerializedName("publicFlag")
    private Integer publicFlag = 0;

	/**
	 * Every line after the first gets four spaces of indent, and a null value is written as the
	 * word null.
	 */
	private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass means a subclass instance never equals this class, so equality stays
        // symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        UpdateImGroupPublicRequest updateImGroupPublicRequest = (UpdateImGroupPublicRequest) o;
        // publicFlag is compared as an Integer value, so two separately boxed values of 1 count as
        // equal.
        return Objects.equals(userId, updateImGroupPublicRequest.userId) && Objects.equals(groupId, updateImGroupPublicRequest.groupId) && Objects.equals(publicFlag, updateImGroupPublicRequest.publicFlag);
    }

    public String getGroupId() {
        return groupId;
    }

    public Integer getPublicFlag() {
        return publicFlag;
    }

    public String getUserId() {
        return userId;
    }

    public UpdateImGroupPublicRequest groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, groupId, publicFlag);
    }

    /**
     * Returns this for chaining, and the setter below does the same job without a return value.
     */
    public UpdateImGroupPublicRequest publicFlag(Integer publicFlag) {
        this.publicFlag = publicFlag;
        return this;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPublicFlag(Integer publicFlag) {
        this.publicFlag = publicFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

	@Override
    public String toString() {
        return "class UpdateImGroupPublicRequest {\n" +
                "    userId: " + toIndentedString(userId) + "\n" +
                "    groupId: " + toIndentedString(groupId) + "\n" +
                "    publicFlag: " + toIndentedString(publicFlag) + "\n" +
                "}";
    }

    public UpdateImGroupPublicRequest userId(String userId) {
        this.userId = userId;
        return this;
    }
}
