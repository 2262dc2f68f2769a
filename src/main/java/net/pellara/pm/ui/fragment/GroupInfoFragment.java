/*
 * Builds a group's profile page from a PmGroupDetailEntity. The page has info rows for the group
 * ID, the creation date and, when the user belongs to the group, the days since joining, plus a
 * five-column preview of admins and members and a horizontal list of similar groups. The detail
 * must arrive through setGroupDetail before initViews runs, because initViews reads it once to
 * fill each section and to ask the presenter for the server time and for similar groups. The
 * presenter answers through showGroupId, which rewrites the join-days row using the server time,
 * and through showSimilarGroups. An event-bus result updates a member's remark in place, and
 * tapping a similar group either goes to its team through ImLoginManager or shows a join dialog.
 */
package net.pellara.pm.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.pellara.pm.R;
import net.pellara.pm.contract.GroupPageContract;
import net.pellara.pm.presenter.GroupDetailPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.SimilarRecommendGroupEntity;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.TripleValueMessage;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.adapter.GroupMemberAdapter;
import net.pellara.pm.ui.adapter.GroupSimilarAdapter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.utils.StringUtils;
import net.pellara.pm.utils.convert.RoleChecker;
import net.pellara.pm.widget.dialog.GroupJoinDialog;

/**
 * 群资料页
 */
