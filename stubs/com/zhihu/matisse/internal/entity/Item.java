// Stand-in for Matisse 0.5.x (com.zhihu.matisse), which no registry serves: one media row of the
// device's MediaStore.
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;

public class Item {

    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final long duration;

    /**
     * Public here; Matisse keeps it private and builds items with valueOf(Cursor), which this stub
     * lacks.
     */
    public Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
        Uri contentUri;
        if (mimeType != null && mimeType.startsWith("image/")) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType != null && mimeType.startsWith("video/")) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        this.uri = ContentUris.withAppendedId(contentUri, id);
    }
}
