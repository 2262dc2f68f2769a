/*
 * A serializable reply made of a ResponseHeader and a Boolean flag, read through Gson from the
 * JSON keys header and flag. The header starts null and the flag starts false. Fields are read and
 * written through getters, void setters and chaining methods that return this.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VisitorRegIdResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")

  private ResponseHeader regIdResponseHeader = null;

  @SerializedName("flag")

  private Boolean regIdFlag = false;

  /**
   * When the header's toString spans several lines, each line after the first is shifted four
   * spaces right so it nests under the header label.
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
    VisitorRegIdResponse visitorRegIdResponse = (VisitorRegIdResponse) o;
    return Objects.equals(this.regIdResponseHeader, visitorRegIdResponse.regIdResponseHeader) &&
            Objects.equals(this.regIdFlag, visitorRegIdResponse.regIdFlag);
  }

  public VisitorRegIdResponse flag(Boolean flag) {
    this.regIdFlag = flag;
    return this;
  }

  /**
   * Get header
   * @return header
   **/

  public ResponseHeader getHeader() {
    return regIdResponseHeader;
  }

  /**
   * Combines the header's own hashCode with the flag, matching the fields that equals compares.
   */
  @Override
  public int hashCode() {
    return Objects.hash(regIdResponseHeader, regIdFlag);
  }

  public VisitorRegIdResponse header(ResponseHeader header) {
    this.regIdResponseHeader = header;
    return this;
  }

  public Boolean isFlag() {
    return regIdFlag;
  }

  public void setFlag(Boolean flag) {
    this.regIdFlag = flag;
  }

  public void setHeader(ResponseHeader header) {
    this.regIdResponseHeader = header;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VisitorRegIdResponse {\n");
    
    sb.append("    header: ").append(formatField(regIdResponseHeader)).append("\n");
    sb.append("    flag: ").append(formatField(regIdFlag)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
