/*
 * Shows one image URL per row in view_feed_banner_image. Each bind resets the view to a
 * placeholder with FIT_CENTER on a dark background. It then loads the image through GlideApp at
 * 512x512 and, once the image is ready, picks the scale type from its shape. A per-position int
 * map, itemFlags, is only stored and returned by this adapter. preferFitCenter is read each time
 * an image finishes loading.
 */
package net.pellara.pm.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.utils.UrlCacheKey;

public class FeedImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    // 按位置保存的标识
    public SparseIntArray itemFlags = new SparseIntArray();

    /**
     * When false, every loaded image uses CENTER_CROP; when true, only images taller than they are
     * wide do.
     */
    public boolean preferFitCenter = true;

    public FeedImageAdapter() {
        super(R.layout.view_feed_banner_image);
    }

    public int getItemFlag(int position) {
        // Positions never set return 0.
        return itemFlags.get(position, 0);
    }

    public void setItemFlag(int position, int flag) {
        itemFlags.put(position, flag);
    }

    /**
     * 按图片宽高设置缩放方式
     */
    private void applyScaleType(Drawable drawable, ImageView target) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // A square image does not count as tall. For example, 800x800 gets FIT_CENTER when
        // preferFitCenter is true, while 600x1200 gets CENTER_CROP either way.
        boolean isLong = height > width;
        if (preferFitCenter && !isLong) {
            target.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            target.setScaleType(ImageView.ScaleType.CENTER_CROP); //长图需要填充满屏幕
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper, item);
    }

    protected void bindImage(BaseViewHolder holder, String image) {
        ImageView imageView = holder.getView(R.id.image_view);
        // 查看图，保持居中，左右留黑边的排版效果
        imageView.setImageResource(R.drawable.icon_feed_list_placeholder);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.parseColor("#131212"));

        // A null or empty URL leaves only the placeholder, with no request made.
        if (TextUtils.isEmpty(image)) {
            imageView.setImageResource(R.drawable.icon_feed_list_placeholder);
        } else {
            // override asks Glide to decode at a 512x512 target size rather than the view's own
            // size.
            GlideApp.with(mContext)
                    .load(new UrlCacheKey(image))
                    .placeholder(R.drawable.icon_feed_list_placeholder)
                    .override(512, 512)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            applyScaleType(resource, imageView);
                            // Returning false lets Glide still set the drawable into imageView;
                            // the listener only adjusts the scale type first.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide; with no error
                            // drawable set, the placeholder remains.
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }
}
