/*
 * Serializable entity with no fields, so Gson reads and writes it as an empty JSON object.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostingFeed implements Serializable {
    private static final long serialVersionUID = 1;
}
