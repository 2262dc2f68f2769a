/*
 * Reply to a location update, carrying the response header plus a latitude and longitude pair,
 * each mapped by Gson to its annotated key. The coordinates start at 0.0 and the header at null,
 * so a reply built in code without setting them reports those values. Fluent methods and void
 * setters write the same fields, and equals, hashCode and toString use all three.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 更新位置返回实体
 *
 */
public class UpdateAccountLocationResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 响应头。错误码和错误信息都在header里。
   */
  @SerializedName("header")
  private ResponseHeader header = null;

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
   * Converts the given object to string, indenting its line breaks
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    UpdateAccountLocationResponse updateAccountLocationResponse = (UpdateAccountLocationResponse) o;
    // Coordinates compare by Double.equals, so 0.0 and -0.0 differ; two replies with both
    // coordinates at their 0.0 default and equal headers match.
    return Objects.equals(header, updateAccountLocationResponse.header) && Objects.equals(lat, updateAccountLocationResponse.lat) && Objects.equals(lon, updateAccountLocationResponse.lon);
  }
   /**
   * 响应头。错误码和错误信息都在header里。
   * @return header
  **/
  public ResponseHeader getHeader() {
    return header;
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


  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal replies get equal hash codes.
    return Objects.hash(header, lat, lon);
  }

  public UpdateAccountLocationResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public UpdateAccountLocationResponse lat(Double lat) {
    this.lat = lat;
    return this;
  }

  public UpdateAccountLocationResponse lon(Double lon) {
    this.lon = lon;
    return this;
  }

  /**
   * 响应头。错误码和错误信息都在header里。
   * @param header
  **/
  public void setHeader(ResponseHeader header) {
    this.header = header;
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


  @Override
  public String toString() {

    // A reply left at its defaults prints header: null, lat: 0.0 and lon: 0.0, one per line.
    return "class UpdateAccountLocationResponse {\n" +
            "    header: " + formatValue(header) + "\n" +
            "    lat: " + formatValue(lat) + "\n" +
            "    lon: " + formatValue(lon) + "\n" +
            "}";
  }
}
