/*
 * Holds one university record as a mutable bean that Gson maps to and from JSON, with each field
 * bound through @SerializedName to a key spelled like the field. Values go in through void setters
 * or through same-named fluent methods that assign and return this, so calls can chain. Getters
 * return the stored values unchanged. All eleven fields together drive equals, hashCode and
 * toString, so a new field needs adding to all three.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ListUniversity implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized under
     * the old value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("id")
    private String id = null;
    @SerializedName("name")
    private String name = null;
    /**
     * The Integer fields prov, memberNumber and type start at 0 while every String starts at null,
     * so a new instance, or one Gson builds through the no-arg constructor from JSON lacking these
     * keys, reports 0 rather than null; setters still accept null.
     */
    @SerializedName("prov")
    private Integer prov = 0;
    @SerializedName("city")
    private String city = null;
    @SerializedName("logo")
    private String logo = null;
    @SerializedName("motto")
    private String motto = null;
    @SerializedName("memberNumber")
    private Integer memberNumber = 0;
    /**
     * Times are stored as plain strings with no parsing or format check, so any text is kept as
     * given.
     */
    @SerializedName("createTime")
    private String createTime = null;
    @SerializedName("updateTime")
    private String updateTime = null;
    @SerializedName("activateTime")
    private String activateTime = null;
    @SerializedName("type")
    private Integer type = 0;

    /**
     * Same effect as setActivateTime but returns this, allowing chains like new
     * ListUniversity().id(a).name(b).type(1).
     */
    public ListUniversity activateTime(String activateTime) {
        this.activateTime = activateTime;
        return this;
    }

    public ListUniversity city(String city) {
        this.city = city;
        return this;
    }

    public ListUniversity createTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass never equals a
        // ListUniversity even with matching fields, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ListUniversity listUniversity = (ListUniversity) o;
        // Objects.equals treats two nulls as equal, so two fresh instances are equal; the Integer
        // fields compare by value, so 0 matches 0 even across distinct Integer objects.
        return Objects.equals(this.id, listUniversity.id) && Objects.equals(this.name, listUniversity.name) && Objects.equals(this.prov, listUniversity.prov) && Objects.equals(this.city, listUniversity.city) && Objects.equals(this.logo, listUniversity.logo) && Objects.equals(this.motto, listUniversity.motto) && Objects.equals(this.memberNumber, listUniversity.memberNumber) && Objects.equals(this.createTime, listUniversity.createTime) && Objects.equals(this.updateTime, listUniversity.updateTime) && Objects.equals(this.activateTime, listUniversity.activateTime) && Objects.equals(this.type, listUniversity.type);
    }

    public String getActivateTime() {
        return this.activateTime;
    }

    public String getCity() {
        return this.city;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getId() {
        return this.id;
    }

    public String getLogo() {
        return this.logo;
    }

    public Integer getMemberNumber() {
        return this.memberNumber;
    }

    public String getMotto() {
        return this.motto;
    }

    public String getName() {
        return this.name;
    }

    public Integer getProv() {
        return this.prov;
    }

    public Integer getType() {
        return this.type;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal instances share a hash; changing a
        // field while the instance is a HashMap key or HashSet member leaves it filed under the
        // old hash.
        return Objects.hash(this.id, this.name, this.prov, this.city, this.logo, this.motto, this.memberNumber, this.createTime, this.updateTime, this.activateTime, this.type);
    }

    public ListUniversity id(String id) {
        this.id = id;
        return this;
    }

    public ListUniversity logo(String logo) {
        this.logo = logo;
        return this;
    }

    public ListUniversity memberNumber(Integer memberNumber) {
        this.memberNumber = memberNumber;
        return this;
    }

    public ListUniversity motto(String motto) {
        this.motto = motto;
        return this;
    }

    public ListUniversity name(String name) {
        this.name = name;
        return this;
    }

    public ListUniversity prov(Integer prov) {
        this.prov = prov;
        return this;
    }

    public void setActivateTime(String activateTime) {
        this.activateTime = activateTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMemberNumber(Integer memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProv(Integer prov) {
        this.prov = prov;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public ListUniversity type(Integer type) {
        this.type = type;
        return this;
    }

    public ListUniversity updateTime(String updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public String toString() {
        // Builds a block such as 'class ListUniversity {' followed by one line per field, e.g. '
        // id: null', in declaration order, then a closing brace.
        StringBuilder append = new StringBuilder().append("class ListUniversity {\n");
        StringBuilder append2 = append.append("    id: ").append(toIndentedString(this.id)).append("\n").append("    name: ").append(toIndentedString(this.name)).append("\n").append("    prov: ").append(toIndentedString(this.prov)).append("\n").append("    city: ").append(toIndentedString(this.city)).append("\n").append("    logo: ").append(toIndentedString(this.logo)).append("\n").append("    motto: ").append(toIndentedString(this.motto)).append("\n").append("    memberNumber: ").append(toIndentedString(this.memberNumber)).append("\n").append("    createTime: ").append(toIndentedString(this.createTime)).append("\n").append("    updateTime: ").append(toIndentedString(this.updateTime)).append("\n").append("    activateTime: ").append(toIndentedString(this.activateTime)).append("\n").append("    type: ").append(toIndentedString(this.type)).append("\n");
        return append2.append("}").toString();
    }

    /**
     * Indents each line after the first by four spaces so a multi-line value nests under its
     * label: a value printing as a, line break, b becomes a, line break, four spaces, b. Null
     * becomes the text null rather than a NullPointerException.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
