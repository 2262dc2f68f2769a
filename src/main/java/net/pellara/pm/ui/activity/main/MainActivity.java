/*
 * Hosts the main five-page screen, where a bottom tab bar drives a fragment pager and the middle
 * tab and a record button open video recording after a login check and a camera, microphone and
 * storage permission check. On start it begins location, uploads the position through the
 * presenter once a callback finds a logged-in user, and asks the presenter for version info, which
 * comes back through showNewVersion. Launch intents, both at creation and from onNewIntent, go
 * either to an IM chat from a notification or to a scheme link handler. Bus events change tabs
 * through selectTab, which clicks the tab view instead of moving the pager directly.
 */
package net.pellara.pm.ui.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.PApplication;
import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.contract.VersionUpdateContract;
import net.pellara.pm.presenter.VersionCheckPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.dto.PmNewVersionEntity;
import net.pellara.pm.entity.tab.MainTabEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.LoginActivity;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.FragmentListPagerAdapter;
import net.pellara.pm.ui.fragment.FeedHomeListFragment;
import net.pellara.pm.ui.fragment.MeetingCircleFragment;
import net.pellara.pm.ui.fragment.MeetingMessageFragment;
import net.pellara.pm.ui.fragment.UserFragment;
import net.pellara.pm.ui.fragment.base.LoadCallback;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.AppSettingsOpener;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.LocationHelper;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.StatusBarUtils;
import net.pellara.pm.widget.BaseViewPager;
import net.pellara.pm.widget.SuperBottomView2;

