/*
 * Uploads report images and submits reports for seven kinds of content, reporting outcomes to a
 * string-list view. uploadImages starts one upload per path and collects the returned URLs in a
 * set that all of the batch's callbacks share. Once every path has called back, the set is passed
 * to showStrings as a list, or, if nothing succeeded, a toast appears and showEmpty is called.
 * Each report method copies the same PostParams fields into its own request type. Each ends in
 * isParentInvisible on success or isVisibleToUser after default error handling, and cancelReport
 * reaches isVisibleToUser without a request.
 */
package net.pellara.pm.presenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.pellara.pm.contract.StringListContract;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.network.b.PostParams;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.video.ImageUploader;
import net.pellara.proto.api.ReportApi;
import net.pellara.proto.entity.ReportCommentRequest;
import net.pellara.proto.entity.ReportCommentResponse;
import net.pellara.proto.entity.ReportFeedImageTextRequest;
import net.pellara.proto.entity.ReportFeedImageTextResponse;
import net.pellara.proto.entity.ReportFeedVideoRequest;
import net.pellara.proto.entity.ReportFeedVideoResponse;
import net.pellara.proto.entity.ReportGroupRequest;
import net.pellara.proto.entity.ReportGroupResponse;
import net.pellara.proto.entity.ReportMusicRequest;
import net.pellara.proto.entity.ReportMusicResponse;
import net.pellara.proto.entity.ReportUserRequest;
import net.pellara.proto.entity.ReportUserResponse;
import net.pellara.proto.entity.ReportVideoRequest;
import net.pellara.proto.entity.ReportVideoResponse;

public class ReportPresenter extends BasePresenter<StringListContract.View> implements StringListContract.Presenter {
    /**
     * Counts the callbacks of the current batch seen so far, successes and failures alike;
     * uploadImages resets it to 0.
     */
    private int completedCount = 0;
    /**
     * Holds the number of paths in the current batch; the batch is complete once completedCount
     * reaches it.
     */
    private int totalCount = 0;
    /**
     * Holds the uploaded URLs of the current batch. Because it is a set, two uploads returning the
     * same URL appear once in the result. Each uploadImages call replaces it with a new set.
     */
    private Set<String> imageUrls;

    private void onUploadFinished() {
        // Every callback counts, so the batch finishes even when some uploads fail. For example,
        // with 3 paths, 2 successes and 1 failure, the third callback makes completedCount 3, and
        // showStrings gets the 2 URLs in set order rather than path order.
        completedCount++;
        if (completedCount < totalCount) {
            return;
        }
        // Reached only when no upload in the batch succeeded; the toast is shown with a duration
        // argument of 2000 before the view is told the list is empty.
        if (imageUrls.isEmpty()) {
            ToastUtils.showToast("图片上传失败", 2000);
            view.showEmpty();
            return;
        }
        view.showStrings(new ArrayList<>(imageUrls));
    }

