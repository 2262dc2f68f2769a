/*
 * Hosts a two-page complaints flow in a view pager: page 0 is the selection fragment and page 1 is
 * the complaint form. Both fragments report back to this activity as their ResultListener. onError
 * passes the chosen name, with the id and type from the launch extras, to the form and moves to
 * page 1; onComplete returns to page 0.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;

import net.pellara.pm.R;
import net.pellara.pm.callback.ResultListener;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.SimpleFragmentPagerAdapter;
import net.pellara.pm.ui.fragment.ComplaintsFragment;
import net.pellara.pm.ui.fragment.ComplaintsSelectFragment;
import net.pellara.pm.widget.BaseViewPager;

/**
 * - 投诉主容器
 */
public class ComplaintsActivity extends MvpBaseActivity implements ResultListener {
    @BindView(R.id.bvp_complaints)
    BaseViewPager baseViewPager;
    /**
     * The list order fixes the page indices: selectFragment is 0 and complaintsFragment is 1,
     * which onComplete and onError depend on.
     */
    private ArrayList<Fragment> fragments;
    private int commonType;
    private String complaintId;
    private ComplaintsSelectFragment selectFragment;
    private ComplaintsFragment complaintsFragment;

    @Override
    public void onComplete() {
        baseViewPager.setCurrentItem(0);
    }

    /**
     * 跳至投诉填写页
     */
    @Override
    public void onError(String name) {
        // Uses the fragment created in initViewsAndEvents, so this callback only works after that
        // setup has run.
        complaintsFragment.setComplaintInfo(name, complaintId, commonType); // 设置投诉目标信息
        baseViewPager.setCurrentItem(1);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The type defaults to 0 when the extra is absent; it is only stored here to be forwarded
        // to the form.
        commonType = extras.getInt("key_common_type", 0);
        // Null when the extra is absent, and passed to the form unchanged.
        complaintId = extras.getString("key_common_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_complaints;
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
        fragments = new ArrayList<>();
        selectFragment = new ComplaintsSelectFragment();
        complaintsFragment = new ComplaintsFragment();
        fragments.add(selectFragment);
        fragments.add(complaintsFragment);

        selectFragment.setCallback(this);
        complaintsFragment.setCallback(this);

        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                fragments);
        baseViewPager.setAdapter(pagerAdapter);
        // With a limit equal to the page count (2), neither fragment is destroyed while off
        // screen, so the form keeps the info set by onError.
        baseViewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result event) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
