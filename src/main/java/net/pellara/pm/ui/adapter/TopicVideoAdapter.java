/*
 * Shows each video as a thumbnail, preferring img_url_key over img_url when it is non-empty, with
 * a light grey placeholder while the image loads. Taps on the thumbnail go to the adapter's
 * child-click listener.
 */
package net.pellara.pm.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.PVideoEntity;
import net.pellara.pm.utils.UrlCacheKey;

public class TopicVideoAdapter extends BaseQuickAdapter<PVideoEntity, BaseViewHolder> {
        public TopicVideoAdapter(int layoutId, List<PVideoEntity> data) {
                super(layoutId, data);
        }

        protected void bindVideo(BaseViewHolder helper, PVideoEntity item) {
                String url;
                // Falls back to img_url when img_url_key is null or empty; img_url itself is
                // passed on without a check.
                if (!TextUtils.isEmpty(item.img_url_key)) {
                        url = item.img_url_key;
                } else {
                        url = item.img_url;
                }
                Glide.with(mContext)
                        .load(new UrlCacheKey(url))
                        .apply(new RequestOptions()
                                .placeholder(new ColorDrawable(Color.parseColor("#f5f5f5"))))
                        .into((ImageView) helper.getView(R.id.iv_video_img));
                helper.addOnClickListener(R.id.iv_video_img);
        }

        @Override
        protected void convert(BaseViewHolder helper, PVideoEntity item) {
                bindVideo(helper, item);

        }
}
