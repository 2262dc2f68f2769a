/*
 * Connects the title bar, settings list and logout text of a SettingActivity layout to its fields
 * with required Butter Knife lookups, and clears them in unbind. Each lookup fails immediately if
 * its id is absent or of another view type.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_setting_list, "field 'recyclerView'", RecyclerView.class);
        target.tv_login_out = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only one unbind is allowed: the target is cleared first, so a repeat call hits the
        // exception below.
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the activity drop its views once the bindings are released.
        target.titleBar = null;
        target.recyclerView = null;
        target.tv_login_out = null;
    }
}
