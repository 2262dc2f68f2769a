/*
 * Pages through the current user's favourite videos of one favourite type. setFavoriteType stores
 * the type, resets the offset, sets a page size of 20 and loads the first page. Later
 * loadFavoriteVideos calls continue from the base-class offset. Each reply is converted, shown,
 * and followed by a more-items flag, an offset advance and a page count.
 */
package net.pellara.pm.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.contract.VideoSearchContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.VideoConverter;
import net.pellara.pm.utils.NetworkUtils;
import net.pellara.proto.api.VideoApi;
import net.pellara.proto.entity.ListVideoFavoriteResponse;
import net.pellara.proto.entity.VideoInfo;

public class VideoFavoritePresenter extends PagedPresenter<VideoSearchContract.View> implements VideoSearchContract.Presenter{

    /**
     * Sent with every request; null until setFavoriteType is called.
     */
    private String favoriteType;
    public int pageSize2 =20;

    @Override
    public void loadFavoriteVideos() {
        io.reactivex.Observable<ListVideoFavoriteResponse> flowable = RetrofitClient.createService(VideoApi.class).listFavoriteVideos(UserManager.getInstance().getUserId(),favoriteType,getOffset(),getPageSize());
        addDisposable(flowable.compose(RxTransformers.flowableTransformer()).subscribeWith(new ApiObserver() {
            @Override
            protected void onHandleError(String message, int code) {
                super.onHandleError(message, code);
                view.isParentInvisible();
                Context context = getContext2();
                // The toast appears only when a context exists, the network is down and
                // hideLoading() returns true; && short-circuits, so hideLoading() is not called in
                // the other cases.
                if(context!=null && !NetworkUtils.isNetworkAvailable(context)&& hideLoading()){
                    view.showToast("加载失败，请点击重试");
                }
            }

            @Override
            protected void onHandleSuccess(Object response) {
                onFavoriteVideosLoaded((ListVideoFavoriteResponse) response);
            }

            protected void onFavoriteVideosLoaded(ListVideoFavoriteResponse response) {
                view.isParentInvisible();
                if (response == null) {
                    return;
                }

                List<VideoInfo> items = response.getData();
                List<VideoEntity> videos = new ArrayList<>();
                if (items != null) {
                    for (VideoInfo item : items) {
                        VideoEntity entity = VideoConverter.toVideoEntityFromInfo(item);
                        // Items the converter returns as null are dropped, so a page may show
                        // fewer videos than it received.
                        if(entity!=null) {
                            videos.add(entity);
                        }
                    }
                }

                view.showSearchResults(hideLoading(), videos);
                // Here the end-of-list check runs before advanceOffset, so it sees the offset the
                // page was requested with.
                view.dispatchVisibility(!hasReachedTotal(response.getTotal()));
                advanceOffset();
                // Integer division: an offset of 45 with a page size of 20 gives 2.
                view.showCount(getOffset()/getPageSize());
            }
        }));
    }

    public void setFavoriteType(String favoriteType){
        this.favoriteType = favoriteType;
        setOffset(0);
        setPageSize(20);
        loadFavoriteVideos();
    }

}
