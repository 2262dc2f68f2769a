/*
 * Holds a ResponseHeader, a string id and an Integer scanNum, each mapped by Gson to the JSON key
 * named in its @SerializedName annotation. Fields can be set through the void setters or through
 * the same-named fluent methods, which return this so calls chain. equals, hashCode and toString
 * all cover the same three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * FeedScanVideoResponse
 */
public class FeedScanVideoResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("id")
  private String id = null;

  /**
   * Defaults to 0, not null, so an instance built with the no-argument constructor reports a count
   * of 0 until one is set.
   */
  @SerializedName("scanNum")
  private Integer scanNum = 0;

  /**
   * Indents every line after the first by four spaces, so a nested value such as the header's
   * multi-line text lines up under its label; null prints as the word null.
   */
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FeedScanVideoResponse feedScanVideoResponse = (FeedScanVideoResponse) o;
    return Objects.equals(this.header, feedScanVideoResponse.header)
            && Objects.equals(this.id, feedScanVideoResponse.id)
            && Objects.equals(this.scanNum, feedScanVideoResponse.scanNum);
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public String getId() {
    return id;
  }

  public Integer getScanNum() {
    return scanNum;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, id, scanNum);
  }

  public FeedScanVideoResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public FeedScanVideoResponse id(String id) {
    this.id = id;
    return this;
  }

  public FeedScanVideoResponse scanNum(Integer scanNum) {
    this.scanNum = scanNum;
    return this;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setScanNum(Integer scanNum) {
    this.scanNum = scanNum;
  }

  @Override
  public String toString() {
    return "class FeedScanVideoResponse {\n    header: "
            + toIndentedString(header)
            + "\n    id: "
            + toIndentedString(id)
            + "\n    scanNum: "
            + toIndentedString(scanNum)
            + "\n}";
  }
}
