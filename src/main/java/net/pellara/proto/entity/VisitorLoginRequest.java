/*
 * A serializable request body holding a device id string and an integer device type, which Gson
 * writes to the JSON keys deviceId and deviceType. Fields are set through void setters or through
 * chaining methods that return this. equals, hashCode and toString all work over these two fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VisitorLoginRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 设备id
   */
  @SerializedName("deviceId")

  private String loginDeviceId = null;

  /**
   * 设备类型
   */
  @SerializedName("deviceType")

  private Integer loginDeviceType = 0;

  private String formatField(Object field) {
    return field == null ? "null" : field.toString().replace("\n", "\n    ");
  }

  public VisitorLoginRequest deviceId(String deviceId) {
    this.loginDeviceId = deviceId;
    return this;
  }

  /**
   * deviceType starts at 0, not null, so a request built without calling this method or
   * setDeviceType still carries 0. Passing null replaces it with null.
   */
  public VisitorLoginRequest deviceType(Integer deviceType) {
    this.loginDeviceType = deviceType;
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
    VisitorLoginRequest visitorLoginRequest = (VisitorLoginRequest) o;
    return Objects.equals(this.loginDeviceId, visitorLoginRequest.loginDeviceId) &&
            Objects.equals(this.loginDeviceType, visitorLoginRequest.loginDeviceType);
  }

  /**
   * 设备id
   *
   * @return deviceId
   **/

  public String getDeviceId() {
    return loginDeviceId;
  }

  /**
   * 设备类型
   *
   * @return deviceType
   **/

  public Integer getDeviceType() {
    return loginDeviceType;
  }

  /**
   * Kept in step with equals: both use only loginDeviceId and loginDeviceType.
   */
  @Override
  public int hashCode() {
    return Objects.hash(loginDeviceId, loginDeviceType);
  }

  public void setDeviceId(String deviceId) {
    this.loginDeviceId = deviceId;
  }

  public void setDeviceType(Integer deviceType) {
    this.loginDeviceType = deviceType;
  }


  /**
   * Prints each field on its own indented line; a fresh instance shows deviceType: 0.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VisitorLoginRequest {\n");
    
    sb.append("    deviceId: ").append(formatField(loginDeviceId)).append("\n");
    sb.append("    deviceType: ").append(formatField(loginDeviceType)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
