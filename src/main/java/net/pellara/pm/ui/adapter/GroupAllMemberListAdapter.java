/*
 * Binds each group member entity into a recycled row. The name and role label come from
 * RoleChecker, and the role tag is shown and tinted only for admins or owners. An entry flagged
 * isGroupJoin shows the join icon instead of an avatar. Because rows are reused, every bind first
 * resets text colour and visibility before the branch-specific changes.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.utils.convert.RoleChecker;

/**
 * 群成员全部列表适配器
 */
public class GroupAllMemberListAdapter extends BaseQuickAdapter {

    public GroupAllMemberListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items are cast unchecked, so the adapter's data must hold only PmGroupMemberEntity
        // objects or binding throws ClassCastException.
        bindMember(helper, (PmGroupMemberEntity) item);
    }

    protected void bindMember(BaseViewHolder helper, PmGroupMemberEntity item) {
        helper.setText(R.id.tv_member_name, RoleChecker.displayName(item));
        helper.setText(R.id.rt_member_position, RoleChecker.roleLabel(item));
        helper.setTextColor(R.id.tv_member_name, ContextCompat.getColor(mContext, R.color
                .color_FF333333));
        //默认隐藏角色标签
        helper.setGone(R.id.rt_member_position, false);
        //显示出成员头像
        helper.setGone(R.id.iv_member_img, true);
        helper.setGone(R.id.tv_member_name, true);
        // Checked before isOwner, so an item passing both gets the admin tint; only admin rows
        // register the remove-admin child click.
        if (RoleChecker.isAdmin(item)) {
            helper.addOnClickListener(R.id.iv_remove_admin);
            helper.setGone(R.id.rt_member_position, true);
            ((RoundTextView) helper.getView(R.id.rt_member_position)).getDelegate().setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.color_FFF5A623));
        } else if (RoleChecker.isOwner(item)) {
            helper.setGone(R.id.rt_member_position, true);
            ((RoundTextView) helper.getView(R.id.rt_member_position)).getDelegate().setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.color_FF7ED321));
        } else if (item.isGroupJoin) {
            //列表一共加多一个，显示【+】【-】
            helper.setGone(R.id.iv_member_img, true);
            helper.setGone(R.id.tv_member_name, true);
            // Clearing the Glide target first stops an earlier avatar request for this recycled
            // view from landing over the join icon.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_member_img));
            helper.setImageDrawable(R.id.iv_member_img, null);
            helper.setBackgroundRes(R.id.iv_member_img, R.drawable.icon_group_join_member);
            helper.setTextColor(R.id.tv_member_name, ContextCompat.getColor
                    (mContext, R.color.color_FF999999));
        }
        // Join entries skip the avatar load so the background icon set above is not covered by a
        // loaded image.
        if (!item.isGroupJoin) {
            Glide
                    .with(mContext)
                    .load(item.icon)
                    .apply(new RequestOptions().placeholder(R.drawable.icon_user_photo))
                    .into((ImageView) helper.getView(R.id.iv_member_img));
        }
    }
}
