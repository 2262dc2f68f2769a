/*
 * Shows a group's home page: a cover image that zooms as the page scrolls, the name with member
 * count, intro, ID, school, a member preview grid, post thumbnails, similar-group suggestions and
 * a join or enter-chat button. getBundleExtras reads the ids from the launching intent, then
 * initViewsAndEvents sets up the member grid, the zoom behavior and the listeners, and asks the
 * presenter for the group info. The presenter answers through the contract view methods.
 * showDetail stores the result in groupDetail, which most handlers read and check for null, and
 * then rebinds the header, the member preview and the posts. Most navigation launches other
 * screens with request codes, and onActivityResult matches those codes to reload the detail or to
 * enter the team chat.
 */
package net.pellara.pm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.pellara.pm.R;
import net.pellara.pm.contract.GroupPageContract;
import net.pellara.pm.presenter.GroupDetailPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.ShareItemEntity;
import net.pellara.pm.entity.SimilarRecommendGroupEntity;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.TripleValueMessage;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.GroupInfoPostAdapter;
import net.pellara.pm.ui.adapter.GroupMemberAdapter;
import net.pellara.pm.ui.adapter.GroupSimilarAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.ShareUtils;
import net.pellara.pm.utils.SpanUtils;
import net.pellara.pm.utils.StatusBarUtils;
import net.pellara.pm.utils.convert.RoleChecker;
import net.pellara.pm.widget.MyItemView;
import net.pellara.pm.widget.ZoomAppBarLayoutBehavior;
import net.pellara.pm.widget.dialog.GroupJoinDialog;
import net.pellara.pm.widget.dialog.GroupQrDialog;
import net.pellara.pm.widget.dialog.ShareDialog;

