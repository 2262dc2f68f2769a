/*
 * Groups a list of ListUniversity entries under one name, as Gson maps "name" and "universities".
 * Each field has a getter, a setter and a chaining method returning this.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListCityUniversity implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("name")
    private String name = null;
    /**
     * universities is kept as given, with no sorting or de-duplication, so a repeated entry stays
     * repeated.
     */
    @SerializedName("universities")
    private List<ListUniversity> universities = null;

    public ListCityUniversity name(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ListCityUniversity universities(List<ListUniversity> universities) {
        this.universities = universities;
        return this;
    }

    public List<ListUniversity> getUniversities() {
        return this.universities;
    }

    public void setUniversities(List<ListUniversity> universities) {
        this.universities = universities;
    }
}
