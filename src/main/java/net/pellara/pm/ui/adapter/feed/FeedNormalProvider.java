/*
 * Feed item provider for view type 1 whose content area is filled only with the entry's images,
 * through the inherited bindImages helper.
 */
package net.pellara.pm.ui.adapter.feed;

import com.chad.library.adapter.base.BaseViewHolder;

import net.pellara.pm.entity.PmFeedEntity;

public class FeedNormalProvider extends FeedProvider {

  public FeedNormalProvider(int fromType) {
    super(fromType);
  }

  @Override
  protected void bindContentArea(BaseViewHolder helper, PmFeedEntity entity, int pos) {
    bindImages(helper, entity, pos);
  }

  @Override
  public int viewType() {
    return 1;
  }

}
