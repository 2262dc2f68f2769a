/*
 * Holds a response: a nested header object and an id string, both mapped by Gson through
 * @SerializedName. The fields are set by chained methods or void setters. equals and hashCode
 * cover both fields, and toString nests the header's own output.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * ReportCommentResponse
 */

public class ReportCommentResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Starts as null and is filled only if Gson finds the header key or a caller sets it, so readers
   * must check for null.
   */
  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("id")
  private String id = null;

   public ReportCommentResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  /**
   * Get header
   * @return header
  **/
  public ResponseHeader getHeader() {
    return header;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public ReportCommentResponse id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
  **/
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReportCommentResponse reportCommentResponse = (ReportCommentResponse) o;
    return Objects.equals(this.header, reportCommentResponse.header) &&
        Objects.equals(this.id, reportCommentResponse.id);
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, id);
  }

  private String indentValue(Object value) {
    if (value == null) {
      return "null";
    }
    return value.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    // The header is passed through indentValue, so a multi-line header string is indented by four
    // extra spaces under its field name.
    return "class ReportCommentResponse {\n" +
        "    header: " + indentValue(header) + "\n" + 
        "    id: " + indentValue(id) + "\n" + 

    "}";
  }
}
