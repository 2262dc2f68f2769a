/*
 * Finds the ZXingView with id zxing in the source view and stores it on a QRCodeScanActivity.
 * unbind releases it again.
 */
package net.pellara.pm.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import net.pellara.pm.R;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
    private QRCodeScanActivity target;

    public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target, View source) {
        this.target = target;

        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxing, "field 'mZXingView'", ZXingView.class);
    }

    @Override
    public void unbind() {
        QRCodeScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before clearing fields makes any repeated unbind call throw
        // rather than run twice.
        this.target = null;

        target.mZXingView = null;
    }
}
