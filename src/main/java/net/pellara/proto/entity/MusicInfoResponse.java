/*
 * Returns a single Music together with a ResponseHeader, bound to the JSON keys header and music.
 * The music field stays null until set, and toString nests the track's multi-line text under its
 * label by indenting it four spaces.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class MusicInfoResponse  implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  /**
   * Equality and hashing include the whole Music, so two responses are equal only if every
   * compared field of the track matches; changing the held Music after hashing the response
   * changes its hash.
   */
  @SerializedName("music")
  private Music music = null;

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
    MusicInfoResponse musicInfoResponse = (MusicInfoResponse) o;
    return Objects.equals(this.header, musicInfoResponse.header) &&
        Objects.equals(this.music, musicInfoResponse.music);
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public Music getMusic() {
    return music;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, music);
  }

  public MusicInfoResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public MusicInfoResponse music(Music music) {
    this.music = music;
    return this;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setMusic(Music music) {
    this.music = music;
  }

  @Override
  public String toString() {

    String sb = "class MusicInfoResponse {\n" + "    header: " + toIndentedString(header) + "\n" + "    music: " + toIndentedString(music) + "\n" + "}";
    return sb;
  }

}
