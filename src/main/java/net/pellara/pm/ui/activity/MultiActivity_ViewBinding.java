/*
 * Wires the five views of the multi-media picker layout onto MultiActivity's fields and clears
 * them again. The constructor assigns each view found under source to the target. unbind nulls the
 * same five fields and forgets the target, and a second call to unbind throws
 * IllegalStateException.
 */
package net.pellara.pm.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import net.pellara.pm.R;

public class MultiActivity_ViewBinding implements Unbinder {

    private MultiActivity target;

    public MultiActivity_ViewBinding(MultiActivity target, View source) {
        this.target = target;
        // Fails at construction if the id is absent or the view has another type, so a layout
        // without these views cannot reach initViewsAndEvents.
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tabVideo = Utils.findRequiredViewAsType(source, R.id.tab_video, "field 'tabVideo'", CommonTabLayout.class);
        target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

    }

    @Override
    public void unbind() {
        MultiActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target before the fields is what makes any later unbind hit the
        // exception above.
        this.target = null;

        target.tvCancel = null;
        target.tvOk = null;
        target.tabVideo = null;
        target.vpVideo = null;
        target.tvTitle = null;

    }


}
