/*
 * Binds a row in the friend picker used to add people to a group chat: the nickname, the avatar
 * with a placeholder, and a selection control. Friends already in the group show a fixed check
 * icon in place of the checkbox. The checkbox state is copied from the entity's isCheck on every
 * bind, so selection must be kept on the entity itself and not on the view.
 */
package net.pellara.pm.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;

/**
 * 群聊添加好友通用列表适配器
 */
public class GroupAddFriendsAdapter extends BaseQuickAdapter<PmImUserInfoEntity, BaseViewHolder> {

    public GroupAddFriendsAdapter(int layoutResId, List<PmImUserInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PmImUserInfoEntity item) {
        bindFriend(helper, item);
    }

    protected void bindFriend(BaseViewHolder helper, PmImUserInfoEntity item) {
        helper.setText(R.id.tv_friend_name, item.nickname);

        Glide
                .with(mContext)
                .load(item.avatarUrl)
                .apply(new RequestOptions().placeholder(R.drawable.icon_user_photo))
                .into((ImageView) helper.getView(R.id.iv_friend_img));

        CheckBox addGroupFriends = helper.getView(R.id.cb_group_add_friends);
        //checkbox状态判断
        if (item.isCheck) {
            // Both branches set the checked state explicitly, because a recycled CheckBox would
            // otherwise keep the previous row's tick.
            addGroupFriends.setChecked(true);
        } else {
            addGroupFriends.setChecked(false);
        }
        // 是否在组内判断
        if (item.inGroupFlag) {
            // Friends already in the group get the static check icon and no checkbox, so they
            // cannot be picked again; all others get the checkbox.
            helper.setGone(R.id.iv_checkout_true, true);
            helper.setGone(R.id.cb_group_add_friends, false);
        } else {
            helper.setGone(R.id.iv_checkout_true, false);
            helper.setGone(R.id.cb_group_add_friends, true);
        }
    }
}
