/*
 * Shows a group's admins in a list, lets the user add admins through a picker screen and remove
 * them per row, and tells the caller whether anything changed. The group id comes from the
 * launching extras, and initViewsAndEvents builds the adapter, binds listeners and asks the
 * presenter for the first load. The presenter callbacks showMembers and onPageChanged fill the
 * list and drop single rows, and both keep adminCount and the "n/5" label in step with the
 * adapter. The adminChanged flag collects removals and successful adds so that onBackPressed can
 * return RESULT_OK.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Locale;

import net.pellara.pm.R;
import net.pellara.pm.contract.GroupAdminContract;
import net.pellara.pm.presenter.GroupAdminPresenter;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.GroupMemberListAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.CommonTitleBar;

/**
 * 群管理员列表页
 */
public class GroupAdminActivity extends MvpBaseActivity<GroupAdminPresenter> implements GroupAdminContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_group_admin)
    RecyclerView rvGroupAdmin;
    @BindView(R.id.tv_add_admin)
    TextView tvAddAdmin;
    @BindView(R.id.tv_group_admin_count)
    TextView tvGroupAdminCount;

    private GroupMemberListAdapter adapter;
    private String               groupId;
    /**
     * Cached size of the adapter data; onAddAdminClick reads it to refuse a sixth admin, so it
     * must be refreshed whenever rows are set or removed.
     */
    private int                  adminCount;

    /**
     * Set by any removal or successful add and never reset here, so once true the screen always
     * returns RESULT_OK on back.
     */
    private boolean adminChanged = false;

    @Override
    public void hideLoading() {
        this.hideLoadingDialog();
    }

    @Override
    public void onPageChanged(int position) {
        // The count is read back from the adapter after the removal, so with 3 admins shown the
        // label becomes "管理员  (2/5)".
        adminChanged = true;
        adapter.remove(position);
        adminCount = adapter.getData().size();
        tvGroupAdminCount.setText(String.format(Locale.getDefault(), "管理员  (%d/5)", adminCount));
    }

    @Override
    public void onKeywordChanged(String message) {
        showLoadingDialog(message, false, false);
    }

    @Override
    public void showMembers(List<PmGroupMemberEntity> members) {
        // A null list leaves the current rows, count and label untouched.
        if (members != null) {
            adapter.setNewData(members);
            adminCount = members.size();
            tvGroupAdminCount.setText(String.format(Locale.getDefault(), "管理员  (%d/5)", adminCount));
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        groupId = extras.getString("key_common_string");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_admin;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new GroupMemberListAdapter(R.layout.item_group_member_list, 2);
        rvGroupAdmin.setLayoutManager(new LinearLayoutManager(this));
        rvGroupAdmin.setAdapter(adapter);

        this.bindListeners();
        // The true flag goes to the presenter as firstLoad; the reload after adding an admin
        // passes false.
        this.loadAdmins(true);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 选择管理员
        if (requestCode == 60004 && resultCode == RESULT_OK) {
            loadAdmins(false);
            adminChanged = true;
        }
    }

    @Override
    protected void onEventComing(Result event) {
    }

    @Override
    protected void createPresenter() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    private void onTitleBarClick(View v, int action, String extra) {
        if (action == 2) {
            onBackPressed();
        }
    }

    private void onAddAdminClick(View v) {
        // Counts at or above 5 stop here with a toast, matching the "/5" shown in the label.
        if (this.adminCount >= 5) {
            this.showToast("管理员数量已达上限");
            return;
        }
        ActivityLauncher.openGroupTransferAsAdmin(mContext, 60004, groupId);
    }

    private void onRemoveAdminClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the field adapter, not the callback's adapter parameter; when
        // getItem gives null nothing is sent.
        PmGroupMemberEntity member = (PmGroupMemberEntity) this.adapter.getItem(position);
        if (member != null) {
            // The row position goes along with the user id, the same kind of index that
            // onPageChanged removes from the adapter.
            presenter.removeAdmin(groupId, member.userId, position);
        }
    }

    private void loadAdmins(boolean firstLoad) {
        presenter.loadAdmins(groupId, firstLoad);
    }

    private void bindListeners() {
        titleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
        tvAddAdmin.setOnClickListener(v -> onAddAdminClick(v));
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onRemoveAdminClick(adapter1, view, position));
    }

    @Override
    public void onBackPressed() {
        // Without any change the result code is left as set by default, so the caller can skip
        // refreshing.
        if (adminChanged) {
            setResult(RESULT_OK);
        }

        super.onBackPressed();
    }
}
