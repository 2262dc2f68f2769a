/*
 * Shows and edits one group's settings for the current user. `launch` passes a serialized group
 * entity to this screen, and `getBundleExtras` reads it back. `initViewsAndEvents` fills the
 * header, switches, card row and role-based visibility, then attaches listeners. Each row either
 * opens a child screen under a request code that `onActivityResult` handles, or calls the
 * presenter, whose callbacks (`showStatus`, `showCount`, `showResult`, `showSwitch`,
 * `showEnabled`) update the entity or leave the screen. The shared state is `groupDetail` plus the
 * `dirty` flag, which `onBackPressed` turns into `RESULT_OK` so the caller knows something
 * changed.
 */
package net.pellara.pm.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.contract.ProfileSettingContract;
import net.pellara.pm.presenter.GroupPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.activity.main.MainActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.convert.RoleChecker;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.MyItemView;

public class GroupSettingActivity extends MvpBaseActivity<GroupPresenter> implements View.OnClickListener, ProfileSettingContract.View {
    @BindView(R.id.ll_group_info)
    View llGroupInfo;
    @BindView(R.id.iv_group_icon)
    ImageView ivGroupIcon;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_edit_info)
    TextView tvGroupEdit;
    @BindView(R.id.item_group_card)
    MyItemView itemGroupCard;
    @BindView(R.id.switch_message_top)
    Switch switchMessageTop;
    @BindView(R.id.rl_message_top_parent)
    RelativeLayout rlMessageTopParent;
    @BindView(R.id.switch_no_message)
    Switch switchNoMessage;
    @BindView(R.id.switch_user_center_show)
    Switch switchUserCenterShow;
    @BindView(R.id.rl_no_message_parent)
    RelativeLayout rlNoMessageParent;
    @BindView(R.id.item_message_record)
    MyItemView itemMessageRecord;
    @BindView(R.id.item_message_clear)
    MyItemView itemMessageClear;
    @BindView(R.id.item_group_school)
    MyItemView itemGroupSchool;
    @BindView(R.id.item_join_group)
    MyItemView itemJoinGroup;
    @BindView(R.id.switch_is_public)
    Switch switchIsPublic;
    @BindView(R.id.rl_is_public_parent)
    RelativeLayout rlIsPublicParent;
    @BindView(R.id.item_setting_admin)
    MyItemView itemSettingAdmin;
    @BindView(R.id.item_delete_member)
    MyItemView itemDeleteMember;
    @BindView(R.id.item_transfer_group)
    MyItemView itemTransferGroup;
    @BindView(R.id.item_dissolve_group)
    MyItemView itemDissolveGroup;
    @BindView(R.id.item_report_group)
    MyItemView itemReportGroup;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_group_exit)
    RoundTextView tvGroupExit;
    @BindView(R.id.ll_group_setting)
    LinearLayout llGroupSetting;

    /**
     * Group being edited; `null` makes `initViewsAndEvents` finish at once. It is mutated in place
     * by results: `myself.remark`, `publicFlag` and `joinMode`.
     */
    private PmGroupDetailEntity groupDetail;
    /**
     * Set by the mute, user-center and top switches, by join-mode, group-info and school results,
     * and by the admin screen result; read only in `onBackPressed`.
     */
    private boolean dirty;

    /**
     * `context` is cast to `Activity`, so callers must pass an `Activity` or the cast throws. The
     * result comes back to that activity's `onActivityResult` under `requestCode`.
     */
    public static void launch(Context context, int requestCode, PmGroupDetailEntity entity) {
        Intent intent = new Intent(context, GroupSettingActivity.class);
        intent.putExtra("key_common_entity", entity);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Key must match the one `launch` writes; a missing extra yields `null`, which
        // `initViewsAndEvents` handles by finishing.
        groupDetail = (PmGroupDetailEntity) extras.getSerializable("key_common_entity");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_setting;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // This screen does not subscribe to the event bus, which is why `onEventComing` is empty;
        // it still posts through `EventBusHelper` on exit.
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must run before any view setup, since every step below dereferences `groupDetail`.
        if (groupDetail == null) {
            finish();
            return;
        }

        // The gray placeholder shows until Glide finishes loading the icon.
        GlideApp.with(mContext)
                .load(groupDetail.icon)
                .placeholder(R.color.gray_light)
                .into(ivGroupIcon);
        tvGroupName.setText(groupDetail.tname);

        // Switch states are set before `bindListeners` attaches change listeners, so these initial
        // `setChecked` calls do not trigger IM or presenter calls or mark the screen dirty.
        refreshSwitches();
        refreshGroupCard();
        refreshPermissionViews();
        bindListeners();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onEventComing(Result event) {}

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Group card editor returns the new card text, which is shown and mirrored into
        // `myself.remark`.
        if (requestCode == 60001 && resultCode == RESULT_OK && data != null) {
            String groupCard = data.getStringExtra("key_common_string");
            itemGroupCard.setContent(groupCard);
            if (groupDetail != null && groupDetail.myself != null) {
                groupDetail.myself.remark = groupCard;
            }
        } else if (requestCode == 60002 && resultCode == RESULT_OK) {
            // 群设置/管理员
            dirty = true;
        } else if (requestCode == 60003 && resultCode == RESULT_OK) {
            // 转让群主或移除群成员
            setResult(RESULT_OK);
            // Request code 60003 serves both member removal and owner transfer; either success
            // closes this screen with `RESULT_OK` for the caller to reload.
            finish();
        } else if (requestCode == 60006 && resultCode == RESULT_OK && data != null) {
            // 加入方式
            int type = data.getIntExtra("key_common_type", 0);
            if (groupDetail != null) {
                // Passes -1 in the public-flag slot, mirroring `onPublicSwitchChanged`, which
                // passes -1 in the join-type slot; the reply arrives in `showStatus`.
                presenter.updateGroupSettings(groupDetail.groupId, -1, type);
            }
        } else if (requestCode == 30000 && resultCode == RESULT_OK) {
            // 编辑圈子信息
            dirty = true;
            // After group info is edited this screen closes at once, and since `dirty` is now
            // true, `onBackPressed` returns `RESULT_OK`.
            onBackPressed();
        } else if (requestCode == 20000 && data != null) {
            // 设置圈子所属学校
            dirty = true;
            // School picker branch: it acts whenever data is returned, and the presenter's reply
            // arrives in `showResult`.
            String schoolName = data.getStringExtra("key_common_string");
            String schoolId = data.getStringExtra("key_common_id");
            if (groupDetail != null) {
                presenter.updateUniversity(groupDetail.groupId, schoolName, schoolId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Without any change the activity keeps its default result, so the caller sees
        // `RESULT_CANCELED` unless another branch set a result.
        if (dirty) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only members can exit; `isMember` is checked on the whole entity before
        // `groupDetail.myself` is read below.
        if (v == tvGroupExit && RoleChecker.isMember(groupDetail)) {
            String message;
            String[] btnText;
            ButtonClickListener[] listeners;
            // An owner cannot leave directly, so the dialog's confirm button opens the transfer
            // screen instead of leaving. Button texts and listeners pair up by index, and the
            // cancel slot has a `null` listener.
            if (RoleChecker.isOwner(groupDetail.myself)) {
                // 群主退出，必须转让群主
                message = "您是该圈圈主，请转让圈主后退出";
                btnText = new String[]{"取消", "转让圈主"};
                listeners = new ButtonClickListener[]{null, this::openTransferOwner};
            } else {
                // 普通群成员直接退出
                message = "您确定要退出该圈子吗？";
                btnText = new String[]{"取消", "确定"};
                listeners = new ButtonClickListener[]{null, this::quitGroup};
            }
            showCommonAlertDialog(message, btnText, false, listeners);
        }
    }

    /**
     * One listener serves every `MyItemView` row and dispatches on the identity of the clicked
     * view.
     */
    private MyItemView.OnViewClickListener itemClickListener = new MyItemView.OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            if (groupDetail == null) {
                return;
            }
            // Rows that open screens for a result use the codes `onActivityResult` handles: card
            // 60001, admin 60002, remove member 60003, join way 60006, school 20000. The school
            // picker opens only for the owner.
            if (v == itemGroupCard) {
                // 群名片
                ActivityLauncher.openGroupCardEdit(mContext, 60001,
                        groupDetail.groupId, RoleChecker.displayName(groupDetail.myself));
            } else if (v == itemMessageRecord) {
                // 消息搜索
                ActivityLauncher.openMessageSearch(mContext, groupDetail.groupId, groupDetail.tid, 1);
            } else if (v == itemMessageClear) {
                // 清空聊天记录
                showCommonAlertDialog("是否清空聊天记录?", new String[]{"取消", "确定"}, false, null, this::clearChatHistory);
            } else if (v == itemSettingAdmin) {
                // 设置管理员
                ActivityLauncher.openGroupAdmin(mContext, 60002, groupDetail.groupId);
            } else if (v == itemDeleteMember) {
                // 移除群成员
                ActivityLauncher.openGroupTransferAsMember(mContext, 60003, groupDetail.groupId);
            } else if (v == itemTransferGroup) {
                // 转让群主
                openTransferOwner();
            } else if (v == itemDissolveGroup) {
                // 解散圈子
                showCommonAlertDialog("您确定要解散该圈子吗？", new String[]{"取消", "确定"}, false, null, this::onDissolveConfirmed);
            } else if (v == itemReportGroup) {
                // 举报圈子
                ActivityLauncher.openComplaintsByType3(mContext, groupDetail.groupId);
            } else if (v == itemJoinGroup) {
                // 加入圈子方式
                ActivityLauncher.openGroupJoinWay(mContext, 60006, groupDetail.groupId, groupDetail.joinMode);
            } else if (v == itemGroupSchool && RoleChecker.isOwner(groupDetail.myself)) {
                // 兴趣圈设置大学
                ActivityLauncher.openSchoolList(mContext, 20000, false);
            }
        }

        // Runs only from the dissolve dialog's confirm button.
        private void onDissolveConfirmed() {
            // 解散圈子
            dissolveGroup();
        }

        // Clears local chat history through the NIM SDK using the team id `tid`. It then tells the
        // message list panel, keyed by `groupId`, and the login manager, so open views drop their
        // messages too.
        private void clearChatHistory() {
            // 清除聊天记录
            NIMClient.getService(MsgService.class).clearChattingHistory(groupDetail.tid, SessionTypeEnum.Team);
            MessageListPanelHelper.getInstance().notifyClearMessages(groupDetail.groupId);
            ImLoginManager.getInstance().onClearAllMessage(GroupSettingActivity.this, groupDetail.tid, SessionTypeEnum.Team);
            showToast("清除成功");
        }
    };

    private void bindListeners() {
        // Group info header is clickable only for staff; for other roles it has no click listener.
        if (RoleChecker.isStaff(groupDetail.myself)) {
            // 只有圈主和管理人员能进入群设置信息
            llGroupInfo.setOnClickListener(this::openGroupInfo);
        }
        // 群名片
        itemGroupCard.setOnMyItemViewClickListener(itemClickListener);
        // 消息搜索
        itemMessageRecord.setOnMyItemViewClickListener(itemClickListener);
        // 清空聊天记录
        itemMessageClear.setOnMyItemViewClickListener(itemClickListener);
        // 群消息免打扰
        switchNoMessage.setOnCheckedChangeListener(this::onNoMessageChanged);
        // 用户中心是否可见
        switchUserCenterShow.setOnCheckedChangeListener(this::onUserCenterShowChanged);
        // 消息置顶
        switchMessageTop.setOnCheckedChangeListener(this::onMessageTopChanged);
        // 加入圈子方式
        itemJoinGroup.setOnMyItemViewClickListener(itemClickListener);
        // 兴趣圈子所属学校
        itemGroupSchool.setOnMyItemViewClickListener(itemClickListener);
        // 圈子是否公开
        switchIsPublic.setOnCheckedChangeListener(this::onPublicSwitchChanged);
        // 群设置/管理员
        itemSettingAdmin.setOnMyItemViewClickListener(itemClickListener);
        // 群设置/转让群主
        itemTransferGroup.setOnMyItemViewClickListener(itemClickListener);
        // 群设置/解散群
        itemDissolveGroup.setOnMyItemViewClickListener(itemClickListener);
        // 群设置/举报
        itemReportGroup.setOnMyItemViewClickListener(itemClickListener);
        // 群设置/移除群成员
        itemDeleteMember.setOnMyItemViewClickListener(itemClickListener);
        // 退出圈子
        tvGroupExit.setOnClickListener(this);
        // 标题导航
        titleBar.setListener(this::onTitleBarAction);
    }

    /**
     * Both calls receive `!checked`, the inverse of the switch, matching `refreshSwitches`, which
     * shows the switch on when `isTeamNotify` is false. For example, turning the switch on sends
     * `false` to both.
     */
    private void onNoMessageChanged(CompoundButton view, boolean checked) {
        if (groupDetail != null) {
            // 消息免打扰
            dirty = true;
            ImLoginManager.getInstance().muteTeam(groupDetail.tid, !checked);
            presenter.setTipEnabled(groupDetail.groupId, !checked, 5);
        }
    }

    /**
     * Argument order here is visibility first, then group id.
     */
    private void onUserCenterShowChanged(CompoundButton view, boolean checked) {
        if (groupDetail != null) {
            // 圈内用户中心可见
            dirty = true;
            presenter.setVisible(checked, groupDetail.groupId);
        }
    }

    private void onTitleBarAction(View view, int action, String actionName) {
        // Only action 2 (back) is handled; other title bar actions do nothing.
        if (action == 2) {
            // 返回
            onBackPressed();
        }
    }

    private void openGroupInfo(View view) {
        // 群信息
        ActivityLauncher.openGroupCreateForResult(mContext, groupDetail, 30000);
    }

    /**
     * Reuses request code 60003, so a completed transfer closes this screen with `RESULT_OK` via
     * `onActivityResult`.
     */
    private void openTransferOwner() {
        // 转让群主
        ActivityLauncher.openGroupTransferAsOwner(mContext, 60003, groupDetail.groupId);
    }

    private void onMessageTopChanged(CompoundButton view, boolean checked) {
        if (groupDetail != null) {
            // 消息置顶
            dirty = true;
            // Pinning state goes to the presenter.
            presenter.setTop(groupDetail.groupId, checked, 5);
        }
    }

    @Override
    public void showProgress(boolean show) {

    }

    /**
     * If `myself` is `null`, the user-center switch keeps its layout default.
     */
    private void refreshSwitches() {
        if (groupDetail == null) {
            return;
        }
        // 消息免打扰
        switchNoMessage.setChecked(!ImLoginManager.getInstance().isTeamNotify(groupDetail.tid));
        // 消息置顶
        switchMessageTop.setChecked(groupDetail.msgTopFlag);
        if (groupDetail.myself != null) {
            // 用户中心是否可见
            switchUserCenterShow.setChecked(groupDetail.myself.showFlagInUCenter);
        }
    }

    /**
     * Shows the member's `nick`, or "未设置" when it is `null` or empty; non-members get no card row
     * at all.
     */
    private void refreshGroupCard() {
        if (groupDetail == null) {
            return;
        }
        PmGroupMemberEntity myself = groupDetail.myself;
        if (myself == null) {
            // 未加入圈子
            itemGroupCard.setVisibility(View.GONE);
        } else {
            itemGroupCard.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(myself.nick)) {
                itemGroupCard.setContent(myself.nick);
            } else {
                itemGroupCard.setContent("未设置");
            }
        }
    }

    // 权限控制
    private void refreshPermissionViews() {
        // Non-members see no settings block; returning here also keeps `myself` from being
        // dereferenced below.
        if (!RoleChecker.isMember(groupDetail)) {
            llGroupSetting.setVisibility(View.GONE);
            return;
        }
        PmGroupMemberEntity myself = groupDetail.myself;
        // Three tiers. A normal member loses the settings block and the edit label. An admin keeps
        // settings but loses the admin, transfer, dissolve and join rows. The owner sees
        // everything, with the public switch shown only once a school is set.
        if (RoleChecker.isNormalMember(myself)) {
            // 普通用户
            llGroupSetting.setVisibility(View.GONE);
            tvGroupEdit.setVisibility(View.GONE);
        } else if (RoleChecker.isAdmin(myself)) {
            // 管理员不显示转让、解散按钮
            itemSettingAdmin.setVisibility(View.GONE);
            itemTransferGroup.setVisibility(View.GONE);
            itemDissolveGroup.setVisibility(View.GONE);
            itemJoinGroup.setVisibility(View.GONE);
        } else {
            // 圈主的权限控制
            if (!UserManager.getInstance().isValidUserId(groupDetail.universityId)) {
                // 未设置圈子学校
                rlIsPublicParent.setVisibility(View.GONE);
                itemGroupSchool.setContent("未设置");
            } else {
                switchIsPublic.setChecked(groupDetail.publicFlag);
                itemGroupSchool.setContent(groupDetail.universityName);
            }
            itemJoinGroup.setContent(RoleChecker.joinModeText(mContext, groupDetail.joinMode));
        }
    }

    /**
     * 圈子是否公开
     */
    private void onPublicSwitchChanged(CompoundButton button, boolean checked) {
        if (groupDetail != null) {
            // `checked` maps to 1 and unchecked to 0, with -1 in the join-type slot. The presenter
            // reply updates `publicFlag` through `showCount`, and this switch does not set
            // `dirty`.
            presenter.updateGroupSettings(groupDetail.groupId, checked ? 1 : 0, -1);
        }
    }

    @Override
    public void showLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showCount(int isPublic) {
        if (groupDetail != null) {
            // Only the value 1 means public; any other value stores `false`.
            groupDetail.publicFlag = isPublic == 1;
        }
    }

    private void dissolveGroup() {
        // 解散圈子
        presenter.deleteGroup(groupDetail.groupId);
    }

    @Override
    public void showSaving(boolean saving) {

    }

    private void quitGroup() {
        // 退出群
        presenter.leaveGroup(groupDetail.groupId);
    }

    /**
     * Shared by leave and dissolve. It posts a `Result` with code 20000 on the event bus, then
     * opens `MainActivity` and finishes, instead of returning a result to the caller.
     */
    private void onExitSuccess() {
        // 退出成功
        EventBusHelper.post(new Result<>(20000));
        readyGo(MainActivity.class);
        finish();
    }

    @Override
    public void showSwitch(boolean success) {
        // Called by the presenter after `leaveGroup`.
        showToast("退出成功");
        onExitSuccess();
    }

    @Override
    public void showStatus(int status) {
        // 加入圈子方式更新
        if (groupDetail != null && mContext != null) {
            // Keeps `joinMode` current, so a later `openGroupJoinWay` call receives the updated
            // mode, and the row text changes to match.
            groupDetail.joinMode = status;
            itemJoinGroup.setContent(RoleChecker.joinModeText(mContext, status));
            dirty = true;
        }
    }

    @Override
    public void showEnabled(boolean success) {
        // Called by the presenter after `deleteGroup`; it uses the same exit path as leaving.
        showToast("解散成功");
        onExitSuccess();
    }

    @Override
    public void showLoadingDialog(String message) {
        showLoadingDialog(message, false, false);
    }

    @Override
    public void showResult(String schoolName, String schoolId) {
        // 设置圈子大学
        itemGroupSchool.setContent(schoolName);
        // The public switch row was hidden while no school was set, so it is shown once a school
        // is chosen.
        if (rlIsPublicParent.getVisibility() != View.VISIBLE) {
            rlIsPublicParent.setVisibility(View.VISIBLE);
        }
    }
}
