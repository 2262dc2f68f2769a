/*
 * Presenter behind a scrolling video view. It loads pages of videos in one of several list modes,
 * loads a single video by id and greet data, and sends favorite, follow, share, scan and delete
 * requests, reporting each result through view callbacks. setup must run first: it stores the list
 * mode and the VideoPlayEntity whose fields the loaders read, then either fetches a first page or
 * shows a list handed in. loadByMode picks the loader, and each loader's success path ends in
 * onPageLoaded, which advances the inherited offset. The single-video request is tracked apart
 * from the addDisposable group, so a newer request cancels an older one.
 */
package net.pellara.pm.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmGreetEntity;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.entity.VideoPlayEntity;
import net.pellara.pm.contract.VideoUploadContract;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.LocationHelper;
import net.pellara.pm.utils.Md5Utils;
import net.pellara.pm.utils.RxUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.VideoConverter;
import net.pellara.proto.api.FavoriteApi;
import net.pellara.proto.api.ImService;
import net.pellara.proto.api.ScanApi;
import net.pellara.proto.api.SearchApi;
import net.pellara.proto.api.ShareApi;
import net.pellara.proto.api.VideoApi;
import net.pellara.proto.entity.AppSearchVideoRankResponse;
import net.pellara.proto.entity.FavoriteVideoRequest;
import net.pellara.proto.entity.FavoriteVideoResponse;
import net.pellara.proto.entity.ImListGreetResponse;
import net.pellara.proto.entity.ImUserFollowRequest;
import net.pellara.proto.entity.ImUserFollowResponse;
import net.pellara.proto.entity.ListVideoFavoriteResponse;
import net.pellara.proto.entity.ListVideoMusicResponse;
import net.pellara.proto.entity.RankVideoInfo;
import net.pellara.proto.entity.ScanVideoRequest;
import net.pellara.proto.entity.ScanVideoResponse;
import net.pellara.proto.entity.ShareVideoRequest;
import net.pellara.proto.entity.ShareVideoResponse;
import net.pellara.proto.entity.UnFavoriteVideoRequest;
import net.pellara.proto.entity.UnFavoriteVideoResponse;
import net.pellara.proto.entity.VideoDeleteResponse;
import net.pellara.proto.entity.VideoInfo;
import net.pellara.proto.entity.VideoInfoResponse;

public class VideoPresenter extends PagedPresenter<VideoUploadContract.View> implements VideoUploadContract.Presenter {

    /**
     * Holds only the current single-video request, kept outside the addDisposable group so
     * loadVideoInfo can cancel an earlier one; detach disposes it as well.
     */
    private io.reactivex.disposables.Disposable requestDisposable;
    /**
     * List mode set in setup; loadByMode acts on 2, 4 and 7, and setup handles 6 itself.
     */
    private int listMode;
    /**
     * Set by setup and read without a null check by the loaders and onPageLoaded, so none of them
     * may run before setup.
     */
    private VideoPlayEntity playEntity;

    private void loadRankVideos() {
        String deviceToken = UserManager.getInstance().getDeviceToken();
        // A non-empty device token is sent as its hash from Md5Utils.md5; a missing token becomes
        // an empty string, so the request always carries a value.
        if (!TextUtils.isEmpty(deviceToken)) {
            deviceToken = Md5Utils.md5(deviceToken);
        } else {
            deviceToken = "";
        }
        // Index 0 is read as latitude and index 1 as longitude; note that the request below takes
        // longitude before latitude.
        double[] loc = LocationHelper.getLastLocation();
        double latitude = loc[0];
        double longitude = loc[1];
        // The user id passes through StringUtils.zeroIfEmpty, and the inherited offset and page
        // size go with the request, so each call fetches the next page.
        addDisposable(RetrofitClient.createService(SearchApi.class)
                .searchVideoRank(StringUtils.zeroIfEmpty(UserManager.getInstance().getUserId()),
                        0, getOffset(), getPageSize(), deviceToken, longitude, latitude)
                .compose(RxTransformers.<AppSearchVideoRankResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<AppSearchVideoRankResponse>() {
                    @Override
                    protected void onHandleSuccess(AppSearchVideoRankResponse data) {
                        // showEmpty runs before the null check, so the view gets it even when the
                        // body is null; the other loaders follow the same order.
                        view.showEmpty();
                        if (data == null) {
                            return;
                        }
                        List<VideoEntity> videos = new ArrayList<>();
                        if (data.getData() != null) {
                            for (RankVideoInfo info : data.getData()) {
                                // Unlike the music and favorite loaders, converted rank entries
                                // are added without a null check.
                                videos.add(VideoConverter.toVideoEntityFromRank(info));
                            }
                        }
                        // The result of hideLoading is passed as the first argument to showVideos.
                        view.showVideos(hideLoading(), videos);
                        // The rank response's total is not read here; 0 is passed, so the
                        // more-pages flag comes from hasReachedTotal(0).
                        onPageLoaded(0);
                    }

                    @Override
                    protected void onHandleError(String errorMsg, int code) {
                        super.onHandleError(errorMsg, code);
                        view.showEmpty();
                        // isParentInvisible is called only when hideLoading returns true; the
                        // music and favorite loaders handle errors the same way.
                        if (hideLoading()) {
                            view.isParentInvisible();
                        }
                    }
                }));
    }

