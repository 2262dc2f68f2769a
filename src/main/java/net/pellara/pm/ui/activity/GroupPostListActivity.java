/*
 * Hosts a single GroupPostListFragment under a title bar whose back action closes the page. The
 * fragment receives this activity's intent extras as its arguments and is placed in
 * initViewsAndEvents. The event bus and extras hooks are left empty.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.fragment.GroupPostListFragment;
import net.pellara.pm.widget.CommonTitleBar;

public class GroupPostListActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_post_list;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((v, action, extra) -> onTitleBarAction(v, action));

        GroupPostListFragment fragment = new GroupPostListFragment();
        // The whole extras Bundle is handed over unchanged, so whatever the caller put in the
        // intent becomes the fragment's arguments. getExtras returns null when no extras were set,
        // and the fragment then gets no arguments.
        Bundle bundle = getIntent().getExtras();
        fragment.setArguments(bundle);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // replace removes any fragment already held in fl_fragment_container before adding the new
        // one.
        ft.replace(R.id.fl_fragment_container, fragment);
        // commit only schedules the transaction, so the fragment is attached on a later pass of
        // the main thread, not before this method returns.
        ft.commit();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result even) {
    }

    // action 2 is the title bar's back button
    private void onTitleBarAction(View v, int action) {
        // Every action other than 2 is ignored.
        switch (action) {
            case 2:
                finish();
                break;
            default:
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
