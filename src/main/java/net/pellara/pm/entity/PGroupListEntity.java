/*
 * Response holding a total count and a list of group entities.
 */
package net.pellara.pm.entity;

import java.util.List;

public class PGroupListEntity extends BaseEntity{
    public int total;
    public List<PGroupEntity> pGroupEntities;
}
