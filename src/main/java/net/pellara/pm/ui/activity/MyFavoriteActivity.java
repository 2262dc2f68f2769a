/*
 * Screen with a title bar over a fragment container that is filled with a MyVideoFragment.
 * BaseActivity drives it through the overridden hooks: this class reads no bundle extras, shows no
 * loading view, skips the event bus and the transition override, and does its setup in
 * initViewsAndEvents.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.fragment.MyVideoFragment;
import net.pellara.pm.widget.CommonTitleBar;

public class MyFavoriteActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_favorite;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.setListener(this::onTitleBarAction);


        // Replace removes any fragment already in the container, so it ends up holding just this
        // one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_fragment_container, MyVideoFragment.newInstance(String.valueOf(1),null))
                .commit();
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
    protected void onEventComing(Result result) {

    }

    /**
     * Listener signature matches what CommonTitleBar passes: the view, an action code and an extra
     * string.
     */
    private void onTitleBarAction(View v, int action, String extra) {
        // Only action code 2 does anything, closing the screen; every other code and the extra
        // string are ignored.
        if (action == 2) {
            finish();
        }
    }

}
