/*
 * Binds three views from a PrivacySettingsActivity layout to fields on that activity when it is
 * constructed, finding each one by id inside the given source view. unbind later sets the same
 * fields back to null. It can succeed only once per instance, because it drops its target
 * reference and a second call throws.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
    private PrivacySettingsActivity target;

    public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing from source, and uses the
        // quoted field name in its error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.switchPermission = Utils.findRequiredViewAsType(source, R.id.switch_permission, "field 'switchPermission'", Switch.class);
        target.rlShieldingList = Utils.findRequiredViewAsType(source, R.id.rl_shielding_list, "field 'rlShieldingList'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PrivacySettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.switchPermission = null;
        target.rlShieldingList = null;
    }
}
