/*
 * Declares a Serializable type with no fields, so Gson writes it as {}.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InteractiveItem implements Serializable {
    private static final long serialVersionUID = 1;
}
