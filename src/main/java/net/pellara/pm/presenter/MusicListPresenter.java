/*
 * Feeds one music playlist view from four sources: hot, favourite, category and keyword search.
 * All four are paged by the offset and page size held in the base class, with a page size of 20.
 * Each public setter stores its filter, resets the offset to zero and calls the matching loader;
 * calling a loader directly continues from the current offset. On a non-null reply, every loader
 * converts the items to PmMusicEntity, shows them, advances the offset and tells the view whether
 * more remain. toggleCollect collects or uncollects a track and reports the new state together
 * with the list position.
 */
package net.pellara.pm.presenter;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.contract.MusicPlaylistContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.MusicConverter;
import net.pellara.proto.api.MusicApi;
import net.pellara.proto.api.SearchApi;
import net.pellara.proto.entity.ListCateMusicResponse;
import net.pellara.proto.entity.ListFavoriteMusicResponse;
import net.pellara.proto.entity.ListHotMusicResponse;
import net.pellara.proto.entity.ListSearchMusicResponse;
import net.pellara.proto.entity.Music;
import net.pellara.proto.entity.MusicCollectRequest;
import net.pellara.proto.entity.MusicCollectResponse;
import net.pellara.proto.entity.MusicUnCollectRequest;
import net.pellara.proto.entity.MusicUnCollectResponse;
import net.pellara.proto.entity.SearchMusicInfo;

/**
 * 配乐列表
 */
public class MusicListPresenter extends PagedPresenter<MusicPlaylistContract.View> implements MusicPlaylistContract.Presenter {
    /**
     * Search term sent by searchMusic; only setKeyword assigns it, so set it that way before
     * calling searchMusic directly.
     */
    private String keyword;
    /**
     * Category id used by loadCateMusic; it stays 0 until setCateId is called.
     */
    private int cateId;

    public MusicListPresenter() {
        // Sets the page size that every loader here sends.
        setPageSize(20);
    }

    @Override
    public void reload() {
        // Restarts the hot list from the first page.
        setOffset(0);
        loadHotMusic();
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        setOffset(0);
        searchMusic();
    }

    /**
     * Restarts the favourite list from offset zero; continuing from the current offset needs a
     * direct loadFavoriteMusic call.
     */
    @Override
    public void loadMore() {
        setOffset(0);
        loadFavoriteMusic();
    }

    @Override
    public void setCateId(int id) {
        this.cateId = id;
        setOffset(0);
        loadCateMusic();
    }

    @Override
    public void loadHotMusic() {
        // Offset and page size are read when the request is built, so a later offset change does
        // not affect a request already sent.
        io.reactivex.Observable<ListHotMusicResponse> flowable = RetrofitClient.createService(MusicApi.class).getHotMusicList(UserManager.getInstance().getUserId(), getOffset(), getPageSize());
        addDisposable(flowable.compose(RxTransformers.flowableTransformer()).subscribeWith(new ApiObserver() {
            @Override
            protected void onHandleError(String message, int code) {
                // On failure, the view still gets the same isParentInvisible call the success path
                // makes, so it receives that call on both outcomes.
                super.onHandleError(message, code);
                view.isParentInvisible();
            }

            @Override
            protected void onHandleSuccess(Object response) {
                onHotMusicLoaded((ListHotMusicResponse) response);
            }

            protected void onHotMusicLoaded(ListHotMusicResponse response) {
                // Called before the null check, so a null reply still reaches the view once.
                view.isParentInvisible();
                if (response == null) {
                    return;
                }

                List<Music> items = response.getMusics();
                // A reply without a list is treated as an empty page: showMusicList gets an empty
                // list and the offset still advances.
                if (items == null) {
                    items = new ArrayList<>();
                }
                List<PmMusicEntity> musics = new ArrayList<>();
                for (Music item : items) {
                    musics.add(MusicConverter.toPmMusicEntity(item));
                }
                view.showMusicList(hideLoading(), musics);
                // advanceOffset runs before hasReachedTotal, so the end-of-list check counts the
                // page just shown; dispatchVisibility receives the negation of that check.
                advanceOffset();
                view.dispatchVisibility(!hasReachedTotal(response.getTotal()));
            }
        }));
    }

