/*
 * Hosts a SelectSchoolFragment in the container of a reused layout. It takes the select-mode flag
 * from the launching intent's extras and passes it to the fragment as arguments under the same
 * key. When a request with code 20000 returns with data, it forwards that result to its own caller
 * and closes.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.fragment.SelectSchoolFragment;

public class SchoolListActivity extends BaseActivity {

    private boolean selectMode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key yields false. The flag must be read before initViewsAndEvents runs,
        // because that method copies it into the fragment's arguments.
        selectMode = extras.getBoolean("key_common_boolean");
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    protected void onEventComing(Result event) {
    }

    @Override
    protected void initViewsAndEvents() {
        SelectSchoolFragment frag = new SelectSchoolFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("key_common_boolean", selectMode);

        frag.setArguments(bundle);

        // Replace, rather than add, removes any fragment already in the container. The class-name
        // tag lets the fragment be found again later.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.fl_fragment_container,
                        frag,
                        SelectSchoolFragment.class.getSimpleName()
                ).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are ignored here.
        if (requestCode == 20000) {
            // If data is null the activity stays open and sets no result.
            if (data == null) return;

            setResult(resultCode, data);

            finish();
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
