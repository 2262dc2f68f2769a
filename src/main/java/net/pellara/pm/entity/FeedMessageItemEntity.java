/*
 * Serializable message item for a multi-type list; getItemType always returns 905 and ignores the
 * type field.
 */
package net.pellara.pm.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class FeedMessageItemEntity implements MultiItemEntity, Serializable {
    public int type;
    public String avatarUrl;
    public String imageUrl;
    public String userId;
    public String content;
    public long sendTime;

    @Override
    public int getItemType() {
        return 905;
    }
}
