/*
 * Shows five notification switches whose states come from a PageParams object loaded by the
 * presenter. The fields total, pageSize, pageNo, end and start each hold one setting, where 0
 * means the switch is on. Loaded values arrive through showNetworkError, which stores the object
 * and sets the switches. A tap on any switch flips its field between 0 and 1 and saves the whole
 * object through presenter.saveConfig. Taps are ignored until a configuration has been loaded.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;

import net.pellara.pm.R;
import net.pellara.pm.contract.NetworkResultContract;
import net.pellara.pm.presenter.AccountConfigPresenter;
import net.pellara.pm.event.Result;
import net.pellara.pm.network.b.PageParams;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.widget.CommonTitleBar;

/**
 * 消息通知设置界面
 */
public class NotificationSettingsActivity extends MvpBaseActivity<AccountConfigPresenter> implements View.OnClickListener,
    NetworkResultContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.switch_thumbs_up)
    Switch         thumbsUp;
    @BindView(R.id.switch_comment)
    Switch         switchComment;
    @BindView(R.id.switch_request)
    Switch         switchRequest;
    @BindView(R.id.switch_contact)
    Switch         switchContact;
    @BindView(R.id.switch_follow)
    Switch         switchFollow;

    /**
     * Shared, mutable copy of the loaded configuration; each click edits it in place and sends it
     * back whole.
     */
    private PageParams settings;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notification_settings;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.setListener(this::onTitleBarAction);
        thumbsUp.setOnClickListener(this);
        switchComment.setOnClickListener(this);
        switchRequest.setOnClickListener(this);
        switchContact.setOnClickListener(this);
        switchFollow.setOnClickListener(this);

        presenter.loadConfig();
    }

    private void onTitleBarAction(View view, int i, String s) {
        if (i == 2) {
            finish();
        }
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void showResult(Boolean aBoolean) {

    }

    /**
     * This callback delivers the loaded configuration. A null value leaves the switches unchanged
     * and settings null, so later taps are ignored.
     */
    @Override
    public void showNetworkError(PageParams pageParams) {
        hideLoadingDialog();
        if (pageParams == null) {
            return;
        }
        settings = pageParams;
        // A field equal to 0 checks its switch. For example, total 0 turns thumbs-up on, and total
        // 1 turns it off.
        thumbsUp.setChecked(pageParams.total == 0);
        switchComment.setChecked(pageParams.pageSize == 0);
        switchRequest.setChecked(pageParams.pageNo == 0);
        switchContact.setChecked(pageParams.end == 0);
        switchFollow.setChecked(pageParams.start == 0);
    }

    @Override
    public void showError(String s) {
        hideLoadingDialog();
    }

    /**
     * Maps 0 to 1 and any other value to 0, so a value of 2 becomes 0, which reads as on.
     */
    private int toggleValue(int i) {
        return i == 0 ? 1 : 0;
    }

    @Override
    public void onClick(View v) {
        if (settings == null) {
            return;
        }
        // The blocking dialog stays up until the presenter answers through showNetworkError or
        // showError, both of which hide it.
        showLoadingDialog("", false, false);
        if (v == thumbsUp) {
            settings.total = toggleValue(settings.total);
        } else if (v == switchComment) {
            settings.pageSize = toggleValue(settings.pageSize);
        } else if (v == switchRequest) {
            settings.pageNo = toggleValue(settings.pageNo);
        } else if (v == switchContact) {
            settings.end = toggleValue(settings.end);
        } else if (v == switchFollow) {
            settings.start = toggleValue(settings.start);
        }
        // The full settings object is sent even though only one field changed.
        presenter.saveConfig(settings);
    }
}
