/*
 * A serializable reply pairing a ResponseHeader with a Boolean flag, read through Gson from the
 * JSON keys header and flag. The flag starts as false rather than null, so a new instance prints
 * flag: false, while the header starts null. Getters, void setters and chaining setters all read
 * and write the same two fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VisitorCaptchaResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")

  private ResponseHeader captchaResponseHeader = null;

  @SerializedName("flag")

  private Boolean captchaFlag = false;

  /**
   * Used by toString. When the header's own toString spans several lines, four spaces follow each
   * newline so that text nests under the header label.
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
    VisitorCaptchaResponse visitorCaptchaResponse = (VisitorCaptchaResponse) o;
    return Objects.equals(this.captchaResponseHeader, visitorCaptchaResponse.captchaResponseHeader) &&
            Objects.equals(this.captchaFlag, visitorCaptchaResponse.captchaFlag);
  }

  public VisitorCaptchaResponse flag(Boolean flag) {
    this.captchaFlag = flag;
    return this;
  }

  /**
   * Get header
   * @return header
   **/

  public ResponseHeader getHeader() {
    return captchaResponseHeader;
  }

  @Override
  public int hashCode() {
    return Objects.hash(captchaResponseHeader, captchaFlag);
  }

  public VisitorCaptchaResponse header(ResponseHeader header) {
    this.captchaResponseHeader = header;
    return this;
  }

  /**
   * Returns the boxed value, which is null only after flag or setFlag was given null.
   */
  public Boolean isFlag() {
    return captchaFlag;
  }

  public void setFlag(Boolean flag) {
    this.captchaFlag = flag;
  }

  public void setHeader(ResponseHeader header) {
    this.captchaResponseHeader = header;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VisitorCaptchaResponse {\n");
    
    sb.append("    header: ").append(formatField(captchaResponseHeader)).append("\n");
    sb.append("    flag: ").append(formatField(captchaFlag)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
