/*
 * Rejects clicks that come within an interval of the last accepted one, using one static timestamp
 * shared by all callers.
 */
package net.pellara.pm.utils;

public class ClickUtils {
    private static long lastClickTime;
    public synchronized static boolean isFastClick() {
        return isFastClick(500);
    }

    public synchronized static boolean isFastClick(int interval) {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < interval) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
