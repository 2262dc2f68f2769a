/*
 * Runs a home feed screen. A logged-in user sees cached feeds, then cached recommended users, and
 * further feed pages are fetched from the server by cursor. A guest sees cached recommended users,
 * and reload fetches a fresh shuffled list of them. The fields nextCursor and refreshing carry
 * paging state from reload through each loadFeeds response. The presenter also follows or
 * unfollows users and publishes the current draft through PublishManager, passing the publish
 * callbacks on to the listener that setListener stores and detach clears.
 */
package net.pellara.pm.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.event.SessionMessage;
import net.pellara.pm.contract.FeedOperationContract;
import net.pellara.pm.contract.FeedUserListContract;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.CacheManager;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.LocationHelper;
import net.pellara.pm.utils.RxUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.FeedMapper;
import net.pellara.pm.video.PublishManager;
import net.pellara.proto.api.FeedApi;
import net.pellara.proto.api.ImService;
import net.pellara.proto.api.RecommendApi;
import net.pellara.proto.entity.AppListFeedResponse;
import net.pellara.proto.entity.AppRecommendUserResponse;
import net.pellara.proto.entity.Feed;
import net.pellara.proto.entity.ImUserFollowRequest;
import net.pellara.proto.entity.ImUserFollowResponse;
import net.pellara.proto.entity.ImUserUnFollowResponse;
import net.pellara.proto.entity.UserRecommendInfo;

public class HomeFeedPresenter extends BasePresenter<FeedUserListContract.View> implements FeedUserListContract.Presenter {

    /**
     * Set by setListener and set to null in detach; every publish callback checks it for null, so
     * callbacks arriving after detach are dropped.
     */
    private FeedOperationContract listener;
    /**
     * 动态列表的下次加载游标
     */
    private String nextCursor = "0";
    /**
     * Sent as the page size with every feed request.
     */
    private int pageSize = 10;
    /**
     * True from reload until a feed page succeeds. While true, the response replaces the list and
     * is cached. A failed request leaves it true, so the next loadFeeds is still treated as the
     * first page.
     */
    private boolean refreshing;
    /**
     * Kept apart from addDisposable so that loadRecommendUsers can cancel its own earlier request
     * and detach can dispose it directly.
     */
    private Disposable refreshDisposable;

    /**
     * Adds the current user id to the prefix, so each account gets its own cache entry. For
     * example, id 123 gives "cache_feed_home_list_123".
     */
    private String userCacheKey(String prefix) {
        return prefix + UserManager.getInstance().getUserId();
    }

    /**
     * The anonymous TypeToken keeps the generic element type, so Gson builds PmFeedUserEntity
     * objects rather than plain maps.
     */
    private List parseUsers(Gson gson, String json) throws Exception {
        return gson.fromJson(json, new TypeToken<ArrayList<PmFeedUserEntity>>() {
        }.getType());
    }

    /**
     * Reads the cached users and drops an empty string. It then parses and shows the rest. Read or
     * parse failures go to ignoreUserError, so a bad cache shows nothing and the view keeps its
     * current content.
     */
    private void loadCachedUsers(final Gson gson) {
        addDisposable(Observable.create((ObservableOnSubscribe<String>) this::readUserCache)
                .filter(HomeFeedPresenter::hasContent)
                .map(json -> parseUsers(gson, json))
                .compose(RxTransformers.flowableTransformer())
                .subscribe(this::showUsers, HomeFeedPresenter::ignoreUserError));
    }

    private void showUsers(List list) throws Exception {
        view.showFeedUsers(list);
    }

    /**
     * Left empty so that cache failures cause no error on screen.
     */
    private static void ignoreUserError(Throwable throwable) throws Exception {

    }

    /**
     * Emits the stored string, or "" when nothing is stored, then completes. The stream therefore
     * yields exactly one value.
     */
    private void readUserCache(ObservableEmitter<String> emitter) throws Exception {
        String cacheKey = userCacheKey("cache_feed_home_user_list_");
        String cacheString = CacheManager.getInstance().getString(cacheKey, "");
        emitter.onNext(cacheString);
        emitter.onComplete();
    }

    /**
     * Filtering out "" means no parse and no view call when there is no cache.
     */
    private static boolean hasContent(String t) throws Exception {
        return !TextUtils.isEmpty(t);
    }

    private List parseFeeds(Gson gson, String json) throws Exception {
        return gson.fromJson(json, new TypeToken<ArrayList<PmFeedEntity>>() {
        }.getType());
    }

    private static void ignoreFeedError(Throwable throwable) throws Exception {

    }

    /**
     * Passes true for the first two flags, where loadFeeds passes false and refreshing. It then
     * chains loadCachedUsers, so the cached users load only after the cached feeds have been
     * shown.
     */
    private void showFeeds(Gson gson, List list) throws Exception {
        view.showFeeds(true, true, list);
        view.dispatchVisibility(false);
        loadCachedUsers(gson);
    }

    private static boolean hasCachedContent(String t) throws Exception {
        return !TextUtils.isEmpty(t);
    }

