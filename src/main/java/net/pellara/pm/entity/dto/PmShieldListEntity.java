/*
 * Extends BaseEntity with a shield-list page: the total count and ShieldListEntity items in data.
 */
package net.pellara.pm.entity.dto;

import java.util.List;

import net.pellara.pm.entity.BaseEntity;
import net.pellara.pm.entity.ShieldListEntity;

/**
 * 获取屏蔽列表实体类
 */

public class PmShieldListEntity extends BaseEntity {

    public int total;
    public List<ShieldListEntity> data;


}
