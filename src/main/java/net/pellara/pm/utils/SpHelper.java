/*
 * Static wrapper over the app's default SharedPreferences. init must run once with a Context
 * before any getter or put, because every method reads the static prefs field and a null field
 * throws NullPointerException. put stores String, Integer, Long, Float and Boolean values. Doubles
 * are kept as their raw 64-bit pattern inside a long: putDouble writes them and getDouble rebuilds
 * them.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SpHelper {
    private static SharedPreferences prefs;

    public static int getInt(String key, int vaule) {
        return prefs.getInt(key, vaule);
    }

    public static long getLong(String key, long vaule) {
        return prefs.getLong(key, vaule);
    }

    public static String getString(String key, String value) {
        // A null default is replaced by the empty string, so a missing key never yields null here.
        if (value == null) {
            return prefs.getString(key, "");
        }
        return prefs.getString(key, value);
    }

    public static void init(Context context) {
        // Double-checked locking: only the first call's context is used, and later calls keep the
        // existing instance.
        if (prefs == null) {
            synchronized (SpHelper.class) {
                if (prefs == null) {
                    prefs = PreferenceManager.getDefaultSharedPreferences(context);
                }
            }
        }
    }

    public static void putDouble(String key, double value) {
        put(key, Double.doubleToLongBits(value));
    }

    /**
     * A value of any other type, including null and Double, matches no branch, so nothing is
     * written; apply still runs in finally.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        try {
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
        } catch (Exception e) {
            throw new RuntimeException("There is something wrong with the data type!!!");
        } finally {
            editor.apply();
        }
    }

    /**
     * The Boolean default is unboxed, so a null default throws NullPointerException.
     */
    public static boolean getBoolean(String key, Boolean value) {
        return prefs.getBoolean(key, value);
    }

    /**
     * The default is a bit pattern, not a double, so 0L yields 0.0. If the key holds a value that
     * is not a long, getLong throws, l stays 0 and the result is 0.0 rather than the default.
     */
    public static double getDouble(String key, long defaultLong) {
        long l = 0;
        try {
            l = prefs.getLong(key, defaultLong);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Double.longBitsToDouble(l);
    }
}
