/*
 * Binds user-info entities into friend list rows: convert passes each row to bindFriend, which
 * fills both text views with the nickname, loads the avatar with Glide and shows or hides the
 * mutual-follow badge.
 */
package net.pellara.pm.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;

public class AtFriendsAdapter extends BaseQuickAdapter<PmImUserInfoEntity, BaseViewHolder> {


    public AtFriendsAdapter(int layoutResId, List<PmImUserInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PmImUserInfoEntity item) {
        bindFriend(helper, item);
    }

    /**
     * 好友数据绑定
     */
    protected void bindFriend(BaseViewHolder holder, PmImUserInfoEntity friend) {
        holder.setText(R.id.tv_friend_name, friend.nickname)
                .setText(R.id.tv_friend_mark, friend.nickname);

        // The default user icon stays as placeholder while the avatar loads, and
        // Glide.with(mContext) ties the request to the adapter's context.
        Glide.with(mContext)
                .load(friend.avatarUrl)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_user_photo))
                .into((ImageView) holder.getView(R.id.iv_friend_img));

        // setGone shows the view when its flag is true, so the badge appears only when focusFlag
        // and fansFlag are both set; it is set on every bind, so a recycled row never keeps
        // another friend's badge.
        holder.setGone(R.id.iv_attention_each_other, friend.focusFlag && friend.fansFlag);
    }
}
