/*
 * Shows a settings menu built from the string array setting_list and reacts to taps on its rows
 * and on the logout text. Each array entry is split into a display name and a function key. A tap
 * compares that key against seven fixed keys: most open another screen through ActivityLauncher,
 * and one clears Glide's disk cache. Logout runs only after confirmation in a two-button dialog;
 * it then clears the stored login, signs out of event tracking and IM, and opens the main screen.
 * No presenter is created.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmSettingEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.SettingListAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.GlideCacheManager;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.widget.CommonTitleBar;

public class SettingActivity extends MvpBaseActivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_setting_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;

    private SettingListAdapter settingAdapter;
    /**
     * These keys are matched against the text after the comma in each setting_list entry; a row
     * whose key matches none of them does nothing when tapped.
     */
    private String accountSecurityKey = "ACCOUNT_SECURITY";
    private String notificationSettingsKey = "NOTIFICATION_SETTINGS";
    private String privacySettingsKey = "PRIVACY_SETTINGS";
    private String clearCacheKey = "CLEAR_CACHE";
    private String pmConventionKey = "PM_CONVENTION";
    private String aboutUsKey = "ABOUT_US";
    private String feedbackAndHelpKey = "FEEDBACK_AND_HELP";

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onEventComing(Result eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.setListener(this::onTitleBarAction);
        // The adapter is created with no data and receives every row in one addData call from
        // loadSettingItems.
        settingAdapter = new SettingListAdapter(R.layout.item_setting_list, null);
        recyclerView.setAdapter(settingAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadSettingItems();

        bindListeners();
    }

    private void onLogoutClick(View v) {
        // The dialog gets two button labels, and logout2 runs only from the ButtonClickListener
        // passed here.
        showCommonAlertDialog("是否退出登录?", new String[]{"再看看", "确定退出"}, false, null, new ButtonClickListener() {
            @Override
            public void onBtnClick() {
                logout2();
            }
        });
    }

    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The key is read from the adapter's data at the tapped position, so it is the value
        // parsed in loadSettingItems.
        String function = settingAdapter.getData().get(position).function;

        if (function.equals(accountSecurityKey)) {
            ActivityLauncher.openAccountsSecurity(mContext);
        } else if (function.equals(notificationSettingsKey)) {
            ActivityLauncher.openNotificationSettings(mContext);
        } else if (function.equals(privacySettingsKey)) {
            ActivityLauncher.openPrivacySettings(mContext);
        } else if (function.equals(clearCacheKey)) {
            // The cache row is rebound, then the disk cache is cleared through GlideCacheManager
            // with this activity as context.
            settingAdapter.notifyItemChanged(position);
            GlideCacheManager.getInstance().clearDiskCache(this);
        } else if (function.equals(pmConventionKey)) {
            ActivityLauncher.openWebViewPage40000(mContext);
        } else if (function.equals(aboutUsKey)) {
            ActivityLauncher.openAbout(mContext);
        } else if (function.equals(feedbackAndHelpKey)) {
            ActivityLauncher.openFeedback(mContext);
        }
    }

    private void bindListeners() {
        settingAdapter.setOnItemClickListener(this::onItemClick);
        tv_login_out.setOnClickListener(this::onLogoutClick);
    }

    private void logout2() {
        // The stored login is cleared first, then the tracking sign-out and the IM logout run, and
        // openMain is called with true last.
        UserManager.getInstance().clearLoginInfo();
        EventTracker.signOut();
        ImLoginManager.getInstance().logout();
        ActivityLauncher.openMain(mContext, true);
    }

    private void loadSettingItems() {
        List<PmSettingEntity> entities = new ArrayList<>();
        String[] settings = getResources().getStringArray(R.array.setting_list);
        for (String setting : settings) {
            // For "Name,KEY" the row gets name "Name" and function "KEY". In "A,B,C" the "C" is
            // dropped. An entry with no comma leaves only index 0, so reading index 1 throws.
            String[] key_value = setting.split(",");
            PmSettingEntity entity = new PmSettingEntity();
            entity.name = key_value[0];
            entity.function = key_value[1];

            entities.add(entity);
        }
        // All parsed rows reach the adapter in one call, in array order.
        settingAdapter.addData(entities);
    }
}
