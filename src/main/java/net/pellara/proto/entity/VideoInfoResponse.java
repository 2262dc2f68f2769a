/*
 * Wraps a reply carrying a single video: Gson maps the JSON key header to a ResponseHeader and
 * videoInfo to a VideoInfo, and both start as null. Fluent methods and setters fill them and
 * getters read them; equals, hashCode and toString read both fields, passing down into the nested
 * objects' own methods.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 视频信息Response
 */

public class VideoInfoResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * header
   */
  @SerializedName("header") private ResponseHeader header = null;

  /**
   * 视频信息
   */
  @SerializedName("videoInfo") private VideoInfo videoInfo = null;

  /**
   * Indents nested output four spaces per line, so the videoInfo block prints under its label;
   * null prints as the word null.
   */
  private String toIndentedString(Object obj) {
    if (obj == null) {
      return "null";
    }
    return obj.toString().replace("\n", "\n    ");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VideoInfoResponse response = (VideoInfoResponse) o;
    return Objects.equals(header, response.header)
        && Objects.equals(videoInfo, response.videoInfo);
  }

  public ResponseHeader getHeader() {
    return header;
  }

  /**
   * Returns the nested VideoInfo itself, not a copy, or null when the reply carried no videoInfo
   * key; changes made through it show up in this response's equals and hashCode.
   */
  public VideoInfo getVideoInfo() {
    return videoInfo;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, videoInfo);
  }

  public VideoInfoResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setVideoInfo(VideoInfo videoInfo) {
    this.videoInfo = videoInfo;
  }

  @Override
  public String toString() {
    return "class VideoInfoResponse {\n"
        + "    header: "
        + toIndentedString(header)
        + "\n"
        + "    videoInfo: "
        + toIndentedString(videoInfo)
        + "\n"
        + "}";
  }

  public VideoInfoResponse videoInfo(VideoInfo videoInfo) {
    this.videoInfo = videoInfo;
    return this;
  }
}
