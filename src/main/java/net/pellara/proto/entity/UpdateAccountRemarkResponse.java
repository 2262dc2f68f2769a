/*
 * Reply to a remark update: the response header plus a Boolean result flag, each mapped by Gson to
 * its annotated key. Fluent methods and void setters write the same fields, and equals, hashCode
 * and toString cover both.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 更新细人备注实体
 *
 */
public class UpdateAccountRemarkResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 响应头。错误码和错误信息都在header里。
   */
  @SerializedName("header")
  private ResponseHeader header = null;

  /**
   * true成功
   */
  @SerializedName("flag")
  private Boolean flag = false;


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
    UpdateAccountRemarkResponse updateAccountRemarkResponse = (UpdateAccountRemarkResponse) o;
    // Header equality rests on the nested type's own equals; the flag compares by Boolean value.
    return Objects.equals(header, updateAccountRemarkResponse.header) && Objects.equals(flag, updateAccountRemarkResponse.flag);
  }

  public UpdateAccountRemarkResponse flag(Boolean flag) {
    this.flag = flag;
    return this;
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
    return Objects.hash(header, flag);
  }

  public UpdateAccountRemarkResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

   /**
   * true成功
   * @return flag
  **/
  public Boolean isFlag() {
    // Returns the boxed value unchanged; unboxing a null result into a boolean throws
    // NullPointerException.
    return flag;
  }

  /**
   * true成功
   * @param flag
  **/
  public void setFlag(Boolean flag) {
    this.flag = flag;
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

    return "class UpdateAccountRemarkResponse {\n" +
            "    header: " + formatValue(header) + "\n" +
            "    flag: " + formatValue(flag) + "\n" +
            "}";
  }
}
