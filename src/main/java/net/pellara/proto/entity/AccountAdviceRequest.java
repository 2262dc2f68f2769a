/*
 * Holds a user's request with text content, a mobile number and a list of picture strings,
 * serialized by Gson under the names given in @SerializedName. Each field has a getter, a void
 * setter and a fluent setter that returns this, so calls chain as new
 * AccountAdviceRequest().userId(u).content(c). equals and hashCode both cover all four fields, and
 * toString prints them as an indented block.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AccountAdviceRequest implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("userId")
    private String userId = null;
    @SerializedName("content")
    private String content = null;
    @SerializedName("mobile")
    private String mobile = null;
    @SerializedName("pics")
    private List<String> pics = null;

    /**
     * Indents every line after the first of a nested value's text by four spaces, so that
     * multi-line field output nests under this object's block. A null value prints as the word
     * null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list lazily on the first add. If pics(list) installed a list that cannot grow,
     * add throws UnsupportedOperationException.
     */
    public AccountAdviceRequest addPicsItem(String str) {
        if (this.pics == null) {
            this.pics = new ArrayList();
        }
        this.pics.add(str);
        return this;
    }

    public AccountAdviceRequest content(String str) {
        this.content = str;
        return this;
    }

    public boolean equals(Object obj) {
        boolean equals;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccountAdviceRequest accountAdviceRequest = (AccountAdviceRequest) obj;
        // Lists compare element by element in order, so the same pictures in a different order
        // make two requests unequal.
        if (Objects.equals(this.userId, accountAdviceRequest.userId) && Objects.equals(this.content, accountAdviceRequest.content) && Objects.equals(this.mobile, accountAdviceRequest.mobile) && Objects.equals(this.pics, accountAdviceRequest.pics)) {
            equals = true;
        } else {
            equals = false;
        }
        return equals;
    }

    public String getContent() {
        return this.content;
    }

    public String getMobile() {
        return this.mobile;
    }

    public List<String> getPics() {
        return this.pics;
    }

    public String getUserId() {
        return this.userId;
    }

    public int hashCode() {
        return Objects.hash(this.userId, this.content, this.mobile, this.pics);
    }

    public AccountAdviceRequest mobile(String str) {
        this.mobile = str;
        return this;
    }

    public AccountAdviceRequest pics(List<String> list) {
        this.pics = list;
        return this;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setMobile(String str) {
        this.mobile = str;
    }

    public void setPics(List<String> list) {
        this.pics = list;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public String toString() {
        return "class AccountAdviceRequest {\n    userId: " + toIndentedString(this.userId) + "\n    content: " + toIndentedString(this.content) + "\n    mobile: " + toIndentedString(this.mobile) + "\n    pics: " + toIndentedString(this.pics) + "\n}";
    }

    public AccountAdviceRequest userId(String str) {
        this.userId = str;
        return this;
    }
}
