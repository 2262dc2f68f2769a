/*
 * Binds cards for similar groups. Each card gets a background colour that cycles with its
 * position, a circle-cropped icon, the group name, school and member count. An optional preview of
 * one feed is shown below. When the feed is absent, only a bottom spacer shows. When present, the
 * preview text comes from FeedMapper. A cover image with an image count and a video marker appears
 * only when a cover exists.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundFrameLayout;

import java.util.Locale;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.entity.SimilarRecommendGroupEntity;
import net.pellara.pm.utils.convert.FeedMapper;

/**
 * 相似圈子
 */
public class GroupSimilarAdapter extends BaseQuickAdapter<SimilarRecommendGroupEntity, BaseViewHolder> {

    public GroupSimilarAdapter() {
        super(R.layout.item_similar_group);
    }

    protected void bindItem(BaseViewHolder holder, SimilarRecommendGroupEntity item) {
        // The colour index wraps by position. For example, with four colours, position 5 uses
        // index 5 % 4 = 1.
        int color = GroupPostingsListAdapter.colors[holder.getAdapterPosition() % GroupPostingsListAdapter.colors.length];
        ((RoundFrameLayout) holder.getView(R.id.rl_bg)).getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, color));
        GlideApp.with(mContext)
                .load(item.icon)
                .placeholder(R.drawable.icon_group_default_img)
                .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .into((ImageView) holder.getView(R.id.iv_group_img));
        holder.setText(R.id.tv_group_name, item.name);
        // Locale.CHINA keeps the "来自%s" formatting the same whatever the device locale is.
        holder.setText(R.id.tv_group_school, String.format(Locale.CHINA, "来自%s", item.schoolName));
        holder.setText(R.id.tv_group_member_count, String.format(Locale.getDefault(), "%d人", item.memberCount));

        // The spacer and the feed block are mutually exclusive: exactly one of them is visible per
        // card, depending on whether feed is null.
        holder.setGone(R.id.view_content_bottom, item.feed == null);
        holder.setGone(R.id.rl_feed, item.feed != null);

        if (item.feed != null) {
            holder.setText(R.id.tv_feed_content, FeedMapper.placeholderText(mContext, item.feed.type, item.feed.content));
            // postCount is formatted with %s, so it prints as its string form inside the brackets.
            holder.setText(R.id.tv_all_feed, String.format(Locale.CHINA, "查看更多圈子动态(%s)", item.postCount));
            // A null or empty coverImage hides the whole image frame, which also hides the count
            // and the video marker inside it.
            if (TextUtils.isEmpty(item.feed.coverImage)) {
                holder.setGone(R.id.fl_image, false);
            } else {
                // setVisible(true) restores VISIBLE, undoing a GONE left by a previous card that
                // had no cover.
                holder.setVisible(R.id.fl_image, true);
                GlideApp.with(mContext)
                        .load(item.feed.coverImage)
                        .placeholder(R.drawable.icon_feed_list_placeholder)
                        .into((ImageView) holder.getView(R.id.iv_feed_img));
                // The count label appears only for more than one image. For example, imageCount 3
                // shows "3", while imageCount 1 hides it.
                holder.setGone(R.id.tv_image_sum, item.feed.imageCount > 1);
                holder.setText(R.id.tv_image_sum, String.valueOf(item.feed.imageCount));
                // The play marker shows only when feed.type is 1.
                holder.setGone(R.id.iv_video_play, item.feed.type == 1);
            }
        }

        // Both clicks are registered on every card; rl_feed is simply GONE when there is no feed.
        holder.addOnClickListener(R.id.rl_feed);
        holder.addOnClickListener(R.id.ll_more_feed);
    }

    @Override
    protected void convert(BaseViewHolder holder, SimilarRecommendGroupEntity item) {
        bindItem(holder, item);
    }
}
