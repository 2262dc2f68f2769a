/*
 * Wraps a discovered-group list: the total count plus PmGroupRecommendsEntity items in
 * groupInfoList.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;
import java.util.List;

import net.pellara.pm.entity.PmGroupRecommendsEntity;

/**
 * 发现群组的实体类
 */
public class PmFindGroupPostingsEntity implements Serializable {

    public int total;
    public List<PmGroupRecommendsEntity> groupInfoList;

}
