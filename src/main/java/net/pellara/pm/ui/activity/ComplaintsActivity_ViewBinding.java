/*
 * Binds the complaints view pager by id into ComplaintsActivity and sets it back to null on
 * unbind. A second unbind throws, because the stored activity is already cleared.
 */
package net.pellara.pm.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.BaseViewPager;

public class ComplaintsActivity_ViewBinding implements Unbinder {
    private ComplaintsActivity activity;

    public ComplaintsActivity_ViewBinding(ComplaintsActivity activity, View sources) {
        this.activity = activity;

        activity.baseViewPager = Utils.findRequiredViewAsType(sources, R.id.bvp_complaints, "field 'baseViewPager'", BaseViewPager.class);
    }

    @Override
    public void unbind() {
        ComplaintsActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this field first makes any later unbind call hit the guard above.
        this.activity = null;

        target.baseViewPager = null;
    }
}
