/*
 * Holds a response with a ResponseHeader and a url string, mapped to JSON keys by Gson through
 * @SerializedName. Both fields are read through getters and written by either void setters or
 * chained setters that return this, and equals, hashCode and toString all cover the pair in the
 * same order.
 */
package net.pellara.proto.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * 下载视频文件
 */
public class DownloadVideoResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("header")
    private ResponseHeader header = null;

    /**
     * url is null on a fresh object and stays null until a setter or deserialization fills it, so
     * callers of getUrl must allow for null.
     */
    @SerializedName("url")
    private String url = null;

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

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        DownloadVideoResponse next = (DownloadVideoResponse) obj;

        // Two responses are equal only when both header and url match under null-safe
        // Objects.equals; the header comparison relies on ResponseHeader.equals.
        return Objects.equals(this.header, next.header)
                && Objects.equals(this.url, next.url);
    }

    /**
     * Get header
     */
    public ResponseHeader getHeader() {
        return this.header;
    }

    /**
     * Get url
     */
    public String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.header, this.url);
    }

    /**
     * Set header
     */
    public DownloadVideoResponse header(ResponseHeader header) {
        this.header = header;
        return this;
    }

    /**
     * Set header
     */
    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    /**
     * Set url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("class DownloadVideoResponse {\n");

        // A null header prints as the word null through indentValue rather than throwing.
        stringBuilder.append("    header: ").append(indentValue(this.header)).append("\n");
        stringBuilder.append("    url: ").append(indentValue(this.url)).append("\n");
        stringBuilder.append("}");

        return stringBuilder.toString();
    }

    /**
     * Set url
     */
    public DownloadVideoResponse url(String url) {
        this.url = url;
        return this;
    }
}
