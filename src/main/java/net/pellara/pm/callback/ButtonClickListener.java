/*
 * Callback a view owner implements to receive a single button click.
 */
package net.pellara.pm.callback;

public interface ButtonClickListener {
    /**
     * 回调点击事件
     */
    void onBtnClick();
}
