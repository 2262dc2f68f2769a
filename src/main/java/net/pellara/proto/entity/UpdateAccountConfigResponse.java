/*
 * Holds the reply to an account configuration update: a response header and the resulting
 * configuration, each mapped by Gson to the key named in its annotation. Both start null, and
 * callers fill them through chained fluent methods or void setters. Equality, hashing and text
 * output all span just these two fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 更新APP配置实体, 返回 ： APP配置
 *
 */
public class UpdateAccountConfigResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 响应头。错误码和错误信息都在header里。
   */
  @SerializedName("header")
  private ResponseHeader header = null;

  /**
   * APP配置实体
   */
  @SerializedName("config")
  private UserConfig config = null;


  /**
   * Converts the given object to string, indenting its line breaks
   */
  private String formatValue(Object o) {
    if (o == null) {
      return "null";
    } else {
      // The nested header and config print through their own toString, and indenting their line
      // breaks keeps those lines inside this object's braces.
      return o.toString().replace("\n", "\n    ");
    }
  }

  public UpdateAccountConfigResponse config(UserConfig config) {
    this.config = config;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    UpdateAccountConfigResponse updateAccountConfigResponse = (UpdateAccountConfigResponse) o;
    // Equality of the two nested objects rests on their own equals methods; if those compare by
    // identity, two separately parsed replies compare unequal.
    return Objects.equals(header, updateAccountConfigResponse.header) && Objects.equals(config, updateAccountConfigResponse.config);
  }
   /**
   * APP配置实体
   * @return config
  **/
  public UserConfig getConfig() {
    return config;
  }

   /**
   * 响应头。错误码和错误信息都在header里。
   * @return header
  **/
  public ResponseHeader getHeader() {
    return header;
  }


  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so it depends on the nested types' hashCode agreeing
    // with their equals.
    return Objects.hash(header, config);
  }

  public UpdateAccountConfigResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  /**
   * APP配置实体
   * @param config
  **/
  public void setConfig(UserConfig config) {
    this.config = config;
  }

  /**
   * 响应头。错误码和错误信息都在header里。
   * @param header
  **/
  public void setHeader(ResponseHeader header) {
    this.header = header;
  }


  @Override
  public String toString() {

    return "class UpdateAccountConfigResponse {\n" +
            "    header: " + formatValue(header) + "\n" +
            "    config: " + formatValue(config) + "\n" +
            "}";
  }
}
