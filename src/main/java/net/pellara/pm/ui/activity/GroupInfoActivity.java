/*
 * Shows one group's detail screen: a collapsing header with icon, name, intro, school, privacy
 * label and up to three member avatars, above a two-page pager of posts and introduction. Loading
 * starts after the first layout pass, when reloadDetail asks the presenter for the group. The
 * presenter answers through the GroupPageContract.View callbacks, mainly showDetail, which stores
 * groupDetail, builds the pager once and sets the buttons by membership. Most click handlers read
 * groupDetail, so they return early or show a toast until it has loaded. Results from launched
 * screens, bus events and onResume feed back into refreshDetail, the labels or the unread-count
 * badge.
 */
package net.pellara.pm.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mmin18.widget.RealtimeBlurView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.contract.GroupPageContract;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.ShareItemEntity;
import net.pellara.pm.entity.SimilarRecommendGroupEntity;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.entity.tab.TextTabEntity;
import net.pellara.pm.event.ToggleMessage;
import net.pellara.pm.event.TextMessage;
import net.pellara.pm.event.TripleTextMessage;
import net.pellara.pm.event.Result;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.presenter.GroupDetailPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.fragment.GroupInfoFragment;
import net.pellara.pm.ui.fragment.GroupPostListFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.ShareUtils;
import net.pellara.pm.utils.StatusBarUtils;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.OverlapHorizontalLayout;
import net.pellara.pm.widget.dialog.ShareDialog;
import net.pellara.pm.widget.dialog.GroupInfoDialog;
import net.pellara.pm.widget.dialog.GroupJoinDialog;
import net.pellara.pm.widget.dialog.GroupQrDialog;

/**
 * Description 圈子详情
 *
 * @see GroupDetailPresenter
 * @see GroupPageContract.View
 */
public class GroupInfoActivity extends MvpBaseActivity<GroupDetailPresenter> implements GroupPageContract.View {
    private CommonTitleBar titleBar;
    private TextView titleView;
    private View settingView;

    private View groupLayout;
    private TextView groupNameView;
    private ImageView groupIconView;
    private ImageView groupImageView;
    private RoundTextView privateTag;
    private TextView descView;
    private TextView schoolNameView;

    private OverlapHorizontalLayout avatarLayout;
    private TextView memberCountView;

    private AppBarLayout appBarLayout;

    private CommonTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Created on the first showDetail call and kept afterwards; its getItem creates the two
     * fragments lazily and stores them in infoFragment and postListFragment.
     */
    private FragmentPagerAdapter pagerAdapter;
    private TextView messageCountView;

    private View publishButton;
    private View chatButton;
    private View joinButton;

    /**
     * Built on the first QR click and reused after that; showCover draws into it only while it
     * exists.
     */
    private GroupQrDialog qrDialog;

    /**
     * Null until the presenter's first showDetail; most handlers check it before use, and events
     * and child screens change its fields in place.
     */
    private PmGroupDetailEntity groupDetail;

    /**
     * Read from the launching intent in getBundleExtras; groupId and tid go to every presenter
     * call, and tid also filters TextMessage events.
     */
    private String groupId;
    private String tid;
    /**
     * When true, a successful join result closes this screen instead of opening the group's team
     * chat.
     */
    private boolean closeOnJoin;

    private GroupInfoFragment infoFragment;
    private GroupPostListFragment postListFragment;

    /**
     * Static and weak, so the publish flow can find the screen that started it without keeping a
     * finished activity in memory; set in onPublishClick and compared with this in onEventComing.
     */
    public static WeakReference<GroupInfoActivity> instanceRef;

