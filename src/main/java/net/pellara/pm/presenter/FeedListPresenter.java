/*
 * Loads a user's feed page by page with a server cursor and hands the mapped entries to the feed
 * view. refreshFeeds resets the cursor to "0", marks the load as a refresh and records whose feed
 * to show. loadFeeds then reuses the stored cursor and owner for each later page. The refreshing
 * flag is sent both to the server and to showFeeds, and it is cleared only after a successful
 * response.
 */
package net.pellara.pm.presenter;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.contract.FeedPageContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.FeedMapper;
import net.pellara.proto.api.FeedApi;
import net.pellara.proto.entity.AppListFeedResponse;
import net.pellara.proto.entity.Feed;

public class FeedListPresenter extends BasePresenter<FeedPageContract.View> {

    /**
     * Cursor for the next page request; refreshFeeds sets it back to "0".
     */
    private String nextCursor = "0";

    private int pageSize = 10;

    private String ownerId;

    private boolean refreshing;

    public void loadFeeds() {
        String ownerId = this.ownerId;
        int feedType;
        // type 3 lists another user's feeds, type 2 the current user's own
        if (ownerId != null && !UserManager.isCurrentUser(ownerId)) {
            feedType = 3;
        } else {
            feedType = 2;
            // With no owner, or with the current user as owner, the request names the current user
            // as owner.
            ownerId = UserManager.getInstance().getUserId();
        }
        addDisposable(RetrofitClient
                .createService(FeedApi.class)
                .listFeed(UserManager.getInstance().getUserId(), nextCursor, pageSize, refreshing, feedType, ownerId)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<AppListFeedResponse>() {
                    @Override
                    protected void onHandleSuccess(AppListFeedResponse response) {
                        view.isParentInvisible();
                        if (response == null) {
                            // A null response returns before refreshing is cleared, so the next
                            // loadFeeds call still counts as a refresh.
                            return;
                        }
                        List<Feed> feeds = response.getFeeds();
                        if (feeds == null) {
                            feeds = new ArrayList<>();
                        }
                        List<PmFeedEntity> entities = new ArrayList<>();
                        for (Feed feed : feeds) {
                            PmFeedEntity entity = FeedMapper.feedToEntity(feed);
                            // Feeds that FeedMapper maps to null are dropped.
                            if (entity != null) {
                                entities.add(entity);
                            }
                        }
                        view.showFeeds(refreshing, entities);
                        refreshing = false;
                        nextCursor = response.getNextCtxFrom();
                        // Example: a cursor of "0" from the server sends false to
                        // dispatchVisibility; any other value, null included, sends true.
                        view.dispatchVisibility(!"0".equals(nextCursor));
                    }

                    @Override
                    protected void onHandleError(String error, int code) {
                        super.onHandleError(error, code);
                        view.isParentInvisible();
                        // A failed load leaves refreshing as it was, so only a failed refresh
                        // shows the network error.
                        if (refreshing) {
                            view.showNetworkError();
                        }
                    }
                }));
    }

    public void refreshFeeds(String ownerId) {
        nextCursor = "0";
        refreshing = true;
        this.ownerId = ownerId;
        loadFeeds();
    }

}
