package net.pellara.pm.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.entity.dto.PmInteractionMsgEntity;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.ScreenUtils;
import net.pellara.pm.utils.UrlCacheKey;
import net.pellara.pm.utils.convert.NicknameFormatter;

/**
 * 互动消息
 */
public class InteractionAdapter extends BaseQuickAdapter<PmInteractionMsgEntity, BaseViewHolder> {

    /**
     * 用户头像点击监听
     */
    public interface UserImgClickListener {

        /**
         * 头像点击
         *
         * @param entity 用户信息
         */
        void onUserImgClick(PmImUserInfoEntity entity);

    }

    private UserImgClickListener listener;

    private int avatarSize;

    public InteractionAdapter(int layoutId, Context context) {
        super(layoutId);
        avatarSize = (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 124 + 20) - DensityUtils.dp2px(context, 30)) / 4;
        avatarSize = avatarSize > DensityUtils.dp2px(context, 30) ? DensityUtils.dp2px(context, 30) : avatarSize;
    }

    /**
     * 展示用户头像列表
     *
     * @param llUserListParent userList的父容器
     * @param userInfoEntities userList
     */
    private void fillAvatarList(LinearLayout llUserListParent, List<PmImUserInfoEntity> userInfoEntities) {
        llUserListParent.removeAllViews();

        if (userInfoEntities.size() <= 1) {
            llUserListParent.setVisibility(View.GONE);
        } else {
            llUserListParent.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
            layoutParams.rightMargin = DensityUtils.dp2px(mContext, 10);

            for (int i = 0; i < userInfoEntities.size(); i++) {
                CircleImageView ivUserImage = (CircleImageView) View.inflate(mContext, R.layout.item_nice_user_list, null);
                PmImUserInfoEntity userInfoEntity = userInfoEntities.get(i);

                Glide.with(mContext)
                        .load(userInfoEntity.avatarUrl)
                        .apply(new RequestOptions().placeholder(R.drawable.icon_user_photo))
                        .into(ivUserImage);
                ivUserImage.setOnClickListener(v -> InteractionAdapter.this.onAvatarClick(userInfoEntity, v));

                llUserListParent.addView(ivUserImage, layoutParams);
            }
        }
    }

    private void onAvatarClick(final PmImUserInfoEntity entity, final View view) {
        if (listener != null) {
            listener.onUserImgClick(entity);
        }
    }

    private void bindMediaImage(final BaseViewHolder helper, final PmInteractionMsgEntity item) {
        if (item.videoInfo != null && !TextUtils.isEmpty(item.videoInfo.imgUrl)) {
            Object imgUrl = new UrlCacheKey(item.videoInfo.imgUrl);
            Glide.with(mContext)
                    .load(imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.icon_video_default_img))
                    .into((ImageView) helper.getView(R.id.iv_video_img));
            helper.setGone(R.id.iv_video_img, true);
        } else if (item.imageInfo != null && !(TextUtils.isEmpty(item.imageInfo.url)
                && !item.imageInfo.id.endsWith(String.valueOf(2)))) {
            if (TextUtils.isEmpty(item.imageInfo.url)) {
                helper.setImageResource(R.id.iv_video_img, R.drawable.icon_feed_list_placeholder);
            } else {
                Object imgUrl = new UrlCacheKey(item.imageInfo.url);
                Glide.with(mContext)
                        .load(imgUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.icon_feed_list_placeholder)
                                .error(R.drawable.icon_feed_list_placeholder))
                        .into((ImageView) helper.getView(R.id.iv_video_img));
            }
            helper.setGone(R.id.iv_video_img, true);
        } else if (!TextUtils.isEmpty(item.content) && item.commentDeleteFlag) {
            helper.setGone(R.id.iv_video_img, false);
        } else if (!TextUtils.isEmpty(item.content)) {
            helper.setGone(R.id.iv_video_img, false);
            helper.setGone(R.id.fl_post_parent, true);
            helper.setText(R.id.tv_post_content, item.content.length() > 8 ? item.content.substring(0, 8) : item.content);
            return;
        } else {
            helper.setGone(R.id.iv_video_img, false);
        }

        helper.setGone(R.id.fl_post_parent, false);
    }

    protected void bindItem(final BaseViewHolder helper, final PmInteractionMsgEntity item) {
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        if (item.userInfo == null || item.userInfo.isEmpty()) {
            layoutParams.width = 0;
            layoutParams.height = 0;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            PmImUserInfoEntity userInfo = item.userInfo.get(0);
            int count = item.userCount;


            helper.setGone(R.id.tv_desc, true);
            helper.setGone(R.id.tv_comment, false);
            if (item.type == 1 || item.type == 2) {
                helper.setText(R.id.tv_user_name, "@" + NicknameFormatter.getImUserDisplayName(userInfo));
                helper.setText(R.id.tv_desc, count > 1 ? "等" + count + "人" + item.title : item.title);
                helper.setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.color_999999));
                helper.setGone(R.id.tv_reply, false);
                helper.setGone(R.id.ll_user_list, true);
                fillAvatarList((LinearLayout) helper.getView(R.id.ll_user_list), item.userInfo);
            } else {
                helper.setText(R.id.tv_user_name, NicknameFormatter.getImUserDisplayName(userInfo));
                helper.setText(R.id.tv_desc, item.content);
                helper.setTextColor(R.id.tv_desc, mContext.getResources().getColor(R.color.color_333333));
                helper.setText(R.id.tv_reply, item.title);
                helper.setGone(R.id.tv_reply, true);
                helper.setGone(R.id.ll_user_list, false);
                if (item.type == 4 && item.commentDeleteFlag) {
                    helper.setGone(R.id.tv_desc, false);
                    helper.setGone(R.id.tv_comment, true);
                }
            }

            helper.setText(R.id.tv_time, DateUtils.formatRelativeTime(item.showTime));

            Glide.with(mContext)
                    .load(userInfo.avatarUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.icon_user_photo))
                    .into((ImageView) helper.getView(R.id.iv_user_img));

            bindMediaImage(helper, item);

            helper.addOnClickListener(R.id.tv_user_name);
            helper.addOnClickListener(R.id.iv_user_img);
            helper.addOnClickListener(R.id.iv_video_img);
        }
    }

    /**
     * 设置用户头像点击监听
     *
     * @param listener 监听回调
     */
    public void setUserImgClickListener(final UserImgClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PmInteractionMsgEntity item) {
        bindItem(helper, item);
    }
}
