/*
 * Separates single from double clicks: a click outside the 300 ms window queues a delayed handler
 * message that later reports a single click, and a click inside it cancels that message and
 * reports a double click.
 */
package net.pellara.pm.utils;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

public class ClickDebouncer {
    private long lastClickTime;

    private long clickInterval = 300; //interval in milliseconds

    public ClickHandler handler = new ClickHandler();

    public ClickDebouncer(View view) {
        this.handler.bindView(view);
    }

    public void setClickCallback(ClickCallback callback) {
        handler.callback = callback;
    }

    public void onClick(View view) {
        long currentClickTime = System.currentTimeMillis();
        long gap = currentClickTime - lastClickTime;
        // E.g. clicks at 1000 and 1200 ms: gap 200 < 300, so the queued single is removed and a
        // double is reported; lastClickTime stays 1000, and the callback must be set by then.
        if (gap < clickInterval) {
            handler.removeMessages(1);
            handler.callback.onDoubleClick(view);
        } else {
            handler.sendEmptyMessageDelayed(1, clickInterval);
            lastClickTime = currentClickTime;
        }
    }

    public interface ClickCallback {
        void onSingleClick(View view);
        void onDoubleClick(View view);
    }

    public static class ClickHandler extends Handler {
        public ClickCallback callback;

        protected WeakReference<View> viewRef;

        public void bindView(View view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (callback != null) {
                // The view is held weakly, so it may be null here if it was collected.
                callback.onSingleClick(viewRef.get());
            }
        }
    }
}
