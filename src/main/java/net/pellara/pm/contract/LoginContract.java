/*
 * Links the login screen to a presenter that sends a captcha, logs in by mobile and captcha, and
 * logs in through a WeChat code alone or with mobile and captcha. The view shows dialogs, captcha
 * sent, success with or without an IM account, and errors.
 */
package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface LoginContract {
    interface Presenter extends PresenterLifecycle<LoginContract.View> {

        void sendVisitorCaptcha(String mobile);

        void login(String mobile, String captcha);

        /**
         * Combines the mobile, its captcha and a wxCode in one call, where loginByWechat takes the
         * code alone.
         */
        void loginWithWxCode(String mobile, String mobileCaptcha, String wxCode);

        void loginByWechat(String code);
    }

    interface View extends LoadView {

        void showLoadingDialog();

        void showCaptchaSent();

        void showLoginSuccess(PLoginEntity.LoginInfo loginInfo);

        /**
         * Carries the same LoginInfo as showLoginSuccess plus an imAccount String.
         */
        void showLoginWithAccount(PLoginEntity.LoginInfo loginInfo, String imAccount);

        void hideLoading();

        void showError();

    }
}