    /**
     * Shared tail of each list loader's success path. It advances the inherited offset, then
     * passes the negated hasReachedTotal for the server total to dispatchVisibility. A saved
     * position in playEntity.page is shown once and then set to -1, so later pages do not jump
     * back to it; without a page object that step is skipped.
     */
    private void onPageLoaded(int total) {
        // advance to the next page
        advanceOffset();
        view.dispatchVisibility(!hasReachedTotal(total));
        if (playEntity.page != null) {
            view.showCount(playEntity.page.videoPos);
            playEntity.page.videoPos = -1;
        }
    }

    private void loadMusicVideos() {
        // Requests a page of videos for the music id in playEntity, using the order type it
        // carries. Entities that convert to null are dropped, so the view can get fewer items than
        // the server sent.
        addDisposable(RetrofitClient.createService(VideoApi.class)
                .listMusicVideos(UserManager.getInstance().getUserId(),
                        playEntity.music.musicId, playEntity.music.orderType, getOffset(), getPageSize())
                .compose(RxTransformers.<ListVideoMusicResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ListVideoMusicResponse>() {
                    @Override
                    protected void onHandleSuccess(ListVideoMusicResponse data) {
                        view.showEmpty();
                        if (data == null) {
                            return;
                        }
                        List<VideoEntity> videos = new ArrayList<>();
                        if (data.getData() != null) {
                            for (VideoInfo info : data.getData()) {
                                VideoEntity entity = VideoConverter.toVideoEntityFromInfo(info);
                                if (entity != null) {
                                    videos.add(entity);
                                }
                            }
                        }
                        view.showVideos(hideLoading(), videos);
                        onPageLoaded(data.getTotal());
                    }

                    @Override
                    protected void onHandleError(String errorMsg, int code) {
                        super.onHandleError(errorMsg, code);
                        view.showEmpty();
                        if (hideLoading()) {
                            view.isParentInvisible();
                        }
                    }
                }));
    }

    private void loadFavoriteVideos() {
        // Lists the favorites of playEntity.userCenterId, requested as the current user, with the
        // same conversion and null filtering as the music loader.
        addDisposable(RetrofitClient.createService(VideoApi.class)
                .listFavoriteVideos(UserManager.getInstance().getUserId(), playEntity.userCenterId,
                        getOffset(), getPageSize())
                .compose(RxTransformers.<ListVideoFavoriteResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ListVideoFavoriteResponse>() {
                    @Override
                    protected void onHandleSuccess(ListVideoFavoriteResponse data) {
                        view.showEmpty();
                        if (data == null) {
                            return;
                        }
                        List<VideoInfo> videoInfos = data.getData();
                        List<VideoEntity> videos = new ArrayList<>();
                        if (videoInfos != null) {
                            for (VideoInfo info : videoInfos) {
                                VideoEntity entity = VideoConverter.toVideoEntityFromInfo(info);
                                if (entity != null) {
                                    videos.add(entity);
                                }
                            }
                        }
                        view.showVideos(hideLoading(), videos);
                        onPageLoaded(data.getTotal());
                    }

                    @Override
                    protected void onHandleError(String errorMsg, int code) {
                        super.onHandleError(errorMsg, code);
                        view.showEmpty();
                        if (hideLoading()) {
                            view.isParentInvisible();
                        }
                    }
                }));
    }

