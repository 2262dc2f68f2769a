/*
 * Pages through the video list that the music-video endpoint returns for a stored video id and
 * type, for the current user. loadVideo resets the offset, sets a page size of 10, stores the id
 * and type, and loads the first page. Calling loadVideoMusic on its own continues from the current
 * offset with the stored values. Each reply is converted and shown, then followed by an offset
 * advance, a more-items flag and a page count.
 */
package net.pellara.pm.presenter;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.contract.VideoListContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.VideoConverter;
import net.pellara.proto.api.VideoApi;
import net.pellara.proto.entity.ListVideoMusicResponse;
import net.pellara.proto.entity.VideoInfo;

/**
 * 视频列表
 */
public class VideoMusicPresenter extends PagedPresenter<VideoListContract.View> implements VideoListContract.Presenter{
    /**
     * Both fields are read by loadVideoMusic and set only by loadVideo, so calling loadVideoMusic
     * first sends a null id and type 0.
     */
    private String videoId;
    private int type;

    @Override
    public void loadVideoMusic() {
        io.reactivex.Observable<ListVideoMusicResponse> flowable = RetrofitClient.createService(VideoApi.class).listMusicVideos(UserManager.getInstance().getUserId(),videoId,type,getOffset(),getPageSize());
        addDisposable(flowable.compose(RxTransformers.flowableTransformer()).subscribeWith(new ApiObserver() {
            @Override
            protected void onHandleError(String message, int code) {
                super.onHandleError(message, code);
                view.isParentInvisible();
            }

            @Override
            protected void onHandleSuccess(Object response) {
                onVideoMusicLoaded((ListVideoMusicResponse) response);
            }

            protected void onVideoMusicLoaded(ListVideoMusicResponse response) {
                view.isParentInvisible();
                if (response == null) {
                    return;
                }

                List<VideoInfo> items = response.getData();
                if (items == null) {
                    items = new ArrayList<>();
                }
                List<VideoEntity> videos = new ArrayList<>();
                for (VideoInfo item : items) {
                    VideoEntity entity = VideoConverter.toVideoEntityFromInfo(item);
                    // Null conversions are skipped, so fewer entities than received items may be
                    // shown.
                    if(entity!=null) {
                        videos.add(entity);
                    }
                }
                view.showVideoList(hideLoading(), videos);
                advanceOffset();
                view.dispatchVisibility(!hasReachedTotal(response.getTotal()));
                // advanceOffset has already run, so the count uses the new offset: an offset of 30
                // with a page size of 10 gives 3.
                view.showCount(getOffset()/getPageSize());
            }
        }));
    }

    @Override
    public void loadVideo(String videoId, int type) {
        setOffset(0);
        setPageSize(10);
        this.videoId = videoId;
        this.type = type;
        loadVideoMusic();
    }

}
