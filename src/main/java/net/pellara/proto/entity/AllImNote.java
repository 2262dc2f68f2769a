/*
 * Holds one mutable entry of the same nine-field shape as AllImInteractive, except that its nested
 * item is a ChatItem; Gson @SerializedName fixes each JSON key. Fields are written either through
 * void setters or through same-named methods that return this so calls chain. equals, hashCode and
 * toString cover all nine fields, so the nested ChatItem's own equals and toString take part in
 * them.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * all im item
 */

public class AllImNote implements Serializable {
  /**
   * Java serialization checks this value on read; a stream written under another value is
   * rejected.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("type")
  private Integer type = 0;

  @SerializedName("name")
  private String name = null;

  @SerializedName("logo")
  private String logo = null;

  /**
   * unreadNum starts at 0 instead of null, and Gson keeps that default when the JSON has no
   * unreadNum key, because it builds the object through the implicit no-argument constructor.
   */
  @SerializedName("unreadNum")
  private Integer unreadNum = 0;

  @SerializedName("showFlag")
  private Boolean showFlag = false;

  @SerializedName("topFlag")
  private Boolean topFlag = false;

  @SerializedName("noDisFlag")
  private Boolean noDisFlag = false;

  /**
   * sortTime is held as an opaque String; nothing here parses it or orders by it.
   */
  @SerializedName("sortTime")
  private String sortTime = null;

  @SerializedName("item")
  private ChatItem item = null;

  /**
   * Shifts every line after the first right by four spaces so a nested object's multi-line
   * toString lines up under its label; null prints as null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Return true if this AllImNote object is equal to o.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AllImNote allImNote = (AllImNote) o;
    // Objects.equals counts two nulls as equal, so an entry with item unset matches another entry
    // with item unset.
    return Objects.equals(this.type, allImNote.type)
        && Objects.equals(this.name, allImNote.name)
        && Objects.equals(this.logo, allImNote.logo)
        && Objects.equals(this.unreadNum, allImNote.unreadNum)
        && Objects.equals(this.showFlag, allImNote.showFlag)
        && Objects.equals(this.topFlag, allImNote.topFlag)
        && Objects.equals(this.noDisFlag, allImNote.noDisFlag)
        && Objects.equals(this.sortTime, allImNote.sortTime)
        && Objects.equals(this.item, allImNote.item);
  }

  public ChatItem getItem() {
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
    // Objects.hash over the same nine fields keeps hashCode consistent with equals; it calls
    // ChatItem.hashCode for item.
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

  /**
   * Example chain: new AllImNote().type(2).item(chat).topFlag(true) yields one instance with those
   * three fields set and the rest at their defaults.
   */
  public AllImNote item(ChatItem item) {
    this.item = item;
    return this;
  }

  public AllImNote logo(String logo) {
    this.logo = logo;
    return this;
  }

  public AllImNote name(String name) {
    this.name = name;
    return this;
  }

  public AllImNote noDisFlag(Boolean noDisFlag) {
    this.noDisFlag = noDisFlag;
    return this;
  }

  public void setItem(ChatItem item) {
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

  public AllImNote showFlag(Boolean showFlag) {
    this.showFlag = showFlag;
    return this;
  }

  public AllImNote sortTime(String sortTime) {
    this.sortTime = sortTime;
    return this;
  }

  @Override
  public String toString() {
    return "class AllImNote {\n" + "    type: " + this .toIndentedString(this .type) + "\n"
        + "    name: " + this .toIndentedString(this .name) + "\n" + "    logo: "
        + this .toIndentedString(this .logo) + "\n" + "    unreadNum: "
        + this .toIndentedString(this .unreadNum) + "\n" + "    showFlag: "
        + this .toIndentedString(this .showFlag) + "\n" + "    topFlag: "
        + this .toIndentedString(this .topFlag) + "\n" + "    noDisFlag: "
        + this .toIndentedString(this .noDisFlag) + "\n" + "    sortTime: "
        + this .toIndentedString(this .sortTime) + "\n" + "    item: "
        + this .toIndentedString(this .item) + "\n" + "}";
  }

  public AllImNote topFlag(Boolean topFlag) {
    this.topFlag = topFlag;
    return this;
  }

  public AllImNote type(Integer type) {
    this.type = type;
    return this;
  }

  public AllImNote unreadNum(Integer unreadNum) {
    this.unreadNum = unreadNum;
    return this;
  }
}
