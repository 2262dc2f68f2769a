/*
 * Carries a userId, toUserId and text as a Gson-mapped serializable bean; every field starts null
 * and is set by void setters or by fluent methods that return this, e.g. new
 * ImChatRequest().userId("u1").toUserId("u2").text("hi"). equals, hashCode and toString each cover
 * all three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ImChatRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("toUserId")
  private String toUserId = null;

  @SerializedName("text")
  private String text = null;

  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    // A text with line breaks keeps its later lines four spaces in, so "hi\nthere" prints as "hi\n
    // there" under the text label.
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
    ImChatRequest imChatRequest = (ImChatRequest) o;
    return Objects.equals(this.userId, imChatRequest.userId)
        && Objects.equals(this.toUserId, imChatRequest.toUserId)
        && Objects.equals(this.text, imChatRequest.text);
  }

  public String getText() {
    return text;
  }

  public String getToUserId() {
    return toUserId;
  }

  public String getUserId() {
    return userId;
  }

  @Override
  public int hashCode() {
    // Built from the same three fields as equals so equal requests hash alike; mutating a field
    // after using the object as a map key hides it under its old hash.
    return Objects.hash(userId, toUserId, text);
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setToUserId(String toUserId) {
    this.toUserId = toUserId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public ImChatRequest text(String text) {
    this.text = text;
    return this;
  }

  @Override
  public String toString() {
    return "class ImChatRequest {\n"
        + "    userId: "
        + indentValue(userId)
        + "\n"
        + "    toUserId: "
        + indentValue(toUserId)
        + "\n"
        + "    text: "
        + indentValue(text)
        + "\n"
        + "}";
  }

  public ImChatRequest toUserId(String toUserId) {
    this.toUserId = toUserId;
    return this;
  }

  public ImChatRequest userId(String userId) {
    this.userId = userId;
    return this;
  }
}
