/*
 * Converts between dp or sp and pixels using the display metrics of the given context.
 */
package net.pellara.pm.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float px2dp(Context context, float pxValue) {
        // Returns the unrounded float.
        return pxValue / context.getResources().getDisplayMetrics().density;
    }
}
