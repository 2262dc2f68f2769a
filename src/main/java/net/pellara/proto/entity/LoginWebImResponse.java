/*
 * Carries a response that pairs a ResponseHeader with a LoginInfo payload, which Gson's
 * SerializedName maps to the JSON keys "header" and "data". Values are set either by chaining the
 * fluent header and data methods, each of which returns this, or through the void setters. equals,
 * hashCode and toString all read the same two fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class LoginWebImResponse  implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("data")
  private LoginInfo data = null;

  /**
   * Indents every line after the first of a nested value's text by four spaces, so a value
   * printing as "a\nb" becomes "a\n    b" under its label; null prints as the word null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public LoginWebImResponse data(LoginInfo data) {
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
    LoginWebImResponse loginWebImResponse = (LoginWebImResponse) o;
    return Objects.equals(this.header, loginWebImResponse.header) &&
        Objects.equals(this.data, loginWebImResponse.data);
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

  public LoginWebImResponse header(ResponseHeader header) {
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

    String sb = "class LoginWebImResponse {\n" + "    header: " + toIndentedString(header) + "\n" + "    data: " + toIndentedString(data) + "\n" + "}";
    return sb;
  }

}
