/*
 * Binds each group member row with a name and an avatar loaded by Glide. The mode chosen at
 * construction decides whether a remove icon appears. The selection checkbox is always hidden in
 * this adapter, and convert forwards each bind to bindMember.
 */
package net.pellara.pm.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.utils.convert.RoleChecker;

/**
 * 群聊成员
 */
public class GroupMemberListAdapter extends BaseQuickAdapter<PmGroupMemberEntity, BaseViewHolder> {

    /**
     * Read on every bind, so a change takes effect only for rows bound after it.
     */
    public int mode;

    public GroupMemberListAdapter(int layoutResId, int mode) {
        super(layoutResId);
        this.mode = mode;
    }

    protected void bindMember(BaseViewHolder helper, PmGroupMemberEntity groupMemberEntity) {
        helper.setText(R.id.tv_member_name, RoleChecker.displayName(groupMemberEntity));
        Glide.with(mContext)
                .load(groupMemberEntity.icon)
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_user_photo))
                .into((ImageView) helper.getView(R.id.iv_member_img));
        // setGone(false) sets the view GONE, so no row here ever shows the checkbox.
        helper.setGone(R.id.cb_member_select, false);
        // In mode 2 every member except the owner shows the remove icon, and its click is
        // registered so the adapter's item-child click listener receives it. Every other mode
        // hides the icon.
        if (mode == 2) {
            helper.setGone(R.id.iv_remove_admin, !RoleChecker.isOwner(groupMemberEntity));
            helper.addOnClickListener(R.id.iv_remove_admin);
        } else {
            helper.setGone(R.id.iv_remove_admin, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PmGroupMemberEntity item) {
        bindMember(helper, item);
    }

}
