/*
 * Holds a Gson-mapped response with a ResponseHeader, an Integer total and a list of Music items,
 * bound to the keys header, total and musics. State is filled either by void setters or by fluent
 * setters that return this for chaining. equals, hashCode and toString each take all three fields
 * into account.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 音乐列表
 */
public class ListHotMusicResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("total")
  private Integer total = 0;

  @SerializedName("musics")
  private List<Music> musics = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * musics is null until needed, so the first call builds an ArrayList. Later calls append to
   * whatever list is stored, including one passed in by a caller.
   */
  public ListHotMusicResponse addMusicsItem(Music musicsItem) {
    if (this.musics == null) {
      this.musics = new ArrayList<Music>();
    }
    this.musics.add(musicsItem);
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ListHotMusicResponse listHotMusicResponse = (ListHotMusicResponse) o;
    return Objects.equals(this.header, listHotMusicResponse.header)
        && Objects.equals(this.total, listHotMusicResponse.total)
        && Objects.equals(this.musics, listHotMusicResponse.musics);
  }

  public ResponseHeader getHeader() {
    return header;
  }

  /**
   * Returns the stored list itself, so changes made through it show up in this object. It is null
   * if nothing was set or added.
   */
  public List<Music> getMusics() {
    return musics;
  }

  public Integer getTotal() {
    return total;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, total, musics);
  }

  public ListHotMusicResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  /**
   * Keeps the caller's reference as given, with no copy, so later edits to that list change this
   * response.
   */
  public ListHotMusicResponse musics(List<Music> musics) {
    this.musics = musics;
    return this;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setMusics(List<Music> musics) {
    this.musics = musics;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }


  @Override
  public String toString() {
    return "class ListHotMusicResponse {\n"
        + "    header: " + toIndentedString(header) + "\n"
        + "    total: " + toIndentedString(total) + "\n"
        + "    musics: " + toIndentedString(musics) + "\n"
        + "}";
  }

  public ListHotMusicResponse total(Integer total) {
    this.total = total;
    return this;
  }

}
