/*
 * Holds a userId and a musicId under JSON keys of the same names, field for field like
 * MusicCollectRequest. Because equals checks getClass, an instance of this class never equals a
 * MusicCollectRequest, even when both ids match.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class MusicUnCollectRequest  implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("musicId")
  private String musicId = null;

  /**
   * Indents continuation lines of a value by four spaces for toString; the ids here are plain
   * strings, so this matters only if an id itself contains a line break, as "a\nb" becomes "a\n
   * b".
   */
  private String toIndentedString(Object o) {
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
    MusicUnCollectRequest musicUnCollectRequest = (MusicUnCollectRequest) o;
    return Objects.equals(this.userId, musicUnCollectRequest.userId) &&
        Objects.equals(this.musicId, musicUnCollectRequest.musicId);
  }

  public String getMusicId() {
    return musicId;
  }

  public String getUserId() {
    return userId;
  }

  @Override
  public int hashCode() {
    return Objects.hash(userId, musicId);
  }

  public MusicUnCollectRequest musicId(String musicId) {
    this.musicId = musicId;
    return this;
  }

  public void setMusicId(String musicId) {
    this.musicId = musicId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public String toString() {

    String sb = "class MusicUnCollectRequest {\n" + "    userId: " + toIndentedString(userId) + "\n" + "    musicId: " + toIndentedString(musicId) + "\n" + "}";
    return sb;
  }

  public MusicUnCollectRequest userId(String userId) {
    this.userId = userId;
    return this;
  }

}
