/*
 * Renders topic rows with the name prefixed by #, a description and a picture loaded through
 * Glide.
 */
package net.pellara.pm.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import net.pellara.pm.R;
import net.pellara.pm.entity.PTopicEntity;
import net.pellara.pm.utils.UrlCacheKey;

public class TopicListAdapter extends BaseQuickAdapter<PTopicEntity, BaseViewHolder> {
        public TopicListAdapter(int layoutId) {
                super(layoutId);
        }

        protected void bindTopic(BaseViewHolder helper, PTopicEntity item) {
                // A topic named Travel shows as #Travel.
                helper.setText(R.id.tv_topic_name, "#" + item.name)
                        .setText(R.id.tv_topic_desc, item.content);

                // The URL is wrapped in UrlCacheKey, so Glide loads through that model type; no
                // placeholder is set.
                Glide.with(mContext)
                        .load(new UrlCacheKey(item.pic_url))
                        .into((ImageView) helper.getView(R.id.iv_topic_img));
        }

        @Override
        protected void convert(BaseViewHolder helper, PTopicEntity item) {
                bindTopic(helper, item);
        }
}
