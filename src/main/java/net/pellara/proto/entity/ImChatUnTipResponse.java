/*
 * Combines a ResponseHeader with a Boolean flag as a Gson-mapped serializable bean, set via void
 * setters or chainable fluent methods. equals and hashCode compare both fields, and toString nests
 * the header's own output through indentValue.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ImChatUnTipResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  /**
   * Starts false rather than null, but setFlag or flag can store null, in which case unboxing
   * isFlag() in a boolean context throws NullPointerException.
   */
  @SerializedName("flag")
  private Boolean flag = false;

  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ImChatUnTipResponse imChatUnTipResponse = (ImChatUnTipResponse) o;
    return Objects.equals(this.header, imChatUnTipResponse.header)
        && Objects.equals(this.flag, imChatUnTipResponse.flag);
  }

  public ImChatUnTipResponse flag(Boolean flag) {
    this.flag = flag;
    return this;
  }

  public ResponseHeader getHeader() {
    return header;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, flag);
  }

  public ImChatUnTipResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  /**
   * Returns the Boolean wrapper under an is-prefix, so a stored null comes back as null rather
   * than false.
   */
  public Boolean isFlag() {
    return flag;
  }

  public void setFlag(Boolean flag) {
    this.flag = flag;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  @Override
  public String toString() {
    return "class ImChatUnTipResponse {\n"
        + "    header: "
        + indentValue(header)
        + "\n"
        + "    flag: "
        + indentValue(flag)
        + "\n"
        + "}";
  }
}
