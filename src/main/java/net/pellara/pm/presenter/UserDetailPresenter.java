/*
 * Loads another user's profile and recent feeds for a user-detail screen, and lets the current
 * user follow that user. Each request carries the signed-in user's id from UserManager alongside
 * the target id. Results reach the view only through the ApiObserver success handlers. A
 * successful follow also posts a SessionMessage through EventBusHelper for subscribers outside
 * this view.
 */
package net.pellara.pm.presenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.pellara.pm.contract.FeedUserContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.event.SessionMessage;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.convert.EntityMapper;
import net.pellara.pm.utils.convert.FeedMapper;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.api.FeedApi;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.AccountInfoResponse;
import net.pellara.proto.entity.Feed;
import net.pellara.proto.entity.ImUserFollowRequest;
import net.pellara.proto.entity.ImUserFollowResponse;
import net.pellara.proto.entity.ListRecentFeedResponse;

public class UserDetailPresenter
        extends BasePresenter<FeedUserContract.View>
        implements FeedUserContract.Presenter {
    @Inject
    public UserDetailPresenter() {
        super();
    }

    @Override
    public void loadAccountInfo(String userId) {
        addDisposable(RetrofitClient.createService(AccountService.class)
                .getAccountInfo(UserManager.getInstance().getUserId(), userId)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<AccountInfoResponse>() {
                    @Override
                    protected void onHandleSuccess(AccountInfoResponse response) {
                        // A missing response or account info leaves the view untouched, whereas
                        // UserCenterPresenter.loadUserInfo passes null on to its view.
                        if (response != null && response.getAccountInfo() != null) {
                            view.showUserCenter(EntityMapper.toUserCenterInfoEntity(response.getAccountInfo()));
                        }
                    }

                    // The override only delegates to the base handler.
                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                    }
                }));
    }

    @Override
    public void loadFeeds(String userId, int page) {
        // The request uses a fixed 3 for both of its paging arguments.
        addDisposable(RetrofitClient.createService(FeedApi.class)
                .listRecentFeeds(UserManager.getInstance().getUserId(), userId, 3, 3)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListRecentFeedResponse>() {
                    @Override
                    protected void onHandleSuccess(ListRecentFeedResponse response) {
                        // result stays null when the response is null, so the view gets null
                        // instead of an empty list; otherwise FeedMapper maps each feed to one
                        // entity, in order.
                        List<PmFeedEntity> result = null;
                        if (response != null) {
                            List<Feed> data = response.getFeeds();
                            result = new ArrayList<PmFeedEntity>();
                            for (Feed feed : data) {
                                result.add(FeedMapper.feedToEntity(feed));
                            }
                        }
                        view.showFeedUsers(true, result);
                    }
                }));
    }

    @Override
    public void follow(String toUserId) {
        addDisposable(RetrofitClient.createService(ImService.class)
                .followUser(new ImUserFollowRequest()
                        .userId(UserManager.getInstance().getUserId())
                        .toUserId(toUserId))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImUserFollowResponse>() {
                    @Override
                    protected void onHandleSuccess(ImUserFollowResponse response) {
                        // Nothing happens unless the response is present and its flag is true;
                        // failures use the base error handling because onHandleError is not
                        // overridden.
                        if (response != null && response.isFlag()) {
                            view.showFollowResult(true, response.isFansFlag());
                            // The event carries the target id, a fixed true, and a third flag that
                            // is true only when both fansFlag and focusFlag are set; toUserId can
                            // be used inside the anonymous class because it is effectively final.
                            EventBusHelper.post(new SessionMessage(toUserId, true,
                                    response.isFansFlag() && response.isFocusFlag()));
                        }
                    }
                }));
    }
}
