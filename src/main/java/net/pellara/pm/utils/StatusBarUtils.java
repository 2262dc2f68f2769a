/*
 * Static helpers for the status and navigation bars. They measure the status bar height from the
 * platform dimension, switch between transparent, translucent and solid-colored bars, toggle dark
 * icons, and push views below the bar. Several helpers write the window's flags or system UI
 * visibility flags directly, so a later call overrides an earlier one for the same flags.
 */
package net.pellara.pm.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /**
     * Lays content out under the status bar and hides the bar.
     */
    public static final int STATUS_BAR_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
    /**
     * Hides the navigation bar. With IMMERSIVE_STICKY, a swipe shows the bars briefly before they
     * hide again.
     */
    public static final int NAVIGATION_BAR_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name and returns 0 when it is
        // not found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 内容延伸到状态栏下，状态栏透明
     */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, hence both flag changes.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The existing flags are kept and the two layout flags are ORed in.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucent(Window window, boolean translucent) {
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Same flag preparation as the transparent case, so the solid color is actually drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 状态栏图标：dark 为深色图标（浅色背景）
     */
    public static void setDarkStatusBarIcons(Activity activity, boolean dark) {
        // LIGHT_STATUS_BAR exists from API 23; earlier versions are left unchanged.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; all other flags are preserved.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 占位 View 的高度设为状态栏高度
     */
    public static void setStatusBarView(Activity activity, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view must already have layout params. The height is replaced, not added to, so
        // repeated calls give the same result.
        params.height = getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }

    /**
     * View 的上边距加上状态栏高度
     */
    public static void fitStatusBarMargin(Context context, View view) {
        // Views without margin params are skipped silently.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Adds on every call, so calling twice adds the height twice. With a 24px bar and an 8px
        // margin, the margin becomes 32 and then 56.
        params.topMargin += getStatusBarHeight(context);
        view.setLayoutParams(params);
    }

    public static void applyWindowStyle(Window window, int statusBarFlags, int navigationBarFlags) {
        // Replaces all visibility flags with the union given, for example STATUS_BAR_FLAGS |
        // NAVIGATION_BAR_FLAGS for full immersive mode.
        window.getDecorView().setSystemUiVisibility(statusBarFlags | navigationBarFlags);
    }

    public static int applyAlpha(int color, float ratio) {
        // The ratio is clamped to [0, 1] and scales the existing alpha. Alpha 200 with ratio 0.5
        // gives 100; a ratio of 1.5 acts as 1 and keeps 200.
        int alpha = Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, ratio)));
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