    @Override
    public void loadFavoriteMusic() {
        // Same flow as loadHotMusic, against the user's favourite list.
        io.reactivex.Observable<ListFavoriteMusicResponse> flowable = RetrofitClient.createService(MusicApi.class).getFavoriteMusicList(UserManager.getInstance().getUserId(), getOffset(), getPageSize());
        addDisposable(flowable.compose(RxTransformers.flowableTransformer()).subscribeWith(new ApiObserver() {
            @Override
            protected void onHandleError(String message, int code) {
                super.onHandleError(message, code);
                view.isParentInvisible();
            }

            @Override
            protected void onHandleSuccess(Object response) {
                onFavoriteMusicLoaded((ListFavoriteMusicResponse) response);
            }

            protected void onFavoriteMusicLoaded(ListFavoriteMusicResponse response) {
                view.isParentInvisible();
                if (response == null) {
                    return;
                }

                List<Music> items = response.getMusics();
                if (items == null) {
                    items = new ArrayList<>();
                }
                List<PmMusicEntity> musics = new ArrayList<>();
                for (Music item : items) {
                    musics.add(MusicConverter.toPmMusicEntity(item));
                }
                view.showMusicList(hideLoading(), musics);
                advanceOffset();
                view.dispatchVisibility(!hasReachedTotal(response.getTotal()));
            }
        }));
    }

    @Override
    public void loadCateMusic() {
        // Same flow as loadHotMusic, filtered by cateId sent as a decimal string, for example 7
        // becomes "7".
        io.reactivex.Observable<ListCateMusicResponse> flowable = RetrofitClient.createService(MusicApi.class).getCategoryMusicList(UserManager.getInstance().getUserId(), getOffset(), getPageSize(), String.valueOf(cateId));
        addDisposable(flowable.compose(RxTransformers.flowableTransformer()).subscribeWith(new ApiObserver() {
            @Override
            protected void onHandleError(String message, int code) {
                super.onHandleError(message, code);
                view.isParentInvisible();
            }

            @Override
            protected void onHandleSuccess(Object response) {
                onCateMusicLoaded((ListCateMusicResponse) response);
            }

            protected void onCateMusicLoaded(ListCateMusicResponse response) {
                view.isParentInvisible();
                if (response == null) {
                    return;
                }

                List<Music> items = response.getMusics();
                if (items == null) {
                    items = new ArrayList<>();
                }
                List<PmMusicEntity> musics = new ArrayList<>();
                for (Music item : items) {
                    musics.add(MusicConverter.toPmMusicEntity(item));
                }
                view.showMusicList(hideLoading(), musics);
                advanceOffset();

                view.dispatchVisibility(!hasReachedTotal(response.getTotal()));
            }
        }));
    }

    @Override
    public void searchMusic() {
        // Uses the search service instead of the music service, and its reply carries
        // SearchMusicInfo items, converted by the search-specific converter.
        io.reactivex.Observable<ListSearchMusicResponse> flowable = RetrofitClient.createService(SearchApi.class).searchMusic(UserManager.getInstance().getUserId(), keyword, getOffset(), getPageSize());
        addDisposable(flowable.compose(RxTransformers.flowableTransformer()).subscribeWith(new ApiObserver() {
            @Override
            protected void onHandleError(String message, int code) {
                super.onHandleError(message, code);
                view.isParentInvisible();
            }

            @Override
            protected void onHandleSuccess(Object response) {
                onSearchMusicLoaded((ListSearchMusicResponse) response);
            }

            protected void onSearchMusicLoaded(ListSearchMusicResponse response) {
                view.isParentInvisible();
                if (response == null) {
                    return;
                }

                List<SearchMusicInfo> items = response.getMusicInfos();
                if (items == null) {
                    items = new ArrayList<>();
                }
                List<PmMusicEntity> musics = new ArrayList<>();
                for (SearchMusicInfo item : items) {
                    musics.add(MusicConverter.toPmMusicEntityFromSearch(item));
                }
                view.showMusicList(hideLoading(), musics);
                advanceOffset();

                view.dispatchVisibility(!hasReachedTotal(response.getTotal()));
            }
        }));
    }


    @Override
    public void toggleCollect(boolean collected, final int position,final String musicId) {
        io.reactivex.Observable flowable;
        ApiObserver observer;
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
                    // false reports the track as no longer collected; the reply body is not read,
                    // and on error showMusicPage is not called.
                    view.showMusicPage(false,position);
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
                    // true reports the track as collected at the same position.
                    view.showMusicPage(true,position);
                }
            };
        }

        // Raw types make subscribeWith return the erased observer type, so the result is cast for
        // addDisposable.
        addDisposable((io.reactivex.disposables.Disposable) flowable.subscribeWith(observer));
    }
}