    public void loadByMode() {
        // 2: favorite videos, 4: music videos, 7: rank videos
        if (listMode == 2) {
            // Any other mode value, including 6, makes no request here.
            loadFavoriteVideos();
        } else if (listMode == 4) {
            loadMusicVideos();
        } else if (listMode == 7) {
            loadRankVideos();
        }
    }

    public void loadGreets(int page, int pageSize) {
        // Pages start at 1: page 3 with size 20 gives offset 40, while page 0 gives -20 and is
        // clamped to 0 below. The inherited paging state is not used or changed.
        int offset = (page - 1) * pageSize;
        if (offset < 0) {
            offset = 0;
        }
        addDisposable(RetrofitClient.createService(ImService.class)
                .listGreet(UserManager.getInstance().getUserId(), offset, pageSize)
                .compose(RxTransformers.<ImListGreetResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ImListGreetResponse>() {
                    @Override
                    protected void onHandleSuccess(ImListGreetResponse data) {
                        if (data == null) {
                            return;
                        }
                        PmGreetEntity greet = null;
                        if (data.getGreets() != null) {
                            greet = VideoConverter.toGreetEntity(data);
                        }
                        // A response without greets still reaches the view, as a null entity.
                        view.showGreet(greet);
                    }
                }));
    }

    public void loadFollowState(final int index, final String userId) {
        // Sends a followUser request from the current user to userId and reports the relation
        // returned by the server.
        addDisposable(RetrofitClient.createService(ImService.class)
                .followUser(new ImUserFollowRequest().userId(UserManager.getInstance().getUserId()).toUserId(userId))
                .compose(RxTransformers.<ImUserFollowResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ImUserFollowResponse>() {
                    @Override
                    protected void onHandleSuccess(ImUserFollowResponse data) {
                        Boolean isMutual = null;
                        if (data != null) {
                            // True only when both the fans flag and the focus flag are set; a null
                            // body leaves the value null, a third state the view must handle.
                            isMutual = data.isFansFlag() && data.isFocusFlag();
                        }
                        view.showUploadResult(index, userId, isMutual);
                    }

                    @Override
                    protected void onHandleError(String errorMsg, int code) {
                        super.onHandleError(errorMsg, code);
                        // On failure the view gets only index and userId, through
                        // showUploadStatus.
                        view.showUploadStatus(index, userId);
                    }
                }));
    }

    public void setup(int type, VideoPlayEntity playEntity) {
        listMode = type;
        this.playEntity = playEntity;
        // 6: a single video loaded by id
        if (listMode == 6) {
            // Mode 6 loads one video by playEntity.videoId and tells the view that no further
            // pages exist.
            loadVideoInfo(playEntity.videoId);
            view.dispatchVisibility(false);
        } else if (listMode == 7 || playEntity.data == null) {
            view.isVisibleToUser();
            loadByMode();
        } else {
            view.showVideos(true, playEntity.data);
            // Restores paging from the handed-in list: currentPage 2 with pageSize 10 gives offset
            // 20, so the next loadByMode continues after those 20 videos. This branch requires
            // playEntity.page to be non-null.
            setOffset(playEntity.page.currentPage * playEntity.page.pageSize);
            setPageSize(playEntity.page.pageSize);
            view.showCount(playEntity.page.videoPos);
            // Reset so that onPageLoaded does not apply this position again after the next page
            // arrives.
            playEntity.page.videoPos = -1;
            view.dispatchVisibility(playEntity.page.hasNextPage);
        }

    }

    public void loadVideoInfo(final String videoId) {
        // Disposes any earlier single-video request first, so a late reply cannot overwrite a
        // newer one.
        RxUtils.dispose(requestDisposable);
        requestDisposable = RetrofitClient.createService(VideoApi.class)
                .getVideoInfo(UserManager.getInstance().getUserId(), videoId)
                .compose(RxTransformers.<VideoInfoResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<VideoInfoResponse>() {
                    @Override
                    protected void onHandleSuccess(VideoInfoResponse data) {
                        view.showEmpty();
                        if (data == null) {
                            return;
                        }
                        VideoEntity entity = null;
                        if (data.getVideoInfo() != null) {
                            entity = VideoConverter.toVideoEntityFromInfo(data.getVideoInfo());
                        }
                        // entity is null when the response has no video info; the requested
                        // videoId is passed to the view in both cases.
                        view.showVideoDetail(videoId, entity);
                    }

                    @Override
                    protected void onHandleError(String errorMsg, int code) {
                        super.onHandleError(errorMsg, code);
                        view.showEmpty();
                    }
                });
    }

