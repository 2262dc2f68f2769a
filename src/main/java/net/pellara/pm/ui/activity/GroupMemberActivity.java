/*
 * Shows a group's members in a five-column grid and routes taps on them. The group id and name
 * come from the launch extras, and the id is passed to the presenter once the views are ready. The
 * presenter reports back through showGroupDetail. That method fills the shared memberList, which
 * the search button also checks before opening the member search screen.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.GroupDetailSimpleContract;
import net.pellara.pm.presenter.GroupDetailSimplePresenter;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.GroupAllMemberListAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.convert.RoleChecker;

public class GroupMemberActivity extends MvpBaseActivity<GroupDetailSimplePresenter> implements
        GroupDetailSimpleContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rll_select_user)
    RoundLinearLayout itemSearch;
    @BindView(R.id.rv_group_member)
    RecyclerView rvGroupMember;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_admin_is_null)
    TextView tvAdminIsNull;

    /**
     * Built in initViewsAndEvents and used by bindListeners, so those two calls must stay in that
     * order.
     */
    private GroupAllMemberListAdapter adapter;
    private String groupId;
    private String groupName;
    /**
     * Filled only by showGroupDetail, with admins first, then members, then an optional trailing
     * entry. Nothing in this class clears it, so each further call appends to what is already
     * there.
     */
    private List<PmGroupMemberEntity> memberList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values are null when the launcher did not supply these keys. groupId is then passed
        // through unchanged to the presenter and the launch helpers.
        groupId = extras.getString("key_common_string");
        groupName = extras.getString("key_common_string_two");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_member;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new GroupAllMemberListAdapter(R.layout.item_group_all_member_list);
        rvGroupMember.setLayoutManager(new GridLayoutManager(this, 5));
        rvGroupMember.setAdapter(adapter);

        bindListeners();
        loadMembers();
        //添加标题
        tvTitle.setText("圈子成员");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result even) {
    }

    //点击事件
    private void onBackClick(View v) {
        finish();
    }

    /**
     * The else branch covers two cases: a null item, and an item whose isGroupJoin flag is set.
     * Both open the add-friends screen for this group instead of a user profile.
     */
    private void onMemberClick(BaseQuickAdapter adapter, View view, int position) {
        PmGroupMemberEntity bean = (PmGroupMemberEntity) this.adapter.getItem(position);
        if (bean != null && !bean.isGroupJoin) {
            ActivityLauncher.openUserInfo(mContext, bean.userId);
        } else {
            ActivityLauncher.openGroupAddFriends(mContext, 60005, groupId);
        }
    }

    private void onSearchClick(View v) {
        // Until showGroupDetail has added at least one entry, a tap on the search field does
        // nothing.
        if (memberList.isEmpty()) {
            return;
        }
        ActivityLauncher.openFindGroupMember(this, groupId, groupName);
    }

    private void bindListeners() {
        ivBack.setOnClickListener(this::onBackClick);
        adapter.setOnItemClickListener(this::onMemberClick);
        itemSearch.setOnClickListener(this::onSearchClick);
    }

    private void loadMembers() {
        presenter.loadGroupInfo(groupId);
    }

    @Override
    public void showLoading() {
        showLoadingDialog("", false, false);
    }

    @Override
    public void showGroupDetail(PmGroupDetailEntity detail) {
        // A null detail leaves both the list and the grid unchanged and shows the admin-empty
        // label. A non-null detail hides that label, even when both member lists are null.
        if (detail != null) {
            List<PmGroupMemberEntity> admins = detail.admins;
            List<PmGroupMemberEntity> members = detail.members;
            if (admins != null) {
                memberList.addAll(admins);
            }
            if (members != null) {
                memberList.addAll(members);
            }
            tvAdminIsNull.setVisibility(View.GONE);
            // extra entry that opens the invite page
            if (RoleChecker.isStaff(detail.myself)) {
                memberList.add(new PmGroupMemberEntity(true));
            }
            adapter.addData(memberList);
        } else {
            tvAdminIsNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        hideLoadingDialog();
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
