/*
 * Shows a list of plain strings, one per row, in tv_complaints. That text view is also registered
 * as a child-click target, so the host learns which string was tapped through the adapter's
 * child-click event.
 */
package net.pellara.pm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;

/**
 * 投诉
 */
public class ComplaintsListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ComplaintsListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Setting the text and registering the click on every bind keeps recycled rows in step with
     * their current string.
     */
    protected void bindComplaint(BaseViewHolder holder, String complaintsText) {
        holder.setText(R.id.tv_complaints,complaintsText);
        holder.addOnClickListener(R.id.tv_complaints);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindComplaint(helper, item);
    }
}
