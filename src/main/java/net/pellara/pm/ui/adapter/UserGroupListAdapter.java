/*
 * Lays out a user's groups as cards, each about half the screen wide and tinted with a color
 * picked by position from GroupPostingsListAdapter.colors. A card shows the icon, name, owner
 * badge, school and member count. When the group has a feed, the card also shows a preview with
 * text, cover image, image count and video marker, and it is taller. Card sizes are computed once
 * from the screen width and cached in fields. The row layout is fixed to item_user_group.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundFrameLayout;

import java.util.Locale;

import net.pellara.pm.AppUtils;
import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.entity.UserGroupEntity;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.pm.utils.convert.FeedMapper;

public class UserGroupListAdapter extends BaseQuickAdapter<UserGroupEntity, BaseViewHolder> {
    /**
     * Computed on the first layout and reused for every card; null means not yet computed. Later
     * changes in screen width are not picked up.
     */
    private Integer cardWidth = null;
    private Integer feedCardHeight = null;

    public UserGroupListAdapter() {
        super(R.layout.item_user_group);
    }

    /**
     * Cycles through the color list by position: with 5 colors, position 7 gets index 2.
     */
    private int getCardColor(int position) {
        return GroupPostingsListAdapter.colors[position % GroupPostingsListAdapter.colors.length];
    }

    private void layoutCard(BaseViewHolder helper, UserGroupEntity item) {
        if (cardWidth == null) {
            // Half of the screen width after 30dp of margins: on a 1080px screen at density 3,
            // (1080 - 90) / 2 = 495px.
            cardWidth = (AppUtils.screenWidth - DensityUtils.dp2px(mContext, 30)) / 2;
        }
        if (feedCardHeight == null) {
            feedCardHeight = DensityUtils.dp2px(mContext, 215);
        }
        View view = helper.getView(R.id.rl_container);
        // Assumes rl_container sits in a FrameLayout, because the cast needs
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(cardWidth, cardWidth);
        }
        params.width = cardWidth;
        // Cards without a feed are square; cards with a feed use a fixed 215dp height, which is
        // 645px at density 3.
        params.height = item.feed == null ? cardWidth : feedCardHeight;

        // Applied on every bind because recycled holders keep the previous card's size.
        view.setLayoutParams(params);
    }

    protected void bindGroup(BaseViewHolder helper, UserGroupEntity item) {
        layoutCard(helper, item);

        int position = helper.getAdapterPosition();

        int color = getCardColor(position);
        ((RoundFrameLayout) helper.getView(R.id.rl_bg)).getDelegate()
                .setBackgroundColor(ContextCompat.getColor(mContext, color));


        GlideApp.with(mContext)
                .load(item.icon)
                .placeholder(R.drawable.icon_group_default_img)
                .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .into((ImageView) helper.getView(R.id.iv_group_img));
        helper.setGone(R.id.tv_group_master, item.isGroupMaster);
        helper.setText(R.id.tv_group_name, item.tname);
        // Hides the school line when universityName is empty; the text is still set below, but the
        // line is not shown.
        helper.setGone(R.id.tv_group_school, !TextUtils.isEmpty(item.universityName));

        helper.setText(R.id.tv_group_school, String.format(Locale.CHINA, "来自%s", item.universityName));

        helper.setText(R.id.tv_group_member_count, String.format(Locale.getDefault(), "%d人", item.memberCount));

        // Cards without a feed show the bottom spacer, and cards with one show the feed block
        // instead, so exactly one of the two is visible.
        helper.setGone(R.id.view_content_bottom, item.feed == null);
        helper.setGone(R.id.rl_feed, item.feed != null);
        if (item.feed != null) {
            helper.setText(R.id.tv_feed_content, FeedMapper.placeholderText(mContext, item.feed.type, item.feed.content));
            helper.setText(R.id.tv_all_feed, String.format(Locale.CHINA,
                    "查看更多圈子动态(%s)", item.postCount));

            // With no cover image the image frame collapses; otherwise it is shown and filled,
            // along with the count badge and the video marker.
            if (TextUtils.isEmpty(item.feed.coverImage)) {
                helper.setGone(R.id.fl_image, false);
            } else {
                helper.setVisible(R.id.fl_image, true);
                GlideApp.with(mContext)
                        .load(item.feed.coverImage)
                        .placeholder(R.drawable.icon_feed_list_placeholder)
                        .into((ImageView) helper.getView(R.id.iv_feed_img));

                // The count badge appears only for two or more images; imageCount 3 shows 3.
                helper.setGone(R.id.tv_image_sum, item.feed.imageCount > 1);
                helper.setText(R.id.tv_image_sum, String.valueOf(item.feed.imageCount));

                // feed type 1 is a video
                helper.setGone(R.id.iv_video_play, item.feed.type == 1);
            }
        }

        // Three separate click targets let the host tell a tap on the card, on the name and on the
        // feed preview apart by view id in the child-click callback.
        helper.addOnClickListener(R.id.ll_group);
        helper.addOnClickListener(R.id.tv_group_name);
        helper.addOnClickListener(R.id.rl_feed);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGroupEntity item) {
        bindGroup(helper, item);
    }
}
