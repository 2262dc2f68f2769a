/*
 * Payload for sharing a group card: the group's tid, id, name and icon, on top of BaseEntity.
 */
package net.pellara.pm.entity;

/**
 * @descrip：群组名片分享数据
 */

public class PmGroupBusinessCardEntity extends BaseEntity {
    public String tid;              // 分享学群的群组标识id
    public String group_id;         // 分享的学群的群组id
    public String group_name;       //分享的学群的名字
    public String group_icon;       //分享的学群的icon
}
