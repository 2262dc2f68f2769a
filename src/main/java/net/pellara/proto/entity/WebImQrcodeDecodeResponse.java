/*
 * A serializable reply made of a ResponseHeader and a Boolean flag, mapped by Gson to the JSON
 * keys header and flag. The header starts null and the flag starts false, so equals treats a fresh
 * instance as different from one whose flag was set to null. Getters, void setters and chaining
 * setters share the same two fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class WebImQrcodeDecodeResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")

  private ResponseHeader qrcodeResponseHeader = null;

  @SerializedName("flag")

  private Boolean qrcodeFlag = false;

  /**
   * Used by toString to print each field. A multi-line header gets four spaces after every newline
   * so it nests under its label.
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
    WebImQrcodeDecodeResponse webImQrcodeDecodeResponse = (WebImQrcodeDecodeResponse) o;
    return Objects.equals(this.qrcodeResponseHeader, webImQrcodeDecodeResponse.qrcodeResponseHeader) &&
            Objects.equals(this.qrcodeFlag, webImQrcodeDecodeResponse.qrcodeFlag);
  }

  public WebImQrcodeDecodeResponse flag(Boolean flag) {
    this.qrcodeFlag = flag;
    return this;
  }

  /**
   * Get header
   * @return header
   **/

  public ResponseHeader getHeader() {
    return qrcodeResponseHeader;
  }

  @Override
  public int hashCode() {
    return Objects.hash(qrcodeResponseHeader, qrcodeFlag);
  }

  public WebImQrcodeDecodeResponse header(ResponseHeader header) {
    this.qrcodeResponseHeader = header;
    return this;
  }

  /**
   * Returns the Boolean object itself, which is null if it was set to null.
   */
  public Boolean isFlag() {
    return qrcodeFlag;
  }

  public void setFlag(Boolean flag) {
    this.qrcodeFlag = flag;
  }

  public void setHeader(ResponseHeader header) {
    this.qrcodeResponseHeader = header;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class WebImQrcodeDecodeResponse {\n");
    
    sb.append("    header: ").append(formatField(qrcodeResponseHeader)).append("\n");
    sb.append("    flag: ").append(formatField(qrcodeFlag)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