    /**
     * True between onResume and onPause; gates badge refreshes driven by TextMessage, and onResume
     * refreshes anyway to cover events dropped while paused.
     */
    private boolean resumed = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing keys leave these null or false; nothing here checks them.
        groupId = extras.getString("key_common_string");
        tid = extras.getString("key_common_string_two");
        closeOnJoin = extras.getBoolean("key_common_boolean");
        LogUtils.logDebug("GroupInfoActivity", "mGroupId:" + groupId + " tid:" + tid);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_info;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        appBarLayout = findViewById(R.id.app_bar_layout);
        titleBar = findViewById(R.id.title_bar);
        // The title starts fully transparent and onOffsetChanged fades it in as the header
        // collapses.
        titleView = titleBar.getLeftCustomView().findViewById(R.id.tv_title);
        titleView.setOnClickListener(this::onTitleClick);
        titleView.setAlpha(0.0f);
        titleBar.getLeftCustomView().findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        titleBar.getRightCustomView().findViewById(R.id.iv_share).setOnClickListener(this::onShareClick);
        titleBar.getRightCustomView().findViewById(R.id.iv_qr_code).setOnClickListener(this::onQrClick);
        settingView = titleBar.getRightCustomView().findViewById(R.id.iv_setting);
        settingView.setOnClickListener(this::onSettingClick);
        groupLayout = findViewById(R.id.rl_group);
        groupNameView = findViewById(R.id.tv_group_name);
        descView = findViewById(R.id.tv_group_desc);
        groupIconView = findViewById(R.id.iv_group_icon);
        groupImageView = findViewById(R.id.iv_group_img);
        privateTag = findViewById(R.id.tv_group_private);
        schoolNameView = findViewById(R.id.tv_school_name);
        avatarLayout = findViewById(R.id.rl_member_avatar);
        memberCountView = findViewById(R.id.tv_group_member_count);
        groupIconView.setOnClickListener(this::onIconClick);
        groupNameView.setOnClickListener(this::onNameClick);
        descView.setOnClickListener(this::onDescClick);
        avatarLayout.setOnClickListener(this::onAvatarClick);
        memberCountView.setOnClickListener(this::onMemberCountClick);
        tabLayout = findViewById(R.id.tab_group);
        viewPager = findViewById(R.id.vp_group);
        messageCountView = findViewById(R.id.tv_message_count);
        publishButton = findViewById(R.id.fab_publish);
        publishButton.setOnClickListener(this::onPublishClick);
        chatButton = findViewById(R.id.fab_chat);
        chatButton.setOnClickListener(this::onChatClick);
        joinButton = findViewById(R.id.tv_join_group);
        joinButton.setOnClickListener(this::onJoinClick);

        // Tab order must match the pager: position 0 is the post list and position 1 the
        // introduction, as built in showDetail's getItem.
        tabLayout.setTabData(TextTabEntity.buildTabEntity("动态", "介绍"));
        // The tab listener and the page listener below keep tabs and pager in step in both
        // directions.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });

        // The explicit cast fixes which listener type the method reference becomes.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onOffsetChanged);

        View group = findViewById(R.id.rl_group);
        ViewGroup.MarginLayoutParams groupParams = (ViewGroup.MarginLayoutParams) group.getLayoutParams();
        // Adds the status bar height plus 45dp, converted to pixels, to the margin the layout
        // already set, so the group block starts below that strip; for example a 10dp layout
        // margin with a 24dp status bar gives 79dp in total.
        groupParams.topMargin = groupParams.topMargin + StatusBarUtils.getStatusBarHeight(mContext) + DensityUtils.dp2px(mContext, 45);
        group.setLayoutParams(groupParams);

        final View rlHeader = findViewById(R.id.rl_header);
        // Posted so the header has been laid out and has a real height when syncBlurHeight copies
        // it.
        rlHeader.post(() -> syncBlurHeight(rlHeader));

