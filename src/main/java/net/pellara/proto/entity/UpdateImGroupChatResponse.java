/*
 * Holds a response header and a Boolean flag as a serializable response that Gson maps to and from
 * JSON. Both fields take part in equals and hashCode. toString nests the header's own text inside
 * this object's block through toIndentedString.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UpdateImGroupChatResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("header")
    private ResponseHeader header = null;

    /**
     * Starts as false rather than null, so a new instance reports false from isFlag until a value
     * is set. A null can still be stored through flag or setFlag, because neither of them checks
     * its argument.
     */
    @SerializedName("flag")
    private Boolean flag = false;

	private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // If the header's toString spans several lines, each line after the first gains four
        // spaces, which keeps it nested under the "header:" label.
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UpdateImGroupChatResponse updateImGroupChatResponse = (UpdateImGroupChatResponse) o;
        return Objects.equals(header, updateImGroupChatResponse.header) && Objects.equals(flag, updateImGroupChatResponse.flag);
    }

    public UpdateImGroupChatResponse flag(Boolean flag) {
        this.flag = flag;
        return this;
    }

    public ResponseHeader getHeader() {
        return header;
    }

    @Override
    public int hashCode() {
        return Objects.hash(header, flag);
    }

    public UpdateImGroupChatResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    /**
     * Returns the boxed Boolean unchanged, so a caller that unboxes it after a null was stored
     * gets a NullPointerException.
     */
    public Boolean isFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

	public void setHeader(ResponseHeader header) {
		this.header = header;
	}

	@Override
    public String toString() {
        return "class UpdateImGroupChatResponse {\n" +
                "    header: " + toIndentedString(header) + "\n" +
                "    flag: " + toIndentedString(flag) + "\n" +
                "}";
    }
}
