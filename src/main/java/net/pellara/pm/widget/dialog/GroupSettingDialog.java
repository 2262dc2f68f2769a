/*
 * Builds a dialog view from the forward-message layout, binds four text views into fields with
 * ButterKnife, and dismisses the dialog when the close view is tapped.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.pellara.pm.R;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class GroupSettingDialog extends BaseAlertDialog<GroupSettingDialog>
    implements View.OnClickListener {

  @BindView(R.id.tv_close_send_business_card)
  TextView tvClose;
  @BindView(R.id.tv_cancel_send)
  TextView tvCancelSend;
  @BindView(R.id.tv_user_nickname)
  TextView tvUserNickname;
  @BindView(R.id.tv_user_id)
  TextView tvUserId;

  protected GroupSettingDialog(Context context) {
    super(context);
  }

  @Override
  public View createView() {
    View inflate = View.inflate(context, R.layout.dialog_forward_message, null);
    // Binding must run before the listener calls below, or the bound fields are still null when
    // used.
    ButterKnife.bind(this, inflate);
    tvClose.setOnClickListener(this);
    tvCancelSend.setOnClickListener(this);
    return inflate;
  }

  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  public void onSetup() {


  }

  @Override
  public void onClick(View v) {
    // Compares by reference against the bound field, so a tap on the close view dismisses the
    // dialog.
    if (v == tvClose) {
      dismiss();
    }

  }

}
