/*
 * Hosts a two-tab post feed (a nationwide page and a school page) in a title bar, together with
 * shake-to-play, a school picker and an add menu. initViews builds the tabs, then fills the
 * fragment list in tab order before handing it to the pager adapter. lazyLoad starts the shake
 * sensor and the icon animation, which onVisible and onInvisible later resume and pause. Choosing
 * a school goes out through ActivityLauncher with request code 20000 and comes back in
 * onActivityResult, which configures the school page and switches to it.
 */
package net.pellara.pm.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.VideoPlayEntity;
import net.pellara.pm.entity.tab.FindFriendsTabEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.adapter.GroupPostingsPagerAdapter;
import net.pellara.pm.ui.fragment.base.BaseFragment;
import net.pellara.pm.ui.fragment.base.LoadCallback;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.utils.ShakeSensor;
import net.pellara.pm.widget.BaseViewPager;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.MyGroupPostingsTabLayout;
import net.pellara.pm.widget.ShakeAnimator;
import net.pellara.pm.widget.popmenu.PopMenu;
import net.pellara.pm.widget.popmenu.PopMenuItem;

public class MeetingCircleFragment extends BaseFragment implements LoadCallback {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.bvp_group_postings)
    BaseViewPager viewPager;
    private MyGroupPostingsTabLayout tabLayout;
    private GroupPostingsPagerAdapter pagerAdapter;
    private List<GroupPostingsFragment> fragments;
    /**
     * Starts as the signed-in user's university id and is later replaced by the picker's result.
     * The school tab is blocked while it is empty.
     */
    private String schoolId;
    private ImageView selectSchoolView;
    /**
     * Kept apart from the list so that onActivityResult can reconfigure the school page, which
     * sits at index 1.
     */
    private GroupPostingsFragment schoolFragment;
    /**
     * Both this and shakeAnimator are created only in lazyLoad and are null until then.
     */
    private ShakeSensor shakeSensor;
    private ShakeAnimator shakeAnimator;
    /**
     * Set only by the tab listener. onLoad indexes fragments with it, so it must stay 0 or 1.
     */
    private int currentTab;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_meeting_circle;
    }

    @Override
    protected void initViews() {
        fragments = new ArrayList<>();
        initTabs();
        // Order matters: the nationwide page must be added first so that list indexes 0 and 1
        // match tab positions 0 and 1. The adapter is created last so that it receives the full
        // list.
        addWholeCountryFragment();
        addSchoolFragment();
        setupPagerAdapter();
    }

    private void setupPagerAdapter() {
        pagerAdapter = new GroupPostingsPagerAdapter(getSupportFragmentManager2(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void lazyLoad() {
        // Set up on first load rather than in initViews. A physical shake and a tap on the shake
        // icon both lead to showShakeResult.
        shakeSensor = new ShakeSensor();
        shakeSensor.setShakeListener(event -> onShake(event));
        shakeSensor.start(context);
        View shakeImageView = titleBar.getRightCustomView().findViewById(R.id.iv_shake);
        shakeImageView.setOnClickListener(view -> onShakeViewClick(view));
        shakeAnimator = new ShakeAnimator(shakeImageView);
        shakeAnimator.scheduleShake();
    }

    private void onShakeViewClick(View view) {
        showShakeResult();
    }

    @Override
    protected void onVisible() {
        // Reuses the objects created in lazyLoad, so lazyLoad must already have run.
        shakeAnimator.scheduleShake();
        shakeSensor.start(context);
    }

    @Override
    protected void onInvisible() {
        // Stops the animation and sensor listening while the fragment is hidden.
        shakeAnimator.stopShaking();
        shakeSensor.stop();
    }

    @Override
    protected boolean needsEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(Result recordEvent) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private void initTabs() {
        tabLayout = (MyGroupPostingsTabLayout) titleBar.getLeftCustomView().findViewById(R.id.tab_contacts_list);
        selectSchoolView = (ImageView) titleBar.getRightCustomView().findViewById(R.id.iv_select_school);
        selectSchoolView.setOnClickListener(view -> onSelectSchoolClick(view));

        ImageView addView = (ImageView) titleBar.getRightCustomView().findViewById(R.id.iv_add);
        // Only wires the add menu to this icon. The menu itself appears when the icon is clicked.
        showAddMenu(addView);

        schoolId = UserManager.getInstance().getUniversityId();

        String[] groupPostings = getResources().getStringArray(R.array.my_group_postings);
        tabLayout.setTabData(FindFriendsTabEntity.buildList(groupPostings));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // With no school id, selecting the school tab opens the school list and returns
                // before switching, so the pager and currentTab stay as they were.
                if ((position == 1 && TextUtils.isEmpty(schoolId)) || "0".equals(schoolId)) {
                    ActivityLauncher.openSchoolList(context, 20000, true); // 选择学校
                    return;
                }

                if (position == 1) {
                    EventTracker.onEvent(context, EventTracker.circleClickEnterSchoolCircle); // 本校动态
                }

                // The tab strip, the pager and currentTab change together. The pager jumps there
                // without a scroll animation.
                tabLayout.setCurrentTab(position);
                viewPager.setCurrentItem(position, false);
                currentTab = position;
            }

            @Override
            public void onTabReselect(int i) {
                // do nothing
            }
        });

        // Starts on the nationwide tab. The school tab is reached only through this listener or
        // through onActivityResult.
        tabLayout.setCurrentTab(0);
    }

    private void onSelectSchoolClick(View view) {
        ActivityLauncher.openSchoolList(context, 20000, true);
    }

    private void addSchoolFragment() {
        schoolFragment = new GroupPostingsFragment();
        // Unlike the nationwide page, this one is marked visible before it is attached.
        schoolFragment.setUserVisibleHint(true);
        Bundle args = new Bundle();
        // This type string is what tells the two GroupPostingsFragment instances apart:
        // "this_school" here and "whole_country" for the nationwide page.
        args.putString("key_common_type", "this_school");
        schoolFragment.setArguments(args);
        fragments.add(schoolFragment);
    }

    private void addWholeCountryFragment() {
        GroupPostingsFragment wholeCountryFragment = new GroupPostingsFragment();
        Bundle args = new Bundle();
        args.putString("key_common_type", "whole_country");
        wholeCountryFragment.setArguments(args);
        fragments.add(wholeCountryFragment);
    }

    @Override
    public void onLoad() {
        fragments.get(currentTab).isVisibleToUser();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20000 is the request code passed by both openSchoolList calls.
        switch (requestCode) {
            case 20000:
                // A result with no intent or no extras leaves everything unchanged.
                if (data != null && data.getExtras() != null) {
                    // schoolId is overwritten even when the returned id is empty. In that case the
                    // school tab keeps redirecting to the list.
                    schoolId = data.getExtras().getString("key_common_id");
                    String schoolName = data.getExtras().getString("key_common_string");
                    if (!TextUtils.isEmpty(schoolId)) {
                        // The chained setters fill in the school page before it is shown. Then the
                        // dialog appears, and both the tab strip and the pager jump to index 1.
                        schoolFragment.setCampusId(schoolId)
                                .setSchoolId(schoolName)
                                .setCommonType("this_school")
                                .isParentInvisible()
                                .isVisibleToUser();
                        schoolFragment.showDefaultSchoolDialog();
                        tabLayout.setCurrentTab(1);
                        viewPager.setCurrentItem(1, false);
                    }
                }
                break;

            default:
                break;
        }
    }

    private void showShakeResult() {
        // Shared by a physical shake and a tap on the shake icon.
        ActivityLauncher.openVideoPlay(context, 7,
                VideoPlayEntity.getShakeInstance());
    }

    private void showAddMenu(ImageView menuView) {
        PopMenu popMenu = new PopMenu(context);
        popMenu.setBackgroundColor(Color.WHITE);
        popMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        popMenu.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        popMenu.setTextSize(28);
        // Forwards every item click, with its position, id and item, to onPopMenuItemClick.
        popMenu.setOnItemClickListener((parent, view, position, id, popMenuItem) -> onPopMenuItemClick(parent,
                view, position, id, popMenuItem));

        ArrayList<PopMenuItem> popMenuItems = new ArrayList<>();
        // The branches in onPopMenuItemClick open friend search, group creation and QR scanning
        // for ids 0, 1 and 2.
        popMenuItems.add(new PopMenuItem(0, "添加好友"));
        popMenuItems.add(new PopMenuItem(1, "新建圈子"));
        popMenuItems.add(new PopMenuItem(2, "扫一扫"));
        popMenu.setItems(popMenuItems);

        // Each tap shows the same menu, anchored on the add icon.
        menuView.setOnClickListener(v -> showMenuAnchored(popMenu, menuView, v));
    }

    private static void showMenuAnchored(PopMenu popMenu, ImageView menuView, View anchorView) {
        popMenu.show(menuView);
    }

    private void onPopMenuItemClick(AdapterView<?> parent, View view, int position, long id,
                                    PopMenuItem item) {
        // Every menu action needs a signed-in user. Without one, the login screen opens and no
        // action runs.
        if (!UserManager.getInstance().isLoggedIn()) {
            ActivityLauncher.openLoginActivity(context);
            return;
        }

        // Any id other than 0, 1 or 2 does nothing.
        if (id == 0L) {
            ActivityLauncher.openFindFriends(context, "添加");

        } else if (id == 1L) {
            ActivityLauncher.openGroupCreate(context);

        } else if (id == 2L) {
            ActivityLauncher.openQRCodeScanWithPermission(context);
        }
    }

    private void onShake(SensorEvent event) {
        // Vibrates as feedback, then opens the same result as tapping the shake icon.
        shakeSensor.vibrate(context);
        showShakeResult();
    }

    @Override
    public void onDestroyView() {
        // Null if lazyLoad never ran, since the animator is created only there. It is cancelled
        // before super so that no animation is left running on the destroyed view.
        if (shakeAnimator != null) {
            shakeAnimator.cancelAnimation();
        }
        super.onDestroyView();
    }

    private final String noSchoolId = "0";

}
