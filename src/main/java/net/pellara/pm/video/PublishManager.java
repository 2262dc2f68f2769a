/*
 * Process-wide singleton that holds one draft and drives its publication. publish(type) refuses to
 * start while another run is active, notifies both callbacks, and then takes one of three paths.
 * Type 1 gets a video token, uploads the file through ImageUploader.put and creates a video feed
 * with the returned key. Type 2 uploads the draft's images one at a time and creates an image feed
 * from their joined URLs, and any other type creates the image feed directly. Every path ends in
 * onPublished or onFailed, which clear uploading and notify both callback kinds.
 */
package net.pellara.pm.video;

import android.text.TextUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.PApplication;
import net.pellara.pm.entity.PVideoPublishEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.ImRequestFactory;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.FeedMapper;
import net.pellara.pm.video.download.db.DraftBoxManager;
import net.pellara.proto.api.QnTokenApi;
import net.pellara.proto.api.VideoApi;
import net.pellara.proto.entity.CreateImageResponse;
import net.pellara.proto.entity.CreateVideoResponse;
import net.pellara.proto.entity.QnVideoTokenRequest;
import net.pellara.proto.entity.QnVideoTokenResponse;
import net.pellara.proto.entity.VideoFeed;

/**
 * 发布：保存待发布的内容（1 视频，2 图片，3 文字），发布时上传到七牛，再向服务端创建动态，并回调进度和结果
 */
public class PublishManager {

    /**
     * Holds the token and create requests; cancel() clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * A single slot: each submit or publish* setter replaces any earlier draft, whatever its kind.
     */
    private PVideoPublishEntity draft;
    private VideoCallback callback;
    private PublishCallback publishCallback;
    private ImageUploader imageUploader;
    /**
     * Blocks a second publish while one runs; onPublished, onFailed and cancel clear it.
     */
    private boolean uploading;
    /**
     * Only the video path reads it, through the Qiniu cancellation signal and the completion
     * handler.
     */
    private volatile boolean cancelled;

    private PublishManager() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance, and class initialization
     * makes that happen once.
     */
    private static class Holder {
        private static final PublishManager INSTANCE = new PublishManager();
    }

    public static PublishManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Only submit forces the type to video; the publish* setters keep whatever publishType the
     * entity carries, and isVideo/isImageList/isText read that value.
     */
    public void submit(PVideoPublishEntity entity) {
        entity.publishType = 1;
        draft = entity;
    }

    public void publishVideo(PVideoPublishEntity entity) {
        draft = entity;
    }

    public void publishImages(PVideoPublishEntity entity) {
        draft = entity;
    }

    public void publishText(PVideoPublishEntity entity) {
        draft = entity;
    }

    public boolean isVideo() {
        return draft != null && draft.publishType == 1;
    }

    public boolean isImageList() {
        return draft != null && draft.publishType == 2;
    }

    public boolean isText() {
        return draft != null && draft.publishType == 3;
    }

    public boolean hasVideoDraft() {
        return isVideo();
    }

    public boolean hasImageDraft() {
        return isImageList();
    }

    public boolean hasTextDraft() {
        return isText();
    }

    /**
     * Both getters return the same single draft, whatever its type.
     */
    public PVideoPublishEntity getVideoDraft() {
        return draft;
    }

    public PVideoPublishEntity getImageDraft() {
        return draft;
    }

    public boolean isUploading() {
        return uploading;
    }

    public boolean isPublishing() {
        return uploading;
    }

    public void setCallback(VideoCallback callback) {
        this.callback = callback;
    }

    public void setPublishCallback(PublishCallback publishCallback) {
        this.publishCallback = publishCallback;
    }

    public void publishText() {
        publish(3);
    }

    public void publishTextDraft() {
        publish(3);
    }

    /**
     * The given type chooses the upload path and need not match draft.publishType.
     */
    public void publishDraft(int type) {
        publish(type);
    }

    /**
     * Does nothing while a publish is running or when no draft has been stored.
     */
    public void publish(int type) {
        if (uploading || draft == null) {
            return;
        }
        uploading = true;
        cancelled = false;
        // 开始上传：首页据此显示上传卡片
        if (callback != null) {
            callback.onComplete();
        }
        if (publishCallback != null) {
            publishCallback.onPublishStart();
        }
        // Captures the draft so setters that replace draft later do not change this run;
        // onPublished compares identity against this reference.
        final PVideoPublishEntity entity = draft;
        if (type == 1) {
            uploadVideo(entity);
        } else if (type == 2) {
            // Starts the recursion with no URLs uploaded yet.
            uploadImages(entity, new ArrayList<>());
        } else {
            // Type 3 or any other value uploads nothing and sends the entity's current fields
            // straight to createImage.
            createImage(entity);
        }
    }

    /**
     * Fires no callback itself; onUploadVideoFailed pairs it with a failure report.
     */
    public void cancel() {
        cancelled = true;
        uploading = false;
        disposables.clear();
        if (imageUploader != null) {
            imageUploader.cancel();
        }
    }

    /**
     * Cancels first, so uploading is false and pending work stops, and then notifies both
     * callbacks of the failure.
     */
    public void onUploadVideoFailed(int code, String msg) {
        cancel();
        onFailed(code, msg);
    }

