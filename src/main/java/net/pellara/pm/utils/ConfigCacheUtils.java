/*
 * Holds a cache directory path under external storage, a four-value cache mode enum, and a logging
 * tag; nothing here reads or writes files.
 */
package net.pellara.pm.utils;

import android.os.Environment;

/**
 * 配置缓存路径
 */

public class ConfigCacheUtils {
    /**
     * Built once at class load; being public and non-final, any caller may reassign it.
     */
    public static String cacheDir = Environment.getExternalStorageDirectory() + "/PellaRa/cacheVideo";

    /**
     * 缓存模式
     */
    public enum ConfigCacheMode{
        FILE_CACHE_SHORT,
        FILE_CACHE_HALF,
        FILE_CACHE_MIDDLE,
        FILE_CACHE_LONG
    }

    protected static final String TAG = ConfigCacheUtils.class.getSimpleName();
}
