/*
 * Entry screen that, for a user flagged as new who still has stored user info, clears the login
 * info, then has the presenter run a visitor login and start a delay. openNextScreen is the
 * contract callback that picks the next screen: GuideActivity on the first launch and MainActivity
 * afterwards.
 */
package net.pellara.pm.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import net.pellara.pm.R;
import net.pellara.pm.contract.EmptyActionContract;
import net.pellara.pm.presenter.VisitorLoginPresenter;
import net.pellara.pm.event.Result;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.SpHelper;

public class SplashActivity extends MvpBaseActivity<VisitorLoginPresenter> implements EmptyActionContract.View {
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * No event bus is bound, so onEventComing stays empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // Stored login info is cleared only when the user is new and user info exists.
        if (UserManager.getInstance().isNewUser()) {
            if (UserManager.getInstance().getUserInfo() != null) {
                UserManager.getInstance().clearLoginInfo();
            }
        }
        // The visitor login is requested before the delay starts.
        mPresenter.visitorLogin();
        mPresenter.startDelay();
    }

    @Override
    public void openNextScreen() {
        final Class nextActivity;
        // The default of true makes a missing key count as the first launch.
        final Boolean isFirstRun = SpHelper.getBoolean("first_launch", true);

        // The guide is shown only on the first launch
        if (isFirstRun) {
            // The flag is written before navigating, so the guide is not chosen again on later
            // launches.
            SpHelper.put("first_launch", false);
            nextActivity = GuideActivity.class;
        } else {
            nextActivity = MainActivity.class;
        }

        readyGoThenKill(nextActivity);
    }

    /**
     * The empty override ignores back presses, so the splash cannot be left before it navigates.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

}
