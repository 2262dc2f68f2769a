/*
 * Shows one privacy switch whose state mirrors the flags field of a PageParams config, plus a row
 * that opens the shielding list. On start the views are wired and the presenter is asked to load
 * the config. The config reaches the screen through showNetworkError, which stores it and sets the
 * switch. Tapping the switch flips the stored flags and passes the whole object to the presenter
 * to save, and showResult re-applies the switch only when the save reports success.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;

import net.pellara.pm.R;
import net.pellara.pm.contract.NetworkResultContract;
import net.pellara.pm.presenter.AccountContactConfigPresenter;
import net.pellara.pm.event.Result;
import net.pellara.pm.network.b.PageParams;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.CommonTitleBar;

public class PrivacySettingsActivity extends MvpBaseActivity<AccountContactConfigPresenter> implements View.OnClickListener, NetworkResultContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.switch_permission)
    Switch switchPermission;

    @BindView(R.id.rl_shielding_list)
    RelativeLayout rlShieldingList;

    /**
     * Null until showNetworkError supplies it, and onClick ignores taps while it is null.
     */
    private PageParams privacySettings;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_privacy_settings;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComing(Result event) {
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));

        rlShieldingList.setOnClickListener(v -> openShieldingList(v));
        switchPermission.setOnClickListener(this);

        mPresenter.loadConfig();
    }


    private void openShieldingList(View v) {
        ActivityLauncher.openShieldList(PrivacySettingsActivity.this);
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // Title bar action code 2 closes the screen; other actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == switchPermission) {
            if (privacySettings == null) return;
            // flags is flipped in place before saving, so showResult reads the new value from this
            // same object.
            privacySettings.flags = invertSwitchState(privacySettings.flags);

            mPresenter.saveConfig(privacySettings);
        }
    }

    @Override
    public void showResult(Boolean success) {
        if (success) {
            // When success is false nothing is reset here.
            switchPermission.setChecked(privacySettings.flags == 1);
        }
    }

    @Override
    public void showNetworkError(PageParams result) {
        privacySettings = result;
        switchPermission.setChecked(privacySettings.flags == 1);
    }

    private int invertSwitchState(int flag) {
        // 0 becomes 1 and every other value becomes 0, e.g. 1 -> 0 and 2 -> 0; the switch shows as
        // checked only for 1.
        return flag == 0 ? 1 : 0;
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
