/*
 * Handles profile editing for a SchoolDepartmentContract view: uploading an avatar image, saving
 * account changes and listing a university's departments. uploadImage hands the file to
 * ImageUploader and reports either the resulting URL or an error through a listener. The URL is
 * only passed to showAvatarUploaded, not saved here. updateUserInfo sends the edited info, stores
 * the returned account as login info with UserManager, shows it and posts an event. The two
 * network calls are registered with addDisposable; the upload is not.
 */
package net.pellara.pm.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.contract.SchoolDepartmentContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.entity.PSchoolDepartmentEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.convert.EntityMapper;
import net.pellara.pm.video.ImageUploader;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.api.UniversityApi;
import net.pellara.proto.entity.AccountInfo;
import net.pellara.proto.entity.ListUniversityDepartment;
import net.pellara.proto.entity.ListUniversityDepartmentResponse;
import net.pellara.proto.entity.UpdateAccountInfoRequest;
import net.pellara.proto.entity.UpdateAccountInfoResponse;

public class ProfilePresenter extends BasePresenter<SchoolDepartmentContract.View> implements SchoolDepartmentContract.Presenter {
    public void uploadImage(String imagePath) {
        // Nothing is shown when there is no context or no view, since both are checked before the
        // loading dialog opens.
        Context context = getContext2();
        if (context == null) {
            return;
        }
        if (view == null) {
            return;
        }
        view.showLoadingDialog("正在上传图像...");
        ImageUploader uploader = new ImageUploader(context);
        uploader.upload(imagePath, 2);
        // Each callback checks view again, because it can be null by the time the upload reports
        // back.
        uploader.setListener(new ImageUploader.ImageUploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(int error, String reason) {
                if (view == null) {
                    return;
                }
                view.showLoading();
                view.showError("图片上传失败");
            }

            @Override
            public void onSuccess(String url) {
                if (view == null) {
                    return;
                }
                view.showLoading();
                // An empty URL on success is reported the same way as an upload error.
                if (!TextUtils.isEmpty(url)) {
                    view.showAvatarUploaded(url);
                } else {
                    view.showError("图片上传失败");
                }
            }
        });
    }

    @Override
    public void updateUserInfo(PLoginEntity.UserInfo info) {
        view.showLoadingDialog("");
        // The request is built from the caller's info object, which the success handler later
        // updates in place.
        UpdateAccountInfoRequest request = EntityMapper.toUpdateAccountInfoRequest(info);
        AccountService accountService = RetrofitClient.createService(AccountService.class);
        addDisposable(accountService.updateInfo(request)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<UpdateAccountInfoResponse>() {
                    @Override
                    protected void onHandleSuccess(UpdateAccountInfoResponse responses) {
                        // showLoading runs before the null checks, so it happens for every
                        // successful response, including ones without account info.
                        view.showLoading();
                        if (responses == null) {
                            return;
                        }
                        if (responses.getAccountInfo() == null) {
                            return;
                        }
                        AccountInfo accountInfo = responses.getAccountInfo();
                        // The server's avatar URL is written back into the caller's info object.
                        info.avatar_url = accountInfo.getAvatarUrl();
                        PLoginEntity.LoginInfo loginInfo = EntityMapper.accountToLoginInfo(accountInfo);
                        // Login info is saved before the view and event listeners are told, so it
                        // is already stored when they react.
                        UserManager.getInstance().saveLoginInfo(loginInfo);
                        view.showLoginInfo(loginInfo);
                        // notify listeners that the account info changed
                        EventBusHelper.post(new Result<>(10009));
                    }

                    @Override
                    protected void onHandleError(String error, int code) {
                        // On error, showLoading runs before the base handler.
                        view.showLoading();
                        super.onHandleError(error, code);
                    }
                })
        );
    }

    @Override
    public void loadUniversityDepartments(String universityId) {
        UniversityApi departmentApi = RetrofitClient.createService(UniversityApi.class);
        addDisposable(departmentApi.listUniversityDepartments(universityId)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListUniversityDepartmentResponse>() {
                    @Override
                    protected void onHandleSuccess(ListUniversityDepartmentResponse response) {
                        // A null response or null department list leaves the view untouched. An
                        // empty list still calls showDepartments with no entries.
                        if (response == null) {
                            return;
                        }
                        List<ListUniversityDepartment> departments = response.getDepartments();
                        if (departments == null) {
                            return;
                        }
                        List<PSchoolDepartmentEntity.SchoolDepartmentEntity> result = new ArrayList<>();
                        // One entity is built per department, in server order.
                        for (ListUniversityDepartment department : departments) {
                            PSchoolDepartmentEntity.SchoolDepartmentEntity entity = EntityMapper.toSchoolDepartmentEntity(department);
                            result.add(entity);
                        }
                        view.showDepartments(result);
                    }
                }));
    }
}
