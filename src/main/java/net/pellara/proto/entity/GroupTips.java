/*
 * Holds one group's id, tid, name, icon, owner and member count as a mutable bean that Gson maps
 * to and from the JSON keys given in each @SerializedName. Values are set either through void
 * setters or through same-named fluent methods that return this, so calls chain as new
 * GroupTips().id("g1").name("n").memberCount(3). equals, hashCode and toString all cover the six
 * fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GroupTips implements Serializable {
  /**
   * Set explicitly so Java serialization keeps the same stream ID instead of one computed from the
   * class's members.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("id")
  private String id = null;

  @SerializedName("tid")
  private String tid = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("icon")
  private String icon = null;

  @SerializedName("owner")
  private String owner = null;

  /**
   * Unlike the String fields it starts at 0, so getMemberCount on a fresh instance returns 0, not
   * null, until a setter overwrites it, possibly with null.
   */
  @SerializedName("memberCount")
  private Integer memberCount = 0;

  /**
   * Indents every line after the first by four spaces so a multi-line nested value sits under its
   * label, e.g. "a\nb" becomes "a\n    b"; null prints as the text null.
   */
  private String indentValue(Object o) {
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
    GroupTips groupTips = (GroupTips) o;
    return Objects.equals(this.id, groupTips.id)
        && Objects.equals(this.tid, groupTips.tid)
        && Objects.equals(this.name, groupTips.name)
        && Objects.equals(this.icon, groupTips.icon)
        && Objects.equals(this.owner, groupTips.owner)
        && Objects.equals(this.memberCount, groupTips.memberCount);
  }

  public String getIcon() {
    return icon;
  }

  public String getId() {
    return id;
  }

  public Integer getMemberCount() {
    return memberCount;
  }

  public String getName() {
    return name;
  }

  public String getOwner() {
    return owner;
  }

  public String getTid() {
    return tid;
  }

  @Override
  public int hashCode() {
    // Uses the same six fields as equals, so equal instances hash alike; changing a field after
    // the object is used as a map key leaves it stored under its old hash.
    return Objects.hash(id, tid, name, icon, owner, memberCount);
  }

  public GroupTips icon(String icon) {
    this.icon = icon;
    return this;
  }

  public GroupTips id(String id) {
    this.id = id;
    return this;
  }

  public GroupTips memberCount(Integer memberCount) {
    this.memberCount = memberCount;
    return this;
  }

  public GroupTips name(String name) {
    this.name = name;
    return this;
  }

  public GroupTips owner(String owner) {
    this.owner = owner;
    return this;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMemberCount(Integer memberCount) {
    this.memberCount = memberCount;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOwner(String owner) {
    this.owner = owner;
  }

  public void setTid(String tid) {
    this.tid = tid;
  }

  public GroupTips tid(String tid) {
    this.tid = tid;
    return this;
  }

  @Override
  public String toString() {
    return "class GroupTips {\n"
        + "    id: "
        + indentValue(id)
        + "\n"
        + "    tid: "
        + indentValue(tid)
        + "\n"
        + "    name: "
        + indentValue(name)
        + "\n"
        + "    icon: "
        + indentValue(icon)
        + "\n"
        + "    owner: "
        + indentValue(owner)
        + "\n"
        + "    memberCount: "
        + indentValue(memberCount)
        + "\n"
        + "}";
  }
}
