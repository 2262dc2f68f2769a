/*
 * Describes a music category with an id, name, logo, hot flag, weight, status and add time, each
 * bound by Gson to the matching JSON key. Values are set by chaining fluent methods that return
 * this or by void setters. equals, hashCode and toString walk the seven fields in the same order.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 音乐分类信息
 */
public class MusicCategory implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("id")
  private String id = null;

  @SerializedName("name")
  private String name = null;

  @SerializedName("logo")
  private String logo = null;

  /**
   * hotFlag, weight and status start at false, 0 and 0, so a category built without them still has
   * non-null values; nothing here limits weight or status to a range.
   */
  @SerializedName("hotFlag")
  private Boolean hotFlag = false;

  @SerializedName("weight")
  private Integer weight = 0;

  @SerializedName("status")
  private Integer status = 0;

  @SerializedName("addTime")
  private String addTime = null;

  /**
   * Indents nested text four spaces after each line break, turning "p\nq" into "p\n    q"; null
   * becomes the word null.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public MusicCategory addTime(String addTime) {
    this.addTime = addTime;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class check means a subclass of MusicCategory never compares equal to a plain one,
    // and null returns false before the cast.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MusicCategory musicCategory = (MusicCategory) o;
    return Objects.equals(this.id, musicCategory.id) &&
        Objects.equals(this.name, musicCategory.name) &&
        Objects.equals(this.logo, musicCategory.logo) &&
        Objects.equals(this.hotFlag, musicCategory.hotFlag) &&
        Objects.equals(this.weight, musicCategory.weight) &&
        Objects.equals(this.status, musicCategory.status) &&
        Objects.equals(this.addTime, musicCategory.addTime);
  }

  public String getAddTime() {
    return addTime;
  }

  public String getId() {
    return id;
  }

  public String getLogo() {
    return logo;
  }

  public String getName() {
    return name;
  }

  public Integer getStatus() {
    return status;
  }

  public Integer getWeight() {
    return weight;
  }

  @Override
  public int hashCode() {
    // Uses the same seven fields as equals, so two equal categories always share a hash code.
    return Objects.hash(id, name, logo, hotFlag, weight, status, addTime);
  }

  public MusicCategory hotFlag(Boolean hotFlag) {
    this.hotFlag = hotFlag;
    return this;
  }

  public MusicCategory id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Returns the Boolean wrapper, which is null only if null was passed to hotFlag or setHotFlag.
   */
  public Boolean isHotFlag() {
    return hotFlag;
  }

  public MusicCategory logo(String logo) {
    this.logo = logo;
    return this;
  }

  public MusicCategory name(String name) {
    this.name = name;
    return this;
  }

  public void setAddTime(String addTime) {
    this.addTime = addTime;
  }

  public void setHotFlag(Boolean hotFlag) {
    this.hotFlag = hotFlag;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public void setWeight(Integer weight) {
    this.weight = weight;
  }

  public MusicCategory status(Integer status) {
    this.status = status;
    return this;
  }

  @Override
  public String toString() {

    String sb = "class MusicCategory {\n" + "    id: " + toIndentedString(id) + "\n" + "    name: " + toIndentedString(name) + "\n" + "    logo: " + toIndentedString(logo) + "\n"
        + "    hotFlag: " + toIndentedString(hotFlag) + "\n" + "    weight: " + toIndentedString(weight) + "\n" + "    status: " + toIndentedString(status) + "\n" + "    addTime: "
        + toIndentedString(addTime) + "\n" + "}";
    return sb;
  }

  public MusicCategory weight(Integer weight) {
    this.weight = weight;
    return this;
  }

}
