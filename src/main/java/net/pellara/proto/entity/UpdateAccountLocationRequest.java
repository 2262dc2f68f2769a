/*
 * Request body reporting a user's position: user id, latitude, longitude, a type code and the
 * client platform string, mapped to JSON keys through Gson annotations. Coordinates are boxed
 * Doubles starting at 0.0 and type starts at 0, so a request sent without setting them carries
 * those values. Callers fill the fields through chained fluent methods or void setters. equals,
 * hashCode and toString all cover the same five fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 更新位置实体
 *
 */
public class UpdateAccountLocationRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 用户ID，唯一
   */
  @SerializedName("userId")
  private String userId = null;

  /**
   * 纬度
   */
  @SerializedName("lat")
  private Double lat = 0.0;

  /**
   * 经度
   */
  @SerializedName("lon")
  private Double lon = 0.0;

  /**
   * 类型 １通过经纬度　２通过IP　３自动选择
   */
  @SerializedName("type")
  private Integer type = 0;

  /**
   * ios/android
   */
  @SerializedName("appType")
  private String appType = null;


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

  public UpdateAccountLocationRequest appType(String appType) {
    this.appType = appType;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    UpdateAccountLocationRequest updateAccountLocationRequest = (UpdateAccountLocationRequest) o;
    // Latitude and longitude compare through Double.equals, which matches exact bit patterns: 0.0
    // and -0.0 count as different, while two NaN values count as equal.
    return Objects.equals(userId, updateAccountLocationRequest.userId) && Objects.equals(lat, updateAccountLocationRequest.lat) && Objects.equals(lon, updateAccountLocationRequest.lon) && Objects.equals(type, updateAccountLocationRequest.type) && Objects.equals(appType, updateAccountLocationRequest.appType);
  }
   /**
   * ios/android
   * @return appType
  **/
  public String getAppType() {
    return appType;
  }

   /**
   * 纬度
   * @return lat
  **/
  public Double getLat() {
    return lat;
  }

   /**
   * 经度
   * @return lon
  **/
  public Double getLon() {
    return lon;
  }

   /**
   * 类型 １通过经纬度　２通过IP　３自动选择
   * @return type
  **/
  public Integer getType() {
    return type;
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
    // A Double's hash derives from its bits, which keeps this consistent with the Double.equals
    // rule used above.
    return Objects.hash(userId, lat, lon, type, appType);
  }

  /**
   * Fluent setters return this, e.g. new
   * UpdateAccountLocationRequest().userId(id).lat(31.2).lon(121.5).type(1).
   */
  public UpdateAccountLocationRequest lat(Double lat) {
    this.lat = lat;
    return this;
  }

  public UpdateAccountLocationRequest lon(Double lon) {
    this.lon = lon;
    return this;
  }

  /**
   * ios/android
   * @param appType
  **/
  public void setAppType(String appType) {
    this.appType = appType;
  }

  /**
   * 纬度
   * @param lat
  **/
  public void setLat(Double lat) {
    this.lat = lat;
  }

  /**
   * 经度
   * @param lon
  **/
  public void setLon(Double lon) {
    this.lon = lon;
  }

  /**
   * 类型 １通过经纬度　２通过IP　３自动选择
   * @param type
  **/
  public void setType(Integer type) {
    this.type = type;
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

    return "class UpdateAccountLocationRequest {\n" +
            "    userId: " + formatValue(userId) + "\n" +
            "    lat: " + formatValue(lat) + "\n" +
            "    lon: " + formatValue(lon) + "\n" +
            "    type: " + formatValue(type) + "\n" +
            "    appType: " + formatValue(appType) + "\n" +
            "}";
  }

  public UpdateAccountLocationRequest type(Integer type) {
    this.type = type;
    return this;
  }

  public UpdateAccountLocationRequest userId(String userId) {
    this.userId = userId;
    return this;
  }
}
