package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.pellara.pm.R;
import net.pellara.pm.widget.dialog.lib.base.BaseAlertDialog;

public class GroupSettingDialog extends BaseAlertDialog<GroupSettingDialog>
    implements View.OnClickListener {

  @BindView
  TextView tvClose;
  @BindView
  TextView tvCancelSend;
  @BindView
  TextView tvUserNickname;
  @BindView
  TextView tvUserId;

  protected GroupSettingDialog() {
    super(null);
  }

  @Override
  public View createView() {
    View inflate = View.inflate(context, R.layout.dialog_forward_message, null);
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
    if (v == tvClose) {
      dismiss();
    }

  }

}
