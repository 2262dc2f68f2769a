/*
 * Lists a group's members under admin and member header rows and lets the user act on them in one
 * of four modes read from the launch bundle: hand over ownership, remove members, open a member's
 * profile, or make a member admin. initViewsAndEvents builds the adapter and the confirm dialog,
 * wires the listeners, then asks the presenter for the group, and showGroupDetail fills
 * sectionList. Search narrows what is shown, and clearing the search box restores sectionList.
 * Every row tap runs all four per-mode handlers, each of which returns early unless transferMode
 * matches, so only one acts; the presenter's success callbacks set RESULT_OK and close the screen.
 */
package net.pellara.pm.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.GroupSectionEntity;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.TripleValueMessage;
import net.pellara.pm.contract.GroupDetailContract;
import net.pellara.pm.presenter.GroupManagePresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.GroupTransferAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.convert.RoleChecker;
import net.pellara.pm.widget.SearchItemView;
import net.pellara.pm.widget.dialog.ApplyDialog;

public class GroupTransferActivity extends MvpBaseActivity<GroupManagePresenter> implements
    GroupDetailContract.View {
    @BindView(R.id.item_search)
    SearchItemView itemSearch;
    @BindView(R.id.rv_group_member)
    RecyclerView rvGroupMember;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Full list built by showGroupDetail, header rows included; both search and the cleared-search
     * restore draw from it, and it stays null until the first load.
     */
    private List<GroupSectionEntity> sectionList;

    private GroupTransferAdapter memberAdapter;
    private ApplyDialog deleteConfirmDialog;
    /**
     * Last search result; it holds member rows only, never headers, and shares its entity objects
     * with sectionList.
     */
    private List<GroupSectionEntity> filteredSections = new ArrayList<>();
    private String groupId;
    // 1 圈子转让，2 删除成员，3 查看圈子成员，4 添加管理员
    private int transferMode;
    /**
     * Set by the first tap on the delete button; until then, row taps in removal mode select
     * nothing.
     */
    private boolean deleteRequested;
    @BindView(R.id.tv_member_is_null)
    TextView tvMemberIsNull;
    /**
     * The viewer's own entry from the group detail, whose ownerFlag decides whom they may select
     * for removal.
     */
    private PmGroupMemberEntity myself;
    private List<PmGroupMemberEntity> selectedMembers = new ArrayList<>();

    /**
     * Keeps a row when the key is a substring of its remark, nick or userId, or, when both remark
     * and nick are empty, of the label "用户". Header rows have a null t and are never kept.
     * Example: key "12" keeps a member whose userId is "3124" even with no nick, and key "用" keeps
     * every member without remark and nick.
     */
    private List<GroupSectionEntity> searchMembers(String key) {
        filteredSections = new ArrayList<>();
        if (sectionList == null || sectionList.isEmpty()) {
            return filteredSections;
        }
        for (int i = 0; i < sectionList.size(); i++) {
            PmGroupMemberEntity data = sectionList.get(i).t;
            if ((data != null && !TextUtils.isEmpty(data.remark) && data.remark.contains(key))
                || (data != null && !TextUtils.isEmpty(data.nick) && data.nick.contains(key))
                || (data != null && !TextUtils.isEmpty(data.userId) && data.userId.contains(key))
                || (data != null && TextUtils.isEmpty(data.remark) && TextUtils.isEmpty(data.nick) && "用户"
                .contains(key))) {
                filteredSections.add(sectionList.get(i));
            }
        }
        return filteredSections;
    }

    private void requestTransferOwner(String targetUserId) {
        presenter.transferOwner(groupId, targetUserId);
    }

    private void requestMemberList() {
        presenter.loadGroupInfo(groupId);
    }

    /**
     * Profile mode only; rows without a user id, headers included, are ignored.
     */
    private void openMemberProfile(GroupSectionEntity section) {
        if (transferMode != 3) {
            return;
        }
        if (section == null || section.t == null || TextUtils.isEmpty(section.t.userId)) {
            return;
        }
        ActivityLauncher.openUserInfo(mContext, section.t.userId);
    }

    /**
     * The presenter receives 3 when closeGroup is true and 2 otherwise; the flag comes from the
     * confirm dialog's listener.
     */
    private void submitMemberChange(String groupId, List<String> targetIds, boolean closeGroup) {
        ((GroupManagePresenter) presenter).kickMembers(groupId, targetIds, closeGroup
            ? 3
            : 2);
    }

    /**
     * Admin mode only; the tapped member's id goes straight to the presenter with no confirmation
     * step.
     */
    private void onTransferTargetClick(GroupSectionEntity section) {
        if (transferMode != 4) {
            return;
        }
        if (section == null || section.t == null || TextUtils.isEmpty(section.t.userId)) {
            return;
        }
        presenter.addAdmin(groupId, section.t.userId);
    }

    /**
     * Removal mode only, after the delete button has been tapped once. A member can be ticked only
     * when the viewer's ownerFlag is strictly greater than the member's and the member is not the
     * owner, and nothing is selectable before myself is loaded. Tapping a ticked member unticks
     * it, and a sixth pick is refused with a toast. Example: with five ticked, tapping a new
     * member leaves five, while tapping one of the five drops the count to four.
     */
    private void toggleMemberSelection(GroupSectionEntity section, int position) {
        if (transferMode != 2 || section == null
            || section.t == null) {
            return;
        }
        if (!deleteRequested) {
            return;
        }
        PmGroupMemberEntity data = section.t;
        if (myself == null
            || (myself != null && myself.ownerFlag <= data.ownerFlag)
            || RoleChecker.isOwner(data)) {
            return;
        }
        boolean selected;
        if (selectedMembers.contains(data)) {
            selectedMembers.remove(data);
            selected = false;
        } else {
            if (selectedMembers.size() >= 5) {
                showToast("一次最多移除5个圈子成员");
                return;
            }
            selectedMembers.add(data);
            selected = true;
        }
        // The adapter draws the check mark from this flag, so the entity and selectedMembers have
        // to change together.
        data.isChecked = selected;
        memberAdapter.notifyItemChanged(position);
    }

    /**
     * Ownership mode; picking the owner is refused, and anyone else gets a confirmation dialog
     * whose confirm action sends the transfer.
     */
    private void onTransferOwnerClick(GroupSectionEntity section) {
        if (transferMode != 1) {
            return;
        }
        if (section == null || section.t == null) {
            return;
        }
        PmGroupMemberEntity data = section.t;
        if (RoleChecker.isOwner(data)) {
            showToast("不能转让给自己");
            return;
        }
        showCommonAlertDialog("转让给/" + RoleChecker.displayName(data) + "/后，你将失去圈主身份",
            new String[]{"取消", "确定"}, false, null, () -> onConfirmTransfer(data));
    }

    private void onConfirmTransfer(PmGroupMemberEntity data) {
        requestTransferOwner(data.userId);
    }

    private void submitSelectedMembers(boolean closeGroup) {
        submitMemberChange(groupId, RoleChecker.extractUserIds(selectedMembers), closeGroup);
    }

    /**
     * On the keyboard search action, shows the matching members as a flat list without headers.
     * When nothing matches or the box is empty, it keeps the current list and shows a toast.
     * Returning false lets the editor's default action handling still run.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String text = v.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                List<GroupSectionEntity> result = searchMembers(text);
                if (result != null && !result.isEmpty()) {
                    memberAdapter.setNewData(result);
                    return false;
                }
                showToast("没有搜到相关成员");
            } else {
                showToast("请输入搜索关键字");
            }
        }
        return false;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on header rows arrive here too; every handler below rejects a section whose t is
        // null.
        GroupSectionEntity section = (GroupSectionEntity) memberAdapter.getItem(position);
        onTransferOwnerClick(section);
        toggleMemberSelection(section, position);
        openMemberProfile(section);
        onTransferTargetClick(section);
    }

    /**
     * The first tap only arms selection and relabels the button. Later taps open the confirmation
     * when members are ticked, or prompt the user to pick some. Nothing happens while the adapter
     * refuses selection.
     */
    private void onDeleteClick(View view) {
        if (!memberAdapter.enableSelection()) {
            return;
        }
        tvDelete.setText("确认删除");
        if (selectedMembers != null && !selectedMembers.isEmpty()) {
            deleteConfirmDialog.show();
        } else if (deleteRequested) {
            showToast("请选择要删除的成员");
        }
        deleteRequested = true;
    }

    private void initListeners() {
        ivBack.setOnClickListener(this::onBackClick);
        tvDelete.setOnClickListener(this::onDeleteClick);
        // The dialog's confirm callback passes its boolean straight on as closeGroup.
        deleteConfirmDialog.setConfirmListener(this::submitSelectedMembers);
        memberAdapter.setOnItemClickListener(this::onItemClick);
        itemSearch.getEditText().setOnEditorActionListener(this::onSearchAction);
        itemSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box brings back the full list with headers; typing alone never
                // filters, only the search action does.
                if (TextUtils.isEmpty(s)) {
                    if (sectionList == null || sectionList.isEmpty()) {
                        return;
                    }
                    memberAdapter.setNewData(sectionList);
                }
            }
        });
    }

    @Override
    public void showMembersRemoved() {
        showToast("删除成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showGroupDetail(PmGroupDetailEntity entity) {
        if (entity == null) {
            return;
        }
        // A fresh list on each load, so repeated calls do not stack duplicate headers and rows.
        sectionList = new ArrayList<>();
        myself = entity.myself;
        // The adapter receives the viewer's ownerFlag, or 0 when the detail has no myself entry.
        memberAdapter.setSelectedCount(myself != null ? myself.ownerFlag : 0);
        // Admin mode leaves out the admins section.
        if (transferMode != 4) {
            if (entity.admins != null && !entity.admins
                .isEmpty()) {
                sectionList
                    .add(new GroupSectionEntity(true, "管理员"));
                for (PmGroupMemberEntity member : entity.admins) {
                    sectionList
                        .add(new GroupSectionEntity(member));
                }
            }
        }
        if (entity.members != null && !entity.members.isEmpty()) {
            sectionList
                .add(new GroupSectionEntity(true, "圈子成员"));
            for (PmGroupMemberEntity member : entity.members) {
                sectionList
                    .add(new GroupSectionEntity(member));
            }
        }
        if (sectionList != null && sectionList.size() > 0) {
            tvMemberIsNull.setVisibility(View.GONE);
            memberAdapter.setNewData(sectionList);
        } else {
            // The adapter keeps whatever it showed before; only the empty notice is made visible.
            tvMemberIsNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        showLoadingDialog("", false, false);
    }

    @Override
    public void showEmpty() {
        hideLoadingDialog();
    }

    /**
     * Success callback for the ownership transfer.
     */
    @Override
    public void dismissDialog() {
        showToast("转让成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void initInjector() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Success callback for adding an admin.
     */
    @Override
    public void onFinish() {
        showToast("添加成功");
        Activity thisActivity = this;
        setResult(Activity.RESULT_OK);
        thisActivity.finish();
    }

    /**
     * groupId and transferMode have to be set here because initViewsAndEvents uses both to build
     * the adapter and load members.
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        groupId = bundle.getString("key_common_string");
        transferMode = bundle.getInt("key_common_type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_transfer;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        deleteConfirmDialog = new ApplyDialog(this, "您确定要删除选中的成员吗？");
        // Created before initListeners, which registers handlers on this adapter and on the
        // dialog; showGroupDetail, triggered by requestMemberList, also writes into it.
        memberAdapter = new GroupTransferAdapter(R.layout.item_group_member_list,
            R.layout.item_group_tranfer_header, null, transferMode);
        rvGroupMember.setLayoutManager(new LinearLayoutManager(this));
        rvGroupMember.setAdapter(memberAdapter);
        // With a zero change duration, notifyItemChanged redraws a row at once without the change
        // animation; selection and remark updates rely on this.
        rvGroupMember.getItemAnimator().setChangeDuration(0L);
        initListeners();
        requestMemberList();
        if (transferMode == 1) {
            tvTitle.setText("圈子转让");
        } else if (transferMode == 2) {
            tvTitle.setText("圈子成员");
            tvDelete.setVisibility(View.VISIBLE);
        } else if (transferMode == 3) {
            tvTitle.setText("圈子成员");
        } else if (transferMode == 4) {
            tvTitle.setText("添加管理员");
        }
        // Search is offered only in profile and admin modes.
        if (transferMode == 1 || transferMode == 2) {
            itemSearch.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(Result result) {
        // Only results with this code are handled. They are cast to TripleValueMessage, whose
        // primary is matched against userId and whose tertiary becomes the new remark.
        if (result == null || result.getCode() != 10015) {
            return;
        }
        TripleValueMessage msg = (TripleValueMessage) result;
        List<GroupSectionEntity> items = memberAdapter.getData();
        if (items == null || items.isEmpty()) {
            return;
        }
        // Scans the rows currently shown, which may be a search result. Those entities are shared
        // with sectionList, so the new remark survives clearing the search. Only the first match
        // is updated.
        for (int i = 0; i < items.size(); i++) {
            PmGroupMemberEntity target = items.get(i).t;
            if (target == null) {
                continue;
            }
            if (TextUtils.equals(target.userId, msg.primary)) {
                target.remark = msg.tertiary;
                memberAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
