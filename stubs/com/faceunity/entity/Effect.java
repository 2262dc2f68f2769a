// Stand-in for FaceUnity's demo helper module (com.faceunity, the beauty/effects wrapper over Nama), which no
// registry serves: a sticker/effect bundle, kept as given.
package com.faceunity.entity;

public class Effect {
    private final String bundleName;
    private final int resId;
    private final String path;
    private final int maxFace;
    private final int effectType;
    private final String description;

    public Effect(String bundleName, int resId, String path, int maxFace, int effectType, String description) {
        this.bundleName = bundleName;
        this.resId = resId;
        this.path = path;
        this.maxFace = maxFace;
        this.effectType = effectType;
        this.description = description;
    }

    public String path() {
        return path;
    }
}