    @Override
    public void detach() {
        super.detach();
        // super.detach covers the addDisposable group, but this request is tracked separately and
        // needs its own disposal.
        RxUtils.dispose(requestDisposable);
    }

    public void toggleFavorite(final boolean isFavored, final int index, final String videoId, String userId) {
        // Raw types let the favorite and unfavorite pipelines share one variable and one subscribe
        // call, with a cast back to Disposable at the end.
        io.reactivex.Observable flowable;
        ApiObserver observer;
        // isFavored is the state before the toggle: false sends a favorite request, true an
        // unfavorite request.
        if (!isFavored) {
            flowable = RetrofitClient.createService(FavoriteApi.class)
                    .favoriteVideo(new FavoriteVideoRequest().authorId(userId)
                            .id(videoId)
                            .userId(UserManager.getInstance().getUserId()))
                    .compose(RxTransformers.<FavoriteVideoResponse>flowableTransformer());
            observer = new ApiObserver<FavoriteVideoResponse>() {
                @Override
                protected void onHandleSuccess(FavoriteVideoResponse data) {
                    // The view receives the pre-toggle isFavored value. Neither observer overrides
                    // onHandleError, so failures get only ApiObserver's own handling.
                    view.showUploadFailure(isFavored, index, videoId);
                }
            };
        } else {
            flowable = RetrofitClient.createService(FavoriteApi.class)
                    .unfavoriteVideo(new UnFavoriteVideoRequest().authorId(userId)
                            .id(videoId)
                            .userId(UserManager.getInstance().getUserId()))
                    .compose(RxTransformers.<UnFavoriteVideoResponse>flowableTransformer());
            observer = new ApiObserver<UnFavoriteVideoResponse>() {

                @Override
                protected void onHandleSuccess(UnFavoriteVideoResponse data) {
                    view.showUploadFailure(isFavored, index, videoId);
                }
            };
        }
        addDisposable((io.reactivex.disposables.Disposable) flowable.subscribeWith(observer));
    }

    public void shareVideo(String videoId) {
        addDisposable(RetrofitClient.createService(ShareApi.class)
                .shareVideo(new ShareVideoRequest().userId(UserManager.getInstance().getUserId()).id(videoId))
                .compose(RxTransformers.<ShareVideoResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ShareVideoResponse>() {
                    @Override
                    protected void onHandleSuccess(ShareVideoResponse data) {
                        // A null body or a missing share count shows no toast.
                        if (data == null || data.getShareNum() == null) {
                            return;
                        }
                        // The toast text is only the share count returned by the server.
                        view.showToast(String.valueOf(data.getShareNum()));
                    }
                }));
    }

    /**
     * 添加扫过记录
     */
    public void scanVideo(String videoId) {
        // The reply is ignored, but the subscription is still added so that detach can cancel it.
        addDisposable(RetrofitClient.createService(ScanApi.class)
                .scanVideo(new ScanVideoRequest().id(videoId).userId(UserManager.getInstance().getUserId()))
                .compose(RxTransformers.<ScanVideoResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ScanVideoResponse>() {
                    @Override
                    protected void onHandleSuccess(ScanVideoResponse data) {

                    }
                }));
    }

    public void deleteVideo(String videoId) {
        addDisposable(RetrofitClient.createService(VideoApi.class)
                .deleteVideo(UserManager.getInstance().getUserId(), videoId)
                .compose(RxTransformers.<VideoDeleteResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<VideoDeleteResponse>() {
                    @Override
                    protected void onHandleSuccess(VideoDeleteResponse data) {
                        // On success the deleted video's id reaches the view through
                        // showVideoError; on failure the view's onRetry is called after the base
                        // error handling.
                        view.showVideoError(videoId);
                    }

                    @Override
                    protected void onHandleError(String errorMsg, int code) {
                        super.onHandleError(errorMsg, code);
                        view.onRetry();
                    }
                }));
    }
}
