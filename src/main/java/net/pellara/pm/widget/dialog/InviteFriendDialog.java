/*
 * Shows an invite-code dialog in one of two modes, chosen when its view is created. With no code
 * set, it shows an entry form with a five-character edit field and a confirm button; otherwise it
 * shows a read-only display of the code. A confirmed non-empty entry goes to the listener and the
 * dialog closes, while an empty entry shows a prompt toast instead. onCreate adjusts window flags
 * so the edit field can take keyboard input.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import net.pellara.pm.R;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class InviteFriendDialog extends BaseAlertDialog<InviteFriendDialog>
    implements View.OnClickListener {
  @BindView(R.id.iv_bg_img)
  RoundedImageView ivBgImg;
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.et_invite_code)
  EditText etInviteCode;
  @BindView(R.id.fl_invite_code)
  RoundFrameLayout flInviteCode;
  @BindView(R.id.tv_code_tips)
  TextView tvCodeTips;
  @BindView(R.id.ll_invite_code)
  LinearLayout llInviteCode;
  @BindView(R.id.tv_confirm)
  TextView tvConfirm;
  @BindView(R.id.rl_invite_code)
  RoundRelativeLayout rlInviteCode;
  @BindView(R.id.tv_invite_code)
  TextView tvInviteCode;
  private OnInviteCodeListener listener;
  private String inviteCode;

  /**
   * Sets the width scale to 0.7 and turns off dismissal on outside touches, so taps outside the
   * dialog do not close it.
   */
  public InviteFriendDialog(Context context) {
    super(context);
    setWidthScale(0.7F);
    setCanceledOnTouchOutside(false);
  }

  @Override
  public View createView() {
    View inflate = View.inflate(getContext(), R.layout.dialog_invite_friend, null);
    ButterKnife.bind(this, inflate);
    return inflate;
  }

  @Override
  public void onSetup() {


  }

  @Override
  public void onViewCreated(View view) {
    super.onViewCreated(view);
    // The mode is decided once here, so setInviteCode must be called before the view is created. A
    // null or empty code shows the entry form, while a set code hides the form and writes the code
    // into tvInviteCode.
    if (TextUtils.isEmpty(inviteCode)) {
      llInviteCode.setVisibility(View.GONE);
      flInviteCode.setVisibility(View.VISIBLE);
      tvConfirm.setVisibility(View.VISIBLE);
      tvCodeTips.setVisibility(View.VISIBLE);
    } else {
      llInviteCode.setVisibility(View.VISIBLE);
      flInviteCode.setVisibility(View.GONE);
      tvCodeTips.setVisibility(View.GONE);
      tvConfirm.setVisibility(View.GONE);

      tvInviteCode.setText(inviteCode);
    }
    etInviteCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
    ivClose.setOnClickListener(this);
    tvConfirm.setOnClickListener(this);
  }

  public void setInviteCode(String inviteCode) {
    this.inviteCode = inviteCode;
  }

  public void setListener(OnInviteCodeListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    // Without a listener, tapping confirm does nothing, not even the empty-input toast.
    if (listener != null) {
      if (v == tvConfirm) {
        if (TextUtils.isEmpty(etInviteCode.getText())) {
          ToastUtils.showToastWithContext(getContext(), "请输入邀请码", 1000);
        } else {
          listener.onGetText(etInviteCode.getText().toString());
          dismiss();
        }
      }
    }

    if (v == ivClose) {
      dismiss();
    }
  }

  public interface OnInviteCodeListener {
    void onGetText(String inviteCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Clearing these flags lets the window take focus and show the soft keyboard for etInviteCode.
    // Pan mode keeps the focused field visible and the keyboard starts hidden. All of this is set
    // before super.onCreate runs.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    super.onCreate(savedInstanceState);
  }
}
