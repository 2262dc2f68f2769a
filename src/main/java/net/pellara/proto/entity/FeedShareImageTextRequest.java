/*
 * Holds two strings, id and userId, under the JSON keys id and userId for Gson, with getters, void
 * setters and fluent methods that return this for chaining. Both fields start as null; equals and
 * hashCode use both, and toString prints each on its own indented line.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * FeedShareImageTextRequest
 */
public class FeedShareImageTextRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("id")
  private String id = null;

  @SerializedName("userId")
  private String userId = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Example: a value whose text is "a\nb" comes back as "a\n    b", keeping its later lines
    // under the field label in toString.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FeedShareImageTextRequest feedShareImageTextRequest = (FeedShareImageTextRequest) o;
    return Objects.equals(this.id, feedShareImageTextRequest.id)
            && Objects.equals(this.userId, feedShareImageTextRequest.userId);
  }

  public String getId() {
    return id;
  }

  public String getUserId() {
    return userId;
  }

  @Override
  public int hashCode() {
    // Built from the same two fields as equals, so two requests with equal id and userId give the
    // same hash.
    return Objects.hash(id, userId);
  }

  public FeedShareImageTextRequest id(String id) {
    this.id = id;
    return this;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    return "class FeedShareImageTextRequest {\n    id: "
            + toIndentedString(id)
            + "\n    userId: "
            + toIndentedString(userId)
            + "\n}";
  }

  public FeedShareImageTextRequest userId(String userId) {
    this.userId = userId;
    return this;
  }
}