public class GroupInfoFragment extends MvpBaseFragment<GroupDetailPresenter>
        implements GroupPageContract.View {

    @BindView(R.id.tv_group_member_count)
    TextView tvMemberNumber;
    @BindView(R.id.ll_members)
    View llMembers;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.rv_group)
    RecyclerView rvSimilarGroup;
    /**
     * Set from outside through setGroupDetail; if it is still null when initViews runs, every
     * section stays empty and no presenter requests are made.
     */
    private PmGroupDetailEntity groupDetail;

    private GroupMemberAdapter memberAdapter;
    private InfoAdapter infoAdapter;
    private GroupSimilarAdapter similarAdapter;

    @Override
    public void isParentInvisible() {
        // Closes the progress dialog that showName opens.
        dismissProgressDialog();
    }

    @Override
    public void onFeedsLoaded(int size) {

    }

    @Override
    public void showCover(Bitmap bitmap) {

    }

    @Override
    public void showGroupId(Long serverTime) {
        // The Long received here is the server time requested by presenter.loadCurrentTime in
        // initViews.
        updateJoinDays(serverTime);
    }

    @Override
    public void showName(String name) {
        // Shows the name as the message of a progress dialog, which isParentInvisible later
        // dismisses.
        showProgressDialog(name, false, false);
    }

    @Override
    public void showTitle(String title, String hello) {

    }

    @Override
    public void showFeeds(List<PmFeedEntity> data) {

    }

    @Override
    public void showDetail(PmGroupDetailEntity entity) {

    }

    @Override
    public void showSimilarGroups(List<SimilarRecommendGroupEntity> data) {
        // The list is hidden entirely when there is nothing to recommend, rather than shown empty.
        if (data != null && !data.isEmpty()) {
            rvSimilarGroup.setVisibility(View.VISIBLE);
            similarAdapter.setNewData(data);
        } else {
            rvSimilarGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_info;
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectGroupInfoFragment(this);
    }

    @Override
    protected void initViews() {
        //群介绍
        infoAdapter = new InfoAdapter();
        rvInfo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvInfo.setAdapter(infoAdapter);
        rvInfo.setNestedScrollingEnabled(false); //不支持嵌套滚动。

        //群成员
        memberAdapter = new GroupMemberAdapter(R.layout.item_group_member);
        // Five columns match the at most five entries that updateMemberPreview puts in the
        // adapter, so the preview fits in one row.
        rvMembers.setLayoutManager(new GridLayoutManager(context, 5));
        rvMembers.setAdapter(memberAdapter);
        rvMembers.setNestedScrollingEnabled(false); //不支持嵌套滚动。
        memberAdapter.setOnItemClickListener(this::onMemberItemClick);

        //看了圈内的人还看了圈
        similarAdapter = new GroupSimilarAdapter();
        rvSimilarGroup.setAdapter(similarAdapter);
        rvSimilarGroup.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvSimilarGroup.setHasFixedSize(true); //item 变化不影响 RecyclerView 尺寸
        rvSimilarGroup.setNestedScrollingEnabled(false);
        similarAdapter.setOnItemClickListener(this::onSimilarItemClick);
        similarAdapter.setOnItemChildClickListener(this::onSimilarChildClick);

        if (groupDetail != null) {
            // The member list can be opened only for a public group or when the user belongs to
            // it; otherwise the row ignores taps.
            if (groupDetail.publicFlag || groupDetail.myself != null) {
                llMembers.setOnClickListener(this::onMembersClick);
            }
            tvMemberNumber.setText(String.format(Locale.CHINA, "共%s人", groupDetail.memberCount));

            // Rows are added in a fixed order, so the join-days entry, when present, sits at index
            // 2, which updateJoinDays relies on.
            infoAdapter.addData(new InfoItem("圈子ID", StringUtils.zeroIfEmpty(groupDetail.groupId)));
            infoAdapter.addData(new InfoItem("创建时间", DateUtils.formatDate(DateUtils.timestampToMillis(groupDetail.createAt))));
            if (groupDetail.myself != null) {
                // This first value uses daysSinceNow; loadCurrentTime then triggers showGroupId,
                // which recomputes it against the server time. The +1 counts the join day itself,
                // so a result of 0 shows as 1天.
                infoAdapter.addData(new InfoItem("我已加入",
                        String.format(Locale.CHINA, "%s天", DateUtils.daysSinceNow(groupDetail.myself.joinTime) + 1)));
                presenter.loadCurrentTime();
            }
            updateMemberPreview(groupDetail);

            presenter.loadSimilarGroups(groupDetail.groupId,
                    groupDetail.universityId, 0, 10);
        }
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(Result result) {
        if (result == null) {
            return;
        }

        if (result.getCode() == 10015) {
            // For code 10015 the result is cast to TripleValueMessage; its primary is matched
            // against userId and its tertiary becomes the remark.
            TripleValueMessage event = (TripleValueMessage) result;
            List<PmGroupMemberEntity> items = memberAdapter.getData();
            if (items.isEmpty()) {
                return;
            }

            // 列表较短，依次循环即可
            for (int i = 0; i < items.size(); i++) {
                PmGroupMemberEntity item = items.get(i);
                if (item == null) {
                    continue;
                }

                // Stops at the first member whose userId matches, redrawing only that row.
                if (TextUtils.equals(item.userId, event.primary)) {
                    item.remark = event.tertiary;
                    memberAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * 设置群详情；已有数据且视图已初始化时同时刷新成员预览。
     */
    public void setGroupDetail(PmGroupDetailEntity detail) {
        // The preview is rebuilt only when a detail was already set and initViews has created the
        // adapter and the list; the first call just stores the detail for initViews. The rebuild
        // uses the new detail before it replaces the stored one.
        if (groupDetail != null &&
                memberAdapter != null && rvMembers != null) {
            updateMemberPreview(detail);
        }
        groupDetail = detail;
    }

    //////////////////////////////////////////////////////////
    //                   views & listeners                  //
    //////////////////////////////////////////////////////////

    private void onMembersClick(View view) {
        ActivityLauncher.openGroupMember(context, 60004,
                groupDetail.groupId, groupDetail.tid);
    }

    private void onMemberItemClick(BaseQuickAdapter adapter, View view, int position) {
        PmGroupMemberEntity item = memberAdapter.getItem(position);

        // The tap is tracked before the null check, so it is logged even when no item sits at the
        // position.
        EventTracker.onEvent(context, EventTracker.circleClickEnterCircleTitleMemberlist);
        if (item != null) {
            // The "+" entry from createAddMember opens add-friends with request code 60005; any
            // other entry opens that user's profile.
            if (item.isAdd) {
                ActivityLauncher.openGroupAddFriends(context, 60005,
                        groupDetail.groupId);
            } else {
                ActivityLauncher.openUserInfo(context, item.userId);
            }
        }
    }

    private void onSimilarItemClick(BaseQuickAdapter adapter, View view, int position) {
        SimilarRecommendGroupEntity item = similarAdapter.getItem(position);
        if (item == null) {
            return;
        }
        onJoinGroup(item, position);
    }

    private void onSimilarChildClick(BaseQuickAdapter adapter, View view, int position) {
        SimilarRecommendGroupEntity item = similarAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // Every child view falls to the default branch, which opens the group's info page by tid
        // and id.
        switch (view.getId()) {
            default:
                ActivityLauncher.openGroupInfoPlain(context, item.tid, item.id);
                break;
        }
    }

    private void onJoinGroup(SimilarRecommendGroupEntity item, int position) {
        // Groups the user already belongs to go straight to the team screen; otherwise a join
        // dialog is built for the current user id.
        if (item.belongFlag) {
            ImLoginManager.getInstance().goTeamAct(context, item.tid, item.id);
        } else {
            GroupJoinDialog dialog = new GroupJoinDialog(context,
                    GroupJoinDialog.createEntity(UserManager.getInstance().getUserId(),
                            item.id, item.tid));
            dialog.setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
                @Override
                public void onJumpTeamAct(Context context, String teamId, String teamName) {
                    // Once the dialog jumps to the team, the item is flagged as joined and its row
                    // redrawn so the next tap skips the dialog; super still performs the default
                    // jump.
                    item.belongFlag = true;
                    similarAdapter.notifyItemChanged(position);
                    super.onJumpTeamAct(context, teamId, teamName);
                }
            });
            dialog.show();
        }
    }

    private void updateJoinDays(Long serverTime) {
        // Returns unless a third info row exists, which initViews adds only when
        // groupDetail.myself is set, so myself is non-null when the days are recomputed below.
        if (infoAdapter == null || infoAdapter.getData().size() <= 2) {
            return;
        }

        InfoItem item = infoAdapter.getItem(2);
        if (item == null) {
            return;
        }

        // A daysBetween of 0 shows as 1天 and one of 6 as 7天; the row is changed in place and only
        // index 2 is redrawn.
        item.value = String.format(Locale.CHINA, "%s天",
                DateUtils.daysBetween(groupDetail.myself.joinTime, serverTime) + 1);
        infoAdapter.notifyItemChanged(2);
    }

    private void updateMemberPreview(PmGroupDetailEntity detail) {
        // Fills up to five slots: admins first, then regular members to top up, then trims the
        // list and, for staff, appends the "+" entry.
        List<PmGroupMemberEntity> items = new ArrayList<>();

        // 添加群主、管理员
        if (detail.admins != null) {
            items.addAll(detail.admins);
        }

        // 若不足 5项，添加群成员
        int size = items.size();
        // Only enough members to reach five are taken; with 2 admins and 10 members, the first 3
        // members are added, giving 5 entries.
        if (size < 5 && detail.members != null && !detail.members.isEmpty()) {
            items.addAll(detail.members.subList(0, Math.min(5 - size, detail.members.size())));
        }

        // Staff, as judged by RoleChecker.isStaff on the user's own membership, get an add button,
        // so one slot is reserved for it.
        boolean hasAddMember = RoleChecker.isStaff(detail.myself);
        int maxCount = hasAddMember ? 4 : 5;

        // 保证显示的图标不超过 5项总数，若超过，截取其中前 4/5项，保证最后一个为 “+”
        if (items.size() > maxCount) {
            items = items.subList(0, maxCount);
        }

        // 包含添加按钮
        if (hasAddMember) {
            items.add(createAddMember());
        }
        memberAdapter.setNewData(items);
    }

    private PmGroupMemberEntity createAddMember() {
        PmGroupMemberEntity entity = new PmGroupMemberEntity();
        // onMemberItemClick checks isAdd to tell this entry from a real member; nick holds its
        // text.
        entity.isAdd = true;
        entity.nick = "添加";
        return entity;
    }

    //////////////////////////////////////////////////////////
    //                       adapters                       //
    //////////////////////////////////////////////////////////

    static class InfoAdapter extends BaseQuickAdapter<InfoItem, BaseViewHolder> {

        public InfoAdapter() {
            super(R.layout.item_group_info_introduce);
        }

        private void bindItem(BaseViewHolder helper, InfoItem item) {
            helper.setText(R.id.tv_title, item.title);
            helper.setText(R.id.tv_value, item.value);
        }

        @Override
        protected void convert(BaseViewHolder helper, InfoItem item) {
            bindItem(helper, item);
        }
    }

    /**
     * Mutable title and value pair for one info row; updateJoinDays overwrites value in place.
     */
    static class InfoItem {
        public String title;
        public String value;

        public InfoItem(String title, String value) {
            this.title = title;
            this.value = value;
        }
    }
}
