/*
 * A serializable request body pairing a device id with a push registration id, mapped by Gson to
 * the JSON keys deviceId and regId. Each field has a getter, a void setter and a chaining method
 * that returns this, so the deviceId and regId calls can be strung together.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VisitorRegIdRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 设备id
   */
  @SerializedName("deviceId")

  private String regIdDeviceId = null;

  /**
   * 推送regId
   */
  @SerializedName("regId")

  private String pushRegId = null;

  /**
   * A null value becomes the text "null". Other values get four spaces inserted after each newline
   * so they stay indented inside the toString output.
   */
  private String formatField(Object field) {
    return field == null ? "null" : field.toString().replace("\n", "\n    ");
  }

  public VisitorRegIdRequest deviceId(String deviceId) {
    this.regIdDeviceId = deviceId;
    return this;
  }

  /**
   * The getClass comparison means a subclass instance never equals this class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VisitorRegIdRequest visitorRegIdRequest = (VisitorRegIdRequest) o;
    return Objects.equals(this.regIdDeviceId, visitorRegIdRequest.regIdDeviceId) &&
            Objects.equals(this.pushRegId, visitorRegIdRequest.pushRegId);
  }

  /**
   * 设备id
   *
   * @return deviceId
   **/

  public String getDeviceId() {
    return regIdDeviceId;
  }

  /**
   * 推送regId
   *
   * @return regId
   **/

  public String getRegId() {
    return pushRegId;
  }

  /**
   * Hashes deviceId and then regId, the same pair that equals compares, so equal objects always
   * produce equal hashes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(regIdDeviceId, pushRegId);
  }

  public VisitorRegIdRequest regId(String regId) {
    this.pushRegId = regId;
    return this;
  }

  public void setDeviceId(String deviceId) {
    this.regIdDeviceId = deviceId;
  }

  public void setRegId(String regId) {
    this.pushRegId = regId;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VisitorRegIdRequest {\n");
    
    sb.append("    deviceId: ").append(formatField(regIdDeviceId)).append("\n");
    sb.append("    regId: ").append(formatField(pushRegId)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
