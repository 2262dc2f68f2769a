/*
 * Loads and saves the current user's phone book setting through AccountService, passing it to the
 * view in the flags field of a PageParams. Here a true server flag becomes 1, the reverse of the
 * 0-for-true form AccountConfigPresenter uses for the same flag. loadConfig delivers the value
 * through showNetworkError, and saveConfig reports the server's outcome through showResult.
 * Failures of either call go to showError before the inherited ApiObserver handling.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.NetworkResultContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.network.b.PageParams;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.entity.AccountContactConfigResponse;
import net.pellara.proto.entity.UpdateAccountContactConfigRequest;
import net.pellara.proto.entity.UpdateAccountContactConfigResponse;

public class AccountContactConfigPresenter extends BasePresenter<NetworkResultContract.View> implements NetworkResultContract.Presenter {
    public void loadConfig() {
        final String userId = UserManager.getInstance().getUserId();
        addDisposable(RetrofitClient.createService(AccountService.class)
                .getAccountContactConfig(userId)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<AccountContactConfigResponse>() {
                    protected void handleResponse(AccountContactConfigResponse dataOrNull) {
                        // A null response leaves the view untouched, so neither a value nor an
                        // error is shown.
                        if (dataOrNull != null) {
                            PageParams config = new PageParams();
                            // Example: isPhoneBookFlag() true gives flags = 1, false gives 0.
                            config.flags = dataOrNull.isPhoneBookFlag() ? 1 : 0;
                            view.showNetworkError(config);
                        }
                    }

                    @Override
                    protected void onHandleError(String msg, int r) {
                        view.showError(msg);
                        super.onHandleError(msg, r);
                    }

                    @Override
                    protected void onHandleSuccess(AccountContactConfigResponse dataOrNull) {
                        handleResponse(dataOrNull);
                    }
                }));

    }

    /**
     * config.flags is sent unchanged as the phone book flag, so a value read by loadConfig goes
     * back in the same 1-for-true form.
     */
    public void saveConfig(PageParams config) {

        UpdateAccountContactConfigRequest request = new UpdateAccountContactConfigRequest();
        request.setUserId(UserManager.getInstance().getUserId());
        request.setPhoneBookFlag(config.flags);

        addDisposable(RetrofitClient.createService(AccountService.class)
                .updateContactConfig(request)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<UpdateAccountContactConfigResponse>() {
                    @Override
                    protected void onHandleSuccess(UpdateAccountContactConfigResponse dataOrNull) {
                        handleResponse(dataOrNull);
                    }

                    protected void handleResponse(UpdateAccountContactConfigResponse dataOrNull) {
                        // Only a non-null response reaches the view, and its isFlag value is
                        // passed straight to showResult.
                        if (dataOrNull != null) {
                            view.showResult(dataOrNull.isFlag());
                        }


                    }

                    @Override
                    protected void onHandleError(String msg, int r) {
                        view.showError(msg);
                        super.onHandleError(msg, r);
                    }

                }));

    }
}
