/*
 * Binds a row in the generic friends list: the name, with a fallback built from the id, the id as
 * a mark, the avatar, and a follow status area. That area is either hidden, a "关注" button, or a
 * status tag showing mutual friendship or a pending request. The caller picks whether the follow
 * markers can appear through setHideAttention. Avatar and follow-button taps are registered as
 * child clicks in every branch.
 */
package net.pellara.pm.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;

/**
 * 我的好友通用列表适配器
 * <p>
 * 显示【关注】来标记
 * 【【已申请】标记】
 * 使用时需要指定：
 * 1.有【关注】标记:不显示【已申请】标记
 * 2.不显示【关注】标记
 */
public class FriendsAdapter extends BaseQuickAdapter<PmContactsUserInfoResultEntity, BaseViewHolder> {
    /**
     * When true, no row shows either the follow button or the status tag; when false, each row
     * shows one of them, depending on its follow flags.
     */
    private boolean hideAttention;

    public FriendsAdapter(int layoutResId, List<PmContactsUserInfoResultEntity> data) {
        super(layoutResId, data);
    }

    public FriendsAdapter setHideAttention(boolean hideAttention) {
        this.hideAttention = hideAttention;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, PmContactsUserInfoResultEntity item) {
        bindFriend(helper, item);
    }

    protected void bindFriend(BaseViewHolder helper, PmContactsUserInfoResultEntity item) {
        // An empty nickname falls back to "用户名" plus the id; for example, id "1024" shows
        // "用户名1024". The id is also shown in tv_friend_mark.
        helper.setText(R.id.tv_friend_name, TextUtils.isEmpty(item.nickname) ?
                "用户名" + item.id : item.nickname).
                setText(R.id.tv_friend_mark, item.id);

        Glide.
                with(mContext).
                load(item.avatar_url).
                apply(new RequestOptions().placeholder(R.drawable.icon_user_photo)).
                into((ImageView) helper.getView(R.id.iv_friend_img));
        // The signed-in user's own row never shows follow markers, and neither does any row when
        // hideAttention is set.
        if (TextUtils.equals(UserManager.getInstance().getUserId(), item.id) || hideAttention) {
            //不显示【关注】标记
            helper.setGone(R.id.tv_attention, false);
            helper.setGone(R.id.tv_has_attention, false);
        } else if (item.is_focus) {
            //隐藏【关注】，显示【已申请】或【相互好友】标记
            helper.setGone(R.id.tv_attention, false);
            helper.setGone(R.id.tv_has_attention, true);
            //显示【互相好友】标记或者显示【已申请】  这里默认是已申请
            TextView textView = helper.getView(R.id.tv_has_attention);
            // is_focus is already true in this branch, so this check comes down to is_fans: mutual
            // follows show "相互好友", one-way follows show "已申请".
            if (item.is_fans && item.is_focus) {
                helper.setText(R.id.tv_has_attention, "相互好友");
                // Each drawable is placed above the text, as the top compound drawable, at its
                // intrinsic size.
                Drawable drawable = mContext.getResources().getDrawable
                        (R.drawable.icon_attention_eachother_grey);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                helper.setText(R.id.tv_has_attention, "已申请");
                Drawable drawable = mContext.getResources().getDrawable
                        (R.drawable.icon_attention_has_commit);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

            }
        } else {
            //显示【关注】按钮
            helper.setGone(R.id.tv_attention, true);
            helper.setGone(R.id.tv_has_attention, false);
        }
        // The follow button is registered as a child click even when it is hidden; the handler
        // only gets taps while it is visible.
        helper.addOnClickListener(R.id.tv_attention);
        helper.addOnClickListener(R.id.iv_friend_img);

    }
}
