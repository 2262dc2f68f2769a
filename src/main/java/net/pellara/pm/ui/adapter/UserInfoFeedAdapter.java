/*
 * Shows a user's feed posts as image tiles: the first cover image of each post, with a play icon
 * for video posts. A post without a usable first cover image is hidden by setting its row to GONE,
 * not removed from the data, so adapter positions still match the list.
 */
package net.pellara.pm.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.utils.UrlCacheKey;

public class UserInfoFeedAdapter extends BaseQuickAdapter<PmFeedEntity, BaseViewHolder> {
    public UserInfoFeedAdapter() {
        super(R.layout.item_user_info_feed);
    }

    protected void bindFeed(BaseViewHolder helper, PmFeedEntity feed) {

        // Set before the early return so the play icon state is updated even for rows that end up
        // hidden.
        helper.setGone(R.id.iv_video_play, feed.isTypeVideo());


        List<String> imgUrlList = feed.getCoverImageUrlList();
        // Covers a null list, an empty list and an empty first URL; later URLs are never checked.
        if (imgUrlList == null || imgUrlList.isEmpty() || TextUtils.isEmpty(imgUrlList.get(0))) {
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        // Must be reset because a recycled holder may have been hidden by an earlier post that had
        // no image.
        helper.itemView.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(new UrlCacheKey(imgUrlList.get(0)))
                .into((ImageView) helper.getView(R.id.iv_feed_img));
    }

    @Override
    protected void convert(BaseViewHolder helper, PmFeedEntity item) {
        bindFeed(helper, item);
    }
}
