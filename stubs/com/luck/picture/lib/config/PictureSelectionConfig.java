// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this shape: the
// options of a media selection.
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelectionConfig {

    public int mimeType;
    public int selectionMode;
    public int maxSelectNum;
    public int minSelectNum;
    public int videoMaxSecond;
    public int videoMinSecond;
    public int minimumCompressSize;
    public int imageSpanCount;
    public int overrideWidth;
    public int overrideHeight;
    public boolean zoomAnim;
    public boolean isCompress;
    public boolean isCamera;
    public boolean isGif;
    public boolean checkNumMode;
    public boolean previewEggs;
    public List<LocalMedia> selectionMedias;
}
