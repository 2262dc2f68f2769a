/*
 * Feed list item wrapping a list of recommended users, with the fixed view type 201 for the
 * multi-type adapter.
 */
package net.pellara.pm.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FeedListRecommendUserEntity implements MultiItemEntity {
    private List<PmFeedUserEntity> users;

    /**
     * Leaves users null until setUsers is called.
     */
    public FeedListRecommendUserEntity() {

    }

    public FeedListRecommendUserEntity(List<PmFeedUserEntity> users) {
        this.users = users;
    }

    @Override
    public int getItemType() {
        return 201;
    }

    public List<PmFeedUserEntity> getUsers() {
        return users;
    }

    public void setUsers(List<PmFeedUserEntity> users) {
        this.users = users;
    }
}
