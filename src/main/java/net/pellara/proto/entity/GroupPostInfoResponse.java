/*
 * Wraps a reply carrying a ResponseHeader under the JSON key header and one PostFeed under post,
 * built through chained methods or setters.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupPostInfoResponse implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("header")
    private ResponseHeader header = null;
    /**
     * Null until set or deserialized; Java serialization with a non-null value needs PostFeed to
     * be serializable.
     */
    @SerializedName("post")
    private PostFeed post = null;

    public GroupPostInfoResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public GroupPostInfoResponse post(PostFeed post) {
        this.post = post;
        return this;
    }

    public PostFeed getPost() {
        return this.post;
    }

    public void setPost(PostFeed post) {
        this.post = post;
    }
}
