/*
 * Downloads a video into the app's external download folder. downloadWithPermission asks for
 * storage permission, startDownloadIfIdle shows a progress dialog, fetchVideoUrl asks the video
 * API for the file URL, and downloadFile streams the file with OkHttpUtils. The static
 * downloadingUrls set is keyed by video id and shared by every call, so one video cannot download
 * twice at the same time. A key is added when the file request starts and removed on either
 * result. Both results are posted to the main looper, which closes the dialog, shows a toast and,
 * on success, notifies the media scanner.
 */
package net.pellara.pm.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.permission.Permission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import net.pellara.pm.AppUtils;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.widget.dialog.LoadingTipDialog;
import net.pellara.proto.api.VideoApi;
import net.pellara.proto.entity.DownloadVideoResponse;

import okhttp3.Call;

public class DownloadUtils {

    /**
     * Holds the ids of videos whose file transfer is in flight. An id is added in tryStartDownload
     * and stays here until one of the two download results calls finishDownload.
     */
    private static Set<String> downloadingUrls = new HashSet<>();

    /**
     * 创建加载框
     */
    private static LoadingTipDialog createProgressDialog(Context context) {
        LoadingTipDialog dialog = new LoadingTipDialog(context);
        // The dialog is shown before its text is set. Back press can cancel it but a touch outside
        // cannot, and the download paths below close it through dismissDialog.
        dialog.show();
        dialog.setTips("下载中...");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setAutoDismiss(false);
        return dialog;
    }

    private static void fetchVideoUrl(Context context, Dialog dialog, String videoName, String videoId) {
        // Requests the download URL for the current user and this video on the long-timeout
        // client. A successful reply arrives in onHandleSuccess, which casts it to
        // DownloadVideoResponse.
        RetrofitClient.createLongTimeoutService(VideoApi.class).downloadVideo(UserManager.getInstance().getUserId(), videoId)
                .compose(RxTransformers.flowableTransformer())
                .subscribe(new ApiObserver() {

                    // This is not an override; onHandleSuccess calls it. A null response ends the
                    // flow with a failure toast. Otherwise the file is saved as videoName plus
                    // .mp4 under the external /download/ folder, so "clip" becomes clip.mp4, and
                    // the video id is reused as the in-flight key.
                    protected void handleDownloadResponse(DownloadVideoResponse downloadVideoResponse) {
                        if (downloadVideoResponse == null) {
                            dismissDialog(dialog);
                            ToastUtils.showShortToast("下载失败");
                            return;
                        }
                        File downloadDir = new File(AppUtils.getExternalDir("/download/"));
                        String saveDir = downloadDir.getAbsolutePath();
                        String fileName = videoName + ".mp4";
                        String fileUrl = downloadVideoResponse.getUrl();
                        downloadFile(context, dialog, videoId, fileUrl, saveDir, fileName);
                    }

                    @Override
                    protected void onHandleError(String msg, int code) {
                        // The id has not been added to downloadingUrls at this stage, so only the
                        // dialog needs closing before the base handler runs.
                        dismissDialog(dialog);
                        super.onHandleError(msg, code);
                    }

                    @Override
                    protected void onHandleSuccess(Object object) {
                        handleDownloadResponse((DownloadVideoResponse) object);
                    }
                });
    }


    public static void downloadWithPermission(Context context, String videoName, String videoId) {
        // The download starts only from the grant callback; the string is passed as the toast text
        // for the permission request.
        PermissionUtils.requestPermissionsWithToast(context, Permission.Group.STORAGE, "请授予SD卡存储权限", () -> {
            startDownloadIfIdle(videoId, context, videoName);
        });
    }

    /**
     * This is the first duplicate check, made before any network work: an id already in flight
     * gets a toast and no dialog. Ids are only added after the URL arrives, so two quick calls can
     * both pass here; tryStartDownload catches the second one.
     */
    private static void startDownloadIfIdle(String videoId, Context context, String videoName) {
        if (isDownloading(videoId)) {
            //正在下载
            ToastUtils.showToast("正在下载中...", 2000);
            return;
        }
        LoadingTipDialog dialog = createProgressDialog(context);
        fetchVideoUrl(context, dialog, videoName, videoId);
    }

    /**
     * This is the deciding check. If the id is already in flight, it closes this call's own
     * dialog, shows a toast and returns false. Otherwise it marks the id in flight and returns
     * true.
     */
    private static boolean tryStartDownload(Dialog dialog, String key) {
        if (isDownloading(key)) {
            //正在下载
            dismissDialog(dialog);
            ToastUtils.showToast("正在下载中...", 2000);
            return false;
        }
        downloadingUrls.add(key);
        return true;
    }

    private static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Both download results call this before closing the dialog, so the video can be downloaded
     * again afterwards.
     */
    static void finishDownload(String key) {
        removeDownloading(key);
    }

    private static void downloadFile(Context context, Dialog dialog, String cacheKey, String url, String saveDir, String fileName) {
        if (!tryStartDownload(dialog, cacheKey)) {
            return;
        }
        // FileCallBack writes the body to saveDir/fileName. Each result is re-posted to the main
        // looper through a new Handler, so dialog, toast and broadcast work run on the UI thread.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(saveDir, fileName) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.logError("VideoDownloadUtil", "download error " + e.getMessage());
                new Handler(Looper.getMainLooper()).post(() -> showDownloadFailed(cacheKey, dialog));
            }

            public void onFileDownloaded(File response, int id) {
                LogUtils.logDebug("VideoDownloadUtil", "download success :: " + url);
                new Handler(Looper.getMainLooper()).post(() -> showDownloadSuccess(cacheKey, dialog, context, response));
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // Logs only when progress is an exact multiple of 10, which includes 0.
                if (progress % 10f == 0) {
                    LogUtils.logDebug("VideoDownloadUtil", "progress -> " + progress + "   id -> " + id);
                }
            }

            @Override
            public void onResponse(File response, int id) {
                // Success is routed through onFileDownloaded so that it shares that method's
                // main-thread posting.
                onFileDownloaded(response, id);
            }
        });

    }

    private static void showDownloadFailed(String key, Dialog dialog) {
        finishDownload(key);
        dismissDialog(dialog);
        ToastUtils.showToast("下载失败", 2000);
    }

    private static boolean isDownloading(String cacheKey) {
        return downloadingUrls.contains(cacheKey);
    }

    /**
     * Clears the in-flight id and the dialog before the scanner step, so both are released even
     * when context is null and the broadcast is skipped.
     */
    private static void showDownloadSuccess(String key, Dialog dialog, Context context, File file) {
        finishDownload(key);
        dismissDialog(dialog);
        notifyMediaScanner(context,file.getAbsolutePath(), "视频已保存在本地/PellaRa/download/下");
    }

    /**
     * 通知媒体扫描器设备上的一个文件刷新
     */
    private static void notifyMediaScanner(Context context, String path, String message) {
        // With no context there is nothing to broadcast through, so both the scan request and the
        // saved-path toast are skipped.
        if (context == null){
            return;
        }
        Uri uri = Uri.parse("file://" + path);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        context.sendBroadcast(intent);
        ToastUtils.showToast(message, 3000);
    }

    private static void removeDownloading(String cacheKey) {
        downloadingUrls.remove(cacheKey);
    }
}
