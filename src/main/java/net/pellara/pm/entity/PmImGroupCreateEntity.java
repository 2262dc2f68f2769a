/*
 * Plain message payload describing a newly created group and its owner, plus the id and tid of the
 * group it came from and a free-form ext string. It has no behaviour of its own.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

/**
 * @descrip：创建群的实体类
 */

public class PmImGroupCreateEntity implements Serializable {
    public int msg_type;                // 数据类型
    public int msg_group_member_count;  // 群成员数量
    public String msg_group_id;         // 群组ID
    public String msg_group_name;       // 群组名字
    public String msg_group_tid;        // 群组关键字操作用
    public String msg_group_owner_id;   // 群主ID
    public String msg_group_owner_nick; // 群主昵称
    public String msg_group_icon;       // 群头像地址
    public String msg_group_desc;       // 群描述
    public String msg_from_group_tid;   // 数据来自群组关键字操作用
    public String msg_from_group_id;    // 数据来自群组ID
    public String ext;                  //用户扩展字段
}
