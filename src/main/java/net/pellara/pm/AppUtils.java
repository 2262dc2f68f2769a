/*
 * Builds absolute paths under the app's private files directory and under a PellaRa folder on
 * external storage, creating directories along the way, and keeps the system display size in
 * static fields. Path parts are joined by plain concatenation, so callers pass segments that begin
 * with a slash.
 */
package net.pellara.pm;

import android.content.res.Resources;
import android.os.Environment;

import java.io.File;

/**
 * 屏幕尺寸与应用文件目录
 */
public class AppUtils {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    /**
     * 应用私有数据目录
     */
    public static String getDataDir() {
        return PApplication.getInstance().getFilesDir().getAbsolutePath();
    }

    public static String getDataFilePath(String path) {
        // No separator is added: "/img" gives filesDir + "/img".
        return getDataDir() + path;
    }

    /**
     * 应用私有数据目录下的子目录（不存在则创建）
     */
    public static String getInternalDir(String dir) {
        return mkdirs(getDataFilePath(dir));
    }

    public static String getFilePath(String dir, String fileName) {
        // fileName is appended directly, so either dir ends with a slash or fileName starts with
        // one.
        return getInternalDir(dir) + fileName;
    }

    /**
     * 外部存储 PellaRa 目录下的子目录（不存在则创建），用户可见的文件
     */
    public static String getExternalDir(String dir) {
        return mkdirs(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PellaRa" + dir);
    }

    private static String mkdirs(String path) {
        // The boolean result is ignored, so the path is returned even when the directory could not
        // be made.
        new File(path).mkdirs();
        return path;
    }
}
