/*
 * Pages through recommended users for the current user and location, and follows or unfollows a
 * user from the list. refresh resets the offset to 0 and loads the first page. Each successful
 * page shuffles its users, shows them, advances the offset and sets load-more from the response
 * total. Follow and unfollow both report back through onUserFollowed with the same row position
 * and user id.
 */
package net.pellara.pm.presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.pellara.pm.contract.RecommendUserContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.LocationHelper;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.FeedMapper;
import net.pellara.proto.api.ImService;
import net.pellara.proto.api.RecommendApi;
import net.pellara.proto.entity.AppRecommendUserResponse;
import net.pellara.proto.entity.ImUserFollowRequest;
import net.pellara.proto.entity.ImUserFollowResponse;
import net.pellara.proto.entity.ImUserUnFollowResponse;
import net.pellara.proto.entity.UserRecommendInfo;

public class RecommendUserPresenter extends PagedPresenter<RecommendUserContract.View>
        implements RecommendUserContract.Presenter {

    public RecommendUserPresenter() {
        // Pages hold 10 users unless changed later with setPageSize.
        setPageSize(10);
    }

    public void refresh() {
        setOffset(0);
        loadRecommendUsers();
    }

    public void followUser(final int position, final String toUserId) {
        addDisposable(RetrofitClient
                .createService(ImService.class)
                .followUser(new ImUserFollowRequest()
                        .userId(UserManager.getInstance().getUserId())
                        .toUserId(toUserId))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImUserFollowResponse>() {
                    @Override
                    protected void onHandleSuccess(ImUserFollowResponse response) {
                        // This callback runs only on success; failures get ApiObserver's default
                        // handling.
                        view.onUserFollowed(position, toUserId);
                    }
                }));
    }

    public void loadRecommendUsers() {
        // The user id goes through StringUtils.zeroIfEmpty before the request.
        String userId = StringUtils.zeroIfEmpty(UserManager.getInstance().getUserId());
        // The array holds latitude at index 0 and longitude at index 1, while the API takes
        // longitude before latitude.
        double[] location = LocationHelper.getLastLocation();
        double latitude = location[0];
        double longitude = location[1];
        addDisposable(RetrofitClient
                .createService(RecommendApi.class)
                .getRecommendUsers(userId, getOffset(),
                        getPageSize(), UserManager.getInstance().getDeviceToken(),
                        longitude, latitude)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<AppRecommendUserResponse>() {

                    @Override
                    protected void onHandleSuccess(AppRecommendUserResponse response) {
                        // onRefreshed runs first, on success and on error alike, so it fires even
                        // when the response or its user list is null.
                        view.onRefreshed();
                        if (response == null || response.getUsers() == null) {
                            return;
                        }
                        List<UserRecommendInfo> infos = response.getUsers();
                        List<PmFeedUserEntity> users = new ArrayList<>();
                        for (UserRecommendInfo info : infos) {
                            users.add(FeedMapper.recommendToUserEntity(info));
                        }
                        // Each page is shuffled, so the same page can come back in a different
                        // order on each load.
                        Collections.shuffle(users);
                        view.showRecommendUsers(users);
                        // The offset advances only after the page is shown; a null response or
                        // user list leaves both the offset and load-more unchanged.
                        advanceOffset();
                        int total = response.getTotal().intValue();
                        // Load-more stays on until hasReachedTotal returns true for the server
                        // total.
                        view.setLoadMoreEnabled(!hasReachedTotal(total));
                    }

                    @Override
                    protected void onHandleError(String error, int code) {
                        super.onHandleError(error, code);
                        view.onRefreshed();
                    }
                }));
    }

    /**
     * Unfollowing uses the same onUserFollowed callback, with the position and id of the row.
     */
    public void unfollowUser(final int position, final String toUserId) {
        addDisposable(RetrofitClient
                .createService(ImService.class)
                .unfollowUser(UserManager.getInstance().getUserId(), toUserId)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImUserUnFollowResponse>() {
                    @Override
                    protected void onHandleSuccess(ImUserUnFollowResponse response) {
                        view.onUserFollowed(position, toUserId);
                    }
                }));
    }

}
