// Stand-in for the app's fork of NetEase NIM UIKit, which no registry serves: the system bars' heights.
package com.netease.nim.uikit;

import android.content.Context;
import android.content.res.Resources;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
