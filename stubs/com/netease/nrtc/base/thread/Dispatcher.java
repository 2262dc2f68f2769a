// Stand-in for NetEase NRTC, which no registry serves: posts tasks to a handler or to the worker thread.
package com.netease.nrtc.base.thread;

import android.os.Handler;

import com.netease.nrtc.utility.WorkerPool;

public final class Dispatcher {
    public static void post(Handler handler, Runnable task) {
        handler.post(task);
    }

    public static void postAtFront(Handler handler, Runnable task) {
        handler.postAtFrontOfQueue(task);
    }

    public static void postDelayed(Handler handler, Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public static void remove(Handler handler, Runnable task) {
        handler.removeCallbacks(task);
    }

    public static void removeAll(Handler handler, Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    public static void runOnWorker(Runnable task) {
        WorkerPool.getInstance().execute(task);
    }
}
