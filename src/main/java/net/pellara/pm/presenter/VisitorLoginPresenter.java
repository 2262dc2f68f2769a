/*
 * Runs the guest entry flow for a view: it can fire a one-shot 1.5 second timer that tells the
 * view to open the next screen, and it can fetch a guest token from the auth API when none is
 * stored yet. Both subscriptions are registered through addDisposable, the token lands in
 * UserManager, and login failures are ignored. The two calls don't depend on each other.
 */
package net.pellara.pm.presenter;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import net.pellara.pm.PApplication;
import net.pellara.pm.contract.EmptyActionContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.proto.api.AuthApi;
import net.pellara.proto.entity.VisitorLoginInfo;
import net.pellara.proto.entity.VisitorLoginRequest;
import net.pellara.proto.entity.VisitorLoginResponse;

/**
 * 游客登录Presenter
 *
 */
public class VisitorLoginPresenter extends BasePresenter<EmptyActionContract.View> implements EmptyActionContract.Presenter {

    private void scheduleDelay() {
        // Timer emits a single value after 1500 ms and then completes, so openNextScreen runs at
        // most once per scheduled timer.
        addDisposable(io.reactivex.Flowable.timer(1500L, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.observableTransformer())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long o) throws Exception {
                        view.openNextScreen();
                    }
                }));
    }

    /**
     * 延时1.5秒后通知界面
     */
    public void startDelay() {
        // Each call schedules its own independent timer, so calling twice opens the next screen
        // twice.
        scheduleDelay();
    }

    /**
     * 游客登录
     */
    public void visitorLogin() {
        // TextUtils.isEmpty treats null and empty alike, so a request is sent only while no usable
        // token is stored.
        if (TextUtils.isEmpty(UserManager.getInstance().getTouristToken())) {
            addDisposable(RetrofitClient.createService(AuthApi.class)
                    .visitorLogin(new VisitorLoginRequest()
                            .deviceId(PApplication.deviceId)
                            .deviceType(2))
                    .compose(RxTransformers.flowableTransformer())
                    .subscribeWith(new ApiObserver<VisitorLoginResponse>() {

                        @Override
                        protected void onHandleSuccess(VisitorLoginResponse response) {
                            VisitorLoginInfo visitorLoginInfo = response.getData();
                            // An absent or empty token is not stored, so a later visitorLogin call
                            // will request again.
                            if (visitorLoginInfo != null && !TextUtils.isEmpty(visitorLoginInfo.getToken())) {
                                UserManager.getInstance().setTouristToken(visitorLoginInfo.getToken());
                            }
                        }

                        @Override
                        protected void onHandleError(String error, int code) {
                            // 失败时不提示
                        }
                    }));
        }
    }

}
