/*
 * Holds a ResponseHeader, Integer status and type codes and a Boolean allSuccess flag, each read
 * and written by Gson under the JSON key in its @SerializedName. Every field has a getter, a void
 * setter and a fluent method returning this for chaining; the flag's getter is named isAllSuccess
 * rather than getAllSuccess. equals, hashCode and toString all use the four fields in the same
 * order.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * GetGroupAddMemberResponse
 */
public class GetGroupAddMemberResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  /**
   * status and type start at 0 and allSuccess at false, so a new instance reports those values,
   * not null, until others are set.
   */
  @SerializedName("status")
  private Integer status = 0;

  @SerializedName("type")
  private Integer type = 0;

  @SerializedName("allSuccess")
  private Boolean allSuccess = false;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }


  public GetGroupAddMemberResponse allSuccess(Boolean allSuccess) {
    this.allSuccess = allSuccess;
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
    GetGroupAddMemberResponse getGroupAddMemberResponse = (GetGroupAddMemberResponse) o;
    // Objects.equals treats two null fields as equal, so two instances whose header is null still
    // match when the other three fields agree.
    return Objects.equals(this.header, getGroupAddMemberResponse.header)
            && Objects.equals(this.status, getGroupAddMemberResponse.status)
            && Objects.equals(this.type, getGroupAddMemberResponse.type)
            && Objects.equals(this.allSuccess, getGroupAddMemberResponse.allSuccess);
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public Integer getStatus() {
    return status;
  }

  public Integer getType() {
    return type;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, status, type, allSuccess);
  }

  public GetGroupAddMemberResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  /**
   * Returns the boxed Boolean, so after setAllSuccess(null) it returns null and unboxing it in a
   * condition throws NullPointerException.
   */
  public Boolean isAllSuccess() {
    return allSuccess;
  }

  public void setAllSuccess(Boolean allSuccess) {
    this.allSuccess = allSuccess;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public GetGroupAddMemberResponse status(Integer status) {
    this.status = status;
    return this;
  }

  @Override
  public String toString() {
    return "class GetGroupAddMemberResponse {\n    header: "
            + toIndentedString(header)
            + "\n    status: "
            + toIndentedString(status)
            + "\n    type: "
            + toIndentedString(type)
            + "\n    allSuccess: "
            + toIndentedString(allSuccess)
            + "\n}";
  }

  public GetGroupAddMemberResponse type(Integer type) {
    this.type = type;
    return this;
  }
}
