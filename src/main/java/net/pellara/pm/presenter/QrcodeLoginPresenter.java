/*
 * Decodes a scanned web-login QR string for the current user through QrcodeApi and reports the
 * result to a RefreshContract view. view.hideLoading runs before the request, and a non-null
 * response leads to view.showLoading. Both a null response and a request error reach
 * onHandleError, which passes the reason to view.showError before the parent handling.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.contract.RefreshContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiCode;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.proto.api.QrcodeApi;
import net.pellara.proto.entity.WebImQrcodeDecodeRequest;
import net.pellara.proto.entity.WebImQrcodeDecodeResponse;

public class QrcodeLoginPresenter extends BasePresenter<RefreshContract.View> implements RefreshContract.Presenter {
	@Override
	public void loginByQrcode(String code) {
		view.hideLoading();
		WebImQrcodeDecodeRequest request = new WebImQrcodeDecodeRequest()
				.decryptStr(code)
				.userId(UserManager.getInstance().getUserId());
		addDisposable(RetrofitClient.createService(QrcodeApi.class)
				.decodeWebImQrcode(request)
				.compose(RxTransformers.flowableTransformer())
				.subscribeWith(new ApiObserver() {
					protected void handleResponse(WebImQrcodeDecodeResponse response) {
						// Any non-null response counts as success; a null one becomes an error
						// carrying ApiCode.UNKNOWN's value.
						if (response != null) {
							view.showLoading();
						} else {
							onHandleError("登录失败", ApiCode.UNKNOWN.getValue());
						}
					}

					@Override
					protected void onHandleError(String reason, int code) {
						view.showError(reason);
						super.onHandleError(reason, code);
					}

					@Override
					protected void onHandleSuccess(Object o) {
						handleResponse((WebImQrcodeDecodeResponse) o);
					}
				}));
	}
}
