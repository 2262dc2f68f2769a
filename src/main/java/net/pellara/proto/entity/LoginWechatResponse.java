/*
 * Wraps a ResponseHeader and a LoginInfo under the JSON keys "header" and "data", in the same
 * shape as LoginWebImResponse. Fields are filled by the chaining methods or the setters. Two
 * instances are equal only when both fields match by Objects.equals, which treats two nulls as
 * equal.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class LoginWechatResponse  implements Serializable {
  /**
   * Changing this value makes Java serialization reject bytes written with the old value;
   * serializing an instance also serializes the header and data objects it holds.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("data")
  private LoginInfo data = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public LoginWechatResponse data(LoginInfo data) {
    this.data = data;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoginWechatResponse loginWechatResponse = (LoginWechatResponse) o;
    return Objects.equals(this.header, loginWechatResponse.header) &&
        Objects.equals(this.data, loginWechatResponse.data);
  }

  public LoginInfo getData() {
    return data;
  }

  public ResponseHeader getHeader() {
    return header;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, data);
  }

  public LoginWechatResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setData(LoginInfo data) {
    this.data = data;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  @Override
  public String toString() {

    String sb = "class LoginWechatResponse {\n" + "    header: " + toIndentedString(header) + "\n" + "    data: " + toIndentedString(data) + "\n" + "}";
    return sb;
  }

}
