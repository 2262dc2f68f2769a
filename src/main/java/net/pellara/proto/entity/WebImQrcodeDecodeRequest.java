/*
 * A serializable request body carrying a user id and a string field mapped by Gson to the JSON key
 * decryptStr, alongside userId. Each field can be set with a void setter or with a chaining method
 * that returns this, and both start null. equals, hashCode and toString all cover exactly these
 * two fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class WebImQrcodeDecodeRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 用户id
   */
  @SerializedName("userId")

  private String qrcodeUserId = null;

  /**
   * 解密字符串
   */
  @SerializedName("decryptStr")

  private String qrcodeDecryptStr = null;

  /**
   * Shared toString helper: null renders as "null", and newlines inside a value gain four spaces
   * so the value stays indented.
   */
  private String formatField(Object field) {
    return field == null ? "null" : field.toString().replace("\n", "\n    ");
  }

  public WebImQrcodeDecodeRequest decryptStr(String decryptStr) {
    this.qrcodeDecryptStr = decryptStr;
    return this;
  }


  /**
   * Matches only objects whose runtime class is exactly WebImQrcodeDecodeRequest, then compares
   * userId and decryptStr with null-safe Objects.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    WebImQrcodeDecodeRequest webImQrcodeDecodeRequest = (WebImQrcodeDecodeRequest) o;
    return Objects.equals(this.qrcodeUserId, webImQrcodeDecodeRequest.qrcodeUserId) &&
            Objects.equals(this.qrcodeDecryptStr, webImQrcodeDecodeRequest.qrcodeDecryptStr);
  }

  /**
   * 解密字符串
   *
   * @return decryptStr
   **/

  public String getDecryptStr() {
    return qrcodeDecryptStr;
  }

  /**
   * 用户id
   *
   * @return userId
   **/

  public String getUserId() {
    return qrcodeUserId;
  }

  @Override
  public int hashCode() {
    return Objects.hash(qrcodeUserId, qrcodeDecryptStr);
  }

  public void setDecryptStr(String decryptStr) {
    this.qrcodeDecryptStr = decryptStr;
  }

  public void setUserId(String userId) {
    this.qrcodeUserId = userId;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WebImQrcodeDecodeRequest {\n");
    
    sb.append("    userId: ").append(formatField(qrcodeUserId)).append("\n");
    sb.append("    decryptStr: ").append(formatField(qrcodeDecryptStr)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Chaining form of setUserId that returns this.
   */
  public WebImQrcodeDecodeRequest userId(String userId) {
    this.qrcodeUserId = userId;
    return this;
  }
}
