/*
 * Binds one recommended-user row: the avatar is loaded through Glide with a placeholder, then the
 * display name, a caption chosen by login state, and the follow button's selected state and label
 * are set from the entity. The close icon's visibility also depends on login state. Taps on the
 * avatar, follow button and close icon are registered as child clicks, so the screen's item-child
 * listener handles them.
 */
package net.pellara.pm.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedUserEntity;

public class FeedListUserAdapter extends BaseQuickAdapter {


    public FeedListUserAdapter(List data) {
        super(R.layout.item_feed_user_recommend_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so every item in the data list must be a PmFeedUserEntity or
        // this cast throws ClassCastException.
        bindUser(helper, (PmFeedUserEntity) item);
    }

    protected void bindUser(BaseViewHolder helper, PmFeedUserEntity item) {
        GlideApp.with(mContext)
                .load(item.avatarUrl)
                .placeholder(R.drawable.icon_user_photo)
                .into((ImageView) helper.getView(R.id.iv_user_img));
        helper.setText(R.id.tv_user_name, item.getDisplayName());
        // The caption is "你可能认识的人" for a logged-in user and "你身边的人" otherwise; UserManager is
        // queried again on each bind, so a rebind after login switches the text.
        helper.setText(R.id.tv_from, UserManager.getInstance().isLoggedIn() ? "你可能认识的人" : "你身边的人");
        TextView tvAttention = helper.getView(R.id.tv_attention);
        tvAttention.setSelected(item.isFocus);
        tvAttention.setText(item.isFocus ? "已关注" : "关注");
        // setGone(id, true) makes the view VISIBLE and false makes it GONE, so the close icon
        // appears only while logged in.
        helper.setGone(R.id.iv_close, UserManager.getInstance().isLoggedIn());
        helper.addOnClickListener(R.id.iv_user_img);
        helper.addOnClickListener(R.id.tv_attention);
        helper.addOnClickListener(R.id.iv_close);

    }


}
