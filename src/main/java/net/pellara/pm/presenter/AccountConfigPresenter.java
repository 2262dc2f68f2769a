/*
 * Loads the current user's account settings from AccountService and saves them back. Every setting
 * travels in a PageParams object, with each numeric field holding one flag. loadConfig turns each
 * server boolean into 0 for true and 1 for false, then hands the result to the view through
 * showNetworkError. saveConfig copies the same fields back into an update request. Both calls run
 * through RxTransformers.flowableTransformer, are registered with addDisposable, and report
 * failures through view.showError before the inherited ApiObserver handling.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.NetworkResultContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.network.b.PageParams;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.entity.ListAccountConfigResponse;
import net.pellara.proto.entity.UpdateAccountConfigRequest;
import net.pellara.proto.entity.UpdateAccountConfigResponse;

public class AccountConfigPresenter extends BasePresenter<NetworkResultContract.View> implements NetworkResultContract.Presenter {
    public void loadConfig() {
        final String userId = UserManager.getInstance().getUserId();
        addDisposable(RetrofitClient.createService(AccountService.class)
                .getConfigList(userId)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListAccountConfigResponse>() {
                    protected void handleResponse(ListAccountConfigResponse dataOrNull) {
                        if (dataOrNull != null && dataOrNull.getConfig() != null) {
                            PageParams param = new PageParams();
                            // Each flag has its own field: flags holds the phone book flag, end
                            // the call flag, pageSize the comment flag, start the focus flag,
                            // pageNo the push flag and total the upvote flag. A true flag becomes
                            // 0, so isCallFlag() true gives end = 0.
                            param.flags = dataOrNull.getConfig().isPhoneBookFlag() ? 0 : 1;
                            param.end = dataOrNull.getConfig().isCallFlag() ? 0 : 1;
                            param.pageSize = dataOrNull.getConfig().isCommentFlag() ? 0 : 1;
                            param.start = dataOrNull.getConfig().isFocusFlag() ? 0 : 1;
                            param.pageNo = dataOrNull.getConfig().isPushFlag() ? 0 : 1;
                            param.total = dataOrNull.getConfig().isUpvoteFlag() ? 0 : 1;

                            view.showNetworkError(param);
                        } else {
                            // With no response or no config object, every field is set to 1, the
                            // value a false flag produces above, so the view still receives a full
                            // set.
                            PageParams param = new PageParams();
                            param.flags = 1;
                            param.end = 1;
                            param.pageSize = 1;
                            param.start = 1;
                            param.pageNo = 1;
                            param.total = 1;
                            view.showNetworkError(param);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg, int r) {
                        // The error text reaches the view first, then the inherited handling runs.
                        view.showError(msg);
                        super.onHandleError(msg, r);
                    }

                    @Override
                    protected void onHandleSuccess(ListAccountConfigResponse dataOrNull) {
                        handleResponse(dataOrNull);
                    }
                }));

    }


    /**
     * Expects params in the 0-for-true form loadConfig produces; the values are sent unchanged, so
     * pageNo 0 goes to the server as push flag 0. The flags field is not copied into this request.
     */
    public void saveConfig(final PageParams params) {

        UpdateAccountConfigRequest request = new UpdateAccountConfigRequest();
        request.setUserId(UserManager.getInstance().getUserId());
        request.setPushFlag(params.pageNo);
        request.setCommentFlag(params.pageSize);
        request.setUpvoteFlag(params.total);
        request.setFocusFlag(params.start);
        request.callFlag(params.end);

        addDisposable(RetrofitClient.createService(AccountService.class)
                .updateConfig(request)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<UpdateAccountConfigResponse>() {
                    @Override
                    protected void onHandleSuccess(UpdateAccountConfigResponse dataOrNull) {
                        handleResponse(dataOrNull);
                    }

                    protected void handleResponse(UpdateAccountConfigResponse dataOrNull) {

                        // On success the view gets back the same params object that was sent,
                        // whatever the response holds, null included.
                        view.showNetworkError(params);

                    }

                    @Override
                    protected void onHandleError(String msg, int r) {
                        view.showError(msg);
                        super.onHandleError(msg, r);
                    }

                }));

    }
}