        //延迟执行请求
        getWindow().getDecorView().post(this::reloadDetail);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onEventComing(Result event) {
        if (event == null) {
            return;
        }

        // Typed events are checked before the code test, so a ToggleMessage or TripleTextMessage
        // never reaches the later branches; both are ignored until groupDetail exists and apply
        // only when their id matches this group.
        if (event instanceof ToggleMessage) {
            ToggleMessage message = (ToggleMessage) event;
            if (groupDetail != null && TextUtils.equals(message.content, groupDetail.groupId)) {
                groupDetail.publicFlag = message.flagged;
                // Keeps the stored detail and the label in step without a reload.
                setPrivateLabel(groupDetail.publicFlag);
            }
            return;
        }

        if (event instanceof TripleTextMessage) {
            TripleTextMessage textMessage = (TripleTextMessage) event;
            if (groupDetail != null && TextUtils.equals(textMessage.primary, groupDetail.groupId)) {
                // secondary carries the school name and tertiary its id, the same pair showTitle
                // stores.
                groupDetail.universityId = textMessage.tertiary;
                groupDetail.universityName = textMessage.secondary;
                if (schoolNameView != null) {
                    schoolNameView.setText(textMessage.secondary);
                }
            }
            return;
        }

        // Only the instance that most recently opened the publish screen reacts, by switching to
        // the post tab and notifying the post list; other instances, and all of them when
        // instanceRef was never set, ignore the event.
        if (event.getCode() == Result.MAX_CONTENT_LENGTH) {
            if (instanceRef == null) {
                return;
            }
            GroupInfoActivity activity = instanceRef.get();
            if (this != activity) {
                return;
            }
            if (activity.postListFragment != null) {
                activity.viewPager.setCurrentItem(0);
                activity.postListFragment.isVisibleToUser();
            }
            return;
        }

        if (event instanceof TextMessage) {
            TextMessage message = (TextMessage) event;
            // Only unread-count events for this group's tid, and only while resumed, trigger a
            // badge refresh.
            if (!TextUtils.equals(message.content, tid)) {
                return;
            }
            if (!resumed) {
                return;
            }
            refreshMessageCount();
            return;
        }
    }

    private void onTitleClick(View view) {
        refreshPosts();
    }

    private void onBackClick(View view) {
        // Finishes through the shared-element transition path rather than a plain finish.
        supportFinishAfterTransition();
    }

    private void onShareClick(View view) {
        trackAndShare();
    }

    private void onQrClick(View view) {
        showQrDialog();
    }

    private void onSettingClick(View view) {
        // Request code 60000 returns to onActivityResult, which reloads the detail on RESULT_OK.
        ActivityLauncher.openGroupSetting(mContext, 60000, groupDetail);
    }

    private void onIconClick(View view) {
        showIntroDialog();
    }

    private void onNameClick(View view) {
        showIntroDialog();
    }

    private void onDescClick(View view) {
        showIntroDialog();
    }

    private void onAvatarClick(View view) {
        openTeamIfPublic();
    }

    private void onMemberCountClick(View view) {
        openTeamIfPublic();
    }

    private void onPublishClick(View view) {
        // Records this instance so the later MAX_CONTENT_LENGTH event is matched to it; publicFlag
        // is sent as 1 or 0.
        instanceRef = new WeakReference<>(this);
        ActivityLauncher.openImagePublishWithStats(mContext, groupDetail.groupId, groupDetail.tid, groupDetail.publicFlag ? 1 : 0, true);
    }

    private void onChatClick(View view) {
        EventTracker.onEvent(mContext, EventTracker.circleClickEnterCircleTitleMsg);
        ImLoginManager.getInstance().goTeamAct(mContext, groupDetail.tid, groupDetail.groupId);
    }

