/*
 * Reply to a profile update, carrying the response header and the updated account record, each
 * read by Gson from the key in its annotation. Both fields start null and the class adds no
 * checks. Callers set them through fluent methods or void setters, and equals, hashCode and
 * toString defer to the nested objects' own methods.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 更新细人信息实体, 返回 ： 细人信息
 *
 */
public class UpdateAccountInfoResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * 响应头。错误码和错误信息都在header里。
   */
  @SerializedName("header")
  private ResponseHeader header = null;

  /**
   * 细人信息
   */
  @SerializedName("accountInfo")
  private AccountInfo accountInfo = null;


  /**
   * Converts the given object to string, indenting its line breaks
   */
  private String formatValue(Object o) {
    // A missing header or account record prints as null instead of failing, and a nested
    // multi-line toString shifts four spaces per line so it sits inside this object's braces.
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  public UpdateAccountInfoResponse accountInfo(AccountInfo accountInfo) {
    this.accountInfo = accountInfo;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    UpdateAccountInfoResponse updateAccountInfoResponse = (UpdateAccountInfoResponse) o;
    // Equal only when the header and the account record are both equal by their own equals
    // methods; two fresh instances with both fields null are equal.
    return Objects.equals(header, updateAccountInfoResponse.header) && Objects.equals(accountInfo, updateAccountInfoResponse.accountInfo);
  }
   /**
   * 细人信息
   * @return accountInfo
  **/
  public AccountInfo getAccountInfo() {
    return accountInfo;
  }

   /**
   * 响应头。错误码和错误信息都在header里。
   * @return header
  **/
  public ResponseHeader getHeader() {
    return header;
  }


  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so it relies on the nested types' hashCode agreeing with
    // their equals.
    return Objects.hash(header, accountInfo);
  }

  public UpdateAccountInfoResponse header(ResponseHeader header) {
    this.header = header;
    return this;
  }

  /**
   * 细人信息
   * @param accountInfo
  **/
  public void setAccountInfo(AccountInfo accountInfo) {
    this.accountInfo = accountInfo;
  }

  /**
   * 响应头。错误码和错误信息都在header里。
   * @param header
  **/
  public void setHeader(ResponseHeader header) {
    this.header = header;
  }


  @Override
  public String toString() {

    return "class UpdateAccountInfoResponse {\n" +
            "    header: " + formatValue(header) + "\n" +
            "    accountInfo: " + formatValue(accountInfo) + "\n" +
            "}";
  }
}
