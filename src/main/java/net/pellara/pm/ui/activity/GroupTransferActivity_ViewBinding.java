/*
 * Binds six view fields of a GroupTransferActivity to the views found by id under a source view,
 * and later clears them. The constructor fills the fields, and unbind then nulls the same six
 * fields. Unbind works once per binding, because it drops the stored target and a second call
 * throws.
 */
package net.pellara.pm.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import net.pellara.pm.R;
import net.pellara.pm.widget.SearchItemView;

public class GroupTransferActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; null here means the bindings were already cleared.
     */
    private GroupTransferActivity target;

    public GroupTransferActivity_ViewBinding(GroupTransferActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, and the quoted field name goes into that error message.
        target.itemSearch = ((SearchItemView) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemSearch'", SearchItemView.class));
        target.rvGroupMember = ((RecyclerView) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rvGroupMember'", RecyclerView.class));
        target.tvTitle = ((TextView) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class));
        target.ivBack = ((ImageView) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class));
        target.tvDelete = ((TextView) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class));
        target.tvMemberIsNull = ((TextView) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_member_is_null, "field 'tvMemberIsNull'", TextView.class));
    }

    @Override
    public void unbind() {
        GroupTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any repeated unbind fail at the
        // check above.
        this.target = null;

        target.itemSearch = null;
        target.rvGroupMember = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.tvDelete = null;
        target.tvMemberIsNull = null;
    }
}
