/*
 * Carries one account's notification and call settings as a request body. Gson maps each field to
 * the JSON key named in its @SerializedName. Callers fill it either through chained fluent methods
 * that return this or through void bean setters, and both write the same field. Equality, hashing
 * and the text form all cover the same six fields, so two requests built in either style compare
 * equal when their values match.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 更新APP配置实体
 *
 */
public class UpdateAccountConfigRequest implements Serializable {
  /**
   * Java serialization compares this value when reading an instance back, and a stream carrying a
   * different value is rejected with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * 用户ID，唯一
   */
  @SerializedName("userId")
  private String userId = null;

  /**
   * 推送通知开关
   */
  @SerializedName("pushFlag")
  private Integer pushFlag = 0;

  /**
   * 动态点赞通知开关
   */
  @SerializedName("upvoteFlag")
  private Integer upvoteFlag = 0;

  /**
   * 动态评论通知开关
   */
  @SerializedName("commentFlag")
  private Integer commentFlag = 0;

  /**
   * 关注提醒开关
   */
  @SerializedName("focusFlag")
  private Integer focusFlag = 0;

  /**
   * 接受语音通话配置
   */
  @SerializedName("callFlag")
  private Integer callFlag = 0;


  /**
   * Converts the given object to string, indenting its line breaks
   */
  private String formatValue(Object o) {
    // A null field prints as the text null instead of throwing. Any other value uses its own
    // toString, and each line break gains four spaces so a nested multi-line value stays under its
    // field: a value rendering as line a then line b comes out with b indented four spaces.
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  /**
   * Fluent form of setCallFlag: it assigns and returns this so calls can chain, e.g. new
   * UpdateAccountConfigRequest().userId(id).pushFlag(1).callFlag(0).
   */
  public UpdateAccountConfigRequest callFlag(Integer callFlag) {
    this.callFlag = callFlag;
    return this;
  }

  public UpdateAccountConfigRequest commentFlag(Integer commentFlag) {
    this.commentFlag = commentFlag;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain one, even with matching fields.
    if (o == null || getClass() != o.getClass()) return false;
    UpdateAccountConfigRequest updateAccountConfigRequest = (UpdateAccountConfigRequest) o;
    // Objects.equals treats two nulls as equal, so an unset userId on both sides still matches;
    // Integer values compare by value, not by identity.
    return Objects.equals(userId, updateAccountConfigRequest.userId) && Objects.equals(pushFlag, updateAccountConfigRequest.pushFlag) && Objects.equals(upvoteFlag, updateAccountConfigRequest.upvoteFlag) && Objects.equals(commentFlag, updateAccountConfigRequest.commentFlag) && Objects.equals(focusFlag, updateAccountConfigRequest.focusFlag) && Objects.equals(callFlag, updateAccountConfigRequest.callFlag);
  }

  public UpdateAccountConfigRequest focusFlag(Integer focusFlag) {
    this.focusFlag = focusFlag;
    return this;
  }
   /**
   * 接受语音通话配置
   * @return callFlag
  **/
  public Integer getCallFlag() {
    return callFlag;
  }

   /**
   * 动态评论通知开关
   * @return commentFlag
  **/
  public Integer getCommentFlag() {
    return commentFlag;
  }

   /**
   * 关注提醒开关
   * @return focusFlag
  **/
  public Integer getFocusFlag() {
    return focusFlag;
  }

   /**
   * 推送通知开关
   * @return pushFlag
  **/
  public Integer getPushFlag() {
    return pushFlag;
  }

   /**
   * 动态点赞通知开关
   * @return upvoteFlag
  **/
  public Integer getUpvoteFlag() {
    return upvoteFlag;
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
    // Hashes the same six fields that equals compares, so equal objects get equal hash codes;
    // changing a field of an object already used as a HashMap key moves it to another bucket.
    return Objects.hash(userId, pushFlag, upvoteFlag, commentFlag, focusFlag, callFlag);
  }

  public UpdateAccountConfigRequest pushFlag(Integer pushFlag) {
    this.pushFlag = pushFlag;
    return this;
  }

  /**
   * 接受语音通话配置
   * @param callFlag
  **/
  public void setCallFlag(Integer callFlag) {
    this.callFlag = callFlag;
  }

  /**
   * 动态评论通知开关
   * @param commentFlag
  **/
  public void setCommentFlag(Integer commentFlag) {
    this.commentFlag = commentFlag;
  }

  /**
   * 关注提醒开关
   * @param focusFlag
  **/
  public void setFocusFlag(Integer focusFlag) {
    this.focusFlag = focusFlag;
  }

  /**
   * 推送通知开关
   * @param pushFlag
  **/
  public void setPushFlag(Integer pushFlag) {
    this.pushFlag = pushFlag;
  }

  /**
   * 动态点赞通知开关
   * @param upvoteFlag
  **/
  public void setUpvoteFlag(Integer upvoteFlag) {
    this.upvoteFlag = upvoteFlag;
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

    // Prints one field per line; with only userId set it shows the id followed by pushFlag: 0 and
    // so on for each flag at its default.
    return "class UpdateAccountConfigRequest {\n" +
            "    userId: " + formatValue(userId) + "\n" +
            "    pushFlag: " + formatValue(pushFlag) + "\n" +
            "    upvoteFlag: " + formatValue(upvoteFlag) + "\n" +
            "    commentFlag: " + formatValue(commentFlag) + "\n" +
            "    focusFlag: " + formatValue(focusFlag) + "\n" +
            "    callFlag: " + formatValue(callFlag) + "\n" +
            "}";
  }

  public UpdateAccountConfigRequest upvoteFlag(Integer upvoteFlag) {
    this.upvoteFlag = upvoteFlag;
    return this;
  }

  public UpdateAccountConfigRequest userId(String userId) {
    this.userId = userId;
    return this;
  }
}