    /**
     * Like readUserCache but for the feed-list key; it always emits one value.
     */
    private void readFeedCache(ObservableEmitter<String> emitter) throws Exception {
        String cacheKey = userCacheKey("cache_feed_home_list_");
        String cacheString = CacheManager.getInstance().getString(cacheKey, "");
        emitter.onNext(cacheString);
        emitter.onComplete();
    }

    /**
     * Writes the list as JSON in the same form that parseFeeds and parseUsers read back.
     */
    private void saveCache(String cacheKey, List list) {
        Gson gson = new Gson();
        CacheManager.getInstance().putString(cacheKey, gson.toJson(list));
    }

    /**
     * Show the cached feeds when logged in, otherwise the cached recommended users.
     */
    public void refresh() {
        // The same Gson instance parses the feeds and is handed on to the chained user load.
        Gson gson = new Gson();
        if (UserManager.getInstance().isLoggedIn()) {
            addDisposable(Observable.create((ObservableOnSubscribe<String>) this::readFeedCache)
                    .filter(HomeFeedPresenter::hasCachedContent)
                    .map(json -> parseFeeds(gson, json))
                    .compose(RxTransformers.flowableTransformer())
                    .subscribe(list -> showFeeds(gson, list), HomeFeedPresenter::ignoreFeedError));
        } else {
            // Guests only have a user-list cache, so they skip the feed cache.
            loadCachedUsers(gson);
        }
    }

    /**
     * Set the listener notified about publishing.
     */
    public void setListener(FeedOperationContract listener) {
        this.listener = listener;
    }

    /**
     * Send a request to follow or unfollow the user
     */
    public void toggleFollow(final PmFeedUserEntity user, final int position) {
        // Raw types, because each branch subscribes a different response type.
        Observable observable;
        ApiObserver observer;
        // isFocus true means the user is already followed, so this branch sends an unfollow.
        if (user.isFocus) {
            observable = RetrofitClient.createService(ImService.class)
                    .unfollowUser(UserManager.getInstance().getUserId(), user.userId)
                    .compose(RxTransformers.flowableTransformer());
            observer = new ApiObserver<ImUserUnFollowResponse>() {
                @Override
                protected void onHandleSuccess(ImUserUnFollowResponse content) {
                    handleUnfollow(content);
                }

                protected void handleUnfollow(ImUserUnFollowResponse content) {
                    // The view is told in every success case. The session event is posted only
                    // when a body arrives, with both flags false.
                    view.showFollowResult(user, position);
                    if (content != null) {
                        EventBusHelper.post(new SessionMessage(user.userId, false, false));
                    }
                }

            };
        } else {
            ImUserFollowRequest request = new ImUserFollowRequest()
                    .userId(UserManager.getInstance().getUserId())
                    .toUserId(user.userId);
            observable = RetrofitClient.createService(ImService.class)
                    .followUser(request)
                    .compose(RxTransformers.flowableTransformer());

            observer = new ApiObserver<ImUserFollowResponse>() {
                @Override
                protected void onHandleSuccess(ImUserFollowResponse content) {
                    handleFollow(content);
                }

                protected void handleFollow(ImUserFollowResponse content) {
                    view.showFollowResult(user, position);
                    if (content != null) {
                        // The third flag is true only when both fans and focus flags are set,
                        // which marks a mutual follow.
                        EventBusHelper.post(new SessionMessage(user.userId, true
                                , content.isFansFlag() && content.isFocusFlag()));
                    }
                }
            };
        }
        // The cast is needed because subscribeWith on the raw Observable returns Object.
        addDisposable((Disposable) observable
                .subscribeWith(observer));
    }

