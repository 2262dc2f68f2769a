/*
 * Holds a userId and toUserId pair as a Gson-mapped serializable bean, with void setters plus
 * fluent methods that return this. equals and hashCode use both fields, so two requests with the
 * same pair, nulls included, compare equal.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ImChatTipRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("toUserId")
  private String toUserId = null;

  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    // Null fields print as null; other values have each newline followed by four spaces so nested
    // lines align with the field labels.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Rejects null and any object whose runtime class differs, subclasses included, before the
    // cast below.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ImChatTipRequest imChatTipRequest = (ImChatTipRequest) o;
    return Objects.equals(this.userId, imChatTipRequest.userId)
        && Objects.equals(this.toUserId, imChatTipRequest.toUserId);
  }

  public String getToUserId() {
    return toUserId;
  }

  public String getUserId() {
    return userId;
  }

  @Override
  public int hashCode() {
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
    return "class ImChatTipRequest {\n"
        + "    userId: "
        + indentValue(userId)
        + "\n"
        + "    toUserId: "
        + indentValue(toUserId)
        + "\n"
        + "}";
  }

  public ImChatTipRequest toUserId(String toUserId) {
    this.toUserId = toUserId;
    return this;
  }

  public ImChatTipRequest userId(String userId) {
    this.userId = userId;
    return this;
  }
}
