/*
 * Holds a ResponseHeader, a string id and an Integer shareNum that Gson reads and writes under the
 * JSON keys given by @SerializedName. Each field has a getter, a void setter and a fluent method
 * that returns this, so a value can be built as new
 * FeedShareGroupChatRecordResponse().id(x).shareNum(3). equals and hashCode compare all three
 * fields, so instances with equal values match as hash keys.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * FeedShareGroupChatRecordResponse
 */
public class FeedShareGroupChatRecordResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("id")
  private String id = null;

  /**
   * Starts at 0 rather than null, so toString and equals see 0 on an instance whose count was
   * never set.
   */
  @SerializedName("shareNum")
  private Integer shareNum = 0;

  private String toIndentedString(Object o) {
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
    // Comparing getClass rather than using instanceof means a subclass instance never equals this
    // class, even with the same three values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FeedShareGroupChatRecordResponse feedShareGroupChatRecordResponse = (FeedShareGroupChatRecordResponse) o;
    return Objects.equals(this.header, feedShareGroupChatRecordResponse.header)
            && Objects.equals(this.id, feedShareGroupChatRecordResponse.id)
            && Objects.equals(this.shareNum, feedShareGroupChatRecordResponse.shareNum);
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public String getId() {
    return id;
  }

  public Integer getShareNum() {
    return shareNum;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, id, shareNum);
  }

  public FeedShareGroupChatRecordResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public FeedShareGroupChatRecordResponse id(String id) {
    this.id = id;
    return this;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setShareNum(Integer shareNum) {
    this.shareNum = shareNum;
  }

  public FeedShareGroupChatRecordResponse shareNum(Integer shareNum) {
    this.shareNum = shareNum;
    return this;
  }

  @Override
  public String toString() {
    return "class FeedShareGroupChatRecordResponse {\n    header: "
            + toIndentedString(header)
            + "\n    id: "
            + toIndentedString(id)
            + "\n    shareNum: "
            + toIndentedString(shareNum)
            + "\n}";
  }
}
