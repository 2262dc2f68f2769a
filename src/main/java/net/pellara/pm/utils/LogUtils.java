/*
 * Static wrappers over android.util.Log, gated by the public debugEnabled flag. A message with a
 * null or empty tag or text is dropped. Debug-level messages longer than 4000 characters are
 * printed in chunks.
 */
package net.pellara.pm.utils;

import android.util.Log;

public class LogUtils {


    /**
     * A static boolean defaults to false, so nothing is logged until this flag is set to true.
     */
    public static boolean debugEnabled;

    public static void logError(String tag, String msg) {

        if (debugEnabled) {
            // Both the tag and the message must be non-empty for anything to print.
            if (!StringUtils.isEmptyOrNull(tag) && !StringUtils.isEmptyOrNull
                    (msg)) {
                Log.e(tag, msg);
            }
        }
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void logWarning(String tag, String msg) {

        if (debugEnabled) {
            if (!StringUtils.isEmptyOrNull(tag) && !StringUtils.isEmptyOrNull
                    (msg)) {
                Log.w(tag, msg);
            }
        }
    }

    public static void logInfo(String tag, String msg) {

        if (debugEnabled) {
            if (!StringUtils.isEmptyOrNull(tag) && !StringUtils.isEmptyOrNull
                    (msg)) {
                Log.i(tag, msg);
            }
        }
    }

    public static void logDebug(String tag, String msg) {

        if (debugEnabled) {
            //打印详细信息如果msg的长度过长，Android studio会截取
            if (!StringUtils.isEmptyOrNull(tag) && !StringUtils.isEmptyOrNull
                    (msg)) {
                printLong(tag, msg);
            }
        }
    }

    /**
     * 由于android 的log被截取了 只能4000个字符长
     * 这里长文本会分段打印
     */
    private static void printLong(String tag, String msg) {
        int maxPrint = 4000;
        if (msg.length() > maxPrint) {
            // Example: 9000 characters print as chunks of 4000, 4000 and 1000 under the tags tag0,
            // tag4000 and tag8000, so the chunk's start offset is appended to the tag.
            for (int i = 0; i < msg.length(); i += maxPrint) {
                if (i + maxPrint < msg.length()) {
                    Log.d(tag + i, msg.substring(i, i + maxPrint));
                } else {
                    Log.d(tag + i, msg.substring(i, msg.length()));
                }
            }
        } else {
            Log.d(tag, msg);
        }
    }

}
