/*
 * Recommended-posts response: the total list size plus the posts as PmPostListEntity items.
 */
package net.pellara.pm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @descrip：推荐帖子
 */

public class PmPostingsEntity extends BaseEntity implements Serializable {
    public int total;                           // 列表总数
    public List<PmPostListEntity> postList;     //列表中的动态
}
