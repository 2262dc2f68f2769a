/*
 * Binds the title bar, the remarks input and the remarks label of an UpDateRemarksNameActivity by
 * resource id, and clears them on unbind, which can succeed only once per binding.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class UpDateRemarksNameActivity_ViewBinding implements Unbinder {
    private UpDateRemarksNameActivity target;

    public UpDateRemarksNameActivity_ViewBinding(UpDateRemarksNameActivity target, View source) {
        this.target = target;

        target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.etRemarksName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_remarks_name, "field 'etRemarksName'", EditText.class);
        // The field tvRemarksName reads the tv_nickname_remarks id, so the two names differ and
        // the layout must provide this id as a TextView.
        target.tvRemarksName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_nickname_remarks, "field 'tvRemarksName'", TextView.class);
    }

    @Override
    public void unbind() {
        UpDateRemarksNameActivity target = this.target;
        // Unbinding twice throws here rather than silently clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etRemarksName = null;
        target.tvRemarksName = null;
    }
}
