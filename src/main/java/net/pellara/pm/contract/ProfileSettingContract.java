package net.pellara.pm.contract;

import net.pellara.pm.base.LoadView;
import net.pellara.pm.presenter.PresenterLifecycle;

public interface ProfileSettingContract {
    interface Presenter extends PresenterLifecycle {

    }

    interface View2 extends LoadView {

        void showLoading();

        void showToast(String content);

        void showResult(String msg, String content);

        void showProgress(boolean isLoading);

        void showCount(int number);

        void showSaving(boolean isSaving);

        void showStatus(int status);

        void showSwitch(boolean isShow);

        void showEnabled(boolean isEnabled);
    }
}
