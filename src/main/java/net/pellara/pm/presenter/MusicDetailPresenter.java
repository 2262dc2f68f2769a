/*
 * Loads one music track's details for the current user and lets the user add it to or remove it
 * from their collection. loadMusicInfo converts the reply and calls showMusic, passing null when
 * the reply or its music is missing. toggleCollect picks the uncollect or collect request from the
 * state the caller passes in. On success it only asks the view to flip its own collected state.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.MusicDetailContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.MusicConverter;
import net.pellara.proto.api.MusicApi;
import net.pellara.proto.entity.MusicCollectRequest;
import net.pellara.proto.entity.MusicCollectResponse;
import net.pellara.proto.entity.MusicInfoResponse;
import net.pellara.proto.entity.MusicUnCollectRequest;
import net.pellara.proto.entity.MusicUnCollectResponse;

/**
 * 配乐详情
 */
public class MusicDetailPresenter extends BasePresenter<MusicDetailContract.View> implements MusicDetailContract.Presenter{
    @Override
    public void loadMusicInfo(String musicId) {
        io.reactivex.Observable<MusicInfoResponse> flowable = RetrofitClient.createService(MusicApi.class)
                .getMusicInfo(musicId,UserManager.getInstance().getUserId());
        addDisposable(flowable.compose(RxTransformers.flowableTransformer()).subscribeWith(new ApiObserver() {
            @Override
            protected void onHandleError(String message, int code) {
                super.onHandleError(message, code);
            }

            @Override
            protected void onHandleSuccess(Object response) {
                onMusicLoaded((MusicInfoResponse) response);
            }

            protected void onMusicLoaded(MusicInfoResponse response) {
                // The view must accept null here, which it receives both for a null reply and for
                // a reply without music.
                if (response != null && response.getMusic() != null) {
                    PmMusicEntity entity= MusicConverter.toPmMusicEntity(response.getMusic());
                    view.showMusic(entity);
                }else {
                    view.showMusic(null);
                }
            }
        }));
    }

    @Override
    public void toggleCollect(boolean collected, String musicId) {
        io.reactivex.Observable flowable;
        ApiObserver observer;
        // collected is the current state, so true sends an uncollect request and false sends a
        // collect request.
        if (collected) {
            flowable =  RetrofitClient.createService(MusicApi.class)
                    .uncollectMusic(new MusicUnCollectRequest().musicId(musicId).userId(UserManager.getInstance().getUserId()))
                    .compose(RxTransformers.flowableTransformer());
            observer = new ApiObserver() {
                @Override
                protected void onHandleSuccess(Object response) {
                    onUncollected((MusicUnCollectResponse) response);
                }

                protected void onUncollected(MusicUnCollectResponse response) {
                    // The reply body is not read; success alone triggers the flip, and on error
                    // the view keeps its state.
                    view.toggleCollected();
                }
            };
        } else {
            flowable = RetrofitClient.createService(MusicApi.class)
                    .collectMusic(new MusicCollectRequest().musicId(musicId).userId(UserManager.getInstance().getUserId()))
                    .compose(RxTransformers.flowableTransformer());
            observer = new ApiObserver() {
                @Override
                protected void onHandleSuccess(Object response) {
                    onCollected((MusicCollectResponse) response);
                }

                protected void onCollected(MusicCollectResponse response) {
                    view.toggleCollected();
                }
            };
        }

        // The raw Observable type erases subscribeWith's return type to the observer type, hence
        // the cast to Disposable for addDisposable.
        addDisposable((io.reactivex.disposables.Disposable) flowable.subscribeWith(observer));
    }
}
