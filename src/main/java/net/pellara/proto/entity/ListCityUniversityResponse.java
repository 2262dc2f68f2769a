/*
 * Holds a response with a ResponseHeader and a list of ListCityUniversity groups under
 * "universities". This gives a two-level list, since each group carries its own list of
 * ListUniversity entries. The fluent methods return this.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListCityUniversityResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * This list holds groups, not ListUniversity items, even though the nested lists inside each
     * group use the same "universities" key.
     */
    @SerializedName("universities")
    private List<ListCityUniversity> universities = null;

    public ListCityUniversityResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListCityUniversityResponse universities(List<ListCityUniversity> universities) {
        this.universities = universities;
        return this;
    }

    public List<ListCityUniversity> getUniversities() {
        return this.universities;
    }

    public void setUniversities(List<ListCityUniversity> universities) {
        this.universities = universities;
    }
}
