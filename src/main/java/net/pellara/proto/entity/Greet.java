/*
 * Holds a string id and content, bound by Gson to the JSON keys id and content, with getters, void
 * setters and chaining methods that return this. equals and hashCode use both fields, and toString
 * prints them one per line.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Greet
 */
public class Greet implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("id")
  private String id = null;

  @SerializedName("content")
  private String content = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }


  public Greet content(String content) {
    this.content = content;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Greet greet = (Greet) o;
    return Objects.equals(this.id, greet.id) && Objects.equals(this.content, greet.content);
  }

  public String getContent() {
    return content;
  }

  public String getId() {
    return id;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, content);
  }

  public Greet id(String id) {
    this.id = id;
    return this;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setId(String id) {
    this.id = id;
  }

  @Override
  public String toString() {
    // With id "g1" and content null this yields class Greet {, id: g1, content: null and } on four
    // lines, since toIndentedString turns null into the word null.
    return "class Greet {\n    id: " + toIndentedString(id) + "\n    content: " + toIndentedString(content) + "\n}";
  }
}
