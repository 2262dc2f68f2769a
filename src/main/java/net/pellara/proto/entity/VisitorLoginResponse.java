/*
 * A serializable reply combining a ResponseHeader with a VisitorLoginInfo under the JSON keys
 * header and data, read through Gson. Both fields start null. toString nests the data object's own
 * multi-line text, so its token line appears indented a second level under data.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VisitorLoginResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")

  private ResponseHeader loginResponseHeader = null;

  @SerializedName("data")

  private VisitorLoginInfo loginInfo = null;

  /**
   * For the nested data value, "class VisitorLoginInfo {\n    token: t\n}" becomes "class
   * VisitorLoginInfo {\n        token: t\n    }". This places the nested closing brace at the data
   * label's indent.
   */
  private String formatField(Object field) {
    return field == null ? "null" : field.toString().replace("\n", "\n    ");
  }

  public VisitorLoginResponse data(VisitorLoginInfo data) {
    this.loginInfo = data;
    return this;
  }


  /**
   * The data comparison defers to VisitorLoginInfo.equals, which compares tokens. As a result, two
   * responses holding separate but equal login objects are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VisitorLoginResponse visitorLoginResponse = (VisitorLoginResponse) o;
    return Objects.equals(this.loginResponseHeader, visitorLoginResponse.loginResponseHeader) &&
            Objects.equals(this.loginInfo, visitorLoginResponse.loginInfo);
  }

  /**
   * Get data
   * @return data
   **/

  public VisitorLoginInfo getData() {
    return loginInfo;
  }

  /**
   * Get header
   * @return header
   **/

  public ResponseHeader getHeader() {
    return loginResponseHeader;
  }

  @Override
  public int hashCode() {
    return Objects.hash(loginResponseHeader, loginInfo);
  }

  public VisitorLoginResponse header(ResponseHeader header) {
    this.loginResponseHeader = header;
    return this;
  }

  public void setData(VisitorLoginInfo data) {
    this.loginInfo = data;
  }

  public void setHeader(ResponseHeader header) {
    this.loginResponseHeader = header;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VisitorLoginResponse {\n");
    
    sb.append("    header: ").append(formatField(loginResponseHeader)).append("\n");
    sb.append("    data: ").append(formatField(loginInfo)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
