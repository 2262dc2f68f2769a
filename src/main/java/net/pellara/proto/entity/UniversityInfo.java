/*
 * Gson-mapped pair of id and name strings. name has a chaining setter, a getter and a plain
 * setter, while id has only a getter and stays null unless parsed JSON supplies it.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UniversityInfo implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private String id = null;
    @SerializedName("name")
    private String name = null;

    public UniversityInfo name(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return this.id;
    }
}
