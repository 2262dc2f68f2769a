/*
 * Persists download progress in the file_info table keyed by url. Rows are built from
 * FileInfo.toContentValues and read back into FileInfo objects, so saved state for a url can be
 * checked, read, updated or removed.
 */
package net.pellara.pm.video.download.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import net.pellara.pm.video.download.DownloadManager;
import net.pellara.pm.video.download.FileInfo;

public class FileInfoDao {

    private DatabaseHelper helper;

    private FileInfoDao() {
        helper = new DatabaseHelper(DownloadManager.getContext(), "pm.db", null, DatabaseHelper.VERSION);
    }

    private static class Holder {
        private static final FileInfoDao INSTANCE = new FileInfoDao();
    }

    public static FileInfoDao getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Removes every row with this url; finding no matching row is not an error.
     */
    public void deleteByUrl(String url) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("file_info", "url = ?", new String[]{url});
    }

    /**
     * Always adds a new row; it does not look for an existing row with the same url.
     */
    public void insertFileInfo(FileInfo fileInfo) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.insert("file_info", null, fileInfo.toContentValues());
    }

    public FileInfo queryByUrl(String url) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("file_info", null, "url = ?", new String[]{url}, null, null,
                null);
        FileInfo fileInfo = null;
        // Only the first matching row is read; null is returned when no row has this url.
        if (cursor != null && cursor.moveToFirst()) {
            String url1 = cursor.getString(cursor.getColumnIndex("url"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String path = cursor.getString(cursor.getColumnIndex("path"));
            int loadBytes = cursor.getInt(cursor.getColumnIndex("loadBytes"));
            int totalBytes = cursor.getInt(cursor.getColumnIndex("totalBytes"));
            int status = cursor.getInt(cursor.getColumnIndex("status"));

            // The constructor fills path from DownloadManager.getDownloadPath() and zeroes the
            // counters, and the setters then replace these with the stored values; speed stays 0
            // because it is not stored.
            fileInfo = new FileInfo(url1, name);
            fileInfo.setPath(path);
            fileInfo.setLoadBytes(loadBytes);
            fileInfo.setTotalBytes(totalBytes);
            fileInfo.setStatus(status);
        }
        if (cursor != null) {
            cursor.close();
        }
        return fileInfo;
    }

    public void updateFileInfo(FileInfo fileInfo) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Updates every row with the FileInfo's url; if none exists nothing is written, so a new
        // download needs insertFileInfo first.
        db.update("file_info", fileInfo.toContentValues(), "url = ?", new String[]{fileInfo
                .getUrl()});
    }

    /**
     * Checks only whether the query yields a first row; the cursor is closed on both paths.
     */
    public boolean existsByUrl(String url) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.query("file_info", null, "url = ?", new String[]{url}, null, null,
                null);
        if (cursor != null && cursor.moveToFirst()) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }
}
