/*
 * Binds a post search result: the post text, with matches of the keyword highlighted, the poster's
 * nickname and avatar, and an optional thumbnail picked by post type. Type 1 uses the first cover
 * URL and shows a video icon, type 2 uses the first image and a count badge when there are
 * several, type 4 has no image, and any other type prefers a cover and then an image. All
 * thumbnails go through loadImage into the same ImageView.
 */
package net.pellara.pm.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.entity.PmPostListEntity;
import net.pellara.pm.utils.StringUtils;

/**
 * 发现-查找-帖子
 * 适配器
 */
public class FindPostingsAdapter extends BaseQuickAdapter<PmPostListEntity, BaseViewHolder> {
    /**
     * Passed on each bind to StringUtils.highlightMatches together with the post content; set it
     * through setKeyword before rows bind.
     */
    private String keyword;

    public FindPostingsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FindPostingsAdapter setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, PmPostListEntity item) {
        bindPost(helper, item);
    }

    protected void bindPost(BaseViewHolder helper, PmPostListEntity item) {
        //帖子内容，关键字高亮
        helper.setText(R.id.tv_postings_content, StringUtils.highlightMatches(
                ContextCompat.getColor(mContext, R.color.color_ff2853), item.content, keyword));
        helper.setText(R.id.tv_postings_group_name, item.nickname);
        //发帖人头像
        GlideApp.with(mContext)
                .load(item.avatarUrl)
                .placeholder(R.drawable.icon_user_photo)
                .error(R.drawable.icon_user_photo)
                .into((ImageView) helper.getView(R.id.iv_group_img));
        //图片数量
        helper.setGone(R.id.tv_post_count, false);
        // The count badge and video icon are hidden first, because recycled rows may still show
        // them from an earlier post; later branches turn them back on only when needed.
        helper.setGone(R.id.iv_postings, false);
        if (1 == item.type) {
            //视频
            if (item.coverUrls == null || item.coverUrls.isEmpty()) {
                // A video post with no cover returns here, so fl_post_image is not touched and the
                // video icon stays hidden.
                return;
            }
            // The frame is shown before the thumbnail loads; the video icon is shown after it, on
            // top of the cover.
            helper.setGone(R.id.fl_post_image, true);
            loadImage(helper, item.coverUrls.get(0));
            //展示视频小图标
            helper.setGone(R.id.iv_postings, true);
        } else if (2 == item.type) {
            //图片（1图、多图）
            if (item.urls == null || item.urls.isEmpty()) {
                // An image post with no URLs returns here without touching the image frame or the
                // count badge.
                return;
            }
            helper.setGone(R.id.fl_post_image, true);
            // The badge appears only for multi-image posts; for example, three URLs show "3" while
            // the first image is loaded.
            if (item.urls.size() > 1) {
                helper.setVisible(R.id.tv_post_count, true);
                helper.setText(R.id.tv_post_count, String.valueOf(item.urls.size()));
            }
            loadImage(helper, item.urls.get(0));
        } else if (4 == item.type) {
            //文字
            helper.setGone(R.id.fl_post_image, false);
            // Text-only posts hide the whole image frame and skip loading.
            return;
        } else {
            // Any other type checks coverUrls before urls, so a post that has both shows its
            // cover. The frame is hidden only when both lists are null or empty.
            if (item.coverUrls != null && !item.coverUrls.isEmpty()) {
                loadImage(helper, item.coverUrls.get(0));
                helper.setGone(R.id.fl_post_image, true);
                return;
            }
            if (item.urls != null && !item.urls.isEmpty()) {
                helper.setGone(R.id.fl_post_image, true);
                loadImage(helper, item.urls.get(0));
            } else {
                helper.setGone(R.id.fl_post_image, false);
            }
        }
    }

    /**
     * Every thumbnail shares one placeholder and error drawable, so a failed or missing URL still
     * fills the slot.
     */
    private void loadImage(BaseViewHolder helper, String url) {
        //封面图片或者图片列表的地址
        GlideApp.with(mContext)
                .load(url)
                .placeholder(R.drawable.icon_feed_list_placeholder)
                .error(R.drawable.icon_feed_list_placeholder)
                .into((ImageView) helper.getView(R.id.iv_postings_img));
    }
}
