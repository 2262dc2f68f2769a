/*
 * Binds a NotificationSettingsActivity's title bar and five switch fields to views found by id
 * under a root view, and nulls them when unbind runs. The constructor fills every field; unbind
 * may be called once, since it clears its own target reference and throws on a second call.
 */
package net.pellara.pm.ui.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.CommonTitleBar;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
    private NotificationSettingsActivity target;

    public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        // Every switch lookup throws if its id is missing or the view isn't a Switch, so the
        // layout must include all five switches.
        target.thumbsUp = Utils.findRequiredViewAsType(source, R.id.switch_thumbs_up, "field 'thumbsUp'", Switch.class);
        target.switchComment = Utils.findRequiredViewAsType(source, R.id.switch_comment, "field 'switchComment'", Switch.class);
        target.switchRequest = Utils.findRequiredViewAsType(source, R.id.switch_request, "field 'switchRequest'", Switch.class);
        target.switchContact = Utils.findRequiredViewAsType(source, R.id.switch_contact, "field 'switchContact'", Switch.class);
        target.switchFollow = Utils.findRequiredViewAsType(source, R.id.switch_follow, "field 'switchFollow'", Switch.class);
    }

    @Override
    public void unbind() {
        NotificationSettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields leaves the activity holding no views after unbind.
        target.titleBar = null;
        target.thumbsUp = null;
        target.switchComment = null;
        target.switchRequest = null;
        target.switchContact = null;
        target.switchFollow = null;
    }
}
