/*
 * Binds a user row in find-friends search results: the avatar is loaded with a placeholder, the
 * display name is set, and the follow button's selected state and label come from isFocus. Only
 * the follow button is registered as a child click, so the screen's child listener handles follow
 * taps and nothing else.
 */
package net.pellara.pm.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.entity.PmFeedUserEntity;

/**
 * 查找朋友-》搜索到用户列表
 */
public class FindFriendsUserListAdapter extends BaseQuickAdapter<PmFeedUserEntity, BaseViewHolder> {

    /**
     * No data list is passed in, so rows appear only once the caller supplies data through the
     * base adapter.
     */
    public FindFriendsUserListAdapter() {
        super(R.layout.item_find_frieds_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, PmFeedUserEntity item) {
        bindUser(helper, item);
    }

    protected void bindUser(BaseViewHolder helper, PmFeedUserEntity item) {
        GlideApp.with(mContext)
                .load(item.avatarUrl)
                .placeholder(R.drawable.icon_user_photo)
                .into((ImageView) helper.getView(R.id.iv_user_img));
        helper.setText(R.id.tv_user_name, item.getDisplayName());
        TextView tvAttention = helper.getView(R.id.tv_attention);
        // Selection state lets the button's selector drawable change its look; the label is "已关注"
        // when isFocus is true and "关注" otherwise, so both always match.
        tvAttention.setSelected(item.isFocus);
        tvAttention.setText(item.isFocus ? "已关注" : "关注");
        helper.addOnClickListener(R.id.tv_attention);

    }

}
