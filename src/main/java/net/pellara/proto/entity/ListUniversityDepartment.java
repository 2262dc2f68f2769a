/*
 * Carries three strings, an id, a universityId and a departmentName, as a mutable bean that Gson
 * binds to JSON keys of the same names. Each field can be written through a void setter or a
 * chained fluent method returning this, and the same three fields decide equals, hashCode and
 * toString.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListUniversityDepartment implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("id")
    private String id = null;
    /**
     * universityId is a plain string; nothing here checks it against the id of any ListUniversity.
     */
    @SerializedName("universityId")
    private String universityId = null;
    @SerializedName("departmentName")
    private String departmentName = null;

    public ListUniversityDepartment departmentName(String departmentName) {
        this.departmentName = departmentName;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ListUniversityDepartment listUniversityDepartment = (ListUniversityDepartment) o;
        // Objects.equals lets null fields match, so two instances with nothing set are equal;
        // hashCode below hashes the same three fields to stay consistent with this.
        return java.util.Objects.equals(this.id, listUniversityDepartment.id) && java.util.Objects.equals(this.universityId, listUniversityDepartment.universityId) && java.util.Objects.equals(this.departmentName, listUniversityDepartment.departmentName);
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public String getId() {
        return this.id;
    }

    public String getUniversityId() {
        return this.universityId;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.id, this.universityId, this.departmentName);
    }

    public ListUniversityDepartment id(String id) {
        this.id = id;
        return this;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUniversityId(String universityId) {
        this.universityId = universityId;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("class ListUniversityDepartment {\n");
        StringBuilder append2 = append.append("    id: ").append(toIndentedString(this.id)).append("\n").append("    universityId: ").append(toIndentedString(this.universityId)).append("\n").append("    departmentName: ").append(toIndentedString(this.departmentName)).append("\n");
        return append2.append("}").toString();
    }

    public ListUniversityDepartment universityId(String universityId) {
        this.universityId = universityId;
        return this;
    }

    /**
     * Null prints as null, and each line break in a value gains four spaces so nested text lines
     * up under its label.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
