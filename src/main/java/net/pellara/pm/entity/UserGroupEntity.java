/*
 * A group the user joined or created, with counts, membership, an owner flag, the school name and
 * sample posts. It keeps a single feed and a posts list side by side; the constructor sets only
 * feed, leaving posts null. Neither this class nor its nested PostEntity implements Serializable.
 */
package net.pellara.pm.entity;

import java.util.List;

/**
 * @descrip：学生加入，创建的学群
 */

public class UserGroupEntity {
    public String id;

    public String tid;//群组关键字用于各种操作
    public String tname;//群名字
    public String icon;//群头像
    public int memberCount;//群成员数量
    public int postCount;   //群帖子数量
    public boolean belongFlag;  //是否加入群组 true加入 false没有加入
    public boolean isGroupMaster;  //true:是群主; false:非群主
    public String universityName;   //大学名称
    public PostEntity feed;            //帖子内容
    public List<PostEntity> posts;      //帖子集合（多个帖子）
    /**
     * Local display state that no constructor sets.
     */
    public boolean isExpand = false;   //是否展开判断

    public UserGroupEntity() {
    }

    public UserGroupEntity(String id, String tid, String tname, String icon, int memberCount, int postCount, boolean belongFlag, boolean isGroupMaster, String universityName, PostEntity feed) {
        this.id = id;
        this.tid = tid;
        this.tname = tname;
        this.icon = icon;
        this.memberCount = memberCount;
        this.postCount = postCount;
        this.belongFlag = belongFlag;
        this.isGroupMaster = isGroupMaster;
        this.universityName = universityName;
        this.feed = feed;
    }

    /**
     * Has the same shape as SimilarRecommendGroupEntity.Feed but is a separate type, so one cannot
     * be passed where the other is expected.
     */
    public static class PostEntity{
        public String id;              //帖子id
        public String content;         //帖子内容
        public int type;               //帖子类型               1:动态视频  2:图文动态  4:文字动态
        public String coverImage;      //帖子封面
        public int imageCount;         //帖子图片数量
        public PostEntity(){}

        public PostEntity(String id, String content, int type, String coverImage, int imageCount) {
            this.id = id;
            this.content = content;
            this.type = type;
            this.coverImage = coverImage;
            this.imageCount = imageCount;
        }
    }
}
