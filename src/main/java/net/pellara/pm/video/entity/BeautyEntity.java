/*
 * Mutable settings for one beauty item; value starts at defaultValue, and the enabled flag is not
 * set by the constructor.
 */
package net.pellara.pm.video.entity;

/**
 * 美肤、美型的一项：value 为当前强度，lastValue 为重新开启时恢复的强度
 */
public class BeautyEntity {

    public int type;
    public String name;
    public float defaultValue;
    public float value;
    public float lastValue;
    public int iconRes;
    public boolean enabled;

    public BeautyEntity(int type, String name, float defaultValue, float lastValue, int iconRes) {
        this.type = type;
        this.name = name;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        this.lastValue = lastValue;
        this.iconRes = iconRes;
    }

    /**
     * A value of zero counts as off; any nonzero value, even a negative one, counts as on.
     */
    public boolean isSwitchable() {
        return value != 0;
    }
}