@Deprecated
public class GroupHomePageActivity extends MvpBaseActivity<GroupDetailPresenter>
        implements View.OnClickListener, GroupPageContract.View {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapseLayout)
    CollapsingToolbarLayout collapseLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_group_info_title)
    TextView tvGroupInfoTitle;
    @BindView(R.id.tv_group_id)
    TextView tvGroupId;
    @BindView(R.id.item_group_post)
    MyItemView itemGroupPost;
    @BindView(R.id.item_group_share)
    MyItemView itemGroupShare;
    @BindView(R.id.item_group_school)
    MyItemView itemGroupSchool;
    @BindView(R.id.rl_title_parent)
    RelativeLayout rlTitleParent;
    @BindView(R.id.tv_group_member_count)
    TextView tvGroupMemberCount;
    @BindView(R.id.rl_group_member_title)
    RelativeLayout rlGroupMemberTitle;
    @BindView(R.id.rv_group_member)
    RecyclerView rvGroupMember;
    @BindView(R.id.tv_group_post_title)
    TextView tvGroupPostTitle;
    @BindView(R.id.rv_post)
    RecyclerView rvPost;
    @BindView(R.id.tv_no_media_post)
    TextView tvNoMediaPost;
    @BindView(R.id.tv_group_post_tips)
    TextView tvGroupPostTips;
    @BindView(R.id.rl_noPost)
    RelativeLayout rlNoPost;
    @BindView(R.id.rv_similar_group)
    RecyclerView rvSimilarGroup;
    @BindView(R.id.ll_similar_group_parent)
    LinearLayout llSimilarGroupParent;
    @BindView(R.id.ll_group_handle_parent)
    LinearLayout llGroupHandleParent;
    @BindView(R.id.tv_group_create_time)
    TextView tvGroupCreateTime;
    @BindView(R.id.tv_group_message)
    TextView tvGroupMessage;
    @BindView(R.id.tv_publish_post)
    TextView tvPublishPost;
    @BindView(R.id.iv_group_bg)
    ImageView ivGroupBg;
    @BindView(R.id.iv_group_qr_code)
    ImageView ivGroupQrCode;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    /**
     * Created in initViewsAndEvents before bindListeners attaches its click listener; the post and
     * similar-group adapters are instead created lazily on the first non-empty data.
     */
    private GroupMemberAdapter groupMemberAdapter;
    private GroupInfoPostAdapter groupPostAdapter;
    private GroupSimilarAdapter similarGroupAdapter;
    /**
     * Taken from the app bar's layout params; it stays null when the layout uses another behavior,
     * so every use checks it first.
     */
    private ZoomAppBarLayoutBehavior zoomBehavior;

    /**
     * groupId and tid come only from the intent extras and are used only to request the group
     * info; after loading, handlers use the copies held in groupDetail.
     */
    private String groupId;
    private String tid;
    /**
     * Null until the first showDetail call, and replaced as a whole on every reload.
     */
    private PmGroupDetailEntity groupDetail;
    /**
     * When true, entering the chat only finishes this screen instead of opening the team activity.
     */
    private boolean finishOnBack;
    /**
     * Created on the first QR tap and reused afterwards; showCover pushes the generated bitmap
     * into it.
     */
    private GroupQrDialog groupQrDialog;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key and getBoolean returns false, so a
        // launch without extras loads with null ids and opens the chat normally.
        groupId = extras.getString("key_common_string");
        tid = extras.getString("key_common_string_two");
        finishOnBack = extras.getBoolean("key_common_boolean");
        LogUtils.logDebug("TtSy", "mGroupId:" + groupId + " tid:" + tid);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_home_page2;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must exist before bindListeners registers its item listener and before onEventComing
        // reads its data.
        groupMemberAdapter = new GroupMemberAdapter(R.layout.item_group_member);

        // Five columns fit the at most five cells that loadMemberPreview builds.
        rvGroupMember.setLayoutManager(new GridLayoutManager(this, 5));
        rvGroupMember.setAdapter(groupMemberAdapter);
        // Nested scrolling is off so the grid moves with the coordinator layout's page scroll
        // instead of scrolling on its own.
        rvGroupMember.setNestedScrollingEnabled(false);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        if (params != null) {
            zoomBehavior = (ZoomAppBarLayoutBehavior) params.getBehavior();
            if (zoomBehavior != null) {
                // The cover image may grow to 1.6 times its 230dp starting height; zoom on scroll
                // is switched on later in bindGroupInfo, once a cover is in place.
                zoomBehavior.setZoomView(ivGroupBg)
                        .setMaxZoomRatio(1.6f)
                        .setOriginalHeight(DensityUtils.dp2px(mContext, 230));
            }
        }

        bindListeners();
        // true marks the first load; every later reload passes false.
        loadGroupDetail(true);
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
    protected void createPresenter() {
        // Injects this activity's dependencies through the activity component.
        buildActivityComponent().inject(this);
    }

    @Override
    protected void onEventComing(Result result) {
        if (result == null) {
            return;
        }
        // Event code 10015 is read as a TripleValueMessage: its primary value is matched against
        // each member's userId and its tertiary value becomes that member's remark. Only the first
        // match is updated, and only its row is redrawn.
        if (result.getCode() == 10015) {
            TripleValueMessage message = (TripleValueMessage) result;
            List<PmGroupMemberEntity> entities = groupMemberAdapter.getData();
            // An event that arrives before the preview is filled finds an empty list and changes
            // nothing.
            if (!entities.isEmpty()) {
                PmGroupMemberEntity entity;
                for (int i = 0; i < entities.size(); i++) {
                    entity = entities.get(i);
                    if (entity != null && TextUtils.equals(entity.userId, message.primary)) {
                        entity.remark = message.tertiary;
                        groupMemberAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Back works even before the detail has loaded; every other click below needs groupDetail.
        if (v == ivBack) {
            finish();
        } else {
            if (groupDetail == null) {
                return;
            }
            if (v == rlGroupMemberTitle) {
                // A RESULT_OK for request 60004 makes onActivityResult reload the detail.
                ActivityLauncher.openGroupMember(mContext, 60004, groupDetail.groupId, groupDetail.tid);
            } else if (v == tvSetting) {  //群组编辑、设置
                // Request 60000 is handled the same way as the member list: RESULT_OK reloads the
                // detail.
                ActivityLauncher.openGroupSetting(mContext, 60000, groupDetail);
            } else if (v == tvGroupName) {  // 群名称编辑
                // Only staff may rename the group; a RESULT_OK for request 30000 triggers a
                // reload.
                if (RoleChecker.isStaff(groupDetail.myself)) {
                    ActivityLauncher.openGroupCreateForResult(this, groupDetail, 30000);
                }
            } else if (v == ivGroupQrCode) {
                showQrDialog();
            } else if (v == tvGroupMessage) {
                /*
                 * 加入、进群
                 */
                EventTracker.onEvent(mContext, EventTracker.allEnterCircleSendMessage);
                // Members go straight to the chat, or this screen just finishes when it was opened
                // with finishOnBack.
                if (RoleChecker.isMember(groupDetail)) {/* 进入群聊 */
                    enterTeamOrFinish();
                } else {
                    // joinMode 0 joins through the dialog without review, 1 opens the apply screen
                    // with request 60007, and any other value only shows a toast saying joining is
                    // not allowed.
                    if (groupDetail.joinMode == 0) {//加入：不需要验证即可直接加入
                        new GroupJoinDialog(mContext, GroupJoinDialog.createEntityWithCaller(UserManager.getInstance().getUserId(), groupDetail.owner.userId, groupDetail.groupId, groupDetail.tid))
                                .setListener(new GroupJoinDialog.DefaultGroupJoinListener() {

                                    @Override
                                    public void onJumpTeamAct(Context context, String tName, String tid) {
                                        // Reloads first so the page shows the new membership, then
                                        // lets the default listener move on to the team screen.
                                        loadGroupDetail(false);
                                        super.onJumpTeamAct(context, tName, tid);
                                    }

                                    @Override
                                    public void onVerifyFailed(Context context, final String groupId, final String tid, final String reason) {
                                        showToast(reason);
                                    }

                                    @Override
                                    public void onGroupApply(Context context, String name, String tid) {
                                        // The apply screen reports back under 60007, and a
                                        // RESULT_OK for that code leads to enterTeamOrFinish.
                                        ActivityLauncher.openGroupJoin(context, tid, name, 1, 60007);
                                    }
                                }).show();
                    } else if (groupDetail.joinMode == 1) {//审核后加入
                        ActivityLauncher.openGroupJoin(mContext, groupDetail.groupId, groupDetail.tid, groupDetail.joinMode, 60007);
                    } else {//不允许任何人加入
                        showToast("抱歉，该圈子不允许任何人加入！");
                    }
                }
            } else if (v == tvPublishPost) {
                // The public flag passed on is derived from the current detail by
                // RoleChecker.toPublicFlag.
                ActivityLauncher.openImagePublishWithStats(mContext,
                        groupDetail.groupId, groupDetail.tid,
                        RoleChecker.toPublicFlag(groupDetail), false);
            } else if (v == rlNoPost || v == tvNoMediaPost) {
                // Both empty-post views open the post list under the same access rule as the post
                // row.
                openGroupPosts();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch pairs a request code with the screen that was launched. 30000, 60000 and
        // 60004 reload on RESULT_OK; 20000 passes the picked school to the presenter; 60007 and
        // 60005 enter the chat on RESULT_OK; 40 shows the share toast without looking at
        // resultCode.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30000 && resultCode == RESULT_OK) {
            //群名称已修改，需要联网加载最新数据
            loadGroupDetail(false);
        } else if (requestCode == 40) {
            showToast("分享成功");
        } else if ((requestCode == 60000
                && resultCode == RESULT_OK)
                || (requestCode == 60004
                && resultCode == RESULT_OK)) {
            loadGroupDetail(false);
        } else if (requestCode == 20000 && data != null) {
            //学校发生更改
            String name = data.getStringExtra("key_common_string");
            String id = data.getStringExtra("key_common_id");
            if (groupDetail != null) {
                // The presenter is handed the new name and id; showTitle is the view method that
                // writes a school title into the cached detail and the school row.
                presenter.updateGroupUniversity(groupDetail.groupId, name, id);
            }
        } else if ((requestCode == 60007 //进群请求代码
                && resultCode == RESULT_OK)
                || (requestCode == 60005
                && resultCode == RESULT_OK)) {
            enterTeamOrFinish();
        }
    }

    private void enterTeamOrFinish() {
        if (finishOnBack) {
            finish();
        } else {
            if (groupDetail != null) {
                // Without a loaded detail there is no tid to open, so nothing happens.
                ImLoginManager.getInstance().goTeamAct(mContext, groupDetail.tid, groupDetail.groupId);
            }
        }
    }

    private void loadGroupDetail(boolean isInitializing) {
        if (presenter != null) {
            // Guarded because the presenter may not be injected yet; the stored extras ids are
            // always the ones sent.
            presenter.loadGroupInfo(groupId, tid, -1, isInitializing);
        }
    }

    /**
     * 加载群聊成员预览
     */
    private void loadMemberPreview() {
        // Builds the grid from admins first, then fills with regular members up to five entries.
        // Staff get four people plus an add entry, so the grid never has more than five cells.
        // Example: 2 admins and 10 members for a staff viewer gives 2 + 3 = 5, trimmed to 4, plus
        // the add entry, for 5 cells.
        if (groupDetail == null) {
            return;
        }
        List<PmGroupMemberEntity> data = new ArrayList<>();
        List<PmGroupMemberEntity> temp;
        if ((temp = groupDetail.admins) != null) {
            data.addAll(temp);
        }
        int size = data.size();
        // If the admins alone already fill five slots, no regular members are added at all.
        if (size < 5 && (temp = groupDetail.members) != null && !temp.isEmpty()) {
            data.addAll(temp.subList(0, Math.min(5 - size, temp.size())));
        }
        boolean management = RoleChecker.isStaff(groupDetail.myself);//拥有管理员权限
        // This trim also covers the case of more than five admins, which the fill step above does
        // not limit.
        if (data.size() > (management ? 4 : 5)) {
            data = data.subList(0, management ? 4 : 5);
        }
        if (management) {
            data.add(createAddMemberEntry());
        }
        groupMemberAdapter.setNewData(data);
    }

    /**
     * The placeholder is flagged isAdd, so onMemberItemClick opens the add-members screen instead
     * of a profile.
     */
    private PmGroupMemberEntity createAddMemberEntry() {
        PmGroupMemberEntity entity = new PmGroupMemberEntity();
        entity.isAdd = true;
        entity.nick = "添加";
        return entity;
    }

    @Override
    public void isParentInvisible() {
        // Contract callback that closes the loading dialog opened by showName.
        hideLoadingDialog();
    }

    @Override
    public void showName(String name) {
        // Shows the presenter's text in the loading dialog.
        showLoadingDialog(name, false, false);
    }

    @Override
    public void showTitle(String title, String id) {
        // Updates the cached detail as well as the row, so a later rebind keeps the new school;
        // the call is ignored before any detail has loaded.
        if (groupDetail != null) {
            groupDetail.universityName = title;
            groupDetail.universityId = id;
            itemGroupSchool.setContent(title);
        }
    }

    @Override
    public void onFeedsLoaded(int count) {

    }

    @Override
    public void showCover(Bitmap bitmap) {
        // The QR bitmap is dropped if the dialog was never opened or the activity is finishing or
        // destroyed.
        if (groupQrDialog != null && !isFinishing() && !isDestroyed()) {
            groupQrDialog.showQrCode(bitmap);
        }
    }

    @Override
    public void showGroupId(Long id) {

    }

    @Override
    public void showFeeds(List<PmFeedEntity> data) {
        // On an empty feed the grid is hidden. The empty-post hint is made visible only for
        // members or public groups; otherwise its visibility is left as it was.
        if (data == null || data.isEmpty()) {
            rvPost.setVisibility(View.GONE);
            if (groupDetail == null) {
                return;
            }
            if (RoleChecker.isMember(groupDetail) || groupDetail.publicFlag) {//公开或者已加入时才显示缺省帖子提示
                tvNoMediaPost.setVisibility(View.VISIBLE);
            }
        } else {
            rvPost.setVisibility(View.VISIBLE);
            tvNoMediaPost.setVisibility(View.GONE);
            // The adapter and its 4-column grid are set up once; later calls only swap the data.
            if (groupPostAdapter == null) {
                groupPostAdapter = new GroupInfoPostAdapter();
                rvPost.setAdapter(groupPostAdapter);
                rvPost.setLayoutManager(new GridLayoutManager(mContext, 4));
                rvPost.setNestedScrollingEnabled(false);
                groupPostAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onPostItemClick(adapter, view, position);
                });
            }
            groupPostAdapter.setNewData(data);
        }
    }

    @Override
    public void showDetail(PmGroupDetailEntity entity) {
        // The order is needed: bindGroupInfo sets the header and visibilities from the new detail,
        // loadMemberPreview rebuilds the grid, and loadGroupPosts starts requests whose results
        // return through showFeeds and showSimilarGroups.
        groupDetail = entity;
        bindGroupInfo();
        loadMemberPreview();
        loadGroupPosts();
    }

    @Override
    public void showSimilarGroups(List<SimilarRecommendGroupEntity> data) {
        // Only the list is hidden here; its parent section is shown or hidden in
        // updateSettingVisibility.
        if (data == null || data.isEmpty()) {
            rvSimilarGroup.setVisibility(View.GONE);
        } else {
            rvSimilarGroup.setVisibility(View.VISIBLE);
            if (similarGroupAdapter == null) {
                similarGroupAdapter = new GroupSimilarAdapter();
                rvSimilarGroup.setAdapter(similarGroupAdapter);
                rvSimilarGroup.setLayoutManager(new LinearLayoutManager(this));
                rvSimilarGroup.setNestedScrollingEnabled(false);
                similarGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onSimilarItemClick(adapter, view, position);
                });
                similarGroupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    onSimilarChildClick(adapter, view, position);
                });
            }
            similarGroupAdapter.setNewData(data);
        }
    }

    private void loadGroupPosts() {
        if (groupDetail == null) {
            return;
        }
        // Here management means membership according to isMember. Posts are fetched only when the
        // group has posts and the viewer is a member or the group is public; similar groups are
        // fetched only for non-members.
        boolean management = RoleChecker.isMember(groupDetail);
        if (groupDetail.postCount > 0 && (management || groupDetail.publicFlag)) {
            presenter.loadGroupPosts(groupDetail.groupId, groupDetail.tid);
        }
        if (!management) {
            presenter.loadSimilarGroups(groupDetail.groupId, groupDetail.universityId, 0, 3);
        }
    }

    private void updatePostSection() {
        if (groupDetail == null) {
            return;
        } else {
            // A missing myself is treated as a non-member. A private group shows the join hint and
            // disables the placeholder so tapping it does nothing; a public group shows its posts
            // with the join hint, and a member gets the post-now hint.
            if (groupDetail.myself == null) {//not a member
                if (!groupDetail.publicFlag) {
                    rlNoPost.setVisibility(View.VISIBLE);
                    itemGroupPost.setVisibility(View.GONE);
                    rvPost.setVisibility(View.GONE);
                    tvNoMediaPost.setVisibility(View.GONE);
                    tvGroupPostTips.setText("加入圈子查看动态");
                    rlNoPost.setEnabled(false);
                } else {
                    showPostSection(false);
                }
            } else {
                showPostSection(true);
            }
        }
    }

    private void showPostSection(boolean show) {
        // With posts, the post row shows the count and the placeholder is hidden; with zero posts,
        // the placeholder shows show-dependent text. The grid is made visible before any feed
        // arrives, and showFeeds hides it again if the feed is empty.
        int postCount = groupDetail.postCount;
        if (postCount > 0) {
            itemGroupPost.setVisibility(View.VISIBLE);
            rvPost.setVisibility(View.VISIBLE);
            itemGroupPost.setContent(String.valueOf(postCount));
        } else {
            itemGroupPost.setVisibility(View.GONE);
            rvPost.setVisibility(View.GONE);
            tvGroupPostTips.setText(show ? getString(R.string.group_post_right_now) : "加入圈子查看动态");
        }
        // Re-enabled on every pass because the private-group branch in updatePostSection disables
        // it.
        rlNoPost.setEnabled(true);
        rlNoPost.setVisibility(postCount > 0 ? View.GONE : View.VISIBLE);
    }

    private void bindGroupInfo() {
        if (groupDetail == null) {
            return;
        }

        // The title is the group name plus the member count in parentheses, with the styling calls
        // following the count append; staff get an edit icon, which matches the staff-only rename
        // click.
        SpanUtils spanUtils = new SpanUtils()
                .append(groupDetail.tname)
                .append(String.format(Locale.getDefault(), " (%d人)", groupDetail.memberCount))
                .setAlign(Layout.Alignment.ALIGN_CENTER)
                .setFontSize(DensityUtils.sp2px(mContext, 12f))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.white));
        if (RoleChecker.isStaff(groupDetail.myself)) {//拥有群聊管理权限
            spanUtils.appendImage(R.drawable.icon_group_edit);
        }
        SpannableStringBuilder builder = spanUtils.create();
        tvGroupName.setText(builder);

        tvGroupDesc.setText(RoleChecker.formatIntro(groupDetail.intro));
        tvGroupId.setText(String.format("圈子ID:%s", groupDetail.groupId));
        // A remote icon loads with the default cover as placeholder, and zoom is turned on only
        // once the image is ready, not on failure. With no icon, the local default is shown and
        // zoom is enabled at once. Returning false lets Glide place the drawable into the view
        // itself.
        if (!TextUtils.isEmpty(groupDetail.icon)) {
            Glide.with(this)
                    .load(groupDetail.icon)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_group_bg_img))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (zoomBehavior != null) {
                                zoomBehavior.setZoomOnScroll(true).setPullToZoom(true);
                            }
                            return false;
                        }
                    })
                    .into(ivGroupBg);
        } else {
            ivGroupBg.setImageResource(R.drawable.icon_group_bg_img);
            if (zoomBehavior != null) {
                zoomBehavior.setZoomOnScroll(true).setPullToZoom(true);
            }
        }
        tvGroupMemberCount.setText(String.format(Locale.getDefault(), "共%d人", groupDetail.memberCount));
        // createAt goes through timestampToMillis before formatting.
        tvGroupCreateTime.setText(String.format("创建时间: %s", DateUtils.formatDate(DateUtils.timestampToMillis(groupDetail.createAt))));

        // These updaters all read the freshly stored groupDetail; updatePostSection sets the post
        // area last.
        updateSchoolItem();
        updateMessageButton();
        updateSettingVisibility();
        updatePostSection();
    }

    private void updateSettingVisibility() {
        // The action bar is hidden until the first detail is bound and is shown from then on.
        llGroupHandleParent.setVisibility(View.VISIBLE);
        boolean management = RoleChecker.isMember(groupDetail);
        // Non-members see no settings entry but do see similar groups; members see the reverse,
        // which matches loadGroupPosts fetching similar groups only for non-members.
        if (!management) {
            tvSetting.setVisibility(View.GONE);
            llSimilarGroupParent.setVisibility(View.VISIBLE);
        } else {
            tvSetting.setVisibility(View.VISIBLE);
            llSimilarGroupParent.setVisibility(View.GONE);
        }
    }

    private void updateMessageButton() {
        boolean management = RoleChecker.isMember(groupDetail);
        // Non-members get a join label and no publish button; members get the enter-chat label and
        // can publish.
        if (!management) {
            tvPublishPost.setVisibility(View.GONE);
            tvGroupMessage.setText("加入圈子");
        } else {
            tvPublishPost.setVisibility(View.VISIBLE);
            tvGroupMessage.setText(getString(R.string.group_into_message));
        }
    }

    private void updateSchoolItem() {
        if (groupDetail == null) {
            return;
        }
        setSchoolInfo(groupDetail.universityName, RoleChecker.isStaff(groupDetail.myself));
    }

    private void setSchoolInfo(String university, boolean management) {
        // A set school is shown to everyone. An empty school shows a choose prompt to staff only
        // and hides the row for others. The arrow and the enabled state follow staff rights, and
        // itemClickListener opens the picker only for staff.
        if (!TextUtils.isEmpty(university)) {
            itemGroupSchool.setVisibility(View.VISIBLE);
            itemGroupSchool.setContent(university);
        } else {
            if (management) {
                itemGroupSchool.setContent("请选择");
            }
            itemGroupSchool.setVisibility(management ? View.VISIBLE : View.GONE);
        }
        itemGroupSchool.setArrowVisibility(management ? View.VISIBLE : View.GONE);
        if (management) {
            itemGroupSchool.setEnabled(true);
        } else {
            itemGroupSchool.setEnabled(false);
        }
    }

    private void bindListeners() {
        // Called once from initViewsAndEvents. Plain views go to onClick, and the MyItemView rows
        // go to itemClickListener.
        tvSetting.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivGroupQrCode.setOnClickListener(this);
        tvGroupName.setOnClickListener(this);
        itemGroupSchool.setOnMyItemViewClickListener(itemClickListener);
        itemGroupShare.setOnMyItemViewClickListener(itemClickListener);
        itemGroupPost.setOnMyItemViewClickListener(itemClickListener);
        rlGroupMemberTitle.setOnClickListener(this);
        tvGroupMessage.setOnClickListener(this);
        tvPublishPost.setOnClickListener(this);
        rlNoPost.setOnClickListener(this);
        tvNoMediaPost.setOnClickListener(this);

        groupMemberAdapter.setOnItemClickListener((adapter, view, position) -> {
            onMemberItemClick(adapter, view, position);
        });

        // The collapse threshold is 69 converted with sp2px and is captured once for the offset
        // listener.
        int criticalHeight = DensityUtils.sp2px(mContext, 69f);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            onAppBarOffsetChanged(criticalHeight, appBarLayout1, verticalOffset);
        });
    }

    /**
     * verticalOffset is 0 when fully expanded and negative while collapsing, so it is negated to
     * get the scrolled distance. Below the threshold the toolbar is transparent, with white icons
     * and a hidden title and divider. Beyond it the toolbar turns white, with an alpha equal to
     * distance over range. Example: a 600px range scrolled 300px gives a ratio of 0.5.
     */
    private void onAppBarOffsetChanged(int criticalHeight, AppBarLayout appBarLayout, int verticalOffset) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        LogUtils.logDebug(TAG_LOG, "offset:" + verticalOffset + "  scrollY:" + scrollRange);
        verticalOffset = -verticalOffset;
        if (verticalOffset < criticalHeight) {
            StatusBarUtils.setDarkStatusBarIcons(this, false);
            ivBack.setImageResource(R.drawable.icon_arrow_back_write);
            tvSetting.setTextColor(ContextCompat.getColor(mContext, R.color.write));
            vLine.setAlpha(0f);
            tvGroupInfoTitle.setAlpha(0f);
            toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        } else {
            ivBack.setImageResource(R.drawable.icon_arrow_back_black);
            tvSetting.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            float ratio = verticalOffset * 1f / scrollRange;
            vLine.setAlpha(ratio);
            tvGroupInfoTitle.setAlpha(1f);
            toolbar.setBackgroundColor(StatusBarUtils.applyAlpha(ContextCompat.getColor(mContext, R.color.write), ratio));
            StatusBarUtils.setDarkStatusBarIcons(this, true);
        }
    }

    private void onSimilarGroupClick(SimilarRecommendGroupEntity entity, int position) {
        if (entity == null) {
            return;
        }
        // Joined groups open their chat directly. Otherwise the join dialog runs, and on success
        // the entity is marked as joined and its row is redrawn, so the next tap opens the chat.
        if (entity.belongFlag) {//已加入
            ImLoginManager.getInstance().goTeamAct(mContext, entity.tid, entity.id);
        } else {
            new GroupJoinDialog(mContext, GroupJoinDialog.createEntity(UserManager.getInstance().getUserId(), entity.id, entity.tid))
                    .setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
                        @Override
                        public void onJumpTeamAct(Context context, String tName, String tid) {
                            entity.belongFlag = true;
                            similarGroupAdapter.notifyItemChanged(position);
                            super.onJumpTeamAct(context, tName, tid);
                        }
                    }).show();
        }
    }

    private void showShareMenu() {
        // Menu taps go to onShareMenuItemClick, which receives the dialog so it can close it; the
        // menu is shown in five columns.
        ShareDialog shareDialog = new ShareDialog(mContext);
        shareDialog.setMenu(R.menu.menu_share_group, shareItemEntity -> onShareMenuItemClick(shareDialog, shareItemEntity))
                .setSpanCount(5)
                .setTitle("分享到")
                .showDialog();
    }

    /**
     * 判断是否已加入群组或者公开
     */
    private void openGroupPosts() {
        // Uses the same access rule as loadGroupPosts: only members or public groups open the post
        // list, and other taps are silently ignored.
        if (groupDetail == null) {
            return;
        }
        boolean management = RoleChecker.isMember(groupDetail);
        if (!management && !groupDetail.publicFlag) {
            return;
        }
        ActivityLauncher.openGroupInfoPlain(mContext, groupDetail.tid, groupDetail.groupId);
    }

    private void showQrDialog() {
        // The dialog and its listener are built once. onShow asks the presenter for a QR code
        // every time the dialog appears, and the bitmap comes back through showCover.
        if (groupQrDialog == null) {
            groupQrDialog = new GroupQrDialog(mContext);
            groupQrDialog.setListener(new GroupQrDialog.OnQrActionListener() {
                @Override
                public void onShow() {
                    if (groupDetail != null) {
                        presenter.createGroupQrcode(groupDetail.groupId, groupDetail.tid);
                    }
                }

                @Override
                public void onSaveResult(String message) {
                    showToast(message);
                }
            });
        }
        // groupDetail is set here because showQrDialog is reached only from onClick after its null
        // check; the icon is refreshed on each open since the detail may have been reloaded.
        groupQrDialog.setIconUrl(groupDetail.icon);
        groupQrDialog.show();
    }

    private void onShareMenuItemClick(ShareDialog shareDialog, ShareItemEntity shareItemEntity) {
        // The dialog is dismissed first so it closes even when there is no detail to share.
        shareDialog.dismissDialog();
        if (groupDetail == null) {
            return;
        }
        PGroupEntity pGroupEntity = new PGroupEntity();
        pGroupEntity.id = groupDetail.groupId;
        pGroupEntity.tname = groupDetail.tname;
        pGroupEntity.tid = groupDetail.tid;
        pGroupEntity.icon = groupDetail.icon;
        // Friends or group sharing goes through the contacts screen with an encoded request code
        // 40; the four external targets go to ShareUtils, and any other menu id is ignored.
        if (shareItemEntity.getId() == R.id.friends_or_group) {
            ActivityLauncher.openRecentContactsByGroup(mContext, pGroupEntity, false, ActivityLauncher.encodeRequestCode(40));
        } else if (shareItemEntity.getId() == R.id.moments
                || shareItemEntity.getId() == R.id.wechat
                || shareItemEntity.getId() == R.id.qq
                || shareItemEntity.getId() == R.id.qzone) {
            shareGroup(shareItemEntity.getId(), pGroupEntity);
        }
    }

    private void shareGroup(int id, PGroupEntity pGroupEntity) {
        ShareUtils.create(this).shareGroup(ShareUtils.shareTypeFromId(id), pGroupEntity);
    }

    /**
     * Assigned when the activity is constructed, before bindListeners attaches it; clicks before
     * the detail loads are ignored.
     */
    private MyItemView.OnViewClickListener itemClickListener = new MyItemView.OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            if (groupDetail == null) {
                return;
            }
            if (v == itemGroupSchool) {
                boolean management = RoleChecker.isStaff(groupDetail.myself);
                if (management) {
                    ActivityLauncher.openSchoolList(mContext, 20000, false);
                }
            } else if (v == itemGroupShare) {
                EventTracker.onEvent(mContext, EventTracker.circleClickEnterCircleTitleShare);
                showShareMenu();
            } else if (v == itemGroupPost) {
                openGroupPosts();
            }
        }
    };

    private void onPostItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Any thumbnail opens the full post list rather than the single post.
        EventTracker.onEvent(mContext, EventTracker.allEnterCircleDynamic);
        openGroupPosts();
    }

    private void onSimilarChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The child click and the whole-item click both end in onSimilarGroupClick, with the
        // position kept for redrawing that row.
        SimilarRecommendGroupEntity item = (SimilarRecommendGroupEntity) similarGroupAdapter.getItem(position);
        onSimilarGroupClick(item, position);
    }

    private void onMemberItemClick(BaseQuickAdapter adapter, View view, int position) {
        // groupDetail is non-null here because the grid is filled only by loadMemberPreview after
        // a detail has been stored.
        final PmGroupMemberEntity item = (PmGroupMemberEntity) groupMemberAdapter.getItem(position);
        EventTracker.onEvent(mContext, EventTracker.circleClickEnterCircleTitleMemberlist);
        if (item != null) {
            if (item.isAdd) {
                ActivityLauncher.openGroupAddFriends(mContext, 60005, groupDetail.groupId);
            } else {
                ActivityLauncher.openUserInfo(mContext, item.userId);
            }
        }
    }

    private void onSimilarItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimilarRecommendGroupEntity item = (SimilarRecommendGroupEntity) similarGroupAdapter.getItem(position);
        onSimilarGroupClick(item, position);
    }
}
