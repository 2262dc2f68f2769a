/*
 * Shows one request to join a group and lets the user open the applicant's profile, agree, or
 * refuse. The request comes from the launching extras and fills the header and message. Agreeing
 * calls presenter.handleGroupApply directly. Refusing first shows a confirmation dialog, whose
 * boolean picks the status sent to presenter.updateNoticeApply. When the presenter calls
 * setUnreadCount, the activity returns the notice id, list position and type as RESULT_OK and
 * finishes.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.GroupMessageContract;
import net.pellara.pm.presenter.GroupNoticePresenter;
import net.pellara.pm.entity.dto.PmGroupMsgEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.widget.dialog.ApplyDialog;

public class GroupHandlerActivity extends MvpBaseActivity<GroupNoticePresenter>
    implements View.OnClickListener, GroupMessageContract.View {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.iv_member_img)
  CircleImageView ivMemberImg;
  @BindView(R.id.tv_member_name)
  TextView tvMemberName;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_desc)
  TextView tvDesc;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.tv_refuse)
  RoundTextView tvRefuse;
  @BindView(R.id.tv_agree)
  RoundTextView tvAgree;
  @BindView(R.id.rl_member_parent)
  RelativeLayout rlMemberParent;

  private int position;
  private ApplyDialog confirmDialog;
  private PmGroupMsgEntity groupMsg;

  @Override
  protected void getBundleExtras(Bundle extras) {
    // If the entity key is absent, groupMsg is null, bindData fills nothing and onClick ignores
    // everything but back. A missing position reads as 0.
    groupMsg = (PmGroupMsgEntity) extras.getSerializable("key_common_entity");
    position = extras.getInt("key_common_position");
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_group_handler;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected void initViewsAndEvents() {
    ivBack.setOnClickListener(this);
    rlMemberParent.setOnClickListener(this);
    tvRefuse.setOnClickListener(this);
    tvAgree.setOnClickListener(this);
    bindData();
    // The dialog is built once and reused for every refuse tap; its listener decides the status.
    confirmDialog = new ApplyDialog(this, "您确定拒绝该用户加圈子申请吗？");
    confirmDialog.setConfirmListener(this::onRefuseConfirmed);
  }

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected boolean toggleOverridePendingTransition() {
    return false;
  }

  @Override
  public void onClick(View v) {
    if (v == ivBack) {
      finish();
    }
    // Every action after this point needs the request data.
    if (groupMsg == null) {
      return;
    }

    if (v == rlMemberParent) {
      ActivityLauncher.openUserCenter(mContext, groupMsg.userId);
    } else if (v == tvRefuse) {
      confirmDialog.show();
    } else if (v == tvAgree) {
      presenter.handleGroupApply(groupMsg.groupId, groupMsg.userId, -1);
    }
  }

  @Override
  protected void onEventComing(Result o) {}

  @Override
  protected void createPresenter() {
    buildActivityComponent().inject(this);
  }

  /**
   * The status is either 3 or 2, as chosen in onRefuseConfirmed.
   */
  private void handleRequest(int status) {
    if (groupMsg == null) {
      return;
    }
    presenter.updateNoticeApply(groupMsg.groupNoteId, groupMsg.groupId, status, -1);
  }

  private void bindData() {
    if (groupMsg != null) {
      tvMemberName.setText(groupMsg.nickname);
      tvTime.setText(DateUtils.formatRelativeTime(groupMsg.showTime));
      tvDesc.setText("申请加入/" + groupMsg.tname + "/");
      // TextUtils.isEmpty treats both null and "" as empty, so either one shows the placeholder
      // text instead of a blank line.
      tvContent.setText(TextUtils.isEmpty(groupMsg.comment) ? "暂无申请信息" : groupMsg.comment);
      Glide.with(mContext)
          .load(groupMsg.avatarUrl)
          .apply(new RequestOptions().placeholder(R.drawable.icon_user_photo))
          .into(ivMemberImg);
    }
  }

  private void onRefuseConfirmed(boolean changed) {
    // The dialog's boolean maps true to status 3 and false to status 2.
    handleRequest(changed ? 3 : 2);
  }

  @Override
  public void showLoading() {
    hideLoadingDialog();
  }

  @Override
  public void setUnreadCount(int type, int index) {
    // The id and position are echoed back so the caller can find and update the matching row in
    // its list.
    if (groupMsg != null) {
      Intent data = new Intent();
      data.putExtra("key_common_id", groupMsg.groupNoteId);
      data.putExtra("key_common_position", position);
      data.putExtra("key_common_type", type);
      setResult(RESULT_OK, data);
      finish();
    }
  }

  @Override
  public void showError(String error) {
    showToast(error);
  }

  @Override
  public void showLoadingDialog(String message) {
    showLoadingDialog("", false, false);
  }

  /**
   * The contract's list-oriented callbacks have empty bodies, because this screen holds a single
   * request rather than a list.
   */
  @Override
  public void showGroupMessages(List<PmGroupMsgEntity> groupMessages, boolean isRefreshed) {}

  @Override
  public void showProgress(boolean pullToRefresh) {}

  @Override
  public void showEmpty() {}

  @Override
  public void showLoadMore(boolean loadMore) {}
}
