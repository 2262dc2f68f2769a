/*
 * Reply to the contact-book update, pairing the response header with a Boolean result flag. Gson
 * maps both through their annotated keys, and the fluent and bean-style setters write the same
 * fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 更新通信录配置实体
 *
 */
public class UpdateAccountContactConfigResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 响应头。错误码和错误信息都在header里。
   */
  @SerializedName("header")
  private ResponseHeader header = null;

  /**
   * true更新成功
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
    UpdateAccountContactConfigResponse updateAccountContactConfigResponse = (UpdateAccountContactConfigResponse) o;
    // Boolean values compare by value, so two separately created false values are equal; the
    // header comparison uses the nested type's own equals.
    return Objects.equals(header, updateAccountContactConfigResponse.header) && Objects.equals(flag, updateAccountContactConfigResponse.flag);
  }

  public UpdateAccountContactConfigResponse flag(Boolean flag) {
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

  public UpdateAccountContactConfigResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

   /**
   * true更新成功
   * @return flag
  **/
  public Boolean isFlag() {
    // Returns the boxed value as stored, possibly null, so check it before using it in an if
    // condition.
    return flag;
  }

  /**
   * true更新成功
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

    return "class UpdateAccountContactConfigResponse {\n" +
            "    header: " + formatValue(header) + "\n" +
            "    flag: " + formatValue(flag) + "\n" +
            "}";
  }
}
