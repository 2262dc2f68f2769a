/*
 * Holds one mutable entry whose nine fields map to JSON keys through Gson @SerializedName, with
 * the nested item held as an InteractiveItem. Each field can be written either by a void setter or
 * by a same-named method that returns this for chaining, and both write the same field. equals,
 * hashCode and toString all walk the same nine fields, so two entries match only when every field,
 * item included, matches.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * all im item
 */

public class AllImInteractive implements Serializable {
  /**
   * Changing this value makes previously serialized instances fail to read back with
   * InvalidClassException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Defaults to 0, not null, so an instance made with new, or read by Gson from JSON without this
   * key, reports 0.
   */
  @SerializedName("type")
  private Integer type = 0;

  @SerializedName("name")
  private String name = null;

  @SerializedName("logo")
  private String logo = null;

  @SerializedName("unreadNum")
  private Integer unreadNum = 0;

  /**
   * The flags default to false but are boxed, so a setter can still store null, and unboxing that
   * null from isShowFlag into a boolean throws NullPointerException.
   */
  @SerializedName("showFlag")
  private Boolean showFlag = false;

  @SerializedName("topFlag")
  private Boolean topFlag = false;

  @SerializedName("noDisFlag")
  private Boolean noDisFlag = false;

  @SerializedName("sortTime")
  private String sortTime = null;

  @SerializedName("item")
  private InteractiveItem item = null;

  /**
   * Indents nested multi-line output one level by adding four spaces after every newline, so "a
   * {\n  b\n}" becomes "a {\n      b\n    }"; a null argument yields the text null instead of
   * throwing.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Return true if this AllImInteractive object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof means a subclass instance never equals this one, which
    // keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AllImInteractive allImInteractive = (AllImInteractive) o;
    return Objects.equals(this.type, allImInteractive.type)
        && Objects.equals(this.name, allImInteractive.name)
        && Objects.equals(this.logo, allImInteractive.logo)
        && Objects.equals(this.unreadNum, allImInteractive.unreadNum)
        && Objects.equals(this.showFlag, allImInteractive.showFlag)
        && Objects.equals(this.topFlag, allImInteractive.topFlag)
        && Objects.equals(this.noDisFlag, allImInteractive.noDisFlag)
        && Objects.equals(this.sortTime, allImInteractive.sortTime)
        && Objects.equals(this.item, allImInteractive.item);
  }

  public InteractiveItem getItem() {
    return item;
  }

  public String getLogo() {
    return logo;
  }

  public String getName() {
    return name;
  }

  public String getSortTime() {
    return sortTime;
  }

  public Integer getType() {
    return type;
  }

  public Integer getUnreadNum() {
    return unreadNum;
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal entries share a hash; changing a field
    // while the entry is a HashMap key or HashSet member strands it there.
    return Objects.hash(type, name, logo, unreadNum, showFlag, topFlag, noDisFlag, sortTime, item);
  }

  public Boolean isNoDisFlag() {
    return noDisFlag;
  }

  public Boolean isShowFlag() {
    return showFlag;
  }

  public Boolean isTopFlag() {
    return topFlag;
  }

  public AllImInteractive item(InteractiveItem item) {
    this.item = item;
    return this;
  }

  public AllImInteractive logo(String logo) {
    this.logo = logo;
    return this;
  }

  public AllImInteractive name(String name) {
    this.name = name;
    return this;
  }

  public AllImInteractive noDisFlag(Boolean noDisFlag) {
    this.noDisFlag = noDisFlag;
    return this;
  }

  public void setItem(InteractiveItem item) {
    this.item = item;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNoDisFlag(Boolean noDisFlag) {
    this.noDisFlag = noDisFlag;
  }

  public void setShowFlag(Boolean showFlag) {
    this.showFlag = showFlag;
  }

  public void setSortTime(String sortTime) {
    this.sortTime = sortTime;
  }

  public void setTopFlag(Boolean topFlag) {
    this.topFlag = topFlag;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public void setUnreadNum(Integer unreadNum) {
    this.unreadNum = unreadNum;
  }

  public AllImInteractive showFlag(Boolean showFlag) {
    this.showFlag = showFlag;
    return this;
  }

  public AllImInteractive sortTime(String sortTime) {
    this.sortTime = sortTime;
    return this;
  }

  @Override
  public String toString() {
    return "class AllImInteractive {\n" + "    type: " + this .toIndentedString(this .type) + "\n"
        + "    name: " + this .toIndentedString(this .name) + "\n" + "    logo: "
        + this .toIndentedString(this .logo) + "\n" + "    unreadNum: "
        + this .toIndentedString(this .unreadNum) + "\n" + "    showFlag: "
        + this .toIndentedString(this .showFlag) + "\n" + "    topFlag: "
        + this .toIndentedString(this .topFlag) + "\n" + "    noDisFlag: "
        + this .toIndentedString(this .noDisFlag) + "\n" + "    sortTime: "
        + this .toIndentedString(this .sortTime) + "\n" + "    item: "
        + this .toIndentedString(this .item) + "\n" + "}";
  }

  public AllImInteractive topFlag(Boolean topFlag) {
    this.topFlag = topFlag;
    return this;
  }

  public AllImInteractive type(Integer type) {
    this.type = type;
    return this;
  }

  public AllImInteractive unreadNum(Integer unreadNum) {
    this.unreadNum = unreadNum;
    return this;
  }
}
