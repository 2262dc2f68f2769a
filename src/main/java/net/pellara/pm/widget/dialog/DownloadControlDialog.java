/*
 * Shows a dialog with pause and start buttons and reports the tapped one to up to two listeners
 * before closing. A tap calls the matching method on controlListener and then on dialogListener,
 * skipping any that is null. The dialog is then dismissed whichever of the two buttons was hit.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import net.pellara.pm.R;
import net.pellara.pm.widget.dialog.base.core.BaseAlertDialog;

public class DownloadControlDialog extends BaseAlertDialog<DownloadControlDialog> implements View.OnClickListener {

    /**
     * Told of every pause or start tap before dialogListener; while null it is skipped.
     */
    private DownloadControlListener controlListener;
    private DownloadDialogListener dialogListener;

    public DownloadControlDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View view = View.inflate(context, R.layout.wifi_dialog_loading, null);
        TextView pause = view.findViewById(R.id.tv_pause);
        TextView start = view.findViewById(R.id.tv_start);

        pause.setOnClickListener(this);
        start.setOnClickListener(this);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        return view;
    }

    public void setDialogListener(DownloadDialogListener listener) {
        this.dialogListener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pause:
                if (controlListener != null) {
                    controlListener.onPause();
                }
                if (dialogListener != null) {
                    dialogListener.onPause();
                }
                break;
            case R.id.tv_start:
                if (controlListener != null) {
                    controlListener.onStart();
                }
                if (dialogListener != null) {
                    dialogListener.onStart();
                }
                break;
        }
        // Runs after the switch for any click routed here, so the dialog closes only after the
        // listeners have returned.
        dismiss();
    }

    public interface DownloadControlListener {
        void onStart();

        void onPause();
    }

    public interface DownloadDialogListener {
        void onStart();

        void onPause();
    }
}
