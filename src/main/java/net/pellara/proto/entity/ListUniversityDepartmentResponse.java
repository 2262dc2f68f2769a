/*
 * Wraps a list of ListUniversityDepartment entries together with a ResponseHeader and a total, in
 * the shape Gson reads from the JSON keys header, total and departments. The list starts null and
 * appears on the first addDepartmentsItem call, whereas departments and setDepartments replace it
 * outright with the caller's list. equals and hashCode cover all three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListUniversityDepartmentResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * total is stored on its own and starts at 0; nothing here ties it to departments.size(), so
     * the two can differ.
     */
    @SerializedName("total")
    private Integer total = 0;
    @SerializedName("departments")
    private List<ListUniversityDepartment> departments = null;

    /**
     * Creates an ArrayList only when the list is null, then appends; after a caller's list has
     * been installed, items go into that same object, which must support add or it throws
     * UnsupportedOperationException.
     */
    public ListUniversityDepartmentResponse addDepartmentsItem(ListUniversityDepartment departmentsItem) {
        if (this.departments == null) {
            this.departments = new ArrayList<>();
        }
        this.departments.add(departmentsItem);
        return this;
    }

    /**
     * Keeps the reference rather than a copy, so later changes made through it show up here;
     * passing null returns to the lazily created state.
     */
    public ListUniversityDepartmentResponse departments(List<ListUniversityDepartment> departments) {
        this.departments = departments;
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
        ListUniversityDepartmentResponse listUniversityDepartmentResponse = (ListUniversityDepartmentResponse) o;
        return java.util.Objects.equals(this.header, listUniversityDepartmentResponse.header) && java.util.Objects.equals(this.total, listUniversityDepartmentResponse.total) && java.util.Objects.equals(this.departments, listUniversityDepartmentResponse.departments);
    }

    public List<ListUniversityDepartment> getDepartments() {
        return this.departments;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public Integer getTotal() {
        return this.total;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.header, this.total, this.departments);
    }

    public ListUniversityDepartmentResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public void setDepartments(List<ListUniversityDepartment> departments) {
        this.departments = departments;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String toString() {
        StringBuilder append = new StringBuilder().append("class ListUniversityDepartmentResponse {\n");
        // The list prints through List.toString, so each element's multi-line block lands inside
        // brackets and toIndentedString shifts its inner lines right by four spaces.
        StringBuilder append2 = append.append("    header: ").append(toIndentedString(this.header)).append("\n").append("    total: ").append(toIndentedString(this.total)).append("\n").append("    departments: ").append(toIndentedString(this.departments)).append("\n");
        return append2.append("}").toString();
    }

    public ListUniversityDepartmentResponse total(Integer total) {
        this.total = total;
        return this;
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
