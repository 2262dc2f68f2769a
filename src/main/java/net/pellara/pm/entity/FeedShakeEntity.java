/*
 * Data-free feed list item whose only behaviour is view type 203.
 */
package net.pellara.pm.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FeedShakeEntity implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 203;
    }
}
