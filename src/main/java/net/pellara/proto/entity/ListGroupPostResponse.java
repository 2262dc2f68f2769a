/*
 * Models a Gson-mapped response made of a ResponseHeader, an Integer total and a list of PostFeed
 * entries, read and written under the keys header, total and posts. Each field has a plain setter
 * and a same-named fluent setter that returns this. Value equality, hashing and the printed form
 * all use those three fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 群动态列表
 */
public class ListGroupPostResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("header")
  private ResponseHeader header = null;

  @SerializedName("total")
  private Integer total = 0;

  @SerializedName("posts")
  private List<PostFeed> posts = null;

  /**
   * Returns "null" for null, else the value's text with four spaces inserted after every newline.
   * That keeps multi-line nested output indented inside this object's block.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Creates the ArrayList on first use. If a list was already stored through posts(...) or
   * setPosts, the item is appended to that same list object.
   */
  public ListGroupPostResponse addPostsItem(PostFeed postsItem) {
    if (this.posts == null) {
      this.posts = new ArrayList<PostFeed>();
    }
    this.posts.add(postsItem);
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
    ListGroupPostResponse listGroupPostResponse = (ListGroupPostResponse) o;
    return Objects.equals(this.header, listGroupPostResponse.header)
        && Objects.equals(this.total, listGroupPostResponse.total)
        && Objects.equals(this.posts, listGroupPostResponse.posts);
  }

  public ResponseHeader getHeader() {
    return header;
  }

  public List<PostFeed> getPosts() {
    return posts;
  }

  public Integer getTotal() {
    return total;
  }

  /**
   * Hashes exactly the fields that equals compares, so equal objects always get equal hash codes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(header, total, posts);
  }

  public ListGroupPostResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  public ListGroupPostResponse posts(List<PostFeed> posts) {
    this.posts = posts;
    return this;
  }

  public void setHeader(ResponseHeader header) {
    this.header = header;
  }

  public void setPosts(List<PostFeed> posts) {
    this.posts = posts;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }


  @Override
  public String toString() {
    return "class ListGroupPostResponse {\n"
        + "    header: " + toIndentedString(header) + "\n"
        + "    total: " + toIndentedString(total) + "\n"
        + "    posts: " + toIndentedString(posts) + "\n"
        + "}";
  }

  public ListGroupPostResponse total(Integer total) {
    this.total = total;
    return this;
  }

}
