/*
 * Binds contact entities into one shared row layout, using item.type to choose which views a row
 * shows. Type 1 shows only a title, and type 2 shows a full contact row with the mobile number and
 * either an invite or a follow button. Type 3 shows only tv_mail_list, and any other type shows
 * only the name and avatar. Every branch sets all seven toggled visibilities explicitly, so a
 * recycled row never keeps views from another type. After the branch, the avatar is loaded for
 * every row and the click targets are registered for the host's child-click listener.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.utils.convert.NicknameFormatter;

public class ContactsAdapter extends BaseQuickAdapter<PmContactsUserInfoResultEntity, BaseViewHolder> {


    public ContactsAdapter(int layoutResId, List<PmContactsUserInfoResultEntity> data) {
        super(layoutResId, data);
    }

    /**
     * 联系人绑定
     */
    protected void bindContact(BaseViewHolder holder, PmContactsUserInfoResultEntity item) {
        // Type 1 rows show only tv_mail_title, holding the contact's display name from
        // NicknameFormatter.
        if (item.type == 1) {
            holder.setGone(R.id.tv_mail_list, false);
            holder.setGone(R.id.iv_contacts_img, false);
            holder.setGone(R.id.tv_sms_invitation, false);
            holder.setGone(R.id.tv_contacts_name, false);
            holder.setGone(R.id.tv_mail_title, true);
            holder.setGone(R.id.tv_contacts_mark, false);
            holder.setText(R.id.tv_mail_title, NicknameFormatter.getContactDisplayName(item));
            holder.setGone(R.id.tv_sms_stranger, false);
        } else if (item.type == 2) {
            holder.setGone(R.id.tv_mail_list, false);
            holder.setGone(R.id.iv_contacts_img, true);
            holder.setGone(R.id.tv_contacts_name, true);
            holder.setGone(R.id.tv_contacts_mark, true);
            holder.setGone(R.id.tv_mail_title, false);
            holder.setText(R.id.tv_contacts_name, NicknameFormatter.getContactDisplayName(item));
            holder.setText(R.id.tv_contacts_mark, item.mobile);
            // An id that is empty or the string "0" shows the invitation button and hides the
            // follow button; any other id does the reverse.
            if (TextUtils.isEmpty(item.id) || "0".equals(item.id)) {
                holder.setGone(R.id.tv_sms_stranger, false);
                holder.setGone(R.id.tv_sms_invitation, true);
            } else {
                holder.setGone(R.id.tv_sms_stranger, true);
                holder.setGone(R.id.tv_sms_invitation, false);
                // The color and label follow is_focus: true gives "已关注" on color_DCDCDC, false
                // gives "关注" on color_ff2853.
                int colorId = item.is_focus ? R.color.color_DCDCDC : R.color.color_ff2853;
                holder.setText(R.id.tv_sms_stranger, item.is_focus ? "已关注" : "关注");
                // The color is set on the RoundTextView's delegate, which owns that view's rounded
                // background.
                RoundTextView rtv = holder.getView(R.id.tv_sms_stranger);
                rtv.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, colorId));
            }
            holder.addOnClickListener(R.id.tv_sms_stranger);
            holder.addOnClickListener(R.id.tv_sms_invitation);
            holder.addOnClickListener(R.id.iv_contacts_img);
        } else if (item.type == 3) {
            holder.setGone(R.id.iv_contacts_img, false);
            holder.setGone(R.id.tv_sms_invitation, false);
            holder.setGone(R.id.tv_contacts_name, false);
            holder.setGone(R.id.tv_mail_list, true);
            holder.setGone(R.id.tv_mail_title, false);
            holder.setGone(R.id.tv_contacts_mark, false);
            holder.setGone(R.id.tv_sms_stranger, false);
        } else {
            holder.setText(R.id.tv_contacts_name, NicknameFormatter.getContactDisplayName(item));
            holder.setGone(R.id.tv_contacts_name, true);
            holder.setGone(R.id.iv_contacts_img, true);
            holder.setGone(R.id.tv_sms_invitation, false);
            holder.setGone(R.id.tv_mail_list, false);
            holder.setGone(R.id.tv_mail_title, false);
            holder.setGone(R.id.tv_sms_stranger, false);
            holder.setGone(R.id.tv_contacts_mark, false);
        }
        // These are registered for every type regardless of the branch above; a hidden view simply
        // receives no taps.
        holder.addOnClickListener(R.id.tv_privacy_agreement);
        holder.addOnClickListener(R.id.iv_contacts_img);
        // The avatar request runs for every row, including types where iv_contacts_img is hidden,
        // with the default user icon as placeholder.
        Glide.with(mContext)
                .load(item.avatar_url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_user_photo))
                .into((ImageView) holder.getView(R.id.iv_contacts_img));

    }

    @Override
    protected void convert(BaseViewHolder helper, PmContactsUserInfoResultEntity item) {
        bindContact(helper, item);
    }

    /**
     * Both overrides return the base result unchanged, so view types and inflation behave exactly
     * as in BaseQuickAdapter.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }
}
