/*
 * Converts dp to pixels by screen density, rounding half up for non-negative input.
 */
package net.pellara.pm.widget.util;

import android.content.Context;

public class DimensionUtil {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
