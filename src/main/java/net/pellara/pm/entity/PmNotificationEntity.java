/*
 * Wraps one page of personal notifications in the PageParams held by message.
 */
package net.pellara.pm.entity;

import net.pellara.pm.network.b.PageParams;

/**
 * @descrip：单页数据个人消息
 */

public class PmNotificationEntity extends BaseEntity {
    public PageParams message;      //单页的所有数据
}
