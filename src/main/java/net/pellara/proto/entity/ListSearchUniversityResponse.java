package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListSearchUniversityResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    @SerializedName("total")
    private Integer total = 0;
    /**
     * Null until assigned; an absent key leaves it null rather than an empty list, so iteration
     * needs a null check.
     */
    @SerializedName("universityInfos")
    private List<UniversityInfo> universityInfos = null;

    public ListSearchUniversityResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public ListSearchUniversityResponse total(Integer total) {
        this.total = total;
        return this;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public ListSearchUniversityResponse universityInfos(List<UniversityInfo> universityInfos) {
        this.universityInfos = universityInfos;
        return this;
    }

    public List<UniversityInfo> getUniversityInfos() {
        return this.universityInfos;
    }

    public void setUniversityInfos(List<UniversityInfo> universityInfos) {
        this.universityInfos = universityInfos;
    }
}
