/*
 * Wraps another DownloadCallback so that each event first stamps a status code on the FileInfo,
 * then forwards to the wrapped listener. The call goes directly on the calling thread, or, when
 * mainThread is true, is queued on the main looper through MainThreadPoster. Terminal events also
 * log the url with DownloadRecorder: success as true, error and cancel as false.
 */
package net.pellara.pm.video.download;

import net.pellara.pm.video.download.recorder.DownloadRecorder;

public final class MainThreadListener implements DownloadCallback {

    private final DownloadCallback listener;
    private final boolean mainThread;

    public MainThreadListener(DownloadCallback listener, boolean mainThread) {
        this.listener = listener;
        this.mainThread = mainThread;
    }

    @Override
    public void onStart(final FileInfo fileInfo) {
        // The status is set synchronously before dispatch, so a posted listener call reads the
        // FileInfo as it is when the runnable runs, and a later event on the download thread may
        // already have changed it.
        fileInfo.setStatus(2);
        if (mainThread) {
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onStart(fileInfo);
                }
            });
        } else {
            listener.onStart(fileInfo);
        }
    }

    @Override
    public void onError(final FileInfo fileInfo, final String errorMsg) {
        fileInfo.setStatus(5);
        if (mainThread) {
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(fileInfo, errorMsg);
                }
            });
        } else {
            listener.onError(fileInfo, errorMsg);
        }
        // Recording runs on the calling thread right after the post, so with mainThread true it
        // may happen before the listener has been called.
        DownloadRecorder.getInstance().record(fileInfo.getUrl(), false);
    }

    @Override
    public void onPause(final FileInfo fileInfo) {
        fileInfo.setStatus(3);
        if (mainThread) {
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onPause(fileInfo);
                }
            });
        } else {
            listener.onPause(fileInfo);
        }
    }

    @Override
    public void onProgress(final FileInfo fileInfo) {
        fileInfo.setStatus(4);
        if (mainThread) {
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(fileInfo);
                }
            });
        } else {
            listener.onProgress(fileInfo);
        }
    }

    @Override
    public void onCancel(final FileInfo fileInfo) {
        fileInfo.setStatus(6);
        if (mainThread) {
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel(fileInfo);
                }
            });
        } else {
            listener.onCancel(fileInfo);
        }
        DownloadRecorder.getInstance().record(fileInfo.getUrl(), false);
    }

    @Override
    public void onSuccess(final FileInfo fileInfo) {
        // Success sets status 7 and records the url as true; error (5) and cancel (6) record
        // false, while start, pause and progress record nothing.
        fileInfo.setStatus(7);
        if (mainThread) {
            MainThreadPoster.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(fileInfo);
                }
            });
        } else {
            listener.onSuccess(fileInfo);
        }
        DownloadRecorder.getInstance().record(fileInfo.getUrl(), true);
    }
}
