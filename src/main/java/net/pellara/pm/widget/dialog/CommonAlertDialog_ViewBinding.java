/*
 * Fills CommonAlertDialog's content, cancel and confirm text fields from the inflated root by id,
 * and clears them again on unbind.
 */
package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class CommonAlertDialog_ViewBinding implements Unbinder {
    private CommonAlertDialog target;

    public CommonAlertDialog_ViewBinding(CommonAlertDialog target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type, and the string names
        // the field in that error.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonAlertDialog target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvContent = null;
        target.tvCancel = null;
        target.tvConfirm = null;
    }
}
