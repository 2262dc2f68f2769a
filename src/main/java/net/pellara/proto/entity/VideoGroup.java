/*
 * Holds one video group as Gson maps it, each field bound to the JSON key in its annotation, with
 * two Boolean flags starting at false and the strings at null. Fluent methods return the same
 * object for chaining, while setters and getters read and write each field; equals, hashCode and
 * toString cover all five fields. VideoFeed and VideoInfo embed it, so its equality and printed
 * form feed into theirs.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 视频分组信息
 */

public class VideoGroup implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Along with tid, name and both flags, id takes part in equality, so groups with the same id but
   * different names compare unequal.
   */
  @SerializedName("id") private String id = null;

  @SerializedName("tid") private String tid = null;

  /**
   * 名称
   */
  @SerializedName("name") private String name = null;

  /**
   * 删除标志
   */
  @SerializedName("deleteFlag") private Boolean deleteFlag = false;

  /**
   * 是否归属标志
   */
  @SerializedName("belongFlag") private Boolean belongFlag = false;

  /**
   * Prefixes each line after the first with four spaces; since every field here is a String or
   * Boolean, this mostly affects values that contain newlines.
   */
  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }

  public VideoGroup belongFlag(Boolean belongFlag) {
    this.belongFlag = belongFlag;
    return this;
  }

  public VideoGroup deleteFlag(Boolean deleteFlag) {
    this.deleteFlag = deleteFlag;
    return this;
  }

  /**
   * The getClass test rejects subclasses; Objects.equals accepts two nulls as equal, so two
   * freshly built groups with nothing set are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VideoGroup group = (VideoGroup) o;
    return Objects.equals(id, group.id)
        && Objects.equals(tid, group.tid)
        && Objects.equals(name, group.name)
        && Objects.equals(deleteFlag, group.deleteFlag)
        && Objects.equals(belongFlag, group.belongFlag);
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getTid() {
    return tid;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, tid, name, deleteFlag, belongFlag);
  }

  public VideoGroup id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Returns the boxed flag, possibly null after setBelongFlag(null); compare with
   * Boolean.TRUE.equals to avoid an unboxing NullPointerException.
   */
  public Boolean isBelongFlag() {
    return belongFlag;
  }

  public Boolean isDeleteFlag() {
    return deleteFlag;
  }

  public VideoGroup name(String name) {
    this.name = name;
    return this;
  }

  public void setBelongFlag(Boolean belongFlag) {
    this.belongFlag = belongFlag;
  }

  public void setDeleteFlag(Boolean deleteFlag) {
    this.deleteFlag = deleteFlag;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTid(String tid) {
    this.tid = tid;
  }

  public VideoGroup tid(String tid) {
    this.tid = tid;
    return this;
  }

  @Override
  public String toString() {
    return "class VideoGroup {\n"
        + "    id: "
        + toIndentedString(id)
        + "\n"
        + "    tid: "
        + toIndentedString(tid)
        + "\n"
        + "    name: "
        + toIndentedString(name)
        + "\n"
        + "    deleteFlag: "
        + toIndentedString(deleteFlag)
        + "\n"
        + "    belongFlag: "
        + toIndentedString(belongFlag)
        + "\n"
        + "}";
  }
}
