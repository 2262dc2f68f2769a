/*
 * Holds a request of three values, token, code and driver, serialized under JSON keys of the same
 * names. Each value has a fluent method that returns this for chaining and a void setter. equals
 * and hashCode compare all three fields, and toString prints them one per line.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class LoginWechatRequest  implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("token")
  private String token = null;

  @SerializedName("code")
  private String code = null;

  /**
   * Starts at 0 rather than null, so a new request reports driver 0 until one is set; passing null
   * through driver or setDriver still stores null.
   */
  @SerializedName("driver")
  private Integer driver = 0;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public LoginWechatRequest code(String code) {
    this.code = code;
    return this;
  }

  public LoginWechatRequest driver(Integer driver) {
    this.driver = driver;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // this one, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoginWechatRequest loginWechatRequest = (LoginWechatRequest) o;
    return Objects.equals(this.token, loginWechatRequest.token) &&
        Objects.equals(this.code, loginWechatRequest.code) &&
        Objects.equals(this.driver, loginWechatRequest.driver);
  }

  public String getCode() {
    return code;
  }

  public Integer getDriver() {
    return driver;
  }

  public String getToken() {
    return token;
  }

  @Override
  public int hashCode() {
    return Objects.hash(token, code, driver);
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setDriver(Integer driver) {
    this.driver = driver;
  }

  public void setToken(String token) {
    this.token = token;
  }

  @Override
  public String toString() {

    String sb = "class LoginWechatRequest {\n" + "    token: " + toIndentedString(token) + "\n" + "    code: " + toIndentedString(code) + "\n" + "    driver: "
        + toIndentedString(driver) + "\n" + "}";
    return sb;
  }

  public LoginWechatRequest token(String token) {
    this.token = token;
    return this;
  }

}
