/*
 * Wraps a userId and toUserId pair as a Gson-mapped serializable bean, read by getters and written
 * by void setters or chainable fluent methods. Both fields start null, and equals, hashCode and
 * toString all cover exactly those two.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ImChatTopRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("toUserId")
  private String toUserId = null;

  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents continuation lines by four spaces, e.g. "x\ny" becomes "x\n    y", so output stays
    // aligned inside the braces.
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
    ImChatTopRequest imChatTopRequest = (ImChatTopRequest) o;
    return Objects.equals(this.userId, imChatTopRequest.userId)
        && Objects.equals(this.toUserId, imChatTopRequest.toUserId);
  }

  public String getToUserId() {
    return toUserId;
  }

  public String getUserId() {
    return userId;
  }

  @Override
  public int hashCode() {
    // Matches equals field for field; a field changed after the object is used as a hash key
    // leaves it stored under the old hash.
    return Objects.hash(userId, toUserId);
  }

  public void setToUserId(String toUserId) {
    this.toUserId = toUserId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {
    return "class ImChatTopRequest {\n"
        + "    userId: "
        + indentValue(userId)
        + "\n"
        + "    toUserId: "
        + indentValue(toUserId)
        + "\n"
        + "}";
  }

  public ImChatTopRequest toUserId(String toUserId) {
    this.toUserId = toUserId;
    return this;
  }

  public ImChatTopRequest userId(String userId) {
    this.userId = userId;
    return this;
  }
}
