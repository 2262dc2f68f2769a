/*
 * Changes the current user's nickname on the server, then stores the updated login info locally
 * and notifies listeners. The request is built from the full stored user info, so every other
 * field goes out as stored and only the nickname is replaced. Both the success and the error path
 * call showLoading first.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.PromptContract;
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

/**
 * 昵称
 */

public class NicknamePresenter extends BasePresenter<PromptContract.View> implements PromptContract.Presenter {

    public void updateNickname(String text) {
        PLoginEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
        UpdateAccountInfoRequest data = EntityMapper.toUpdateAccountInfoRequest(userInfo);
        data.setNickname(text);
        addDisposable(RetrofitClient.createService(AccountService.class)
                .updateInfo(data)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<UpdateAccountInfoResponse>() {
                    @Override
                    protected void onHandleSuccess(UpdateAccountInfoResponse dataOrNull) {
                        handleResponse(dataOrNull);
                    }

                    protected void handleResponse(UpdateAccountInfoResponse dataOrNull) {
                        view.showLoading();
                        PLoginEntity.LoginInfo loginInfo;
                        // When the server returns the updated account, that becomes the stored
                        // login info. Otherwise the local userInfo takes the new nickname and is
                        // converted instead, so a response without account info still saves the
                        // requested nickname.
                        if (dataOrNull != null && dataOrNull.getAccountInfo() != null) {
                            loginInfo = EntityMapper.accountToLoginInfo(dataOrNull.getAccountInfo());
                        } else {
                            userInfo.nickname = text;
                            loginInfo = EntityMapper.toLoginInfo(userInfo);
                        }
                        // The login info is saved before the event with code 10009 is posted and
                        // before the view is told.
                        UserManager.getInstance().saveLoginInfo(loginInfo);
                        EventBusHelper.post(new Result<>(10009));
                        // The view receives the requested text, even when the server returned its
                        // own account info.
                        view.showMessage(text);
                    }

                    @Override
                    protected void onHandleError(String msg, int r) {
                        view.showLoading();
                        super.onHandleError(msg, r);
                    }

                }));
    }
}
