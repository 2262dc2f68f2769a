/*
 * Stores video drafts in the draft_box table: save inserts a row from DraftBoxEntity.toValues,
 * update rewrites rows that match the entity's videoPath, removeDraft deletes by row id, and
 * getDrafts returns the current user's drafts newest first. Each call opens the database from a
 * helper built on first use of the singleton, which needs DownloadManager.getContext() to be
 * available by then.
 */
package net.pellara.pm.video.download.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.DraftBoxEntity;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.video.download.DownloadManager;

public class DraftBoxManager {

    private DatabaseHelper helper;

    private DraftBoxManager() {
        helper = new DatabaseHelper(DownloadManager.getContext(), "pm.db", null, DatabaseHelper.VERSION);
    }

    private static class Holder {
        private static final DraftBoxManager INSTANCE = new DraftBoxManager();
    }

    public static DraftBoxManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Maps the cursor's current row to a DraftBoxEntity; any exception, such as getColumnIndex
     * returning -1 for a missing column, is printed and null is returned so that the caller skips
     * the row.
     */
    private DraftBoxEntity parseDraftBox(Cursor cursor) {
        DraftBoxEntity entity = null;
        try {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String videoPath = cursor.getString(cursor.getColumnIndex("videoPath"));
            String videoCoverPath = cursor.getString(cursor.getColumnIndex("videoCoverPath"));
            String videoPathArray = cursor.getString(cursor.getColumnIndex("videoPathArray"));
            long videoCoverFrame = cursor.getLong(cursor.getColumnIndex("videoCoverFrame"));
            String videoDraftTag = cursor.getString(cursor.getColumnIndex("videoDraftTag"));
            String videoEditPath = cursor.getString(cursor.getColumnIndex("videoEditPath"));
            int isNativePath = cursor.getInt(cursor.getColumnIndex("isNativePath"));

            String musicPath = cursor.getString(cursor.getColumnIndex("musicPath"));
            String musicId = cursor.getString(cursor.getColumnIndex("musicId"));
            String musicName = cursor.getString(cursor.getColumnIndex("musicName"));
            int musicPosition = cursor.getInt(cursor.getColumnIndex("musicPosition"));
            int musicDuration = cursor.getInt(cursor.getColumnIndex("musicDuration"));
            long addTime = cursor.getLong(cursor.getColumnIndex("addTime"));

            String content = cursor.getString(cursor.getColumnIndex("content"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String topicJson = cursor.getString(cursor.getColumnIndex("topicJson"));
            String schoolName = cursor.getString(cursor.getColumnIndex("schoolName"));
            String schoolId = cursor.getString(cursor.getColumnIndex("schoolId"));

            entity = new DraftBoxEntity();
            entity.id = id;
            entity.videoPath = videoPath;
            entity.videoCoverFrame = videoCoverFrame;
            entity.videoDraftTag = videoDraftTag;
            entity.videoCoverPath = videoCoverPath;
            entity.videoPathArray = videoPathArray;
            entity.videoEditPath = videoEditPath;
            // The integer column stores the boolean as 1 for true; any other value becomes false.
            entity.isNativePath = isNativePath == 1;

            entity.musicId = musicId;
            entity.musicPath = musicPath;
            entity.musicName = musicName;
            entity.musicPosition = musicPosition;
            entity.musicDuration = musicDuration;

            entity.topicJson = topicJson;
            entity.schoolName = schoolName;
            entity.schoolId = schoolId;

            entity.addTime = addTime;
            entity.content = content;
            entity.title = title;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Deletes by the primary key id, which parseDraftBox copies into entity.id; the number of
     * removed rows, 0 if none matched, is only logged.
     */
    public void removeDraft(int id) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int result = db.delete("draft_box", "id = ?", new String[]{String.valueOf(id)});
        LogUtils.logDebug("ttsy", "draftDelete:" + result);
    }

    /**
     * A null entity is ignored; otherwise each call adds a new row, and the returned row id, or -1
     * if the insert failed, is only logged.
     */
    public void save(DraftBoxEntity entity) {
        if (entity == null) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        long id = db.insert("draft_box", null, entity.toValues());
        LogUtils.logDebug("ttsy", "draftInsert:" + id);
    }

    public List<DraftBoxEntity> getDrafts() {
        SQLiteDatabase db = helper.getReadableDatabase();
        // Only rows whose userId equals the current UserManager user id are returned, sorted by
        // addTime descending.
        Cursor cursor = db.query("draft_box", null, "userId = ?", new String[]{UserManager.getInstance().getUserId()}, null, null, "addTime desc");
        List<DraftBoxEntity> list = null;
        // The result is null only if the query returned no cursor; with no matching rows it is an
        // empty list, and rows that fail to parse are left out.
        if (cursor != null) {
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                DraftBoxEntity entity = parseDraftBox(cursor);
                if (entity != null) {
                    list.add(entity);
                }
            }
            cursor.close();
        }
        return list;
    }

    public void update(DraftBoxEntity entity) {
        if (entity == null) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Rows are matched by videoPath, not by id, so every draft with that path is overwritten
        // with the entity's values, and the affected-row count is only logged.
        int result = db.update("draft_box", entity.toValues(), "videoPath = ?", new String[]{entity.videoPath});
        LogUtils.logDebug("ttsy", "draftUpdate:" + result);
    }
}
