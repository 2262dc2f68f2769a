/*
 * Carries a "userId" string and an integer "type", set only through chaining methods that return
 * this. Gson reads the fields by reflection, so serializing the class needs no getters.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImTopRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("type")
    private Integer type = null;

    public ImTopRequest userId(String userId) {
        this.userId = userId;
        return this;
    }

    public ImTopRequest type(Integer type) {
        this.type = type;
        return this;
    }
}
