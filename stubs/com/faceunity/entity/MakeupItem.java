// Stand-in for FaceUnity's demo helper module (com.faceunity, the beauty/effects wrapper over Nama), which no
// registry serves: one makeup (its name, kind, icon and bundle path) with the level chosen for it.
package com.faceunity.entity;

public class MakeupItem {
    private String name;
    private int type;
    private final int iconId;
    private final String path;
    private float level;

    public MakeupItem(String name, int type, int iconId, String path, float level) {
        this.name = name;
        this.type = type;
        this.iconId = iconId;
        this.path = path;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconId() {
        return iconId;
    }

    public float getLevel() {
        return level;
    }

    public void setLevel(float level) {
        this.level = level;
    }

    @Override
    public String toString() {
        return "MakeupItem{name='" + name + "', type=" + type + ", path='" + path + "', level=" + level + "}";
    }
}
