/*
 * Sends a new signature for the signed-in user to the account service and, on success, writes the
 * resulting login info back into UserManager and notifies the view. The request is built from the
 * cached user info, so that profile must be loaded before updateSignature is called. The call is
 * registered through addDisposable, and its result comes back through ApiObserver's success and
 * error hooks.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.TextInputContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.convert.EntityMapper;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.entity.UpdateAccountInfoRequest;
import net.pellara.proto.entity.UpdateAccountInfoResponse;

public class AccountInfoPresenter extends BasePresenter<TextInputContract.View> implements TextInputContract.Presenter {
    /**
     * 更新签名
     *
     * @param text 用户修改后的签名
     */
    public void updateSignature(String text) {
        // Every field except the signature is copied from the cached profile, so the update
        // resends the rest of the account as it is.
        PLoginEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        UpdateAccountInfoRequest updateAccountInfoRequest = EntityMapper.toUpdateAccountInfoRequest(userInfo);
        updateAccountInfoRequest.sign(text);
        addDisposable(RetrofitClient.createService(AccountService.class)
                .updateInfo(updateAccountInfoRequest)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<UpdateAccountInfoResponse>() {
                    @Override
                    protected void onHandleSuccess(UpdateAccountInfoResponse response) {
                        view.showLoading();
                        PLoginEntity.LoginInfo loginInfo;
                        // If the reply carries no account info, the same cached profile object is
                        // patched with the new text and mapped locally; otherwise the server's
                        // account info is used instead.
                        if (response == null || response.getAccountInfo() == null) {
                            userInfo.sign = text;
                            loginInfo = EntityMapper.toLoginInfo(userInfo);
                        } else {
                            loginInfo = EntityMapper.accountToLoginInfo(response.getAccountInfo());
                        }
                        EventBusHelper.post(new Result<>(10016));

                        UserManager.getInstance().saveLoginInfo(loginInfo);
                        // onSignatureSaved receives the text that was sent, not a value read back
                        // from the reply.
                        view.onSignatureSaved(text);
                    }

                    @Override
                    protected void onHandleError(String code, int httpCode) {
                        view.showLoading();
                        // After the view call, errors still go through ApiObserver's default
                        // handling.
                        super.onHandleError(code, httpCode);
                    }
                }));
    }
}
