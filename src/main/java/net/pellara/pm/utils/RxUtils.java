/*
 * Null-safe disposal that disposes only a non-null Disposable that is not yet disposed.
 */
package net.pellara.pm.utils;

import io.reactivex.disposables.Disposable;

/**
 * RxJava工具类
 */
public class RxUtils {
    /**
     * 取消订阅
     */
    public static void dispose(Disposable disposable) {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
