/*
 * Sends per-user chat actions for the signed-in user to the account and IM services and reports
 * each outcome to the UserCenterContract view. Each public method builds its call from
 * UserManager's current user id and the target id, applies RxTransformers.flowableTransformer,
 * subscribes an ApiObserver and registers the subscription with addDisposable. The toggle methods
 * pick one of two endpoints from a boolean flag that holds the current state and tell the view
 * which branch succeeded. setChatBlocked also broadcasts the new block state over EventBus.
 */
package net.pellara.pm.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import net.pellara.pm.contract.UserCenterContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.event.FlagMessage;
import net.pellara.pm.event.NoticeFlagMessage;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.EntityMapper;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.AccountBlackRequest;
import net.pellara.proto.entity.AccountBlackResponse;
import net.pellara.proto.entity.AccountBlockRequest;
import net.pellara.proto.entity.AccountInfoResponse;
import net.pellara.proto.entity.ImChatTipRequest;
import net.pellara.proto.entity.ImChatTipResponse;
import net.pellara.proto.entity.ImChatTopRequest;
import net.pellara.proto.entity.ImChatTopResponse;
import net.pellara.proto.entity.ImChatUnTipResponse;
import net.pellara.proto.entity.ImChatUnTopResponse;
import net.pellara.proto.entity.ImUserUnFollowResponse;

import org.greenrobot.eventbus.EventBus;

public class ChatActionPresenter extends BasePresenter<UserCenterContract.View> implements UserCenterContract.Presenter {

    /**
     * Picks the endpoint for setChatBlocked: false sends unblockAccount with both user ids and the
     * type as separate arguments, and true posts an AccountBlockRequest carrying target, type and
     * current user. The negation unboxes the Boolean, so a null would throw; setChatBlocked always
     * passes a value from Boolean.valueOf. The throws clause fits RxJava's Function.apply, which
     * may throw checked exceptions.
     */
    private static ObservableSource blockOrUnblockUser(String userId, int type, Boolean hasBlocked) throws Exception {
        if (!hasBlocked) {
            return RetrofitClient.createService(AccountService.class).unblockAccount(UserManager.getInstance().getUserId(), userId, type);
        } else {
            AccountBlockRequest request = new AccountBlockRequest().toUserId(userId).type(type).userId(UserManager.getInstance().getUserId());
            return RetrofitClient.createService(AccountService.class).blockAccount(request);
        }
    }

    @Override
    public void loadAccountInfo(String userId) {
        // Fetches the target's account info as seen by the current user. Only a response that
        // carries account info is mapped by EntityMapper and shown, so an empty body leaves the
        // view unchanged.
        addDisposable((RetrofitClient.createService(AccountService.class)).getAccountInfo(UserManager.getInstance().getUserId(), userId).compose(RxTransformers.<AccountInfoResponse>flowableTransformer()).subscribeWith(new ApiObserver<AccountInfoResponse>() {
            @Override
            protected void onHandleSuccess(AccountInfoResponse result) {
                if (result != null && result.getAccountInfo() != null) {
                    view.showUserCenter(EntityMapper.toUserCenterInfoEntity(result.getAccountInfo()));
                }
            }

            @Override
            protected void onHandleError(String errMsg, int errCode) {
                super.onHandleError(errMsg, errCode);
            }
        }));
    }

    @Override
    public void setChatTip(String userId, boolean isTipped, int type) {
        // Raw types let both branches share one variable although their response types differ;
        // each branch fills both variables before the single subscribe below.
        Observable apiSingle;
        ApiObserver apiObsrv;
        // isTipped is the current state, so true removes the tip via unTipChat and false sets it
        // via tipChat. Each branch reports through showProgress, with true after untipping and
        // false after tipping, and only when the response flag is set.
        if (isTipped) {
            apiSingle = (RetrofitClient.createService(ImService.class)).unTipChat(UserManager.getInstance().getUserId(), userId)
                    .compose(RxTransformers.<ImChatUnTipResponse>flowableTransformer());
            apiObsrv = new ApiObserver<ImChatUnTipResponse>() {
                @Override
                protected void onHandleSuccess(ImChatUnTipResponse result) {
                    if (result != null && result.isFlag()) {
                        view.showProgress(true);
                    }
                }
            };
        } else {
            ImChatTipRequest request = new ImChatTipRequest().userId(UserManager.getInstance().getUserId()).toUserId(userId);
            apiSingle = (RetrofitClient.createService(ImService.class)).tipChat(request)
                    .compose(RxTransformers.<ImChatTipResponse>flowableTransformer());
            apiObsrv = new ApiObserver<ImChatTipResponse>() {
                @Override
                protected void onHandleSuccess(ImChatTipResponse result) {
                    if (result != null && result.isFlag()) {
                        view.showProgress(false);
                    }
                }
            };
        }
        // With raw types subscribeWith's return type erases to Observer, so the cast is needed to
        // hand the ApiObserver to addDisposable.
        addDisposable((Disposable) apiSingle.subscribeWith(apiObsrv));
    }

