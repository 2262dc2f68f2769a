/*
 * Favorite music screen: a title bar whose action 2 closes the activity, above a MusicListFragment
 * from newUserCenterInstance placed in the fragment container. The base-class hooks turn off the
 * pending-transition override and event bus binding, ignore bundle extras and incoming events, and
 * give no loading target view.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.fragment.MusicListFragment;
import net.pellara.pm.widget.CommonTitleBar;

/**
 * 喜欢的音乐
 *
 */
public class FavoriteMusicActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_favorite_music;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle paramBundle) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onEventComing(Result paramEvent) {

    }

    @Override
    protected void initViewsAndEvents() {
        // Only action 2 is handled; every other title bar action is ignored.
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });

        // The cast assumes newUserCenterInstance yields a MusicListFragment; any other type throws
        // ClassCastException.
        MusicListFragment fragment = (MusicListFragment) MusicListFragment.newUserCenterInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, fragment).commit();
    }

}
