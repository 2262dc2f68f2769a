/*
 * Fills the fragment's member-count text, members container and three lists from an inflated view,
 * and clears all five fields again in unbind. A second unbind throws, because the first one drops
 * the stored fragment.
 */
package net.pellara.pm.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.pellara.pm.R;

public class GroupInfoFragment_ViewBinding implements Unbinder {
    private GroupInfoFragment target;

    public GroupInfoFragment_ViewBinding(GroupInfoFragment target, View source) {
        this.target = target;

        target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_member_count,
                "field 'tvMemberNumber'", TextView.class);
        // This lookup keeps the plain View type, while the others are cast to the class passed in,
        // and a view of the wrong class fails at bind time.
        target.llMembers = Utils.findRequiredView(source, R.id.ll_members, "field 'llMembers'");
        target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
        target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
        target.rvSimilarGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rvSimilarGroup'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each bound field stops the fragment from keeping views from source after unbind.
        target.tvMemberNumber = null;
        target.llMembers = null;
        target.rvMembers = null;
        target.rvInfo = null;
        target.rvSimilarGroup = null;
    }
}
