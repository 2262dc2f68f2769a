/*
 * Carries five string fields for a group-info update request: userId, name, descr, icon and
 * groupId. Gson maps each one under a JSON key of the same name, and the class is serializable.
 * Each field can be set through a setter or through a chained method that returns this, as in new
 * UpdateImGroupInfoRequest().userId(u).groupId(g).name(n). No field is validated or required here.
 * equals, hashCode and toString all cover the same five fields in the same order.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UpdateImGroupInfoRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    private String userId = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("descr")
    private String descr = null;

    @SerializedName("icon")
    private String icon = null;

    @SerializedName("groupId")
    private String groupId = null;

	/**
	 * Every line after the first gets four spaces, so a value "x\ny" prints as "x\n    y" and
	 * stays under its label. A null prints as the word null.
	 */
	private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Returns this instead of void so that calls can chain. The setter below has the same effect
     * without the return value.
     */
    public UpdateImGroupInfoRequest descr(String descr) {
        this.descr = descr;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass means a subclass instance is never equal to an instance of this
        // class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        UpdateImGroupInfoRequest updateImGroupInfoRequest = (UpdateImGroupInfoRequest) o;
        // Objects.equals treats two nulls as equal. For example, two requests that only have
        // groupId "g1" set are equal, because their other four fields are null on both sides.
        return Objects.equals(userId, updateImGroupInfoRequest.userId) && Objects.equals(name, updateImGroupInfoRequest.name) && Objects.equals(descr, updateImGroupInfoRequest.descr) && Objects.equals(icon, updateImGroupInfoRequest.icon) && Objects.equals(groupId, updateImGroupInfoRequest.groupId);
    }

    public String getDescr() {
        return descr;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public UpdateImGroupInfoRequest groupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so objects that are equal always produce
        // the same hash code.
        return Objects.hash(userId, name, descr, icon, groupId);
    }

    public UpdateImGroupInfoRequest icon(String icon) {
        this.icon = icon;
        return this;
    }

    public UpdateImGroupInfoRequest name(String name) {
        this.name = name;
        return this;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

	@Override
    public String toString() {
        return "class UpdateImGroupInfoRequest {\n" +
                "    userId: " + toIndentedString(userId) + "\n" +
                "    name: " + toIndentedString(name) + "\n" +
                "    descr: " + toIndentedString(descr) + "\n" +
                "    icon: " + toIndentedString(icon) + "\n" +
                "    groupId: " + toIndentedString(groupId) + "\n" +
                "}";
    }

    public UpdateImGroupInfoRequest userId(String userId) {
        this.userId = userId;
        return this;
    }
}
