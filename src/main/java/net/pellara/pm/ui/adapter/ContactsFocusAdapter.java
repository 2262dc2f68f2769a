/*
 * Binds contact entities into simple rows with a name and an avatar: convert passes each item to
 * bindFocusContact. That method picks the comment nickname over the account nickname and loads the
 * avatar with Glide. It registers no child-click targets.
 */
package net.pellara.pm.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;

public class ContactsFocusAdapter extends BaseQuickAdapter<PmContactsUserInfoResultEntity, BaseViewHolder> {

    public ContactsFocusAdapter(int layoutResId, List<PmContactsUserInfoResultEntity> data) {
        super(layoutResId, data);
    }

    /**
     * 关注联系人绑定
     */
    protected void bindFocusContact(BaseViewHolder holder, PmContactsUserInfoResultEntity item) {
        // A non-empty comment_nick wins. For example, comment_nick "A" shows "A" whatever the
        // nickname is, while an empty or null comment_nick with nickname "B" shows "B".
        holder.setText(R.id.tv_contacts_name,
                !TextUtils.isEmpty(item.comment_nick) ? item.comment_nick : item.nickname);

        // The default user icon is the placeholder while avatar_url loads.
        Glide.with(mContext)
                .load(item.avatar_url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_user_photo))
                .into((ImageView) holder.getView(R.id.iv_contacts_img));
    }

    @Override
    protected void convert(BaseViewHolder helper, PmContactsUserInfoResultEntity item) {
        bindFocusContact(helper, item);
    }

    /**
     * These overrides only return the base class results, so this adapter uses one view type and
     * the layout passed to its constructor.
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
