/*
 * Shows the dialog_select_school layout; tapping tv_close stores false under
 * "show_select_school_dialog" and then dismisses the dialog.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.pellara.pm.R;
import net.pellara.pm.utils.SpHelper;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class SelectSchoolDialog extends BaseAlertDialog<SelectSchoolDialog>
    implements View.OnClickListener {

  @BindView(R.id.tv_close)
  TextView tvClose;

  public SelectSchoolDialog(Context context) {
    super(context);
  }

  @Override
  public View createView() {
    View inflate = View.inflate(context, R.layout.dialog_select_school, null);
    ButterKnife.bind(this, inflate);
    tvClose.setOnClickListener(this);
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
    // createView wires only tvClose to this listener, so every call here comes from that tap, and
    // each such tap writes the flag before closing.
    SpHelper.put("show_select_school_dialog", false);
    dismiss();
  }
}
