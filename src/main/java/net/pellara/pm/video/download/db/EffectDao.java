/*
 * Keeps saved video effects for each user in the video_effect table: insertEffect writes an
 * EffectDbEntity's values, deleteEffect removes a row by id, and getAllEffects reads back the
 * current user's rows newest first. It returns them as PmEffectEntity objects parsed from their
 * stored JSON.
 */
package net.pellara.pm.video.download.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.EffectDbEntity;
import net.pellara.pm.entity.PmEffectEntity;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.video.download.DownloadManager;

public class EffectDao {

    private DatabaseHelper helper;

    private EffectDao() {
        helper = new DatabaseHelper(DownloadManager.getContext(), "pm.db", null, DatabaseHelper.VERSION);
    }

    private static class Holder {
        private static final EffectDao INSTANCE = new EffectDao();
    }

    public static EffectDao getInstance() {
        return Holder.INSTANCE;
    }

    private PmEffectEntity parseEffect(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex("id"));
        String effectJson = cursor.getString(cursor.getColumnIndex("effectJson"));
        long addTime = cursor.getLong(cursor.getColumnIndex("addTime"));
        // When JsonUtils.parseObject returns null, an empty PmEffectEntity is used, so every row
        // still yields an entry carrying its database id, addTime and the raw effectJson.
        PmEffectEntity entity = JsonUtils.parseObject(effectJson, PmEffectEntity.class);
        if (entity == null) {
            entity = new PmEffectEntity();
        }
        entity.dbId = id;
        entity.addTime = addTime;
        entity.effectJson = effectJson;
        return entity;
    }

    /**
     * id is the primary key, exposed on read as PmEffectEntity.dbId; the deleted-row count is only
     * logged.
     */
    public void deleteEffect(int id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int result = db.delete("video_effect", "id = ?", new String[]{String.valueOf(id)});
        LogUtils.logDebug("ttsy", "EffectEntityDelete:" + result);
    }

    public void insertEffect(EffectDbEntity entity) {
        if (entity == null) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        long id = db.insert("video_effect", null, entity.toValues());
        LogUtils.logDebug("ttsy", "EffectEntityInsert:" + id);
    }

    /**
     * Returns null only when the query gives no cursor; unlike the draft reader, an exception
     * thrown while parsing a row is not caught here.
     */
    public List<PmEffectEntity> getAllEffects() {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("video_effect", null, "userId = ?", new String[]{UserManager.getInstance().getUserId()}, null, null, "addTime desc");
        List<PmEffectEntity> list = null;
        if (cursor != null) {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(parseEffect(cursor));
            }
            cursor.close();
        }
        return list;
    }
}
