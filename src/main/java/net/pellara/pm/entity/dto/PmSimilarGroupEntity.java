/*
 * Extends BaseEntity, carrying one PmGroupInfoEntity in message.
 */
package net.pellara.pm.entity.dto;

import net.pellara.pm.entity.BaseEntity;

/**
 * 群组接口实体类
 */

public class PmSimilarGroupEntity extends BaseEntity {
    public PmGroupInfoEntity message;
}
