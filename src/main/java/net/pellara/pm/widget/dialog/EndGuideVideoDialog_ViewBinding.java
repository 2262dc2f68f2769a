/*
 * Fills EndGuideVideoDialog's image field from the inflated root by id and clears it again on
 * unbind.
 */
package net.pellara.pm.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class EndGuideVideoDialog_ViewBinding implements Unbinder {
    private EndGuideVideoDialog target;

    public EndGuideVideoDialog_ViewBinding(EndGuideVideoDialog target, View source) {
        this.target = target;

        // Fails if the id is absent or the view is not an ImageView.
        target.ivGuideEnd = Utils.findRequiredViewAsType(source, R.id.iv_guide_end, "field 'ivGuideEnd'", ImageView.class);
    }

    @Override
    public void unbind() {
        EndGuideVideoDialog target = this.target;
        // Unbinding twice throws, because target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivGuideEnd = null;
    }
}
