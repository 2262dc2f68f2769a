/*
 * Carries a request naming a user and a music track by id, under the JSON keys userId and musicId.
 * Both fields start null and are set by the fluent userId and musicId methods, which return this,
 * or by the setters. Equality, hashing and toString use both ids.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class MusicCollectRequest  implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("musicId")
  private String musicId = null;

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
    MusicCollectRequest musicCollectRequest = (MusicCollectRequest) o;
    // Two requests are equal only when both ids match, with null matching null, so a request
    // without a musicId equals any other request with the same userId and no musicId.
    return Objects.equals(this.userId, musicCollectRequest.userId) &&
        Objects.equals(this.musicId, musicCollectRequest.musicId);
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

  public MusicCollectRequest musicId(String musicId) {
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

    String sb = "class MusicCollectRequest {\n" + "    userId: " + toIndentedString(userId) + "\n" + "    musicId: " + toIndentedString(musicId) + "\n" + "}";
    return sb;
  }

  public MusicCollectRequest userId(String userId) {
    this.userId = userId;
    return this;
  }

}
