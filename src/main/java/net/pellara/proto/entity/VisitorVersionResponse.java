/*
 * A serializable reply pairing a ResponseHeader with a VersionInfo under the JSON keys header and
 * versionInfo, read through Gson. Both fields start null and are set through void setters or
 * chaining methods that return this. equals and hashCode defer to the two nested objects' own
 * equals and hashCode, and toString indents their text beneath each label.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VisitorVersionResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")

  private ResponseHeader versionResponseHeader = null;

  @SerializedName("versionInfo")

  private VersionInfo versionResponseInfo = null;

  /**
   * A null value prints as "null". Any other value uses its toString with four spaces added after
   * each newline, so nested output lines up one level deeper.
   */
  private String formatField(Object field) {
    return field == null ? "null" : field.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VisitorVersionResponse visitorVersionResponse = (VisitorVersionResponse) o;
    return Objects.equals(this.versionResponseHeader, visitorVersionResponse.versionResponseHeader) &&
            Objects.equals(this.versionResponseInfo, visitorVersionResponse.versionResponseInfo);
  }

  /**
   * Get header
   * @return header
   **/

  public ResponseHeader getHeader() {
    return versionResponseHeader;
  }

  /**
   * Get versionInfo
   * @return versionInfo
   **/

  public VersionInfo getVersionInfo() {
    return versionResponseInfo;
  }

  @Override
  public int hashCode() {
    return Objects.hash(versionResponseHeader, versionResponseInfo);
  }

  public VisitorVersionResponse header(ResponseHeader header) {
    this.versionResponseHeader = header;
    return this;
  }

  public void setHeader(ResponseHeader header) {
    this.versionResponseHeader = header;
  }

  public void setVersionInfo(VersionInfo versionInfo) {
    this.versionResponseInfo = versionInfo;
  }


  /**
   * A fresh instance prints header: null and versionInfo: null on separate indented lines between
   * the class line and the closing brace.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VisitorVersionResponse {\n");
    
    sb.append("    header: ").append(formatField(versionResponseHeader)).append("\n");
    sb.append("    versionInfo: ").append(formatField(versionResponseInfo)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public VisitorVersionResponse versionInfo(VersionInfo versionInfo) {
    this.versionResponseInfo = versionInfo;
    return this;
  }
}
