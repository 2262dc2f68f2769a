/*
 * Reports and clears Glide's disk cache through one lazily created shared instance. getCacheSize
 * adds up the byte lengths of the files under Glide's photo cache directory, including those in
 * subfolders, and formats the total as megabytes with two decimals. clearDiskCache clears Glide's
 * disk cache, moving the work onto a new single-thread executor when it is called from the main
 * thread.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.Executors;

/**
 * <p>
 * Description:Glide缓存管理
 */

public class GlideCacheManager {

    /**
     * Volatile so the double-checked locking in getInstance gives other threads a fully built
     * instance.
     */
    private volatile static GlideCacheManager instance;

    private GlideCacheManager() {
    }

    /**
     * 获取指定文件夹内所有文件大小的和
     *
     * @param file file
     * @return size
     * @throws Exception
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                // 如果下面还有文件
                if (aFileList.isDirectory()) {
                    // Any error in a nested folder is caught inside that recursive call, so the
                    // parent keeps adding the rest.
                    size = size + getFolderSize(aFileList);
                } else {
                    size = size + aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位（MB，保留两位小数）
     *
     * @param size size
     * @return String
     */
    private String formatSize(double size) {

        // Example: 1572864 bytes gives 1536 KB, then 1.5 MB, returned as "1.50".
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;

        // Building from the string form rounds the digits Double.toString prints rather than the
        // raw binary value.
        BigDecimal result4 = new BigDecimal(Double.toString(megaByte));
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString();
    }


    public static GlideCacheManager getInstance() {
        if (instance == null) {
            synchronized (GlideCacheManager.class) {
                if (instance == null) {
                    instance = new GlideCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清除Glide硬盘缓存
     *
     * @param context
     */
    public void clearDiskCache(final Context context) {
        try {
            // Glide's disk clear must not run on the main thread, so there it is handed to a fresh
            // executor.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                //如果是主线程，在子线程中执行清理缓存
                Executors.newSingleThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                });
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取缓存大小
     *
     * @return CacheSize
     */
    public String getCacheSize(Context context) {
        File cacheDir = Glide.getPhotoCacheDir(context);
        LogUtils.logDebug("ttsy", "cacheDir:" + cacheDir);
        try {
            return formatSize(getFolderSize(cacheDir));
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the size is reported as "0", not the formatted "0.00".
            return "0";
        }
    }
}
