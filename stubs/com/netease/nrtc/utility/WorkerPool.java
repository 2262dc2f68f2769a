// Stand-in for NetEase NRTC, which no registry serves: the engine's worker thread.
package com.netease.nrtc.utility;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerPool {
    private static WorkerPool instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "nrtc-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized WorkerPool getInstance() {
        if (instance == null) {
            instance = new WorkerPool();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void shutdown() {
        synchronized (WorkerPool.class) {
            if (instance == this) {
                instance = null;
            }
        }
        executor.shutdown();
    }
}
