/*
 * Shows the app's version on an about screen and lets the user ask for an update check. A tap on
 * the check row shows a loading dialog and asks the injected VersionCheckPresenter to load version
 * info, which answers through showNewVersion or showError. A newer version with a download URL
 * opens an update dialog. Its upgrade button opens that URL and sets the downloading flag, which
 * from then on blocks further checks.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import net.pellara.pm.PApplication;
import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.contract.VersionUpdateContract;
import net.pellara.pm.presenter.VersionCheckPresenter;
import net.pellara.pm.entity.dto.PmNewVersionEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.CommonTitleBar;

public class AboutActivity extends MvpBaseActivity<VersionCheckPresenter> implements VersionUpdateContract.View, View.OnClickListener {
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.rl_check_version)
    RelativeLayout rlCheckVversion;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rl_official_website)
    RelativeLayout rlOfficialWebsite;

    /**
     * Set by either download path; while true, a tap on the check row only shows the downloading
     * toast rather than starting another check.
     */
    private boolean downloading = false;

    /**
     * No-op used as the later-reminder button's action, so choosing that button starts no
     * download.
     */
    private static void ignore() {

    }

    @Override
    protected void createPresenter() {
        // Injection fills the presenter field that onClick calls loadVersionInfo on.
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.setListener(this::onTitleBarAction);
        rlCheckVversion.setOnClickListener(this);
        rlOfficialWebsite.setOnClickListener(this);
        // The version line is only filled when the application exposes a non-empty version name;
        // otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(PApplication.versionName)) {
            tvCurrentVersion.setText(String.format("当前版本号%s", PApplication.versionName));
        }
    }

    @Override
    protected void onEventComing(Result eventCenter) {
    }

    private void onTitleBarAction(View view, int i, String s) {
        // Only title-bar action code 2 closes the screen; other codes are ignored.
        if (i == 2) {
            finish();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    private void promptUpdate(PmNewVersionEntity entity) {
        // A forced update offers a single upgrade button; an optional one puts a later-reminder
        // button, whose action is the no-op ignore, ahead of the upgrade button.
        if (entity.forceFlag) {
            showUpdateDialog(entity.title, entity.descr, new String[]{"马上升级"}, 1, false,
                new ButtonClickListener[]{() -> startForcedDownload(entity)});
        } else {
            showUpdateDialog(entity.title, entity.descr, new String[]{"稍后提醒", "马上升级"}, false,
                new ButtonClickListener[]{AboutActivity::ignore,
                () -> startDownload(entity)});
        }
    }

    private void startDownload(PmNewVersionEntity entity) {
        ActivityLauncher.openUri(mContext, entity.downloadUrl);
        downloading = true;
    }

    private void startForcedDownload(PmNewVersionEntity entity) {
        downloading = true;
        ActivityLauncher.openUri(mContext, entity.downloadUrl);
    }

    @Override
    public void showNewVersion(PmNewVersionEntity newVersion) {
        // A response counts as an update only when newFlag is set and a download URL is present; a
        // flagged version with an empty URL still gets the already-latest toast.
        if (newVersion.newFlag && !TextUtils.isEmpty(newVersion.downloadUrl)) {
            promptUpdate(newVersion);
        } else {
            showToast("已经是最新版本");
        }
    }

    @Override
    public void showError(String error) {
        // Only the loading dialog shown by onClick is dismissed; the error text is not displayed.
        hideLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v == rlCheckVversion) {
            if (!downloading) {
                showLoadingDialog("", false, false);
                presenter.loadVersionInfo();
            } else {
                showToast("下载中...");
            }
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
