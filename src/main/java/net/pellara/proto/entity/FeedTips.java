/*
 * Holds a string id, nickname and title, an Integer type and a list of url strings, each bound by
 * Gson to the JSON key in its @SerializedName. urls can be replaced whole through setUrls or urls,
 * or grown one entry at a time through addUrlsItem, which creates the list on first use. equals,
 * hashCode and toString cover all five fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * FeedTips
 */
public class FeedTips implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("id")
  private String id = null;

  @SerializedName("nickname")
  private String nickname = null;

  @SerializedName("title")
  private String title = null;

  /**
   * Defaults to 0 rather than null, unlike the string fields.
   */
  @SerializedName("type")
  private Integer type = 0;

  /**
   * Stays null until set or until addUrlsItem is first called; a null list and an empty list are
   * not equal in equals.
   */
  @SerializedName("urls")
  private List<String> urls = null;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * Creates an ArrayList on the first call so adding to a fresh instance works; after setUrls or
   * urls it adds to the caller's list itself, so it throws if that list is unmodifiable.
   */
  public FeedTips addUrlsItem(String urlsItem) {
    if (this.urls == null) {
      this.urls = new ArrayList<>();
    }
    this.urls.add(urlsItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FeedTips feedTips = (FeedTips) o;
    return Objects.equals(this.id, feedTips.id)
            && Objects.equals(this.nickname, feedTips.nickname)
            && Objects.equals(this.title, feedTips.title)
            && Objects.equals(this.type, feedTips.type)
            && Objects.equals(this.urls, feedTips.urls);
  }

  public String getId() {
    return id;
  }

  public String getNickname() {
    return nickname;
  }

  public String getTitle() {
    return title;
  }

  public Integer getType() {
    return type;
  }

  /**
   * Returns the stored list itself, not a copy, so changes made through it show in this object and
   * in equals.
   */
  public List<String> getUrls() {
    return urls;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, nickname, title, type, urls);
  }

  public FeedTips id(String id) {
    this.id = id;
    return this;
  }

  public FeedTips nickname(String nickname) {
    this.nickname = nickname;
    return this;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public void setUrls(List<String> urls) {
    this.urls = urls;
  }

  public FeedTips title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public String toString() {
    return "class FeedTips {\n    id: "
            + toIndentedString(id)
            + "\n    nickname: "
            + toIndentedString(nickname)
            + "\n    title: "
            + toIndentedString(title)
            + "\n    type: "
            + toIndentedString(type)
            + "\n    urls: "
            + toIndentedString(urls)
            + "\n}";
  }

  public FeedTips type(Integer type) {
    this.type = type;
    return this;
  }

  public FeedTips urls(List<String> urls) {
    this.urls = urls;
    return this;
  }
}
