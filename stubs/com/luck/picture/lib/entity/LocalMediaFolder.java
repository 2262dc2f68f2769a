// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves in this shape: a
// folder of local media.
package com.luck.picture.lib.entity;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder {

    private final String name;
    private final String path;
    private final List<LocalMedia> images = new ArrayList<>();

    public LocalMediaFolder(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public List<LocalMedia> getImages() {
        return images;
    }
}
