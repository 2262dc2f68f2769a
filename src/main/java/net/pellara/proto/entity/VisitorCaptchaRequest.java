/*
 * A serializable request body carrying a device id and a mobile number, which Gson writes to the
 * JSON keys deviceId and mobile. Each field can be set by a void setter or by a chaining method
 * that returns this, so new VisitorCaptchaRequest().deviceId(d).mobile(m) builds one in a single
 * expression.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VisitorCaptchaRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 设备id
   */
  @SerializedName("deviceId")

  private String captchaDeviceId = null;

  /**
   * 手机号
   */
  @SerializedName("mobile")

  private String captchaMobile = null;

  /**
   * Same helper as the other entities: null prints as "null", and each newline inside a value
   * gains four spaces of indent.
   */
  private String formatField(Object field) {
    return field == null ? "null" : field.toString().replace("\n", "\n    ");
  }

  public VisitorCaptchaRequest deviceId(String deviceId) {
    this.captchaDeviceId = deviceId;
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
    VisitorCaptchaRequest visitorCaptchaRequest = (VisitorCaptchaRequest) o;
    return Objects.equals(this.captchaDeviceId, visitorCaptchaRequest.captchaDeviceId) &&
            Objects.equals(this.captchaMobile, visitorCaptchaRequest.captchaMobile);
  }

  /**
   * 设备id
   *
   * @return deviceId
   **/

  public String getDeviceId() {
    return captchaDeviceId;
  }

  /**
   * 手机号
   *
   * @return mobile
   **/

  public String getMobile() {
    return captchaMobile;
  }

  /**
   * Hashes the two fields that equals checks. Two requests with both fields null are equal and
   * share a hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(captchaDeviceId, captchaMobile);
  }

  public VisitorCaptchaRequest mobile(String mobile) {
    this.captchaMobile = mobile;
    return this;
  }

  public void setDeviceId(String deviceId) {
    this.captchaDeviceId = deviceId;
  }

  public void setMobile(String mobile) {
    this.captchaMobile = mobile;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VisitorCaptchaRequest {\n");
    
    sb.append("    deviceId: ").append(formatField(captchaDeviceId)).append("\n");
    sb.append("    mobile: ").append(formatField(captchaMobile)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
