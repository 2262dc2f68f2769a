/*
 * FeedProvider variant registered under item type 2 whose content area shows only the post images
 * through the inherited bindImages; everything else is inherited.
 */
package net.pellara.pm.ui.adapter.feed;

import com.chad.library.adapter.base.BaseViewHolder;

import net.pellara.pm.entity.PmFeedEntity;

/**
 * display自己或他人的动态
 */
public class UserFeedProvider extends FeedProvider {
    public UserFeedProvider(int mode) {
        super(mode);
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    protected void bindContentArea(BaseViewHolder helper, PmFeedEntity data, int position) {
        bindImages(helper, data, position);
    }
}
