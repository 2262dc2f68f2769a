/*
 * Wraps a group-post list: PmGroupRecommendsEntity items in groupRecommends, plus the total count.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;
import java.util.List;

import net.pellara.pm.entity.PmGroupRecommendsEntity;

/**
 * 群帖子的实体类
 */
public class PmGroupPostingsResultEntity implements Serializable {

    public List<PmGroupRecommendsEntity> groupRecommends;
    public int total;

}
