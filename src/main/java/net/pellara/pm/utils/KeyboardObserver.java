/*
 * Detects the soft keyboard opening and closing. On every global layout of a view's tree, it
 * measures how much of the root view lies below the visible window frame. The constructor
 * registers the observer with the view's ViewTreeObserver. Added listeners hear only about
 * transitions: shown with the measured height, or hidden. keyboardShown holds the last state, so
 * repeated layouts while the keyboard stays up do not repeat the notification.
 */
package net.pellara.pm.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.netease.nim.uikit.StatusBarUtils;

import java.util.LinkedList;
import java.util.List;

public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The LinkedList keeps duplicates and nulls. A listener added twice is called twice,
     * removeListener drops only one occurrence, and null entries are skipped during notification.
     */
    private final List<SoftKeyboardListener> listeners = new LinkedList<>();
    private final View contentView;
    private boolean keyboardShown;
    private int keyboardHeight;

    public KeyboardObserver(View contentView) {
        this(contentView, false);
    }

    /**
     * isShown sets the starting state. Pass true if the keyboard is already up; if true is passed
     * and no keyboard is up, the first layout reports hidden.
     */
    public KeyboardObserver(View contentView, boolean isShown) {
        this.contentView = contentView;
        keyboardShown = isShown;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void notifyKeyboardHidden() {
        for (SoftKeyboardListener softKeyboardListener : listeners) {
            if (softKeyboardListener != null) {
                softKeyboardListener.onKeyboardHidden();
            }
        }
    }

    private void notifyKeyboardShown(int keyboardHeight) {
        // Keeps the last reported height; the same value is passed to each listener.
        this.keyboardHeight = keyboardHeight;
        for (SoftKeyboardListener softKeyboardListener : listeners) {
            if (softKeyboardListener != null) {
                softKeyboardListener.onKeyboardShown(keyboardHeight);
            }
        }
    }

    public void addListener(SoftKeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SoftKeyboardListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        contentView.getWindowVisibleDisplayFrame(r);

        int nav = StatusBarUtils.getNavigationBarHeight(contentView.getContext());
        // The hidden height is the root view's height, minus the navigation bar height, minus the
        // bottom edge of the visible frame.
        int heightDiff = contentView.getRootView().getHeight() - nav - r.bottom;

        LogUtils.logDebug("ttsy","screen:" + contentView.getRootView().getHeight());
        LogUtils.logDebug("ttsy","heightDiff:" + heightDiff);
        LogUtils.logDebug("ttsy","Nav:" + nav);
        LogUtils.logDebug("ttsy","ToolBar:" + StatusBarUtils.getStatusBarHeight(contentView.getContext()));

        // The keyboard counts as active once the hidden height reaches a third of the root height.
        // For example, root 2340, nav 126 and visible bottom 1300 give 914, which is at least 2340
        // / 3 = 780, so the keyboard is reported as shown with height 914.
        boolean isKeyboardActive = heightDiff >= contentView.getRootView().getHeight() / 3;

        if (!keyboardShown && isKeyboardActive) {
            keyboardShown = true;
            notifyKeyboardShown(heightDiff);
        } else if (keyboardShown && !isKeyboardActive) {
            keyboardShown = false;
            notifyKeyboardHidden();
        }
    }

    public interface SoftKeyboardListener {

        void onKeyboardShown(int keybordHeight);

        void onKeyboardHidden();
    }
}
