/*
 * Pages through the current user's friends-and-fans list and follows or unfollows users, reporting
 * to an ImUserGroupContract view. refresh and loadPage share loadFollowList. refresh reuses the
 * stored offset and page size and flags the load as not "more", while loadPage stores the given
 * values first and flags it as "more". Each non-null successful page advances the offset and tells
 * the view whether the total has been reached. toggleFollow updates the view for one list position
 * only when the server sets its flag.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.ImUserGroupContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.ImMessageMapper;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImUserFollowRequest;
import net.pellara.proto.entity.ImUserFollowResponse;
import net.pellara.proto.entity.ImUserUnFollowResponse;
import net.pellara.proto.entity.ListImFriendAndFansResponse;

public class FollowPresenter extends PagedPresenter<ImUserGroupContract.View> implements ImUserGroupContract.Presenter {
    /**
     * more is passed to showProgress on both success and error, and to showImUsers, so the view
     * can tell which kind of load returned.
     */
    private void loadFollowList(int offset, int pageSize, boolean more) {
        addDisposable(RetrofitClient.createService(ImService.class)
                .listFriendAndFans(UserManager.getInstance().getUserId(), offset, pageSize)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListImFriendAndFansResponse>() {
                    @Override
                    protected void onHandleSuccess(ListImFriendAndFansResponse response) {
                        // showProgress runs before the null check, so a null response still
                        // reaches it but adds no users and leaves the offset unchanged.
                        view.showProgress(more);
                        if (response == null) {
                            return;
                        }
                        advanceOffset();
                        view.showLoadMore(hasReachedTotal(response.getTotal()));
                        view.showImUsers(ImMessageMapper.toImUserEntities(response.getUsers()), more);
                    }

                    @Override
                    protected void onHandleError(String error, int code) {
                        super.onHandleError(error, code);
                        view.showProgress(more);
                    }
                }));
    }

    @Override
    public void refresh() {
        // refresh does not reset the offset; it loads from wherever the last successful page left
        // it.
        loadFollowList(getOffset(), getPageSize(), false);
    }

    @Override
    public void loadPage(int offset, int pageSize) {
        setOffset(offset);
        setPageSize(pageSize);
        loadFollowList(offset, pageSize, true);
    }

    @Override
    public void toggleFollow(final String followUserId, boolean follow, final int position) {
        io.reactivex.Observable req;
        ApiObserver observer;
        // follow holds the current state: true sends an unfollow, false sends a follow.
        if (follow) {
            req = RetrofitClient.createService(ImService.class)
                    .unfollowUser(UserManager.getInstance().getUserId(), followUserId)
                    .compose(RxTransformers.flowableTransformer());
            observer = new ApiObserver<ImUserUnFollowResponse>() {
                @Override
                protected void onHandleSuccess(ImUserUnFollowResponse response) {
                    if (response == null || !response.isFlag()) {
                        return;
                    }
                    // Reaching here means isFlag is true, so the view gets false for following and
                    // true as the second argument.
                    view.showGroupState(false, response.isFlag(), position);
                }
            };
        } else {
            ImUserFollowRequest request = new ImUserFollowRequest()
                    .userId(UserManager.getInstance().getUserId())
                    .toUserId(followUserId);
            req = RetrofitClient.createService(ImService.class)
                    .followUser(request)
                    .compose(RxTransformers.flowableTransformer());
            observer = new ApiObserver<ImUserFollowResponse>() {
                @Override
                protected void onHandleSuccess(ImUserFollowResponse response) {
                    if (response == null || !response.isFlag()) {
                        return;
                    }
                    // After a follow, the second argument is true only when both fansFlag and
                    // focusFlag are set.
                    view.showGroupState(true, response.isFansFlag() && response.isFocusFlag(), position);
                }
            };
        }
        addDisposable((io.reactivex.disposables.Disposable) req.subscribeWith(observer));
    }
}
