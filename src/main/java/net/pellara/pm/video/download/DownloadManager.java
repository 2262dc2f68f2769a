package net.pellara.pm.video.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.pellara.pm.PApplication;
import net.pellara.pm.video.download.db.FileInfoDao;
import net.pellara.pm.video.download.recorder.DownloadRecorder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 音乐等文件的下载：保存到 DownloadConfig 的目录，已下载完成且文件仍在的地址直接回调完成
 */
public class DownloadManager {

    private static final DownloadConfig config = new DownloadConfig.Holder().getInstance();
    private static final ExecutorService executor = Executors.newFixedThreadPool(config.getMaxTasks());
    private static final OkHttpClient client = new OkHttpClient();

    private DownloadManager() {
    }

    public static Context getContext() {
        return PApplication.getInstance();
    }

    public static String getDownloadPath() {
        return config.getMusicDir();
    }

    public static void download(String url, String name, DownloadCallback callback, boolean mainThread) {
        if (!DownloadRecorder.getInstance().begin(url)) {
            return;
        }
        final FileInfo fileInfo = new FileInfo(url, name);
        final DownloadCallback listener = new MainThreadListener(callback, mainThread);
        executor.execute(() -> run(fileInfo, listener));
    }

    private static void run(FileInfo fileInfo, DownloadCallback listener) {
        File file = new File(fileInfo.getPath(), fileInfo.getFileName());
        FileInfo saved = FileInfoDao.getInstance().queryByUrl(fileInfo.getUrl());
        listener.onStart(fileInfo);
        if (saved != null && saved.getStatus() == 7 && file.exists()) {
            fileInfo.setTotalBytes(saved.getTotalBytes());
            fileInfo.setLoadBytes(saved.getLoadBytes());
            listener.onSuccess(fileInfo);
            return;
        }
        try (Response response = client.newCall(new Request.Builder().url(fileInfo.getUrl()).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new DownloadException("HTTP " + response.code());
            }
            fileInfo.setTotalBytes((int) body.contentLength());
            int loaded = 0;
            long start = System.currentTimeMillis();
            long reported = start;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    loaded += read;
                    fileInfo.setLoadBytes(loaded);
                    long now = System.currentTimeMillis();
                    fileInfo.setSpeed((int) (loaded * 1000L / Math.max(1, now - start)));
                    if (now - reported >= 200) {
                        reported = now;
                        listener.onProgress(fileInfo);
                    }
                }
            }
            if (fileInfo.getTotalBytes() <= 0) {
                fileInfo.setTotalBytes(loaded);
            }
        } catch (Exception e) {
            file.delete();
            listener.onError(fileInfo, e.getMessage());
            return;
        }
        listener.onSuccess(fileInfo);
        if (saved == null) {
            FileInfoDao.getInstance().insertFileInfo(fileInfo);
        } else {
            FileInfoDao.getInstance().updateFileInfo(fileInfo);
        }
    }
}
