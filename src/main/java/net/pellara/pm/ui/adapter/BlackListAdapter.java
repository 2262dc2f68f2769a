/*
 * Binds account records into blocked-user rows: convert hands each item to bindBlackUser. That
 * method sets the nickname and a block-time label and loads the avatar through the generated
 * GlideApp. It also registers the follow button as a child-click target so the host can handle it.
 */
package net.pellara.pm.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.utils.DateUtils;
import net.pellara.proto.entity.AccountUserInfo;

public class BlackListAdapter extends BaseQuickAdapter<AccountUserInfo, BaseViewHolder> {

    public BlackListAdapter(int layoutResId, List<AccountUserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountUserInfo item) {
        bindBlackUser(helper, item);
    }


    protected void bindBlackUser(BaseViewHolder holder, AccountUserInfo fanEntity) {
        // The date label is a fixed Chinese prefix followed by the relative time that DateUtils
        // formats from getShowTime.
        holder.setText(R.id.tv_friend_name, fanEntity.getNickname())
                .setText(R.id.tv_black_date, "拉黑时间 " + DateUtils.formatRelativeTime(fanEntity.getShowTime()));

        String avatarUrl = fanEntity.getAvatarUrl();
        // A null or empty URL becomes an empty string before loading, so Glide always receives a
        // non-null String model.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = "";
        }
        CircleImageView target = (CircleImageView) holder.getView(R.id.iv_user_img);
        GlideApp.with(mContext)
                .load(avatarUrl)
                .placeholder(R.drawable.icon_user_photo)
                .into(target);

        // Registering the child click lets the host's child-click listener receive taps on
        // tv_attention for this row.
        holder.addOnClickListener(R.id.tv_attention);
    }
}
