/*
 * Reads a user id from the launch extras and shows a UserFragment built for that id in the
 * fragment container, with a translucent status bar. An absent or empty id shows an error toast
 * and finishes the activity.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.fragment.UserFragment;
import net.pellara.pm.utils.StatusBarUtils;

public class UserCenterActivity extends BaseActivity {

    private String userId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_center;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // An absent key yields null, and TextUtils.isEmpty treats null and an empty string alike.
        userId = extras.getString("key_common_id");
        if (TextUtils.isEmpty(userId)) {
            showToast("参数错误");
            // finish does not stop the current method, so any setup that runs afterwards may still
            // see an empty userId.
            finish();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.setTranslucent(getWindow(), true);
        UserFragment fragment = UserFragment.newInstanceById(userId);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment_container, fragment, UserFragment.class.getSimpleName())
                .commit();
    }

    @Override
    protected void onEventComing(Result result) {

    }
}
