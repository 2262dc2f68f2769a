/*
 * File helpers for recursive deletion, existence checks and copying a directory tree or single
 * file. listFilePaths chains them: it copies one app data directory into another with
 * copyDirectory, then lists the regular files directly in the copy. Paths are joined by plain
 * string concatenation, so directory arguments must end with a separator.
 */
package net.pellara.pm.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.AppUtils;

public class FileUtils {

    protected static final String TAG = "l";
    /**
     * The directory path of external storage
     */
    private static String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
    private static String rootPath = null;
    private static final char FILE_SEPARATOR = File.separatorChar;

    /**
     * Children are removed before their directory, since a non-empty directory cannot be deleted.
     * Each entry is first renamed to its path plus the current millisecond time, e.g. /a/b.txt to
     * /a/b.txt12345, and that renamed path is deleted. Null or missing input is a no-op.
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isFile()) {
            File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(to);
            to.delete();
        } else {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File file1 : files) {
                    deleteRecursively(file1);
                }
            }
            File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(to);
            to.delete();
        }
    }
    public static boolean exists(String file) {
        return new File(file).exists();
    }

    /**
     * No separator is inserted: existsAt("/data/", "x") checks /data/x.
     */
    public static boolean existsAt(String path, String file) {
        return exists(path + file);
    }

    public static List<String> listFilePaths(String src, String target) {
        String srcPath = AppUtils.getDataFilePath(src);
        String targetPath = AppUtils.getDataFilePath(target);
        int result = copyDirectory(srcPath, targetPath);
        List<String> paths = new ArrayList<>();
        // A -1 from copyDirectory, meaning a missing source, yields an empty list; files in
        // subdirectories of the copy are not listed.
        if (result == 0) {
            File file = new File(targetPath);
            File[] files = file.listFiles();
            for (File file1 : files) {
                if (file1.isFile()) {
                    paths.add(file1.getPath());
                }
            }
        }
        return paths;
    }

    public static boolean deleteFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    /**
     * Returns -1 only when the source is missing and 0 otherwise, even if some copies fail. E.g.
     * source /s/ holding a.txt and d/b.txt with target /t/ gives /t/a.txt and, by recursion with
     * '/' appended, /t/d/b.txt; missing target directories are created.
     */
    public static int copyDirectory(String sourcePath, String targetPath) {
        File sourceDir = new File(sourcePath);
        if (!sourceDir.exists()) {
            return -1;
        }
        File[] files = sourceDir.listFiles();
        File targetDir = new File(targetPath);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                copyDirectory(files[i].getPath() + "/", targetPath + files[i].getName() + "/");
                continue;
            }
            copyFile(files[i].getPath(), targetPath + files[i].getName());
        }
        return 0;
    }

    public static int copyFile(String sourcePath, String targetPath) {
        // Copies in 1024-byte chunks and returns 0, or -1 on any exception.
        int result = 0;
        InputStream in = null;
        OutputStream out = null;
        byte[] buffer = new byte[1024];
        int count = 0;
        try
        {
            in = new FileInputStream(sourcePath);
            out = new FileOutputStream(targetPath);
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            in.close();
            out.close();
        }
        catch (Exception e) {
            result = -1;
        }
        return result;
    }
}
