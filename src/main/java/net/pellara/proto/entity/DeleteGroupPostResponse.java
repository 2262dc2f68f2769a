/*
 * Holds a response carrying a ResponseHeader and a Boolean flag, mapped to JSON keys by Gson
 * through @SerializedName. The flag getter is named isFlag rather than getFlag. Each field also
 * has a void setter and a chained setter returning this, and equals, hashCode and toString all use
 * both fields.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 删除群帖子
 */
public class DeleteGroupPostResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("header")
    private ResponseHeader header = null;

    /**
     * flag starts as false, but as a boxed Boolean it can be set to null, and a caller that
     * unboxes isFlag() into a boolean would then get a NullPointerException.
     */
    @SerializedName("flag")
    private Boolean flag = false;

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String indentValue(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // getClass equality keeps equals symmetric between this class and any subclass.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        DeleteGroupPostResponse next = (DeleteGroupPostResponse) obj;

        return Objects.equals(this.header, next.header)
                && Objects.equals(this.flag, next.flag);
    }

    /**
     * Set flag
     */
    public DeleteGroupPostResponse flag(Boolean flag) {
        this.flag = flag;
        return this;
    }

    /**
     * Get header
     */
    public ResponseHeader getHeader() {
        return this.header;
    }

    @Override
    public int hashCode() {
        // Matches equals field for field, so two responses that are equal under equals always hash
        // alike.
        return Objects.hash(this.header, this.flag);
    }

    /**
     * Set header
     */
    public DeleteGroupPostResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    /**
     * Get flag
     */
    public Boolean isFlag() {
        return this.flag;
    }

    /**
     * Set flag
     */
    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    /**
     * Set header
     */
    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("class DeleteGroupPostResponse {\n");

        stringBuilder.append("    header: ").append(indentValue(this.header)).append("\n");
        // A null flag prints as the word null through indentValue rather than throwing.
        stringBuilder.append("    flag: ").append(indentValue(this.flag)).append("\n");
        stringBuilder.append("}");

        return stringBuilder.toString();
    }
}