    /**
     * The draft type comes from the first PublishManager check that matches: video 1, image list
     * 2, text 3. With no match it shows an error and returns before any callback is registered.
     */
    public void uploadVideo(final boolean isCancel) {
        int draftType;
        String fileUrl;
        final int type;
        final String path;
        if (PublishManager.getInstance().isVideo()) {
            draftType = 1;
            fileUrl = PublishManager.getInstance().getVideoDraft().videoPath;
        } else if (PublishManager.getInstance().isImageList()) {
            draftType = 2;
            // Uses the first image as the path, so imgList must not be empty.
            fileUrl = PublishManager.getInstance().getImageDraft().imgList.get(0);
        } else if (PublishManager.getInstance().isText()) {
            draftType = 3;
            fileUrl = "";
        } else {
            draftType = -1;
            fileUrl = "";
        }
        if (draftType < 0) {
            if (view != null) {
                view.showError("数据异常");
            }
            return;
        }
        // Copied into final locals so that the anonymous callback can capture them.
        type = draftType;
        path = fileUrl;

        PublishManager.getInstance().setCallback(new PublishManager.VideoCallback() {
            @Override
            public void onProgress(String token, double progress) {
                if (listener != null) {
                    // Scales progress by 95 and truncates. For example, 0.5 gives 47 (from 47.5)
                    // and 1.0 gives 95.
                    listener.onSelect((int) (progress * 95));
                }
            }

            @Override
            public void onSuccess(PmFeedEntity entity) {
                if (listener != null) {
                    listener.onFeedClick(entity);
                }
            }

            @Override
            public void onComplete() {
                // When isCancel is set, completion is not passed on.
                if (listener != null && !isCancel) {
                    listener.onItemAction(type, path);
                }
            }

            @Override
            public void onError(int position, String error) {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        // Text drafts go through publishText; the others go through publish with their type.
        if (type == 3) {
            PublishManager.getInstance().publishText();
        } else {
            PublishManager.getInstance().publish(type);
        }
    }

    /**
     * For a logged-in user it resets the cursor to "0" and sets refreshing, so the next response
     * replaces the list and is cached. A guest gets recommended users instead.
     */
    public void reload() {
        if (UserManager.getInstance().isLoggedIn()) {
            nextCursor = "0";
            refreshing = true;
            loadFeeds();
        } else {
            loadRecommendUsers();
        }
    }

    @Override
    public void detach() {
        // Publishing is cancelled first and the listener cleared before super.detach, so no
        // publish callback reaches a stale listener.
        PublishManager.getInstance().cancel();
        RxUtils.dispose(refreshDisposable);
        listener = null;
        super.detach();
    }

    /**
     * Requests the page after nextCursor with pageSize and the refreshing flag; the other
     * arguments are fixed.
     */
    public void loadFeeds() {
        addDisposable(RetrofitClient.createService(FeedApi.class)
                .listFeed(UserManager.getInstance().getUserId(), nextCursor,
                        pageSize, refreshing, 1, "0")
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<AppListFeedResponse>() {
                    @Override
                    protected void onHandleSuccess(AppListFeedResponse content) {
                        handleFeedList(content);
                    }

                    protected void handleFeedList(AppListFeedResponse content) {
                        // Called on both success and error, before any null checks.
                        view.isParentInvisible();
                        if (content == null) {
                            return;
                        }
                        List<Feed> feedList = content.getFeeds();
                        // A missing feed list counts as an empty page, so a refresh still replaces
                        // the list and the cache.
                        if (feedList == null) {
                            feedList = new ArrayList<>();
                        }
                        List<PmFeedEntity> feeds = new ArrayList<>();
                        for (Feed feed : feedList) {
                            PmFeedEntity entity = FeedMapper.feedToEntity(feed);
                            // Feeds the mapper returns as null are skipped.
                            if (entity != null) {
                                feeds.add(entity);
                            }
                        }
                        // Only the first page is cached, so the cache holds the newest top of the
                        // list.
                        if (refreshing) saveCache(userCacheKey("cache_feed_home_list_"), feeds);
                        view.showFeeds(false, refreshing, feeds);
                        // Cleared before the cursor moves, so later loadFeeds calls append pages.
                        refreshing = false;
                        nextCursor = content.getNextCtxFrom();
                        // The cursor "0" means no further page, which gives
                        // dispatchVisibility(false); any other value gives true.
                        view.dispatchVisibility(!"0".equals(nextCursor));
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.isParentInvisible();
                        // isVisibleToUser is called only when a refresh fails.
                        if (refreshing) {
                            view.isVisibleToUser();
                        }
                    }
                }));
    }

    /**
     * 获取推荐用户
     */
    public void loadRecommendUsers() {
        // Cancels any earlier request, so only the latest response reaches the view.
        RxUtils.dispose(refreshDisposable);
        String uuid = StringUtils.zeroIfEmpty(UserManager.getInstance().getUserId());
        // Index 0 is taken as latitude and index 1 as longitude, so the array needs at least two
        // entries. Note that the request takes longitude before latitude.
        double[] location = LocationHelper.getLastLocation();
        double latitude = location[0];
        double longitude = location[1];
        refreshDisposable = RetrofitClient.createService(RecommendApi.class)
                .getRecommendUsers(uuid, 0, 10, UserManager.getInstance().getDeviceToken()
                        , longitude, latitude).compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<AppRecommendUserResponse>() {
                    @Override
                    protected void onHandleSuccess(AppRecommendUserResponse content) {
                        handleRecommend(content);
                    }

                    protected void handleRecommend(AppRecommendUserResponse content) {
                        // A null or empty user list returns without touching the view or the
                        // cache, so the previous list stays.
                        if (content == null || content.getUsers() == null) {
                            return;
                        }
                        List<UserRecommendInfo> userList = content.getUsers();
                        if (userList == null || userList.isEmpty()) {
                            return;
                        }
                        List<PmFeedUserEntity> result = new ArrayList<>();
                        for (UserRecommendInfo info : userList) {
                            // Unlike the feed mapping, these entities are added without a null
                            // check.
                            PmFeedUserEntity entity = FeedMapper.recommendToUserEntity(info);
                            result.add(entity);
                        }
                        // The order is randomised on every load, and the cache stores this
                        // shuffled order.
                        Collections.shuffle(result);
                        view.showFeedUsers(result);
                        if (!result.isEmpty()) {
                            saveCache(userCacheKey("cache_feed_home_user_list_"), result);
                        }
                    }
                });
    }

}
