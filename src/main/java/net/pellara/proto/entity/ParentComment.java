/*
 * Carries four string fields of a parent comment, userId, nickname, content and contentMap, which
 * Gson binds to JSON keys of the same names. Every field starts as null. Each one can be set
 * through a void setter or through a fluent method that returns this for chaining. equals,
 * hashCode and toString are built from the same four fields, so the objects behave consistently as
 * keys in hash-based collections.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ParentComment implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("userId")
  private String userId = null;
  @SerializedName("nickname")
  private String nickname = null;
  @SerializedName("content")
  private String content = null;
  /**
   * Kept as a plain String. Any structure inside it is neither parsed nor checked by this class.
   */
  @SerializedName("contentMap")
  private String contentMap = null;

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Newlines inside a value such as content gain four spaces, so continuation lines stay
    // indented under the field label in toString output.
    return o.toString().replace("\n", "\n    ");
  }

  public ParentComment content(String content) {
    this.content = content;
    return this;
  }

  public ParentComment contentMap(String contentMap) {
    this.contentMap = contentMap;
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
    ParentComment parentComment = (ParentComment) o;
    // Equal only when all four fields match. Two nulls count as equal through Objects.equals, so
    // two freshly built comments are equal to each other.
    return Objects.equals(this.userId, parentComment.userId) &&
        Objects.equals(this.nickname, parentComment.nickname) &&
        Objects.equals(this.content, parentComment.content) &&
        Objects.equals(this.contentMap, parentComment.contentMap);
  }

  /**
   * 评论内容
   * @return content
   */
  public String getContent() {
    return content;
  }

  /**
   * 评论内容MAP
   * @return contentMap
   */
  public String getContentMap() {
    return contentMap;
  }

  /**
   * 评论人昵称
   * @return nickname
   */
  public String getNickname() {
    return nickname;
  }

  /**
   * 根评论的用户ID
   * @return userId
   */
  public String getUserId() {
    return userId;
  }

  @Override
  public int hashCode() {
    return Objects.hash(userId, nickname, content, contentMap);
  }

  public ParentComment nickname(String nickname) {
    this.nickname = nickname;
    return this;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setContentMap(String contentMap) {
    this.contentMap = contentMap;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {

    String sb = "class ParentComment {\n" +
        "    userId: " + toIndentedString(userId) +
        "\n" + "    nickname: " + toIndentedString(nickname) +
        "\n" + "    content: " + toIndentedString(content) +
        "\n" + "    contentMap: " + toIndentedString(contentMap) +
        "\n" + "}";
    return sb;
  }

  public ParentComment userId(String userId) {
    this.userId = userId;
    return this;
  }
}
