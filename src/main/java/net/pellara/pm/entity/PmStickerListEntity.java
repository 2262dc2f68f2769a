/*
 * Sticker category carrying its names, status, timestamps and the PmEffectEntity stickers it
 * contains.
 */
package net.pellara.pm.entity;

import java.io.Serializable;
import java.util.List;

public class PmStickerListEntity implements Serializable{
    /**
     * A fixed id string exposed as a constant; this class never reads it itself.
     */
    public static final String TYPE_MY = "10000";
    public String id;
    public String name;
    public String showName;
    public int status;
    public String createTime;
    public String updateTime;
    public List<PmEffectEntity> stickers;

    public PmStickerListEntity() {
    }

    /**
     * Sets every instance field, and keeps both timestamps as the strings given.
     */
    public PmStickerListEntity(String id, String name, String showName, int status, String createTime, String updateTime, List<PmEffectEntity> stickers) {
        this.id = id;
        this.name = name;
        this.showName = showName;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.stickers = stickers;
    }
}
