// Stand-in for FaceUnity's demo helper module (com.faceunity, the beauty/effects wrapper over Nama), which no
// registry serves: a filter entry (its name, icon, description text and kind) with the level chosen for it.
package com.faceunity.entity;

public class Filter {
    public float level;
    private final String filterName;
    private final int resId;
    private final int description;
    private final int filterType;

    public Filter(String filterName, int resId, int description, int filterType) {
        this.filterName = filterName;
        this.resId = resId;
        this.description = description;
        this.filterType = filterType;
    }

    public String filterName() {
        return filterName;
    }

    public int resId() {
        return resId;
    }

    public int description() {
        return description;
    }
}
