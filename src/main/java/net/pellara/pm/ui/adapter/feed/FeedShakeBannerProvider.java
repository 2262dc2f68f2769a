/*
 * Feed provider for view type 203 that inflates the shake banner layout; convert forwards to
 * bindBanner, which sets nothing, so the row shows the layout unchanged whatever the entity holds.
 */
package net.pellara.pm.ui.adapter.feed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import net.pellara.pm.R;

public class FeedShakeBannerProvider extends BaseItemProvider<MultiItemEntity, BaseViewHolder> {

  @Override
  public int viewType() {
    return 203;
  }

  @Override
  public int layout() {
    return R.layout.item_feed_shake_banner;
  }

  @Override
  public void convert(BaseViewHolder holder, MultiItemEntity data, int position) {
    bindBanner(holder, data, position);
  }

  public void bindBanner(BaseViewHolder holder, MultiItemEntity entity, int position) {
  }
}
