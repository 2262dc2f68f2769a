/*
 * Binds one group member per row of a list. Each row shows the member's display name and a
 * coloured role badge: an owner badge, an admin badge, or no badge for other members. Rows whose
 * entity has isAdd set show a fixed drawable and a lighter name colour instead of a loaded avatar.
 * BaseQuickAdapter calls convert for each bind, and convert simply forwards to bindMember.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundFrameLayout;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.utils.convert.RoleChecker;

/**
 * 群聊成员
 */
public class GroupMemberAdapter extends BaseQuickAdapter<PmGroupMemberEntity, BaseViewHolder> {

    public GroupMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindMember(BaseViewHolder helper, PmGroupMemberEntity groupMemberEntity) {
        helper.setText(R.id.tv_member_name, RoleChecker.displayName(groupMemberEntity));
        // The owner check runs first, so an entity that is both owner and admin gets the owner
        // badge.
        if (RoleChecker.isOwner(groupMemberEntity)) {
            helper.setText(R.id.tv_member_level, "圈主");
            // In this library setGone(id, true) makes the view visible and false sets it GONE. The
            // badge colour is set again on every bind because holders are reused across rows.
            helper.setGone(R.id.fl_member_level_parent, true);
            ((RoundFrameLayout) helper.getView(R.id.fl_member_level_parent)).getDelegate()
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5a623));
        } else if (RoleChecker.isAdmin(groupMemberEntity)) {
            helper.setText(R.id.tv_member_level, "管理员");
            helper.setGone(R.id.fl_member_level_parent, true);
            ((RoundFrameLayout) helper.getView(R.id.fl_member_level_parent)).getDelegate()
                    .setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_7ed321));
        } else {
            // The badge must be hidden explicitly, or a reused holder would keep the badge of the
            // row it last showed.
            helper.setGone(R.id.fl_member_level_parent, false);
        }
        // Rows flagged isAdd skip the avatar load and show a fixed drawable, with the name in
        // color_999999.
        if (groupMemberEntity.isAdd) {
            helper.setImageResource(R.id.iv_member_img, R.drawable.icon_group_add_admin);
            helper.setTextColor(R.id.tv_member_name, ContextCompat.getColor(mContext, R.color.color_999999));
        } else {
            // The name colour is reset here so a reused holder does not keep the isAdd colour.
            helper.setTextColor(R.id.tv_member_name, ContextCompat.getColor(mContext, R.color.color_333333));
            Glide.with(mContext)
                    .load(groupMemberEntity.icon)
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.icon_user_photo))
                    .into((ImageView) helper.getView(R.id.iv_member_img));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PmGroupMemberEntity item) {
        bindMember(helper, item);
    }
}
