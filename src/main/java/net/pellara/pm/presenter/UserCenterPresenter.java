/*
 * Backs the user-profile editing screen: it uploads a background image, fetches and submits invite
 * codes, follows another user and loads an account's details. A background change takes two steps.
 * First, uploadBackgroundImage sends the file through ImageUploader. Its success callback then
 * passes the returned image string to updateBackground, which records it on the server and then in
 * the login info held by UserManager. Each AccountService or ImService request carries the
 * signed-in user's id from UserManager, and results reach the view through ApiObserver callbacks.
 */
package net.pellara.pm.presenter;

import android.content.Context;
import android.text.TextUtils;

import javax.inject.Inject;

import net.pellara.pm.contract.UserInfoEditContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.entity.UserCenterInfoEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.convert.EntityMapper;
import net.pellara.pm.video.ImageUploader;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.AccountInfoResponse;
import net.pellara.proto.entity.AccountInviteCodeInfoResponse;
import net.pellara.proto.entity.AccountInviteCodeRequest;
import net.pellara.proto.entity.AccountInviteCodeResponse;
import net.pellara.proto.entity.ImUserFollowRequest;
import net.pellara.proto.entity.ImUserFollowResponse;
import net.pellara.proto.entity.UpdateAccountBgImgRequest;
import net.pellara.proto.entity.UpdateAccountBgImgResponse;

public class UserCenterPresenter
        extends BasePresenter<UserInfoEditContract.View>
        implements UserInfoEditContract.Presenter {
    @Inject
    public UserCenterPresenter() {
        super();
    }

    /**
     * Second step of a background change, reached only from a successful upload that returned a
     * non-empty image string.
     */
    private void updateBackground(final String bgImg) {
        addDisposable(RetrofitClient.createService(AccountService.class)
                .updateBgImg(new UpdateAccountBgImgRequest()
                        .userId(UserManager.getInstance().getUserId())
                        .bgimg(bgImg))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<UpdateAccountBgImgResponse>() {
                    @Override
                    protected void onHandleSuccess(UpdateAccountBgImgResponse response) {
                        view.isVisibleToUser();
                        // keep bgimg in local
                        PLoginEntity.UserInfo userInfo = UserManager.getInstance().getUserInfo();
                        // The server's bgimg wins when present; a null response or an empty value
                        // falls back to the uploaded string. Example: the upload returns "a.jpg"
                        // and the server answers with an empty bgimg, so "a.jpg" is stored.
                        String bgimgResponse = response == null ? null : response.getBgimg();
                        userInfo.bgimg = (TextUtils.isEmpty(bgimgResponse) ? bgImg : bgimgResponse);
                        // The user info object is changed in place and then converted and saved
                        // back as login info through saveLoginInfo.
                        PLoginEntity.LoginInfo loginInfo = EntityMapper.toLoginInfo(userInfo);
                        UserManager.getInstance().saveLoginInfo(loginInfo);
                        // The view is given the uploaded string, not the value stored above, so
                        // the two differ when the server returns its own bgimg.
                        view.showPhoneError(bgImg);
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        view.isVisibleToUser();
                        super.onHandleError(message, code);
                    }
                }));
    }

    @Override
    public void loadInviteCode() {
        // The field-error slot is cleared with an empty string before the request starts.
        view.showFieldError("");
        addDisposable(RetrofitClient.createService(AccountService.class)
                .getInviteCodeInfo(UserManager.getInstance().getUserId())
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<AccountInviteCodeInfoResponse>() {
                    @Override
                    protected void onHandleSuccess(AccountInviteCodeInfoResponse response) {
                        view.isVisibleToUser();
                        if (response == null) {
                            return;
                        }
                        String inviteCode = response.getInviteCode();
                        // A non-null response with a null invite code still has that null stored
                        // and shown.
                        UserManager.getInstance().setInviteCode(inviteCode);
                        view.showToast(inviteCode);
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.isVisibleToUser();
                    }
                }));
    }

    @Override
    public void toggleFollow(String toUserId) {
        addDisposable(RetrofitClient.createService(ImService.class)
                .followUser(new ImUserFollowRequest()
                        .userId(UserManager.getInstance().getUserId())
                        .toUserId(toUserId))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ImUserFollowResponse>() {
                    @Override
                    protected void onHandleSuccess(ImUserFollowResponse response) {
                        view.isParentInvisible();
                        // The second argument is true only when both fansFlag and focusFlag are
                        // set.
                        view.showSaveResult(true,
                                response.isFansFlag() && response.isFocusFlag());
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.isParentInvisible();
                    }
                }));
    }

    @Override
    public void loadUserInfo(String userId) {
        addDisposable(RetrofitClient.createService(AccountService.class)
                .getAccountInfo(UserManager.getInstance().getUserId(), userId)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<AccountInfoResponse>() {
                    @Override
                    protected void onHandleSuccess(AccountInfoResponse response) {
                        if (response != null && response.getAccountInfo() != null) {
                            view.showUserInfo(EntityMapper.toUserCenterInfoEntity(response.getAccountInfo()));
                        } else {
                            // A missing response or account info is still reported to the view, as
                            // null, rather than being skipped.
                            view.showUserInfo((UserCenterInfoEntity) null);
                        }
                    }
                }));
    }

    @Override
    public void submitInviteCode(String inviteCode) {
        view.showFieldError("");
        addDisposable(RetrofitClient.createService(AccountService.class)
                .createInviteCode(new AccountInviteCodeRequest()
                        .inviteCode(inviteCode)
                        .userId(UserManager.getInstance().getUserId()))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<AccountInviteCodeResponse>() {
                    @Override
                    protected void onHandleSuccess(AccountInviteCodeResponse response) {
                        view.isVisibleToUser();
                        // The success handler shows a fixed message and does not read the
                        // response.
                        view.showNameError("助力成功");
                    }

                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        view.isVisibleToUser();
                    }
                }));
    }

    @Override
    public void uploadBackgroundImage(final String path) {
        Context context = getContext2();
        // Without a context or a view, nothing is uploaded and the view gets no message.
        if (context == null) {
            return;
        }
        if (view == null) {
            return;
        }
        view.showFieldError("正在上传图像,请稍等");
        ImageUploader uploader = new ImageUploader(context);
        // image type code expected by the uploader
        uploader.setImage(path, 2);
        // onStart is left empty; the other two callbacks check view again because it can be null
        // by the time the upload completes.
        uploader.start(new ImageUploader.ImageUploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int code, String msg) {
                if (view == null) {
                    return;
                }
                view.isVisibleToUser();
                view.showError("上传图片失败");
            }

            @Override
            public void onSuccess(String images) {
                if (view == null) {
                    return;
                }
                // An empty image string from a successful upload is treated the same as a failed
                // upload.
                if (!TextUtils.isEmpty(images)) {
                    updateBackground(images);
                } else {
                    view.isVisibleToUser();
                    view.showError("上传图片失败");
                }
            }
        });
    }
}
