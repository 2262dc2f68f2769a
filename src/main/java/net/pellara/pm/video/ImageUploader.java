/*
 * Uploads local image files to Qiniu storage. For each path it first asks the server for an upload
 * token of the given type, then passes the file to Qiniu's UploadManager using the host from the
 * token response, and reports start, success with the file's URL, or failure to the listener.
 * Paths are queued with setImage/addImage and sent by upload(listener), and the type from the last
 * addImage applies to every queued path. cancel() stops pending token requests through the
 * disposables and running uploads through a shared cancelled flag that Qiniu's cancellation signal
 * reads. The static put helper is also used by PublishManager for video uploads.
 */
package net.pellara.pm.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.LogUtils;
import net.pellara.proto.api.QnTokenApi;
import net.pellara.proto.entity.QnImageTokenRequest;
import net.pellara.proto.entity.QnImageTokenResponse;

import org.json.JSONObject;

/**
 * 图片上传：向服务端取七牛上传凭证，再上传到凭证所给的上传地址，每张图片回调一次其访问地址
 */
public class ImageUploader {

    /**
     * Paths queued by setImage/addImage; upload(listener) empties it, so each queued path is sent
     * once.
     */
    private final List<String> images = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ImageUploadListener listener;
    /**
     * Sent with each token request; a later addImage overwrites it for every path still queued.
     */
    private int type;
    /**
     * Read by the Qiniu cancellation signal lambda while uploads run; set by cancel() and cleared
     * at the start of each upload.
     */
    private volatile boolean cancelled;

    /**
     * The context argument is not stored.
     */
    public ImageUploader(Context context) {
    }

    public void setListener(ImageUploadListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the queue with one path; nothing is sent until upload(listener) or start is called.
     */
    public void setImage(String path, int type) {
        images.clear();
        addImage(path, type);
    }

    public void addImage(String path, int type) {
        images.add(path);
        this.type = type;
    }

    public void start(ImageUploadListener listener) {
        upload(listener);
    }

    /**
     * Copies and clears the queue before sending, so paths added during the loop wait for the next
     * call; with an empty queue only the listener is stored.
     */
    public void upload(ImageUploadListener listener) {
        this.listener = listener;
        List<String> paths = new ArrayList<>(images);
        images.clear();
        for (String path : paths) {
            upload(path, type);
        }
    }

    /**
     * Resets cancelled on every call, so a cancel() made before this call does not stop it. The
     * chain is onUploadStart, then the token request, then put to the token's upHost; Qiniu's
     * completion handler turns the result into a URL or a failure.
     */
    public void upload(final String path, int type) {
        cancelled = false;
        if (listener != null) {
            listener.onUploadStart();
        }
        disposables.add(RetrofitClient.createService(QnTokenApi.class)
                .requestImageToken(new QnImageTokenRequest().type(type))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<QnImageTokenResponse>() {
                    @Override
                    protected void onHandleSuccess(QnImageTokenResponse response) {
                        put(path, response.getUpHost(), response.getToken(), null, () -> cancelled, (key, info, res) -> {
                            // A cancelled upload reports nothing to the listener, not even a
                            // failure.
                            if (listener == null || info.isCancelled()) {
                                return;
                            }
                            if (info.isOK()) {
                                listener.onUploadSuccess(fileUrl(response.getDomain(), res));
                            } else {
                                listener.onUploadFailed(info.statusCode, info.error);
                            }
                        });
                    }

                    // Token request failures reach the same onUploadFailed callback as Qiniu
                    // errors, with the server's code and message.
                    @Override
                    protected void onHandleError(String msg, int code) {
                        if (listener != null) {
                            listener.onUploadFailed(code, msg);
                        }
                    }
                }));
    }

    /**
     * CompositeDisposable.clear disposes pending token requests but leaves the container usable
     * for later uploads; uploads already running stop through the cancelled flag.
     */
    public void cancel() {
        cancelled = true;
        disposables.clear();
    }

    /**
     * 上传一个文件，host 为凭证给出的上传地址（如 up.example.com:8080，可带 https://），为空时由七牛按凭证选择区域
     */
    static void put(String path, String host, String token, UpProgressHandler progress,
                    UpCancellationSignal cancel, UpCompletionHandler handler) {
        Configuration.Builder builder = new Configuration.Builder();
        if (!TextUtils.isEmpty(host)) {
            Uri uri = Uri.parse(host.contains("://") ? host : "http://" + host);
            builder.zone(new FixedZone(new String[]{uri.getAuthority()})).useHttps("https".equals(uri.getScheme()));
        }
        LogUtils.logDebug("ImageUploader", "upload " + path + " to " + host);
        // The key is null, so the stored key is taken from the upload response, which fileUrl
        // reads; progress and cancel go into the upload options.
        new UploadManager(builder.build()).put(path, null, token, handler,
                new UploadOptions(null, null, false, progress, cancel));
    }

    static String fileUrl(String domain, JSONObject response) {
        String key = response == null ? "" : response.optString("key");
        if (TextUtils.isEmpty(domain)) {
            return key;
        }
        return domain.endsWith("/") ? domain + key : domain + "/" + key;
    }

    /**
     * Has two layers of defaults: the onUpload* methods forward to onStart/onSuccess/onFailure,
     * and onFailure forwards to onError. An implementer may override either layer, but overriding
     * onUploadSuccess skips onSuccess.
     */
    public interface ImageUploadListener {

        default void onUploadStart() {
            onStart();
        }

        default void onUploadSuccess(String url) {
            onSuccess(url);
        }

        default void onUploadFailed(int code, String msg) {
            onFailure(code, msg);
        }

        default void onStart() {
        }

        default void onSuccess(String url) {
        }

        default void onFailure(int code, String msg) {
            onError(code, msg);
        }

        default void onError(int code, String msg) {
        }
    }
}
