/*
 * Receives notifications as a download starts, progresses, pauses, fails, is cancelled or
 * succeeds, each with the file's FileInfo.
 */
package net.pellara.pm.video.download;

public interface DownloadCallback {

    void onStart(FileInfo fileInfo);

    void onError(FileInfo fileInfo, String errorMsg);

    void onPause(FileInfo fileInfo);

    void onProgress(FileInfo fileInfo);

    void onCancel(FileInfo fileInfo);

    void onSuccess(FileInfo fileInfo);
}
