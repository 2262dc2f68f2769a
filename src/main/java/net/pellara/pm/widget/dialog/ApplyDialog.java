/*
 * Shows a confirm/cancel alert with a message and a tappable check row. The message comes in
 * through the constructor and is applied only when createView inflates the layout. The check state
 * is a field that the check row's click flips. Both buttons dismiss the dialog, but only the
 * confirm button passes the current check state to the ConfirmListener. The listener must
 * therefore be set before the user taps confirm.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.pellara.pm.R;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class ApplyDialog extends BaseAlertDialog<ApplyDialog>
        implements View.OnClickListener {

    private TextView confirmView;

    private TextView cancelView;

    private TextView tipsView;

    private ConfirmListener listener;

    private String message;

    private ImageView checkIcon;

    private LinearLayout checkParent;

    /**
     * Starts false, so the icon and the value sent to confirmClick begin unselected until the row
     * is tapped.
     */
    private boolean checked;

    public ApplyDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    /**
     * Each tap flips checked and swaps the icon between the selected and unselected drawables, so
     * the icon always matches the value confirm will report.
     */
    private void onCheckClick(View view) {
        checked = !checked;
        ImageView img = checkIcon;
        Context context = mContext;
        img.setImageDrawable(ContextCompat.getDrawable(context, checked ? R.drawable.icon_select_apply : R.drawable.icon_no_select_apply));
    }

    @Override
    public View createView() {
        View view = View.inflate(mContext, R.layout.applyi_dialog, null);
        confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        tipsView = (TextView) view.findViewById(R.id.load_tips);
        checkParent = (LinearLayout) view.findViewById(R.id.ll_check_parent);
        checkIcon = (ImageView) view.findViewById(R.id.iv_is_checkout);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        tipsView.setText(message);
        checkParent.setOnClickListener(view1 -> onCheckClick(view1));
        // An outside tap does not close the dialog, so the two buttons are the on-screen way to
        // close it.
        setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onDismissed() {

    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.listener = confirmListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Cancel, or confirm with no listener, skips straight to dismiss. On confirm the listener
        // runs before the dialog is dismissed.
        if (view == confirmView && listener != null) {
            listener.confirmClick(checked);
        }
        dismiss();
    }

    public interface ConfirmListener {

        void confirmClick(boolean isDontAllow);
    }
}