    private void onJoinClick(View view) {
        applyForJoin();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each request code maps to one follow-up: 30000, 60000 (settings) and 60004 (member list)
        // reload the detail quietly with pull false, while 60007 (join screen) and 60005 go to
        // onJoinResult; every code except 40 needs RESULT_OK.
        if (requestCode == 30000 && resultCode == Activity.RESULT_OK) {
            refreshDetail(false);
            return;
        }

        // Code 40 shows the success toast whatever resultCode is.
        if (requestCode == 40) {
            showToast("分享成功");
            return;
        }

        if (requestCode == 60000 && resultCode == Activity.RESULT_OK) {
            refreshDetail(false);
            return;
        }

        if (requestCode == 60004 && resultCode == Activity.RESULT_OK) {
            refreshDetail(false);
            return;
        }

        if (requestCode == 60007 && resultCode == Activity.RESULT_OK) {
            onJoinResult();
            return;
        }

        if (requestCode == 60005 && resultCode == Activity.RESULT_OK) {
            onJoinResult();
            return;
        }
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    public void isParentInvisible() {
        // Presenter hook that closes the loading dialog opened by showName.
        hideLoadingDialog();
    }

    @Override
    public void showName(String name) {
        // Presenter hook that shows the loading dialog with the given text.
        showLoadingDialog(name, false, false);
    }

    @Override
    public void showTitle(String universityName, String schoolId) {
        //学校名称变化
        if (groupDetail != null) {
            // Has no effect before the detail loads; the next showDetail then shows the school
            // from the loaded detail.
            groupDetail.universityName = universityName;
            groupDetail.universityId = schoolId;
            schoolNameView.setText(universityName);
        }
    }

    @Override
    public void showGroupId(Long groupId) {

    }

    @Override
    public void showDetail(PmGroupDetailEntity detail) {
        // Called for the first load and for every refresh; fragments that already exist get the
        // new detail directly, because FragmentPagerAdapter calls getItem only when a fragment is
        // first created.
        groupDetail = detail;

        if (infoFragment != null) {
            infoFragment.setGroupDetail(detail);
        }
        if (postListFragment != null) {
            postListFragment.setGroupDetail(detail);
        }

        if (pagerAdapter == null) {
            // getItem uses the detail from the call that created the adapter, so the arguments
            // built here reflect that load; later loads reach the fragments through the
            // setGroupDetail calls above.
            pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    if (position == 0) {
                        if (postListFragment == null) {
                            postListFragment = new GroupPostListFragment();
                        }
                        // publicFlag becomes 1 or 0, and membership is passed as whether
                        // detail.myself is set.
                        postListFragment.setArguments(
                                GroupPostListFragment.newArguments(tid, groupId, detail.publicFlag ? 1 : 0,
                                        detail.myself != null, false));
                        postListFragment.setGroupDetail(detail);
                        return postListFragment;
                    }
                    if (infoFragment == null) {
                        infoFragment = new GroupInfoFragment();
                    }
                    infoFragment.setGroupDetail(detail);
                    return infoFragment;
                }

                @Override
                public int getCount() {
                    // Two pages, matching the two tabs.
                    return 2;
                }
            };
            viewPager.setAdapter(pagerAdapter);
        }

        // A null myself means the viewer is not a member, so only the join button is shown;
        // members get settings, publish and chat, and the badge refresh can run because chat is
        // now visible.
        if (detail.myself == null) {
            joinButton.setVisibility(View.VISIBLE);
        } else {
            joinButton.setVisibility(View.GONE);
            settingView.setVisibility(View.VISIBLE);
            publishButton.setVisibility(View.VISIBLE);
            chatButton.setVisibility(View.VISIBLE);
            refreshMessageCount();
        }

