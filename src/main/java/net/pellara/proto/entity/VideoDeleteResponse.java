/*
 * Holds the body of a delete reply as Gson maps it: the JSON keys header, flag and id fill the
 * three fields of the same name. Values go in through plain setters or through fluent methods that
 * return this same object for chaining, and come out through getters. equals, hashCode and
 * toString all read the same three fields, so two replies match only when each pair agrees.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 视频删除Response
 */

public class VideoDeleteResponse implements Serializable {
  /**
   * Version stamp for Java serialization; changing it stops bytes written under the old value from
   * being read back into this class.
   */
  private static final long serialVersionUID = 1L;

  /**
   * header
   */
  @SerializedName("header") private ResponseHeader header = null;

  /**
   * 删除标志
   */
  @SerializedName("flag") private Boolean flag = false;

  /**
   * ID
   */
  @SerializedName("id") private String id = null;

  /**
   * Pushes every line after the first four spaces to the right, so a nested header's multi-line
   * toString stays indented under its "header:" label.
   */
  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VideoDeleteResponse response = (VideoDeleteResponse) o;
    return Objects.equals(header, response.header)
        && Objects.equals(flag, response.flag)
        && Objects.equals(id, response.id);
  }

  public VideoDeleteResponse flag(Boolean flag) {
    this.flag = flag;
    return this;
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public String getId() {
    return id;
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(header, flag, id);
  }

  public VideoDeleteResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public VideoDeleteResponse id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Returns the boxed value, which is null after setFlag(null) or flag(null); unboxing that result
   * straight into a boolean throws NullPointerException.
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

  public void setId(String id) {
    this.id = id;
  }

  @Override
  public String toString() {
    return "class VideoDeleteResponse {\n"
        + "    header: "
        + toIndentedString(header)
        + "\n"
        + "    flag: "
        + toIndentedString(flag)
        + "\n"
        + "    id: "
        + toIndentedString(id)
        + "\n"
        + "}";
  }
}
