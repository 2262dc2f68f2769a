/*
 * Creates and upgrades the SQLite schema shared by FileInfoDao, DraftBoxManager and EffectDao:
 * download records in file_info, drafts in draft_box and saved effects in video_effect.
 */
package net.pellara.pm.video.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Each DAO opens pm.db with this value; raising it above the version stored on the device
     * triggers onUpgrade.
     */
    public static int VERSION = 13;

    /**
     * Column names here must match the keys written by FileInfo.toContentValues.
     */
    private String createFileInfoSql = "create table file_info ( id integer primary key autoincrement, url text, " +
            "name text, path text, loadBytes integer, totalBytes integer, status integer)";

    private String dropFileInfoSql = "drop table if exists file_info";
    private String dropDraftBoxSql = "drop table if exists draft_box";
    private String dropVideoEffectSql = "drop table if exists video_effect";

    // 特效表
    private String createVideoEffectSql = "create table video_effect (" +
            "id integer primary key autoincrement, " +
            "userId text, " +
            "effectJson text, " +
            "addTime integer)";

    // 草稿表
    private String createDraftBoxSql = "create table draft_box (" +
            "id integer primary key autoincrement, " +
            "userId text, " +
            "videoPath text, " +
            "videoCoverPath text, " +
            "videoPathArray text, " +
            "videoDraftTag text, " +
            "videoCoverFrame integer," +
            "videoEditPath text," +
            "isNativePath integer," +
            "addTime integer, " +
            "content text, " +
            "title text, " +
            "topicJson text, " +
            "schoolName text, " +
            "schoolId text, " +
            "musicName text, " +
            "musicPath text, " +
            "musicPosition integer, " +
            "musicDuration integer, " +
            "musicId text)";

    /**
     * Package-private, so only classes in this package construct it; each DAO builds its own
     * helper for the same file.
     */
    DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createFileInfoSql);
        db.execSQL(createDraftBoxSql);
        db.execSQL(createVideoEffectSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any upgrade to a version of 13 or below drops all three tables and recreates them empty,
        // discarding downloads, drafts and effects; for a newer version nothing is dropped or
        // created here.
        if (newVersion <= 13) {
            db.execSQL(dropFileInfoSql);
            db.execSQL(dropDraftBoxSql);
            db.execSQL(dropVideoEffectSql);
            onCreate(db);
        }
    }
}
