/*
 * Binds a grid of the user's own videos, showing the watch count with a play icon at its left and
 * a thumbnail loaded through UrlCacheKey.
 */
package net.pellara.pm.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.pellara.pm.R;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.utils.UrlCacheKey;

public class MyVideoAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    public MyVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindVideo(BaseViewHolder holder, VideoEntity item) {
        holder.setText(R.id.tv_video_play_count, String.valueOf(item.watchCount));
        TextView textView = (TextView) holder.getView(R.id.tv_video_play_count);
        Glide.with(mContext)
                .load(new UrlCacheKey(item.imgUrl))
                .into((ImageView)holder.getView(R.id.iv_video_img));
        holder.setText(R.id.tv_video_play_count, String.valueOf(item.watchCount));
        // The drawable goes at the left at its intrinsic size. Passing null for the other three
        // sides clears any other compound drawables on the count text.
        Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(mContext, R.drawable.icon_my_play);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity item) {
        bindVideo(helper, item);
    }
}