    @Override
    public void blockUser(String userId) {
        // Sends an AccountBlackRequest for the target. Any non-null response, whatever its
        // content, counts as success and shows the blocked state.
        AccountBlackRequest request = new AccountBlackRequest().userId(UserManager.getInstance().getUserId()).toUserId(userId);
        addDisposable((RetrofitClient.createService(AccountService.class)).blackAccount(request)
                .compose(RxTransformers.<AccountBlackResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<AccountBlackResponse>() {
                    @Override
                    protected void onHandleSuccess(AccountBlackResponse result) {
                        if (result != null) {
                            view.showUserBlocked();
                        }
                    }
                }));
    }

    @Override
    public void setChatBlocked(final String userId, final boolean hasBlocked, final int type) {
        // Observable.just wraps the flag so that flatMap can call blockOrUnblockUser, whose two
        // endpoints return different response types. The stream is typed as Object because only
        // success matters and the result is ignored.
        addDisposable(Observable.just(Boolean.valueOf(hasBlocked)).flatMap((Function<Boolean, ObservableSource<?>>) hasBlock -> blockOrUnblockUser(userId, type, hasBlock))
                .compose(RxTransformers.<Object>flowableTransformer())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    protected void onHandleSuccess(Object result) {
                        // Type 0 posts a FlagMessage and every other type posts a
                        // NoticeFlagMessage. Both carry the target id and the requested blocked
                        // state, and the view is then updated with the same flag and type.
                        if (type == 0) {
                            EventBus.getDefault().post(new FlagMessage(userId, hasBlocked));
                        } else {
                            EventBus.getDefault().post(new NoticeFlagMessage(userId, hasBlocked));
                        }
                        view.showFollowState(hasBlocked, type);
                    }
                }));
    }

    @Override
    public void unfollowUser(String userId) {
        // Unfollows the target; on a flagged success the view gets FALSE for both switch states.
        addDisposable((RetrofitClient.createService(ImService.class)).unfollowUser(UserManager.getInstance().getUserId(), userId)
                .compose(RxTransformers.<ImUserUnFollowResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ImUserUnFollowResponse>() {
                    @Override
                    protected void onHandleSuccess(ImUserUnFollowResponse result) {
                        if (result != null && result.isFlag()) {
                            view.showSwitchState(Boolean.FALSE, Boolean.FALSE);
                        }
                    }
                })
        );
    }

    @Override
    public void setChatTop(String userId, boolean isTopped, int type) {
        Observable apiSingle;
        ApiObserver apiObsrv;
        // True sends a request body through topChat, and false passes both ids straight to
        // unTopChat. showLoadMore receives true after pinning and false after unpinning, and only
        // when the response flag is set.
        if (isTopped) {
            ImChatTopRequest request = new ImChatTopRequest().userId(UserManager.getInstance().getUserId()).toUserId(userId);
            apiSingle = (RetrofitClient.createService(ImService.class)).topChat(request).compose(RxTransformers.<ImChatTopResponse>flowableTransformer());
            apiObsrv = new ApiObserver<ImChatTopResponse>() {
                @Override
                protected void onHandleSuccess(ImChatTopResponse result) {
                    if (result != null && result.isFlag()) {
                        view.showLoadMore(true);
                    }
                }

                @Override
                protected void onHandleError(String errMsg, int errCode) {
                    super.onHandleError(errMsg, errCode);
                }
            };
        } else {
            apiSingle = (RetrofitClient.createService(ImService.class)).unTopChat(UserManager.getInstance().getUserId(), userId)
                    .compose(RxTransformers.<ImChatUnTopResponse>flowableTransformer());
            apiObsrv = new ApiObserver<ImChatUnTopResponse>() {
                @Override
                protected void onHandleSuccess(ImChatUnTopResponse result) {
                    if (result != null && result.isFlag()) {
                        view.showLoadMore(false);
                    }
                }
            };
        }
        addDisposable((Disposable) apiSingle.subscribeWith(apiObsrv));
    }
}
