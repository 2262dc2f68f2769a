/*
 * Sends a new profile background image for the current user to the account service and, on
 * success, writes the image into the stored login info and asks the view to reload. The loading
 * dialog is shown before the call and hidden on both the success and the error path.
 */
package net.pellara.pm.presenter;

import android.text.TextUtils;

import net.pellara.pm.contract.LoadingContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.EntityMapper;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.entity.UpdateAccountBgImgRequest;
import net.pellara.proto.entity.UpdateAccountBgImgResponse;

/**
 * 设置个人主页背景图
 */
public class ProfileBackgroundPresenter extends BasePresenter<LoadingContract.View> {

    public void updateBackground(final String bgImg) {
        view.showLoadingDialog("");
        addDisposable(RetrofitClient.createService(AccountService.class)
                .updateBgImg(new UpdateAccountBgImgRequest()
                        .userId(UserManager.getInstance().getUserId())
                        .bgimg(bgImg))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<UpdateAccountBgImgResponse>() {
                    @Override
                    protected void onHandleSuccess(UpdateAccountBgImgResponse response) {
                        view.hideLoading();
                        // keep bgimg in local
                        PLoginEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        // The server's value wins; if the response or its bgimg is null or empty,
                        // the value that was sent is kept, so sending img_1 and getting back an
                        // empty bgimg stores img_1.
                        String bgimgResponse = response == null ? null : response.getBgimg();
                        userInfo.bgimg = (TextUtils.isEmpty(bgimgResponse) ? bgImg : bgimgResponse);
                        // The updated user info is converted back to login info and saved through
                        // UserManager before the view reloads, so the reload can read the new
                        // value.
                        PLoginEntity.LoginInfo loginInfo = EntityMapper.toLoginInfo(userInfo);
                        UserManager.getInstance().saveLoginInfo(loginInfo);
                        view.loadData();
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        // The dialog is hidden before the base error handling runs.
                        view.hideLoading();
                        super.onHandleError(message, code);
                    }
                }));
    }
}
