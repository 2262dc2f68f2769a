/*
 * Single callback through which a fragment starts loading its data.
 */
package net.pellara.pm.ui.fragment.base;

public interface LoadCallback {

    /**
     * 数据加载接口
     */
    void onLoad();
}