    public void uploadImages(List<String> paths) {
        completedCount = 0;
        // With an empty list, totalCount is 0 and no upload starts, so no callback runs and the
        // view receives nothing.
        totalCount = paths.size();
        imageUrls = new HashSet<>();
        ImageUploader uploader = new ImageUploader(getContext2());
        uploader.setListener(new ImageUploader.ImageUploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String url) {
                // A callback arriving after the view is gone returns before its URL is stored or
                // the callback is counted.
                if (null == view) {
                    return;
                }
                imageUrls.add(url);
                onUploadFinished();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if (null == view) {
                    return;
                }
                // A failure adds no URL but still counts toward the batch total.
                onUploadFinished();
            }
        });
        for (String path : paths) {
            // All uploads are started from this loop without waiting; the shared counter, not the
            // loop, decides when the batch is done.
            uploader.upload(path, 2);
        }
    }

    public void reportVideo(PostParams params) {

        // Six fields are copied from PostParams: id from content, content from source, optionId
        // from type, and deviceId, userId and images by matching name. Every other report method
        // below uses the same mapping.
        addDisposable(RetrofitClient.createService(ReportApi.class)
                .reportVideo(new ReportVideoRequest()
                        .id(params.content)
                        .deviceId(params.deviceId)
                        .content(params.source)
                        .optionId(params.type)
                        .userId(params.userId)
                        .images(params.imageUrls)
                )
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ReportVideoResponse>() {
                    @Override
                    protected void onHandleSuccess(ReportVideoResponse reportResultEntity) {
                        // Success and failure each end in a different view call, which lets the
                        // view tell the two outcomes apart; the reply body is not read.
                        view.isParentInvisible();
                    }

                    @Override
                    protected void onHandleError(String code, int httpCode) {
                        // Default error handling runs before the view is switched back with
                        // isVisibleToUser.
                        super.onHandleError(code, httpCode);
                        view.isVisibleToUser();
                    }
                }));
    }

    public void reportFeedVideo(PostParams params) {
        // Same mapping and callbacks as reportVideo, sent to the feed video endpoint.
        addDisposable(RetrofitClient.createService(ReportApi.class)
                .reportFeedVideo(new ReportFeedVideoRequest()
                        .id(params.content)
                        .deviceId(params.deviceId)
                        .content(params.source)
                        .optionId(params.type)
                        .userId(params.userId)
                        .images(params.imageUrls)
                )
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ReportFeedVideoResponse>() {
                    @Override
                    protected void onHandleSuccess(ReportFeedVideoResponse response) {
                        view.isParentInvisible();
                    }

                    @Override
                    protected void onHandleError(String code, int httpCode) {
                        super.onHandleError(code, httpCode);
                        view.isVisibleToUser();
                    }
                })
        );
    }

    public void reportFeedImageText(PostParams params) {
        // Same mapping and callbacks as reportVideo, sent to the feed image-text endpoint.
        addDisposable(RetrofitClient.createService(ReportApi.class)
                .reportFeedImageText(new ReportFeedImageTextRequest()
                        .id(params.content)
                        .deviceId(params.deviceId)
                        .content(params.source)
                        .optionId(params.type)
                        .userId(params.userId)
                        .images(params.imageUrls)
                )
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ReportFeedImageTextResponse>() {
                    @Override
                    protected void onHandleSuccess(ReportFeedImageTextResponse reportResultEntity) {
                        view.isParentInvisible();
                    }

                    @Override
                    protected void onHandleError(String code, int httpCode) {
                        super.onHandleError(code, httpCode);
                        view.isVisibleToUser();
                    }
                }));
    }

    public void reportGroup(PostParams params) {
        // Same mapping and callbacks as reportVideo, sent to the group endpoint.
        addDisposable(RetrofitClient.createService(ReportApi.class)
                .reportGroup(new ReportGroupRequest()
                        .id(params.content)
                        .deviceId(params.deviceId)
                        .content(params.source)
                        .optionId(params.type)
                        .userId(params.userId)
                        .images(params.imageUrls)
                )
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ReportGroupResponse>() {
                    @Override
                    protected void onHandleSuccess(ReportGroupResponse reportResultEntity) {
                        view.isParentInvisible();
                    }

                    @Override
                    protected void onHandleError(String code, int httpCode) {
                        super.onHandleError(code, httpCode);
                        view.isVisibleToUser();
                    }
                }));
    }

    public void reportUser(PostParams params) {
        // Same mapping and callbacks as reportVideo, sent to the user endpoint.
        addDisposable(RetrofitClient.createService(ReportApi.class)
                .reportUser(new ReportUserRequest()
                        .id(params.content)
                        .deviceId(params.deviceId)
                        .content(params.source)
                        .optionId(params.type)
                        .userId(params.userId)
                        .images(params.imageUrls)
                )
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ReportUserResponse>() {
                    @Override
                    protected void onHandleSuccess(ReportUserResponse reportResultEntity) {
                        view.isParentInvisible();
                    }

                    @Override
                    protected void onHandleError(String code, int httpCode) {
                        super.onHandleError(code, httpCode);
                        view.isVisibleToUser();
                    }
                })
        );
    }

    public void reportMusic(PostParams params) {
        // Same mapping and callbacks as reportVideo, sent to the music endpoint.
        addDisposable(RetrofitClient.createService(ReportApi.class)
                .reportMusic(new ReportMusicRequest()
                        .id(params.content)
                        .deviceId(params.deviceId)
                        .content(params.source)
                        .optionId(params.type)
                        .userId(params.userId)
                        .images(params.imageUrls)
                )
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ReportMusicResponse>() {
                    @Override
                    protected void onHandleSuccess(ReportMusicResponse reportResultEntity) {
                        view.isParentInvisible();
                    }

                    @Override
                    protected void onHandleError(String code, int httpCode) {
                        super.onHandleError(code, httpCode);
                        view.isVisibleToUser();
                    }
                }));
    }

    public void cancelReport(PostParams params) {
        // Makes the same view call as a failed report without sending anything; params is not
        // read.
        view.isVisibleToUser();
    }

    public void reportComment(PostParams params) {
        // Same mapping and callbacks as reportVideo, sent to the comment endpoint.
        addDisposable(RetrofitClient.createService(ReportApi.class)
                .reportComment(new ReportCommentRequest()
                        .id(params.content)
                        .deviceId(params.deviceId)
                        .content(params.source)
                        .optionId(params.type)
                        .userId(params.userId)
                        .images(params.imageUrls)
                )
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ReportCommentResponse>() {
                    @Override
                    protected void onHandleSuccess(ReportCommentResponse reportResultEntity) {
                        view.isParentInvisible();
                    }

                    @Override
                    protected void onHandleError(String code, int httpCode) {
                        super.onHandleError(code, httpCode);
                        view.isVisibleToUser();
                    }
                })
        );
    }
}
