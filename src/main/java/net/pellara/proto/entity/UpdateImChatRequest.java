/*
 * Request body naming one chat session for a given user, mapped to JSON through Gson annotations
 * on its two string fields. Both fields start null. Callers set them with the chained userId and
 * chatId methods or with the void setters, and equals, hashCode and toString all use the pair.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 更新会话实体
 *
 */
public class UpdateImChatRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 用户ID，唯一
   */
  @SerializedName("userId")
  private String userId = null;

  /**
   * 会话ID
   */
  @SerializedName("chatId")
  private String chatId = null;


  /**
   * Converts the given object to string, indenting its line breaks
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  /**
   * Returns this so it chains with userId, e.g. new UpdateImChatRequest().userId(u).chatId(c).
   */
  public UpdateImChatRequest chatId(String chatId) {
    this.chatId = chatId;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    UpdateImChatRequest updateImChatRequest = (UpdateImChatRequest) o;
    // Two requests match only when both ids match, with null equal to null, so two requests with
    // neither id set are equal.
    return Objects.equals(userId, updateImChatRequest.userId) && Objects.equals(chatId, updateImChatRequest.chatId);
  }
   /**
   * 会话ID
   * @return chatId
  **/
  public String getChatId() {
    return chatId;
  }

   /**
   * 用户ID，唯一
   * @return userId
  **/
  public String getUserId() {
    return userId;
  }


  @Override
  public int hashCode() {
    return Objects.hash(userId, chatId);
  }

  /**
   * 会话ID
   * @param chatId
  **/
  public void setChatId(String chatId) {
    this.chatId = chatId;
  }

  /**
   * 用户ID，唯一
   * @param userId
  **/
  public void setUserId(String userId) {
    this.userId = userId;
  }


  @Override
  public String toString() {

    // With both ids unset this prints userId: null and chatId: null on separate lines.
    return "class UpdateImChatRequest {\n" +
            "    userId: " + formatValue(userId) + "\n" +
            "    chatId: " + formatValue(chatId) + "\n" +
            "}";
  }

  public UpdateImChatRequest userId(String userId) {
    this.userId = userId;
    return this;
  }
}
