/*
 * Pairs a ResponseHeader with an id and a Boolean flag under the JSON keys header, id and flag.
 * Fields are set through chaining methods that return this or through setters. equals, hashCode
 * and toString use all three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class MusicUnCollectResponse  implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("id")
  private String id = null;

  /**
   * Starts false rather than null, so a response built without calling flag or setFlag reports
   * false; only an explicit null makes isFlag return null.
   */
  @SerializedName("flag")
  private Boolean flag = false;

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
    MusicUnCollectResponse musicUnCollectResponse = (MusicUnCollectResponse) o;
    return Objects.equals(this.header, musicUnCollectResponse.header) &&
        Objects.equals(this.id, musicUnCollectResponse.id) &&
        Objects.equals(this.flag, musicUnCollectResponse.flag);
  }

  public MusicUnCollectResponse flag(Boolean flag) {
    this.flag = flag;
    return this;
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public String getId() {
    return id;
  }

  @Override
  public int hashCode() {
    return Objects.hash(header, id, flag);
  }

  public MusicUnCollectResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public MusicUnCollectResponse id(String id) {
    this.id = id;
    return this;
  }

  public Boolean isFlag() {
    return flag;
  }

  public void setFlag(Boolean flag) {
    this.flag = flag;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setId(String id) {
    this.id = id;
  }

  @Override
  public String toString() {

    // Prints the three fields one per line in the order header, id, flag, with the header's own
    // multi-line text indented four spaces by toIndentedString.
    String sb = "class MusicUnCollectResponse {\n" + "    header: " + toIndentedString(header) + "\n" + "    id: " + toIndentedString(id) + "\n" + "    flag: " + toIndentedString(flag) + "\n"
        + "}";
    return sb;
  }

}
