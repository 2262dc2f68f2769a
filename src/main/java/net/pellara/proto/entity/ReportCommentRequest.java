/*
 * Carries the fields of a comment report request as a Gson-mapped bean: identifiers, an option id,
 * free text, and a list of image strings. Fields are filled through chained methods that return
 * this or through void setters, and images can also be grown one entry at a time through
 * addImagesItem. equals and hashCode compare all six fields, and toString prints them one per
 * line.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ReportCommentRequest
 */

public class ReportCommentRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("id")
  private String id = null;

  @SerializedName("userId")
  private String userId = null;

  @SerializedName("deviceId")
  private String deviceId = null;

  @SerializedName("optionId")
  private String optionId = null;

  @SerializedName("content")
  private String content = null;

  /**
   * Stays null until a list is assigned or the first item is added, so readers must handle both
   * null and empty.
   */
  @SerializedName("images")
  private List<String> images = null;

   public ReportCommentRequest id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
  **/
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ReportCommentRequest userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Get userId
   * @return userId
  **/
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public ReportCommentRequest deviceId(String deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  /**
   * Get deviceId
   * @return deviceId
  **/
  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public ReportCommentRequest optionId(String optionId) {
    this.optionId = optionId;
    return this;
  }

  /**
   * Get optionId
   * @return optionId
  **/
  public String getOptionId() {
    return optionId;
  }

  public void setOptionId(String optionId) {
    this.optionId = optionId;
  }

  public ReportCommentRequest content(String content) {
    this.content = content;
    return this;
  }

  /**
   * Get content
   * @return content
  **/
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /**
   * Keeps the caller's list reference without copying it, so later changes to that list affect
   * this request, including its equals and hashCode.
   */
  public ReportCommentRequest images(List<String> images) {
    this.images = images;
    return this;
  }

  /**
   * Lazily creates an ArrayList when images is null, then appends. After images(list), items are
   * added to the caller's own list object.
   */
  public ReportCommentRequest addImagesItem(String imagesItem) {
    if (this.images == null) {
      this.images = new ArrayList<>();
    }
    this.images.add(imagesItem);
    return this;
  }

  /**
   * Get images
   * @return images
  **/
  public List<String> getImages() {
    return images;
  }

  public void setImages(List<String> images) {
    this.images = images;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReportCommentRequest reportCommentRequest = (ReportCommentRequest) o;
    // The image lists match only with equal elements in the same order. Null fields match only
    // null.
    return Objects.equals(this.id, reportCommentRequest.id) &&
        Objects.equals(this.userId, reportCommentRequest.userId) &&
        Objects.equals(this.deviceId, reportCommentRequest.deviceId) &&
        Objects.equals(this.optionId, reportCommentRequest.optionId) &&
        Objects.equals(this.content, reportCommentRequest.content) &&
        Objects.equals(this.images, reportCommentRequest.images);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so changing one, including adding an image,
    // changes the hash.
    return Objects.hash(id, userId, deviceId, optionId, content, images);
  }

  private String indentValue(Object value) {
    if (value == null) {
      return "null";
    }
    return value.toString().replace("\n", "\n    ");
  }

  @Override
  public String toString() {
    // Prints each field on its own line. The images list appears in List.toString form, for
    // example [a, b].
    return "class ReportCommentRequest {\n" +
        "    id: " + indentValue(id) + "\n" + 
        "    userId: " + indentValue(userId) + "\n" + 
        "    deviceId: " + indentValue(deviceId) + "\n" + 
        "    optionId: " + indentValue(optionId) + "\n" + 
        "    content: " + indentValue(content) + "\n" + 
        "    images: " + indentValue(images) + "\n" + 

    "}";
  }
}
