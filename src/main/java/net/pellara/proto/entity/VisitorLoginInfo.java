/*
 * A serializable wrapper around a single login token string, mapped by Gson to the JSON key token.
 * It has a getter, a void setter and a chaining token method that returns this.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VisitorLoginInfo implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 登录token
   */
  @SerializedName("token")

  private String loginToken = null;

  private String formatField(Object field) {
    return field == null ? "null" : field.toString().replace("\n", "\n    ");
  }

  /**
   * Two instances are equal only when both are exactly VisitorLoginInfo and their tokens match,
   * with null counting as equal to null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VisitorLoginInfo visitorLoginInfo = (VisitorLoginInfo) o;
    return Objects.equals(this.loginToken, visitorLoginInfo.loginToken);
  }

  /**
   * 登录token
   *
   * @return token
   **/

  public String getToken() {
    return loginToken;
  }

  @Override
  public int hashCode() {
    return Objects.hash(loginToken);
  }

  public void setToken(String token) {
    this.loginToken = token;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VisitorLoginInfo {\n");
    
    sb.append("    token: ").append(formatField(loginToken)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Has the same effect as setToken but returns this, so calls can be chained.
   */
  public VisitorLoginInfo token(String token) {
    this.loginToken = token;
    return this;
  }
}
