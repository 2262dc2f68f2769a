/*
 * Serializable holder for one uploaded image: a key, width and height kept as strings, and an
 * index; toString prints all four fields.
 */
package net.pellara.pm.entity.vo;

import java.io.Serializable;

public class ImageUploadEntity implements Serializable {

    public String key;
    public String w;
    public String h;

    public int index;

    /**
     * Width and height are stored in the short fields w and h.
     */
    public ImageUploadEntity(String key, String width, String height, int index) {
        this.key = key;
        this.w = width;
        this.h = height;
        this.index = index;

    }

    @Override
    public String toString() {
        return "ImageUploadEntity{" +
                "index=" + index +
                ", key='" + key + '\'' +
                ", w='" + w + '\'' +
                ", h='" + h + '\'' +
                '}';
    }
}