public class MainActivity extends MvpBaseActivity<VersionCheckPresenter> implements View.OnClickListener, VersionUpdateContract.View {
    @BindView(R.id.vp_main)
    BaseViewPager vpMain;
    @BindView(R.id.tab_home)
    SuperBottomView2 tabHome;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    /**
     * Time in milliseconds of the back press that last showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    private long lastBackPressTime;
    /**
     * Kept so onActivityResult can forward request code 20000 results to it.
     */
    private MeetingCircleFragment meetingCircleFragment;
    /**
     * The double-click listener uses it to find the fragment at a tab position.
     */
    private FragmentListPagerAdapter pagerAdapter;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Tab positions are passed straight to the pager as page indexes, so this order must match
        // the tab list; index 2 is a plain empty Fragment because the middle tab opens recording
        // instead of switching pages.
        final List<Fragment> list = new ArrayList<>();
        meetingCircleFragment = new MeetingCircleFragment();
        list.add(meetingCircleFragment);
        list.add(new FeedHomeListFragment());
        list.add(new Fragment());
        list.add(new MeetingMessageFragment());
        list.add(UserFragment.newSelfInstance());
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), list);
        vpMain.setNoScroll(true);
        vpMain.setAdapter(pagerAdapter);
        // With the offscreen limit equal to the page count, every page stays within the retained
        // range while tabs change.
        vpMain.setOffscreenPageLimit(list.size());
        initTabs();
        ivRecord.setOnClickListener(this);

        StatusBarUtils.setDarkStatusBarIcons(this, true);
        // changeType 1 marks the upload made at start; the back-press exit path passes 2.
        initData(1);
        handleLaunchIntent();
        mPresenter.loadVersionInfo();
    }

    private void initData(final int changeType) {
        // The callback stays registered until loadDataIfLoggedIn clears it, which happens only
        // after an upload for a logged-in user, so location results that arrive before login
        // upload nothing.
        LocationHelper.getInstance(PApplication.getInstance()).setCallback(() -> loadDataIfLoggedIn(changeType));
        // The callback is set before location starts so the first result has a receiver.
        LocationHelper.getInstance(PApplication.getInstance()).startLocation();
    }

    private void loadDataIfLoggedIn(int changeType) {
        if (UserManager.getInstance().isLoggedIn()) {
            syncMessages(changeType);
            LocationHelper.getInstance(PApplication.getInstance()).clearCallback();
        }
    }

    private void syncMessages(int changeType) {
        mPresenter.uploadLocation(changeType);
    }

    private void initTabs() {
        final ArrayList<com.flyco.tablayout.listener.CustomTabEntity> list = MainTabEntity.buildList();
        tabHome.setTabData(list);
        tabHome.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tabs 0 and 1 are open to visitors; any other position sends a visitor to
                // LoginActivity without switching pages.
                if (position == 1 || position == 0) {
                    switchPage(position);
                    return;
                }
                if (!UserManager.getInstance().isLoggedIn()) {
                    readyGo(LoginActivity.class);
                    return;
                }
                // The middle tab starts recording instead of switching pages
                if (position == 2) {
                    checkPermissionsAndRecord();
                    return;
                }
                switchPage(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // A double click asks the tab's fragment to reload only if it implements LoadCallback; the
        // plain placeholder Fragment at index 2 does not.
        tabHome.setDoubleClickListener((v, position) -> {
            final Fragment item = pagerAdapter.getItem(position);
            if (item instanceof LoadCallback) {
                final LoadCallback loadCallback = (LoadCallback) item;
                loadCallback.onLoad();
            }
        });
    }

    private void switchPage(int position) {
        // false switches without the smooth-scroll animation.
        vpMain.setCurrentItem(position, false);
    }

    @Override
    public void onClick(View v) {
        if (v == ivRecord) {
            if (!UserManager.getInstance().isLoggedIn()) {
                readyGo(LoginActivity.class);
            } else {
                checkPermissionsAndRecord();
            }
        }
    }

    private void checkPermissionsAndRecord() {
        // When all three permission groups are already held, recording opens at once; otherwise a
        // runtime request is made and its outcome goes to onPermissionGranted or
        // onPermissionDenied.
        if (AndPermission.hasPermissions(this, Permission.Group.CAMERA, Permission.Group.MICROPHONE, Permission.Group.STORAGE)) {
            LogUtils.logDebug("TtSy", "hasPermissions:");
            // The launch is skipped when isFastClick reports a rapid repeat tap, so a double tap
            // does not open recording twice.
            if (!ClickUtils.isFastClick()) {
                ActivityLauncher.openVideoRecord(mContext);
            }
            return;
        }

        AndPermission.with(mContext)
                .runtime()
                .permission(
                        Permission.Group.CAMERA,
                        Permission.Group.MICROPHONE, Permission.Group.STORAGE)
                .onGranted(this::onPermissionGranted)
                .onDenied(this::onPermissionDenied)
                .start();
    }

    private void onPermissionDenied(List list) {
        LogUtils.logDebug("TtSy", "onFailure:" + list);
        showPermissionDialog();
    }

    private void showPermissionDialog() {
        // The dialog offers a cancel button and a settings button, with openAppSettings passed as
        // the callback that opens this app's system settings page.
        showCommonAlertDialog(getString(R.string.home_permissions_tips), new String[]{getString(R.string.common_cancel), getString(R.string.home_setting_permission)}, false, null, this::openAppSettings);
    }

    private void onPermissionGranted(List list) {
        LogUtils.logDebug("TtSy", "onSuccessful:" + list);
        if (!ClickUtils.isFastClick()) {
            ActivityLauncher.openVideoRecord(mContext);
        }
    }

    private void openAppSettings() {
        new AppSettingsOpener(mContext).open();
    }


    @Override
    public void showNewVersion(PmNewVersionEntity entity) {
        // Nothing is shown unless the entity flags a new version and carries a non-empty download
        // URL.
        if (!entity.newFlag || TextUtils.isEmpty(entity.downloadUrl)) {
            return;
        }

        // A forced update offers only the upgrade button; otherwise the first button calls
        // remindLater and the second opens the download.
        if (entity.forceFlag) {
            showUpdateDialog(entity.title, entity.descr, new String[]{"马上升级"}, 1, false, new ButtonClickListener[]{() -> startForceDownload(entity)});
        } else {
            showUpdateDialog(entity.title, entity.descr, new String[]{"稍后提醒", "马上升级"}, false, new ButtonClickListener[]{MainActivity::remindLater, () -> startDownload(entity)});
        }
    }

    private void startForceDownload(PmNewVersionEntity entity) {
        // Both update paths open the download URL through ActivityLauncher.openUri.
        ActivityLauncher.openUri(mContext, entity.downloadUrl);
    }

    private void startDownload(PmNewVersionEntity entity) {
        ActivityLauncher.openUri(mContext, entity.downloadUrl);
    }

    private static void remindLater() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Exit only on a second back press within two seconds
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                showToast(getString(R.string.common_exit_app));
            } else {
                finish();
                // After finishing, location is started again with changeType 2.
                initData(2);
            }
            // Back is consumed in both branches, so the default back handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onEventComing(Result result) {
        // Null results are ignored.
        if (result == null) {
            return;
        }
        // Event codes that switch the selected bottom tab
        switch (result.getCode()) {
            case 10004:
            case 20003:
                selectTab(0);
                break;
            case 10006:
                selectTab(1);
                break;
            case 20000:
                selectTab(3);
                break;
            case 20001:
                selectTab(4);
                break;
            // Any other code leaves the selected tab unchanged.
            default:
                break;
        }
    }

    private void selectTab(int position) {
        // Skips when the pager is not bound yet or the target tab is already current.
        if (vpMain != null && vpMain.getCurrentItem() != position) {
            tabHome.getTabView(position).performClick();
        }
    }

    /**
     * With isShowNum true, text is shown as a badge on the tab at position; otherwise
     * setBadge(text) is called and position is not used.
     */
    public void updateTabBadge(int position, int text, boolean isShowNum) {
        if (tabHome != null) {
            if (isShowNum) {
                tabHome.showBadge(text, position);
            } else {
                tabHome.setBadge(text);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; this activity only adds forwarding for request
        // code 20000.
        super.onActivityResult(requestCode, resultCode, data);

        // Results for this request code are handled by the circle fragment
        if (requestCode == 20000) {
            if (meetingCircleFragment != null) {
                meetingCircleFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so handleLaunchIntent, which reads getIntent, sees
        // the new intent rather than the one that first launched the activity.
        setIntent(intent);
        handleLaunchIntent();
    }


    private void handleLaunchIntent() {
        final Intent intent = getIntent();
        // The notification extra is checked first; a view intent is recognised by the intent's
        // string form containing the view action name.
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            handleNotifyMessage(intent);
        } else if (intent.toString().contains("android.intent.action.VIEW")) {
            handleSchemeIntent(intent);
        }
    }

    private void handleSchemeIntent(Intent intent) {
        // A repeat within 2000 ms, as judged by isFastClick(2000), is dropped.
        if (ClickUtils.isFastClick(2000)) {
            return;
        }
        final Uri uri = intent.getData();
        LogUtils.logDebug("TtSy", " uri:" + uri);
        if (uri == null || uri.getScheme() == null) {
            return;
        }
        // Any exception from reading the link or launching a screen is caught and printed, so a
        // malformed link does not stop the activity.
        try {
            // Schemes are matched with contains, and pmtopic is tested before pmlite.
            if (uri.getScheme().contains("pmtopic")) {
                ActivityLauncher.runIfLoggedIn(mContext, () -> openTopic(uri));
            } else if (uri.getScheme().contains("pmlite")) {
                final String musicId = uri.getQueryParameter("musicId");
                final String flowId = uri.getQueryParameter("flowId");
                final String universityId = uri.getQueryParameter("groupId");
                final String topicId = uri.getQueryParameter("tid");

                // Priority is musicId, then flowId, then the groupId and tid pair; musicId and
                // flowId are only null-checked, so an empty value still matches, while the pair
                // needs both values non-empty.
                if (musicId != null) {
                    ActivityLauncher.runIfLoggedIn(mContext, () -> openMusic(musicId));
                } else if (flowId != null) {
                    ActivityLauncher.runIfLoggedIn(mContext, () -> openFlow(flowId));
                } else if (!TextUtils.isEmpty(universityId) && !TextUtils.isEmpty(topicId)) {
                    // This branch checks login itself and opens the login screen for visitors
                    // instead of going through runIfLoggedIn.
                    if (UserManager.getInstance().isLoggedIn()) {
                        ActivityLauncher.openGroupInfoSimple(mContext, topicId, universityId);
                    } else {
                        ActivityLauncher.openLoginActivity(mContext);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openMusic(String musicId) {
        ActivityLauncher.openMusicDetails(mContext, musicId);
    }

    private void openFlow(String flowId) {
        ActivityLauncher.openFeedDetailDefault(mContext, flowId);
    }

    private void openTopic(final Uri uri) {
        // Topic links use the topicId and universityId parameter names, unlike the tid and groupId
        // names read for pmlite links.
        final String topicId = uri.getQueryParameter("topicId");
        final String universityId = uri.getQueryParameter("universityId");
        LogUtils.logDebug("TtSy", "topicId:" + topicId);
        ActivityLauncher.openTopic(mContext, topicId, universityId);
    }

    private void handleNotifyMessage(Intent intent) {
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        // Only the first message in the list decides which chat opens.
        final ArrayList<IMMessage> list = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (list == null || list.isEmpty()) {
            return;
        }
        final IMMessage message = list.get(0);
        // Session types other than P2P and Team open nothing.
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            ImLoginManager.getInstance().goP2PAct(this, message.getSessionId());
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            ImLoginManager.getInstance().goTeamAct(this, message.getSessionId(), "");
        }
    }
}
