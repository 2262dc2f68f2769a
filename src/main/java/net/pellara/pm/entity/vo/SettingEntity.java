/*
 * Plain mutable row for a settings list: an id, a title and a drawable resource id.
 */
package net.pellara.pm.entity.vo;

public class SettingEntity {
    public int id;
    public String title;
    public int drawableId;

    public SettingEntity(int id, String title, int drawableId) {
        this.id = id;
        this.title = title;
        this.drawableId = drawableId;
    }
}
