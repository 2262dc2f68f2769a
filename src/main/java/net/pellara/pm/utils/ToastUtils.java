/*
 * Shows centered toasts through one shared Toast instance and cuts each one off after the number
 * of milliseconds the caller gives. Each call cancels the pending cut-off, updates or creates the
 * toast, and schedules r to cancel it after the new delay. Rapid calls therefore replace the text
 * instead of queueing several toasts.
 */
package net.pellara.pm.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import net.pellara.pm.PApplication;

public class ToastUtils {
    private static Toast toast;
    private static Handler handler = new Handler();
    private static Runnable r = new Runnable() {
        @Override
        public void run() {
            if (toast != null) {
                toast.cancel();
            }
        }
    };

    public static void showToastWithContext(Context context, String message, int showLong) {
        // Removing the pending runnable restarts the timer, so an earlier short toast cannot cut
        // off this message.
        handler.removeCallbacks(r);
        if (toast != null) {
            toast.setText(message);
        } else {
            // The toast is created only once, with the first caller's context and duration. Later
            // calls only change its text, and the delayed cancel decides how long it stays.
            toast = Toast.makeText(context, message, showLong);
        }
        handler.postDelayed(r, showLong);
        toast.setGravity(Gravity.CENTER, 0, 0);
        try {
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showShortToast(String message) {
        showToastWithContext(PApplication.getInstance(), message, 1000);
    }

    public static void showToast(String msg, int duration) {
        showToastWithContext(PApplication.getInstance(), msg, duration);
    }
}
