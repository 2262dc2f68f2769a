/*
 * Binds each university in a list to a row: its name goes into a text view, and its logo is loaded
 * into a circular image view that shows a default school icon until the image arrives.
 */
package net.pellara.pm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.R;
import net.pellara.pm.GlideApp;
import net.pellara.proto.entity.ListUniversity;

public class SchoolAdapter extends BaseQuickAdapter<ListUniversity, BaseViewHolder> {

    public SchoolAdapter(int layoutId) {
        super(layoutId);
    }

    /**
     * Expects the row layout to hold tv_school_name and a CircleImageView with id iv_school_img,
     * since the cast needs that type.
     */
    protected void bindUniversity(BaseViewHolder helper, ListUniversity item) {
        helper.setText(R.id.tv_school_name, item.getName());
        GlideApp.with(mContext)
                .load(item.getLogo())
                .placeholder(R.drawable.icon_default_school)
                .into((CircleImageView) helper.getView(R.id.iv_school_img));
    }

    @Override
    protected void convert(BaseViewHolder helper, ListUniversity item) {
        bindUniversity(helper, item);
    }
}
