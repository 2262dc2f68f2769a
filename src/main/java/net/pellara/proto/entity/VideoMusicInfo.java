/*
 * A serializable holder for one background-music entry: an id, a name, a cover URL and an integer
 * status, mapped by Gson to the JSON keys id, name, coverUrl and status. Each field can be written
 * through a void setter or through a chaining method that returns this, and is read back through a
 * getter. equals, hashCode and toString all work over the same four fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VideoMusicInfo implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 背景音乐id
   */
  @SerializedName("id")

  private String videoMusicId = null;

  /**
   * 背景音乐名称
   */
  @SerializedName("name")

  private String videoMusicName = null;

  /**
   * 背景音乐封面url
   */
  @SerializedName("coverUrl")

  private String videoMusicCoverUrl = null;

  /**
   * 状态
   */
  @SerializedName("status")

  private Integer videoMusicStatus = 0;

  /**
   * Formats a field for toString. A null value prints as the literal "null". In any other value,
   * every newline gets four spaces after it, so a multi-line value stays indented under its label;
   * for example "a\nb" comes out as "a\n    b".
   */
  private String formatField(Object field) {
    return field == null ? "null" : field.toString().replace("\n", "\n    ");
  }

  public VideoMusicInfo coverUrl(String coverUrl) {
    this.videoMusicCoverUrl = coverUrl;
    return this;
  }


  /**
   * Compares exact classes rather than using instanceof, so a subclass instance never equals a
   * VideoMusicInfo. The four fields are then compared with null-safe Objects.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VideoMusicInfo videoMusicInfo = (VideoMusicInfo) o;
    return Objects.equals(this.videoMusicId, videoMusicInfo.videoMusicId) &&
            Objects.equals(this.videoMusicName, videoMusicInfo.videoMusicName) &&
            Objects.equals(this.videoMusicCoverUrl, videoMusicInfo.videoMusicCoverUrl) &&
            Objects.equals(this.videoMusicStatus, videoMusicInfo.videoMusicStatus);
  }

  /**
   * 背景音乐封面url
   *
   * @return coverUrl
   **/

  public String getCoverUrl() {
    return videoMusicCoverUrl;
  }

  /**
   * 背景音乐id
   *
   * @return id
   **/

  public String getId() {
    return videoMusicId;
  }

  /**
   * 背景音乐名称
   *
   * @return name
   **/

  public String getName() {
    return videoMusicName;
  }

  /**
   * 状态
   *
   * @return status
   **/

  public Integer getStatus() {
    return videoMusicStatus;
  }

  @Override
  public int hashCode() {
    return Objects.hash(videoMusicId, videoMusicName, videoMusicCoverUrl, videoMusicStatus);
  }

  public VideoMusicInfo id(String id) {
    this.videoMusicId = id;
    return this;
  }

  public VideoMusicInfo name(String name) {
    this.videoMusicName = name;
    return this;
  }

  public void setCoverUrl(String coverUrl) {
    this.videoMusicCoverUrl = coverUrl;
  }

  public void setId(String id) {
    this.videoMusicId = id;
  }

  public void setName(String name) {
    this.videoMusicName = name;
  }

  public void setStatus(Integer status) {
    this.videoMusicStatus = status;
  }

  /**
   * status starts at 0 rather than null, but this method and setStatus both accept null, after
   * which getStatus returns null.
   */
  public VideoMusicInfo status(Integer status) {
    this.videoMusicStatus = status;
    return this;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoMusicInfo {\n");
    
    sb.append("    id: ").append(formatField(videoMusicId)).append("\n");
    sb.append("    name: ").append(formatField(videoMusicName)).append("\n");
    sb.append("    coverUrl: ").append(formatField(videoMusicCoverUrl)).append("\n");
    sb.append("    status: ").append(formatField(videoMusicStatus)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
