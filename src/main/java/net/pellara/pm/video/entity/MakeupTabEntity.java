/*
 * Plain holder for one makeup tab; selected is UI state that the constructor leaves false.
 */
package net.pellara.pm.video.entity;

/**
 * 美妆的一类（口红、腮红……），id 即 FaceMakeupEnum 的类型
 */
public class MakeupTabEntity {

    public String name;
    public int id;
    public int iconRes;
    public boolean selected;

    public MakeupTabEntity(String name, int id, int iconRes) {
        this.name = name;
        this.id = id;
        this.iconRes = iconRes;
    }
}
