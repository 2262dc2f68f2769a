/*
 * Row model holding a category id, a title, a row index and up to three background items.
 */
package net.pellara.pm.entity;

public class BackgroundEditEntity {
    public int cateId;
    public String title;
    public int row;
    public PmBackgroundEntity.ItemsBean res_1;
    public PmBackgroundEntity.ItemsBean res_2;
    public PmBackgroundEntity.ItemsBean res_3;
}
