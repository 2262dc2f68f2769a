/*
 * Binds a post thumbnail in a group's info screen: the first cover image of the post is loaded
 * through a UrlCacheKey with a placeholder, and a play icon marks video posts. Rows whose post has
 * no usable first cover are collapsed to GONE rather than removed from the data.
 */
package net.pellara.pm.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.utils.UrlCacheKey;

/**
 * 圈子信息-帖子列表适配器
 */
public class GroupInfoPostAdapter extends BaseQuickAdapter {

    public GroupInfoPostAdapter() {
        super(R.layout.item_group_info_post);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The raw-typed adapter needs PmFeedEntity items; any other type throws here.
        bindPost(helper, (PmFeedEntity) item);
    }

    protected void bindPost(BaseViewHolder helper, PmFeedEntity item) {
        // The play icon is set before the early return, so it follows isTypeVideo even when the
        // row is then hidden.
        helper.setGone(R.id.iv_video_play, item.isTypeVideo());
        List<String> coverList = item.getCoverImageUrlList();
        // A null or empty cover list, or a first entry that is empty, hides the whole item view
        // and skips the image load.
        if (coverList == null || coverList.isEmpty() || TextUtils.isEmpty(coverList.get(0))) {
            helper.itemView.setVisibility(View.GONE);
            return;
        }
        // Visibility is restored on each bind, because a recycled view may have been hidden for an
        // earlier post with no cover.
        helper.itemView.setVisibility(View.VISIBLE);
        String imgUrl = coverList.get(0);
        // The URL is wrapped in UrlCacheKey, so Glide's request and cache key is that object
        // rather than the raw string.
        GlideApp.with(mContext).load(new UrlCacheKey(imgUrl))
                .placeholder(R.drawable.icon_feed_list_placeholder)
                .error(R.drawable.icon_feed_list_placeholder)
                .into((ImageView) helper.getView(R.id.iv_post_img));

    }
}
