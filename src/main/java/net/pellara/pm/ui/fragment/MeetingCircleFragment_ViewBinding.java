/*
 * Binds the title bar and the group-postings pager of MeetingCircleFragment from the root view,
 * and clears both fields on unbind. Each lookup fails if its view id is missing or the view has
 * the wrong type.
 */
package net.pellara.pm.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;
import net.pellara.pm.widget.BaseViewPager;
import net.pellara.pm.widget.CommonTitleBar;

public class MeetingCircleFragment_ViewBinding implements Unbinder {
    private MeetingCircleFragment boundFragment;

    public MeetingCircleFragment_ViewBinding(MeetingCircleFragment boundFragment, View rootView) {
        this.boundFragment = boundFragment;
        boundFragment.titleBar = Utils.findRequiredViewAsType(rootView, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        boundFragment.viewPager = Utils.findRequiredViewAsType(rootView, R.id.bvp_group_postings, "field 'viewPager'", BaseViewPager.class);
    }

    @Override
    public void unbind() {
        // The reference is read and nulled first, so a second unbind throws instead of clearing
        // the fields twice.
        MeetingCircleFragment boundFragment = this.boundFragment;
        if (boundFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.boundFragment = null;
        boundFragment.titleBar = null;
        boundFragment.viewPager = null;
    }
}
