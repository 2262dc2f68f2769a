/*
 * Dialog list item pairing a display name with a resource id.
 */
package net.pellara.pm.entity;

public class DialogItemEntity {
    public String mName;
    public int mResId;

    public DialogItemEntity(String name, int resId) {
        this.mName = name;
        this.mResId = resId;
    }
}
