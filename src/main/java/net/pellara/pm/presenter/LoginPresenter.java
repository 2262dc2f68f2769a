/*
 * Sends the login screen's authentication requests and turns each reply into a call on the
 * contract view. Every public method builds a request, calls one AuthApi endpoint through
 * RetrofitClient, applies RxTransformers.flowableTransformer(), and passes the resulting
 * subscription to addDisposable from BasePresenter. The anonymous ApiObserver's onHandleSuccess
 * casts the untyped result to the endpoint's response type and hands it to a local handleResponse,
 * which checks for missing data before updating the view. The three login methods show a loading
 * dialog first, and they call view.showError() both on error and at the start of every successful
 * reply; the captcha request does neither.
 */
package net.pellara.pm.presenter;

import net.pellara.pm.PApplication;
import net.pellara.pm.contract.LoginContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.proto.api.AuthApi;
import net.pellara.proto.entity.LoginWechatRequest;
import net.pellara.proto.entity.LoginWechatResponse;
import net.pellara.proto.entity.UserLoginRequest;
import net.pellara.proto.entity.UserLoginResponse;
import net.pellara.proto.entity.VisitorCaptchaRequest;
import net.pellara.proto.entity.VisitorCaptchaResponse;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    @Override
    public void sendVisitorCaptcha(String mobile) {
        // The request carries the mobile number and the shared PApplication.deviceId. There is no
        // error override here, so failures go only through ApiObserver's own handling.
        addDisposable(RetrofitClient.createService(AuthApi.class).requestVisitorCaptcha(new VisitorCaptchaRequest()
                        .mobile(mobile).deviceId(PApplication.deviceId))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver() {
                    protected void handleResponse(VisitorCaptchaResponse response) {
                        // A null reply, or one whose flag is false, ends silently, so
                        // showCaptchaSent is reached only on a flagged success.
                        if(response == null || !response.isFlag()) {
                            return;
                        }
                        view.showCaptchaSent();
                    }

                    @Override
                    protected void onHandleSuccess(Object o) {
                        // A null result passes the cast unchanged and is then caught by the null
                        // check in handleResponse.
                        handleResponse((VisitorCaptchaResponse) o);
                    }
                }));

    }

    @Override
    public void login(String mobile, String captcha) {
        view.showLoadingDialog();
        // Unlike loginWithWxCode, this request sends the tourist token from UserManager along with
        // the mobile number and captcha.
        addDisposable(RetrofitClient.createService(AuthApi.class)
                .userLogin(new UserLoginRequest()
                        .token(UserManager.getInstance().getTouristToken())
                        .mobile(mobile)
                        .code(captcha))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver() {

                    @Override
                    protected void onHandleError(String reason, int code) {
                        view.showError();
                        super.onHandleError(reason, code);
                    }

                    protected void handleResponse(UserLoginResponse loginResponse) {
                        // showError runs on every reply before the checks, so the view gets the
                        // same call on both the error and success paths.
                        view.showError();
                        // Success needs the reply, its data and the data's info all present. If
                        // any level is missing, the method returns without calling
                        // showLoginSuccess.
                        if (loginResponse == null || loginResponse.getData() == null || loginResponse.getData().getInfo() == null) {
                            return;
                        }
                        view.showLoginSuccess(PLoginEntity.getEntity(loginResponse.getData()));
                    }

                    @Override
                    protected void onHandleSuccess(Object o) {
                        handleResponse((UserLoginResponse) o);
                    }
                }));
    }

    @Override
    public void loginWithWxCode(String mobile, String mobileCaptcha, String wxCode) {
        view.showLoadingDialog();
        // No tourist token is set here. The WeChat code is sent with the mobile number and
        // captcha, and the same wxCode is passed back to the view on success.
        addDisposable(RetrofitClient.createService(AuthApi.class)
                .userLogin(new UserLoginRequest()
                        .mobile(mobile).code(mobileCaptcha).wxCode(wxCode))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver() {
                    @Override
                    protected void onHandleError(String reason, int code) {
                        view.showError();
                        super.onHandleError(reason, code);
                    }

                    protected void handleResponse(UserLoginResponse loginResponse) {
                        view.showError();
                        if (loginResponse == null || loginResponse.getData() == null || loginResponse.getData().getInfo() == null) {
                            return;
                        }
                        view.showLoginWithAccount(PLoginEntity.getEntity(loginResponse.getData()), wxCode);
                    }

                    @Override
                    protected void onHandleSuccess(Object o) {
                        handleResponse((UserLoginResponse) o);
                    }
                }));
    }

    @Override
    public void loginByWechat(String code) {
        view.showLoadingDialog();
        // The driver field is set to the fixed value 2, alongside the tourist token and the WeChat
        // code.
        addDisposable(RetrofitClient.createService(AuthApi.class).loginWechat(new LoginWechatRequest().
                token(UserManager.getInstance().getTouristToken()).code(code).driver(2))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver() {
                    @Override
                    protected void onHandleError(String reason, int code) {
                        view.showError();
                        super.onHandleError(reason, code);
                    }

                    protected void handleResponse(LoginWechatResponse response) {
                        view.showError();
                        if (response == null) {
                            return;
                        }
                        // A reply without info still reaches the view here. Full data gives a
                        // built entity; otherwise showLoginWithAccount gets null. Only a null
                        // reply returns with no view call. The code passed on is the String
                        // parameter of loginByWechat, because onHandleError's int code is not in
                        // scope here.
                        if (response.getData() != null && response.getData().getInfo() != null) {
                            view.showLoginWithAccount(PLoginEntity.getEntity(response.getData()), code);
                            return;
                        }
                        view.showLoginWithAccount(null, code);
                    }

                    @Override
                    protected void onHandleSuccess(Object o) {
                        handleResponse((LoginWechatResponse) o);
                    }
                }));
    }
}
