/*
 * Request body holding one integer, type, mapped to the JSON key of that name and defaulting to 0.
 * Only a chaining setter is offered, with no getter.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QnImageTokenRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("type")
    private Integer type = 0;

    public QnImageTokenRequest type(Integer type) {
        this.type = type;
        return this;
    }
}
