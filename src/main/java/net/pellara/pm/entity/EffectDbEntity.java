/*
 * Serializable effect record whose toValues writes the effect JSON, the add time and the current
 * UserManager user id; id is not written.
 */
package net.pellara.pm.entity;

import android.content.ContentValues;

import java.io.Serializable;

import net.pellara.pm.controller.UserManager;

public class EffectDbEntity implements Serializable {
    public int id;
    public long addTime;
    public String effectJson;

    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put("userId", UserManager.getInstance().getUserId());
        values.put("effectJson", effectJson);
        values.put("addTime", addTime);
        return values;
    }


}
