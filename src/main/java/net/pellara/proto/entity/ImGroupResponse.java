/*
 * Gson-mapped response pairing a ResponseHeader with five string fields, each read from the JSON
 * key named in its @SerializedName. Values are set through chainable methods returning this or
 * through void setters, and read through getters. equals, hashCode and toString cover all six
 * fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ImGroupResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Held as a reference to a ResponseHeader object, so equals and hashCode here depend on that
   * class's own equals and hashCode.
   */
  @SerializedName("header")
  private ResponseHeader header = null;

  /**
   * All five string fields start null, and Gson leaves a field null when its key is absent from
   * the JSON.
   */
  @SerializedName("groupId")
  private String groupId = null;

  @SerializedName("tid")
  private String tid = null;

  @SerializedName("tname")
  private String tname = null;

  @SerializedName("icon")
  private String icon = null;

  @SerializedName("intro")
  private String intro = null;

  /**
   * Get groupId
   * @return groupId
  */
  public String getGroupId() {
    return groupId;
  }

  /**
   * Get header
   * @return header
  */
  public ResponseHeader getHeader() {
    // Returns null until a header is set or read from JSON, so callers must check before reading
    // from it.
    return header;
  }

  /**
   * Get icon
   * @return icon
  */
  public String getIcon() {
    return icon;
  }

  /**
   * Get intro
   * @return intro
  */
  public String getIntro() {
    return intro;
  }

  /**
   * Get tid
   * @return tid
  */
  public String getTid() {
    return tid;
  }

  /**
   * Get tname
   * @return tname
  */
  public String getTname() {
    return tname;
  }

  public ImGroupResponse groupId(String groupId) {
    this.groupId = groupId;
    return this;
  }

  public ImGroupResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public ImGroupResponse icon(String icon) {
    this.icon = icon;
    return this;
  }

  public ImGroupResponse intro(String intro) {
    this.intro = intro;
    return this;
  }

  public void setGroupId(String groupId) {
    this.groupId = groupId;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setIntro(String intro) {
    this.intro = intro;
  }

  public void setTid(String tid) {
    this.tid = tid;
  }

  public void setTname(String tname) {
    this.tname = tname;
  }

  public ImGroupResponse tid(String tid) {
    this.tid = tid;
    return this;
  }

  public ImGroupResponse tname(String tname) {
    this.tname = tname;
    return this;
  }

  /**
   * 判定指定的 o 参数是否等于该 ImGroupResponse 对象。
   *
   * @param o 用来与该 ImGroupResponse 对象作比较的引用对象
   * @return {@code true} 的当且仅当参数不是 {@code null}，
   * 它是一个 {@code ImGroupResponse} 对象时
   * header、groupId、tid、tname、icon、intro 都相等
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ImGroupResponse imGroupResponse = (ImGroupResponse) o;
    // Checks header first, then the five strings; Objects.equals makes two null values equal, and
    // the header comparison calls ResponseHeader.equals.
    return Objects.equals(this.header, imGroupResponse.header)
        && Objects.equals(this.groupId, imGroupResponse.groupId)
        && Objects.equals(this.tid, imGroupResponse.tid)
        && Objects.equals(this.tname, imGroupResponse.tname)
        && Objects.equals(this.icon, imGroupResponse.icon)
        && Objects.equals(this.intro, imGroupResponse.intro);
  }

  /**
   * header、groupId、tid、tname、icon、intro 的哈希值
   *
   * @return 此对象的哈希值
   */
  @Override
  public int hashCode() {
    // Uses the same fields as equals, so two equal responses hash alike. Changing any field after
    // the object is placed in a HashSet or used as a HashMap key makes it unfindable there.
    return Objects.hash(header, groupId, tid, tname, icon, intro);
  }

  private String indent(Object o) {
    if (o == null) {
      return "null";
    }
    // Matters when a value's toString spans several lines, such as a header; each line after the
    // first is pushed four spaces right so it nests under its label.
    return o.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    return "class ImGroupResponse {\n" +
            "    header: " + indent(header) + "\n" +
            "    groupId: " + indent(groupId) + "\n" +
            "    tid: " + indent(tid) + "\n" +
            "    tname: " + indent(tname) + "\n" +
            "    icon: " + indent(icon) + "\n" +
            "    intro: " + indent(intro) + "\n" +
            "}";
  }

}
