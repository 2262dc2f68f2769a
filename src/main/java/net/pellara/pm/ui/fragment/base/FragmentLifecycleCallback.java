/*
 * Callbacks for when a fragment becomes visible and when it becomes hidden.
 */
package net.pellara.pm.ui.fragment.base;

public interface FragmentLifecycleCallback {

    /**
     * 显示时调用
     */
    void onShow();

    /**
     * 不可见时调用
     */
    void onHide();
}
