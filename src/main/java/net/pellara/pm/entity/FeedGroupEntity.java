/*
 * Feed list item carrying recommended groups and a deleted flag; its view type is fixed at 202.
 */
package net.pellara.pm.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FeedGroupEntity implements MultiItemEntity {
    public List<SimilarRecommendGroupEntity> groups;
    public boolean deleteFlag; //已删除

    @Override
    public int getItemType() {
        return 202;
    }
}
