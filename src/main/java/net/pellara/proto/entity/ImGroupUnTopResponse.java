/*
 * Gson-mapped response made of a ResponseHeader and a Boolean flag that starts as false. Both are
 * set through chainable methods or void setters and read through getters. equals, hashCode and
 * toString use the two fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ImGroupUnTopResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  /**
   * Defaults to false, and Gson keeps that value when the JSON omits "flag" because it builds the
   * object through the no-argument constructor.
   */
  @SerializedName("flag")
  private Boolean flag = false;

  /**
   * Get flag
   * @return flag
  */
  public Boolean isFlag() {
    // Returns the boxed Boolean; if null was set it stays null, and unboxing it to boolean then
    // throws NullPointerException.
    return flag;
  }

  /**
   * Get header
   * @return header
  */
  public ResponseHeader getHeader() {
    return header;
  }

  public ImGroupUnTopResponse flag(Boolean flag) {
    this.flag = flag;
    return this;
  }

  public ImGroupUnTopResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setFlag(Boolean flag) {
    this.flag = flag;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  /**
   * 判定指定的 o 参数是否等于该 ImGroupUnTopResponse 对象。
   *
   * @param o 用来与该 ImGroupUnTopResponse 对象作比较的引用对象
   * @return {@code true} 的当且仅当参数不是 {@code null}，
   * 它是一个 {@code ImGroupUnTopResponse} 对象时
   * header、flag 都相等
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ImGroupUnTopResponse imGroupUnTopResponse = (ImGroupUnTopResponse) o;
    return Objects.equals(this.header, imGroupUnTopResponse.header)
        && Objects.equals(this.flag, imGroupUnTopResponse.flag);
  }

  /**
   * header、flag 的哈希值
   *
   * @return 此对象的哈希值
   */
  @Override
  public int hashCode() {
    // With the defaults, header null and flag false, the result is 31*(31*1+0)+1237 = 2198, since
    // Boolean.FALSE hashes to 1237.
    return Objects.hash(header, flag);
  }

  private String indent(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class ImGroupUnTopResponse {\n" +
            "    header: " + indent(header) + "\n" +
            "    flag: " + indent(flag) + "\n" +
            "}";
  }

}
