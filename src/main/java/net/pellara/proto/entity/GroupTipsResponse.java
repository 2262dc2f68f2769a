/*
 * Pairs a ResponseHeader with a TipsCache as a Gson-mapped, serializable bean, settable through
 * void setters or chainable fluent methods. equals and hashCode both rest on those two fields,
 * deferring to their own equals and hashCode, and toString nests their output through indentValue.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GroupTipsResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("tipsCache")
  private TipsCache tipsCache = null;

  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    // Shifts the continuation lines of a nested toString by four spaces so the header and
    // tipsCache blocks stay indented inside this object's braces.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing runtime classes keeps subclasses from ever comparing equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GroupTipsResponse groupTipsResponse = (GroupTipsResponse) o;
    return Objects.equals(this.header, groupTipsResponse.header)
        && Objects.equals(this.tipsCache, groupTipsResponse.tipsCache);
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public TipsCache getTipsCache() {
    return tipsCache;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, tipsCache);
  }

  public GroupTipsResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setTipsCache(TipsCache tipsCache) {
    this.tipsCache = tipsCache;
  }

  public GroupTipsResponse tipsCache(TipsCache tipsCache) {
    this.tipsCache = tipsCache;
    return this;
  }

  @Override
  public String toString() {
    return "class GroupTipsResponse {\n"
        + "    header: "
        + indentValue(header)
        + "\n"
        + "    tipsCache: "
        + indentValue(tipsCache)
        + "\n"
        + "}";
  }
}
