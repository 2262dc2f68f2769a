/*
 * Static helpers that show, toggle or hide the soft keyboard through the InputMethodManager, and
 * that set an Activity window's soft input mode. The manager comes from the PApplication singleton
 * or from the Activity or Context passed in. No state is kept between calls.
 */
package net.pellara.pm.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import net.pellara.pm.PApplication;

public class KeyboardUtils {
    /**
     * Toggle keyboard, does NOT need Context
     */
    public static void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                PApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The SHOW_FORCED flag is passed as the show flag, and 0 as the hide flag.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager)
                PApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view is made focusable and given focus first, because showSoftInput works on the
        // view that holds input focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * hide keyboard, need Context
     *
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only this overload checks for a missing manager; the others call it directly.
        if (imm == null) {
            return;
        }
        // When nothing in the activity has focus, a new detached View stands in, so the hide call
        // still gets a View to read a window token from.
        View v = activity.getCurrentFocus();
        if (v == null) {
            v = new View(activity);
        }
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * hide keyboard
     *
     * @param view
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) PApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * hide keyboard, need Context
     *
     * @param context
     * @param view
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * set soft input mode to state visible
     *
     * @param context
     * @throws Exception
     */
    public static void setAdjustResize(Context context) throws Exception {
        // Any Context that is not an Activity gets a checked Exception, so callers must catch or
        // declare it.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            throw new Exception("Context must be an Activity");
        }
    }
}
