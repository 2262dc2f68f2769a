package net.pellara.pm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @descrip：学群分享动态数据
 */

public class PmImGroupPostEntity implements Serializable {
    public int msg_type;                //类型 5:学群分享动态,
    public long msg_user_id;            //消息发送者ID
    public String msg_nickname;         //消息发送者昵称
    public String ext;                  //预留参数扩展
    public String post_tid;             //动态所在学群tid
    public long post_user_id;           //动态用户id
    public String post_nickname;        //动态用户昵称
    public List<String> urls;           //动态分享图片地址列表
    public long post_id;                //分享动态id
    public String post_content;         //动态内容
    public long post_group_id;          //学群id
    public String post_group_name;      //学群名字
    public int type;                    // 动态类型 1、动态视频   2、图文动态   4、文字动态
}
