/*
 * Lazily created singleton whose Handler is bound to the main Looper; post queues a Runnable to
 * run later on the main thread.
 */
package net.pellara.pm.video.download;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {

    private final Handler handler;

    private MainThreadPoster() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    private static class Holder {
        private static final MainThreadPoster INSTANCE = new MainThreadPoster();
    }

    public static MainThreadPoster getInstance() {
        return Holder.INSTANCE;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