        GlideApp.with(mContext).load(detail.icon).placeholder(R.color.gray_light)
                .into(groupIconView);
        GlideApp.with(mContext).load(detail.icon).placeholder(R.color.gray_light)
                .into(groupImageView);
        titleView.setText(detail.tname);
        groupNameView.setText(detail.tname);
        descView.setText(detail.intro);
        schoolNameView.setText(detail.universityName);
        // The tag is made visible here and its text and color come from setPrivateLabel.
        privateTag.setVisibility(View.VISIBLE);
        setPrivateLabel(detail.publicFlag);
        showMemberAvatars(detail);
        // memberCount is inserted with %s, so a count of 128 shows as 等128人已加入.
        memberCountView.setText(String.format(Locale.CHINA, "等%s人已加入", detail.memberCount));
    }

    @Override
    public void showFeeds(List<PmFeedEntity> rows) {

    }

    @Override
    public void showSimilarGroups(List<SimilarRecommendGroupEntity> result) {

    }

    @Override
    public void showCover(Bitmap bitmap) {
        // The bitmap is dropped when no QR dialog has been opened or the activity is finishing or
        // destroyed.
        if (qrDialog != null && !isFinishing() && !isDestroyed()) {
            qrDialog.showQrCode(bitmap);
        }
    }

    @Override
    public void onFeedsLoaded(int count) {
        // Example: 0 hides the badge, 7 shows "7", 150 shows "99+"; positive counts are also
        // dropped while the chat button is not visible.
        if (count <= 0) {
            messageCountView.setVisibility(View.GONE);
            return;
        }
        if (chatButton.getVisibility() != View.VISIBLE) {
            return;
        }
        messageCountView.setVisibility(View.VISIBLE);
        if (count > 99) {
            messageCountView.setText("99+");
            return;
        }
        messageCountView.setText(String.valueOf(count));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up count changes missed while paused, since TextMessage
        // events are ignored then.
        resumed = true;
        refreshMessageCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Orders members by joinTime descending, newest first: joinTimes 5, 9, 7 sort to 9, 7, 5, and
     * equal times keep their relative order because the sort is stable.
     */
    private static int compareByJoinTime(PmGroupMemberEntity o1, PmGroupMemberEntity o2) {
        if (o1.joinTime < o2.joinTime) {
            return 1;
        }
        if (o1.joinTime > o2.joinTime) {
            return -1;
        }
        return 0;
    }

    private void refreshMessageCount() {
        // Skips the request unless the chat button is visible, which showDetail arranges for
        // members, so non-members and screens still waiting for the detail send nothing.
        if (messageCountView == null || chatButton.getVisibility() != View.VISIBLE) {
            return;
        }
        presenter.sendTypingStatus(groupId, tid);
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // AppBarLayout reports 0 when expanded and down to minus the total scroll range when
        // collapsed, and negating gives the distance scrolled; with range 300 and offset -150,
        // alpha is (300-150)/300 = 0.5, so group block and title are both half visible, and fully
        // collapsed gives 0 and 1.
        offset = -offset;
        try {
            int scrollRange = appBarLayout.getTotalScrollRange();
            float alpha = (scrollRange - offset) * 1.0f / scrollRange;
            groupLayout.setAlpha(alpha);
            titleView.setAlpha(1.0f - alpha);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void syncBlurHeight(View view) {
        // Both the background image and the blur overlay take the header's measured height so they
        // cover it exactly.
        ViewGroup.LayoutParams layoutParams = groupImageView.getLayoutParams();
        layoutParams.height = view.getHeight();
        groupImageView.setLayoutParams(layoutParams);

        RealtimeBlurView blurView = findViewById(R.id.blur_view);
        ViewGroup.LayoutParams layoutParams2 = blurView.getLayoutParams();
        layoutParams2.height = view.getHeight();
        blurView.setLayoutParams(layoutParams2);
    }

    private void showMemberAvatars(PmGroupDetailEntity detail) {
        // Admins and members are merged (either list may be null), sorted newest-joined first, and
        // cut to three.
        List<PmGroupMemberEntity> memberEntities = new ArrayList<>();
        if (detail.admins != null) {
            memberEntities.addAll(detail.admins);
        }
        if (detail.members != null) {
            memberEntities.addAll(detail.members);
        }
        Collections.sort(memberEntities, GroupInfoActivity::compareByJoinTime);

        if (memberEntities.size() > 3) {
            memberEntities = memberEntities.subList(0, 3);
        }

        avatarLayout.removeAllViews();
        // Runs from the oldest kept entry to the newest, so index 0, the newest member, is added
        // last; shadow alpha rises with age: 0, 0.3 and 0.6 for indexes 0, 1 and 2.
        for (int i = memberEntities.size() - 1; i >= 0; i--) {
            View avatarView = LayoutInflater.from(mContext).inflate(R.layout.item_group_info_member_avatar, avatarLayout, false);
            ImageView iconView = avatarView.findViewById(R.id.iv_image);
            ImageView shadowView = avatarView.findViewById(R.id.shadow);
            if (i == 0) {
                shadowView.setAlpha(0.0f);
            } else if (i == 1) {
                shadowView.setAlpha(0.3f);
            } else if (i == 2) {
                shadowView.setAlpha(0.6f);
            }
            avatarLayout.addItem(avatarView);
            PmGroupMemberEntity entity = memberEntities.get(i);
            GlideApp.with(mContext).load(entity.icon).placeholder(R.drawable.icon_user_photo)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(iconView);
        }
    }

    private void setPrivateLabel(boolean publicFlag) {
        // Text and tag background both follow publicFlag; the color is set through the round
        // view's delegate rather than on the view itself.
        privateTag.setText(publicFlag ? "公开" : "私有");
        privateTag.getDelegate().setBackgroundColor(Color.parseColor(publicFlag ? "#ff7ed321" : "#fff4af3f"));
    }

    /**
     * 分享朋友圈或者第三方
     */
    private void shareGroup(int itemId, PGroupEntity entity) {
        // The menu item id picks the share type.
        ShareUtils.create(this).shareGroup(ShareUtils.shareTypeFromId(itemId), entity);
    }

    /**
     * 重新加载
     */
    private void reloadDetail() {
        // The first load after layout passes pull true, unlike the quiet reloads after child
        // screens return.
        refreshDetail(true);
    }

    /**
     * 重新加载
     *
     * @param pull 是否是主动刷新
     */
    private void refreshDetail(boolean pull) {
        // Sends nothing while the presenter is null; the third argument is always -1 from this
        // screen.
        if (presenter != null) {
            presenter.loadGroupInfo(groupId, tid, -1, pull);
        }
    }

    /**
     * 动态列表滚动至顶部
     */
    private void refreshPosts() {
        // Acts only when the post page is showing; a title tap on the intro page does nothing.
        if (viewPager.getCurrentItem() == 0) {
            if (postListFragment != null) {
                postListFragment.scrollToTop();
            }
            return;
        }
    }

    private void openTeamIfPublic() {
        // The member list opens for public groups or for members; an outsider's tap on a private
        // group is ignored, and the list's result returns as 60004 and triggers a reload.
        if (groupDetail != null && (groupDetail.publicFlag || groupDetail.myself != null)) {
            EventTracker.onEvent(mContext, EventTracker.allCircleMemberList);
            ActivityLauncher.openGroupMember(mContext, 60004,
                    groupDetail.groupId, groupDetail.tid);
        }
    }

    /**
     * 显示圈子简介
     */
    private void showIntroDialog() {
        if (groupDetail == null) {
            return;
        }
        // Fast repeated taps are dropped so intro dialogs do not stack.
        if (ClickUtils.isFastClick()) {
            return;
        }
        GroupInfoDialog dialog = new GroupInfoDialog(mContext, groupDetail.icon, groupDetail.intro);
        dialog.show();
    }

    /**
     * 显示二维码弹框
     */
    private void showQrDialog() {
        if (groupDetail == null) {
            showToast("群信息异常");
            return;
        }
        // One dialog per activity; its onShow callback asks the presenter for a QR code each time
        // it appears, and showCover is the hook that puts a bitmap into it.
        if (qrDialog == null) {
            qrDialog = new GroupQrDialog(mContext);
            qrDialog.setListener(new GroupQrDialog.OnQrActionListener() {
                @Override
                public void onShow() {
                    if (groupDetail != null) {
                        presenter.createGroupQrcode(groupDetail.groupId, groupDetail.tid);
                    }
                }

                @Override
                public void onSaveResult(String msg) {
                    showToast(msg);
                }
            });
        }
        // The icon is set on every open so the reused dialog shows the current group.
        qrDialog.setIconUrl(groupDetail.icon);
        qrDialog.show();
    }

    /**
     * 显示分享sheet
     */
    private void showShareSheet() {
        ShareDialog dialog = new ShareDialog(mContext);
        // Items are laid out five per row, and each tap goes to onShareItemClick together with the
        // dialog so it can be dismissed.
        dialog.setTitle("分享到")
                .setColumnCount(5)
                .setMenu(R.menu.menu_share_group, item -> onShareItemClick(dialog, item))
                .show();
    }

    private void trackAndShare() {
        if (groupDetail == null) {
            showToast("群信息异常");
            return;
        }
        EventTracker.onEvent(mContext, EventTracker.circleClickEnterCircleTitleShare);
        showShareSheet();
    }

    private void onShareItemClick(ShareDialog dialog, ShareItemEntity item) {
        // Dismissed first so the sheet closes even when groupDetail is missing.
        dialog.dismiss();
        if (groupDetail == null) {
            return;
        }
        // Only id, name, tid and icon are copied into the share payload.
        PGroupEntity entity = new PGroupEntity();
        entity.id = groupDetail.groupId;
        entity.tname = groupDetail.tname;
        entity.tid = groupDetail.tid;
        entity.icon = groupDetail.icon;
        // Friends go to the in-app contacts picker with a request code derived from 40, the four
        // external targets go to shareGroup, and any other id does nothing.
        if (item.getId() == R.id.friends_or_group) {
            //分享给站内好友
            ActivityLauncher.openRecentContactsByGroup(mContext, entity, false, ActivityLauncher.encodeRequestCode(40));
        } else if (item.getId() == R.id.moments
                || item.getId() == R.id.wechat
                || item.getId() == R.id.qq
                || item.getId() == R.id.qzone) {
            //分享至朋友圈或者第三方
            shareGroup(item.getId(), entity);
        }
    }

    private void onJoinResult() {
        // closeOnJoin from the intent decides whether a join result ends this screen or opens the
        // team chat.
        if (closeOnJoin) {
            finish();
        } else {
            if (groupDetail != null) {
                ImLoginManager.getInstance().goTeamAct(mContext, groupDetail.tid, groupDetail.groupId);
            }
        }
    }

    private void applyForJoin() {
        // joinMode 0 opens the join dialog, 1 opens the application screen directly with that
        // mode, and any other value refuses with a toast; both open routes use request code 60007,
        // whose RESULT_OK goes to onJoinResult.
        if (groupDetail.joinMode == 0) {
            new GroupJoinDialog(mContext, GroupJoinDialog.createEntityWithCaller(UserManager.getInstance().getUserId(), groupDetail.owner.userId, groupDetail.groupId, groupDetail.tid))
                    .setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
                        // Opens the application screen with type 1 and request code 60007, the
                        // same path as joinMode 1.
                        @Override
                        public void onGroupApply(Context mContext, String tid, String groupId) {
                            //申请入群
                            ActivityLauncher.openGroupJoin(mContext, groupId, tid, 1, 60007);
                        }

                        @Override
                        public void onVerifyFailed(Context mContext, String code, String tid, String msg) {
                            showToast(msg);
                        }

                        // Reloads the detail, then runs the inherited onJumpTeamAct.
                        @Override
                        public void onJumpTeamAct(Context mContext, String tid, String groupId) {
                            refreshDetail(false);
                            super.onJumpTeamAct(mContext, tid, groupId);
                        }
                    }).show();
        } else if (groupDetail.joinMode == 1) {
            ActivityLauncher.openGroupJoin(mContext, groupDetail.groupId, groupDetail.tid, groupDetail.joinMode, 60007);
        } else {
            showToast("抱歉，该圈子不允许任何人加入！");
        }
    }
}
