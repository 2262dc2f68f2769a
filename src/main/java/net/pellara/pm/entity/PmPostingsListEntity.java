/*
 * Post list for a group topic: a total count and the posts in data, as PmPostListEntity items.
 */
package net.pellara.pm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @descrip：群话题的动态列表
 */

public class PmPostingsListEntity extends BaseEntity implements Serializable {
    public int total;                           // 列表总数
    public List<PmPostListEntity> data;         //话题中的动态列表
}
