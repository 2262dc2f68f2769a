package net.pellara.pm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @descrip：分享群帖子列表
 */

public class PmPostListEntity implements Serializable {
    public String id;                   //帖子id
    public int type;                    // 动态类型 1、动态视频   2、图文动态
    public String nickname;             //用户昵称
    public String avatarUrl;              //用户头像
    public String content;                //动态内容
    public String title;                //标题
    public List<String> urls;            //图片列表
    public List<String> coverUrls;       //视频封面
}
