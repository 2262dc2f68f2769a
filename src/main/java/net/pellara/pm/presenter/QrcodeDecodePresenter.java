/*
 * Sends scanned QR code payloads to the QR code service, with one method for user codes and one
 * for group codes, each tagged with the signed-in user's ID. A user code that resolves to an ID
 * goes to showBindResult, and a group code goes to showUnbindResult. In either method, a null
 * reply or an empty ID shows the same fixed error message instead. Both requests are registered
 * through addDisposable.
 */
package net.pellara.pm.presenter;

import android.text.TextUtils;

import net.pellara.pm.contract.AccountBindContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.proto.api.QrcodeApi;
import net.pellara.proto.entity.GroupQrcodeDecodeRequest;
import net.pellara.proto.entity.GroupQrcodeDecodeResponse;
import net.pellara.proto.entity.UserQrcodeDecodeRequest;
import net.pellara.proto.entity.UserQrcodeDecodeResponse;

public class QrcodeDecodePresenter extends BasePresenter<AccountBindContract.View> implements AccountBindContract.Presenter {

    public void decodeUserQrcode(String decryptStr) {
        addDisposable(RetrofitClient.createService(QrcodeApi.class)
                .decodeUserQrcode(new UserQrcodeDecodeRequest()
                        .decryptStr(decryptStr)
                        .userId(UserManager.getInstance().getUserId()))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<UserQrcodeDecodeResponse>() {
                    @Override
                    protected void onHandleSuccess(UserQrcodeDecodeResponse response) {
                        // TextUtils.isEmpty treats both a null and an empty ID as unrecognised, so
                        // only a non-empty ID reaches showBindResult.
                        if (response == null || TextUtils.isEmpty(response.getId())) {
                            view.showError("无法识别该二维码");
                            return;
                        }
                        view.showBindResult(response.getId());
                    }

                    @Override
                    protected void onHandleError(String code, int httpCode) {
                        // This override only delegates, so errors get ApiObserver's default
                        // handling and the view receives no extra call.
                        super.onHandleError(code, httpCode);
                    }
                }));
    }

    public void decodeGroupQrcode(String decryptStr) {
        addDisposable(RetrofitClient.createService(QrcodeApi.class)
                .decodeGroupQrcode(new GroupQrcodeDecodeRequest()
                        .userId(UserManager.getInstance().getUserId())
                        .decryptStr(decryptStr))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<GroupQrcodeDecodeResponse>() {
                    @Override
                    protected void onHandleSuccess(GroupQrcodeDecodeResponse response) {
                        // Same check as the user path, but a recognised group code is routed to
                        // showUnbindResult.
                        if (response == null || TextUtils.isEmpty(response.getId())) {
                            view.showError("无法识别该二维码");
                            return;
                        }
                        view.showUnbindResult(response.getId());
                    }

                    @Override
                    protected void onHandleError(String code, int httpCode) {
                        // Errors here also get only the default handling, with no view call of
                        // their own.
                        super.onHandleError(code, httpCode);
                    }
                }));
    }
}