    /**
     * Runs two steps: it gets a video token, then uploads with per-chunk progress reported as
     * onProgress(videoPath, percent). On success the key in Qiniu's response becomes the video id
     * for createVideo.
     */
    private void uploadVideo(final PVideoPublishEntity entity) {
        disposables.add(RetrofitClient.createService(QnTokenApi.class)
                .requestVideoToken(new QnVideoTokenRequest())
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<QnVideoTokenResponse>() {
                    @Override
                    protected void onHandleSuccess(QnVideoTokenResponse response) {
                        ImageUploader.put(entity.videoPath, response.getUpHost(), response.getToken(),
                                (key, percent) -> onProgress(entity.videoPath, percent), () -> cancelled,
                                (key, info, res) -> {
                                    // After cancel, the completion result is dropped without any
                                    // callback.
                                    if (cancelled) {
                                        return;
                                    }
                                    if (info.isOK()) {
                                        createVideo(entity, res.optString("key"));
                                    } else {
                                        onFailed(info.statusCode, info.error);
                                    }
                                });
                    }

                    @Override
                    protected void onHandleError(String msg, int code) {
                        onFailed(code, msg);
                    }
                }));
    }

    /**
     * Recursive, with urls.size() serving as both the count done and the index of the next path.
     * For 3 paths, each success adds a URL, reports 1/3, 2/3 and 3/3, and recurses; at 3 URLs pic
     * becomes "u1,u2,u3" and createImage runs. An empty imgList goes straight to createImage with
     * pic "".
     */
    private void uploadImages(final PVideoPublishEntity entity, final List<String> urls) {
        final List<String> paths = entity.imgList;
        if (urls.size() == paths.size()) {
            entity.pic = TextUtils.join(",", urls);
            createImage(entity);
            return;
        }
        final String path = paths.get(urls.size());
        // A new uploader is made for each image; the field keeps the latest one so cancel()
        // reaches the running upload.
        imageUploader = new ImageUploader(PApplication.getInstance());
        imageUploader.setListener(new ImageUploader.ImageUploadListener() {
            @Override
            public void onUploadSuccess(String url) {
                urls.add(url);
                // Progress here is the fraction of images finished, from 0 to 1, not bytes.
                onProgress(path, urls.size() / (double) paths.size());
                uploadImages(entity, urls);
            }

            // The first failure ends the sequence, and the remaining images are not sent.
            @Override
            public void onUploadFailed(int code, String msg) {
                onFailed(code, msg);
            }
        });
        // Every image uses token type 2.
        imageUploader.upload(path, 2);
    }

    private void createVideo(PVideoPublishEntity entity, String videoId) {
        disposables.add(RetrofitClient.createService(VideoApi.class)
                .createVideo(ImRequestFactory.createVideoRequest(videoId, entity))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<CreateVideoResponse>() {
                    @Override
                    protected void onHandleSuccess(CreateVideoResponse response) {
                        onPublished(entity, response.getFeed());
                    }

                    @Override
                    protected void onHandleError(String msg, int code) {
                        onFailed(code, msg);
                    }
                }));
    }

    private void createImage(PVideoPublishEntity entity) {
        disposables.add(RetrofitClient.createService(VideoApi.class)
                .createImage(ImRequestFactory.createImageRequest(entity))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<CreateImageResponse>() {
                    @Override
                    protected void onHandleSuccess(CreateImageResponse response) {
                        onPublished(entity, response.getFeed());
                    }

                    @Override
                    protected void onHandleError(String msg, int code) {
                        onFailed(code, msg);
                    }
                }));
    }

    private void onProgress(String path, double percent) {
        if (callback != null) {
            callback.onProgress(path, percent);
        }
        if (publishCallback != null) {
            publishCallback.onPublishProgress(path, percent);
        }
    }

    /**
     * The identity check clears draft only if it is still the published entity, so a draft stored
     * during the upload survives. A numeric draftId is removed from DraftBoxManager; isDigitsOnly
     * skips non-numeric ids before parseInt. The feed gets its author filled and is mapped once
     * for both callbacks.
     */
    private void onPublished(PVideoPublishEntity entity, VideoFeed feed) {
        uploading = false;
        if (draft == entity) {
            draft = null;
        }
        // 从草稿箱发布的视频：删除该草稿
        if (!TextUtils.isEmpty(entity.draftId) && TextUtils.isDigitsOnly(entity.draftId)) {
            DraftBoxManager.getInstance().removeDraft(Integer.parseInt(entity.draftId));
        }
        FeedMapper.fillVideoAuthor(feed);
        PmFeedEntity feedEntity = FeedMapper.videoFeedToEntity(feed);
        if (callback != null) {
            callback.onSuccess(feedEntity);
        }
        if (publishCallback != null) {
            publishCallback.onPublishSuccess(feedEntity);
        }
    }

    /**
     * Leaves the draft in place, so the same draft can be published again.
     */
    private void onFailed(int code, String msg) {
        uploading = false;
        if (callback != null) {
            callback.onError(code, msg);
        }
        if (publishCallback != null) {
            publishCallback.onPublishFailed(code, msg);
        }
    }

    /**
     * For video, progress values are the percent Qiniu reports; for images, they are the fraction
     * of images done.
     */
    public interface VideoCallback {

        void onProgress(String path, double progress);

        void onSuccess(PmFeedEntity entity);

        /** 开始上传 */
        void onComplete();

        void onError(int code, String error);
    }

    /**
     * Receives the same events as VideoCallback under other names; both may be set, and both are
     * called.
     */
    public interface PublishCallback {

        void onPublishStart();

        void onPublishProgress(String path, double percent);

        void onPublishSuccess(PmFeedEntity entity);

        void onPublishFailed(int code, String msg);
    }
}
