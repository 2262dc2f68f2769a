/*
 * Response of recommended similar groups, where message holds a total and a list of Group
 * summaries.
 */
package net.pellara.pm.entity;

import java.util.List;

/**
 * @descrip：分享推荐群
 */

public class PmRecommendSimilarGroupEntity extends BaseEntity {

    public Message message;

    /**
     * Message is an inner, non-static class, so creating one needs an enclosing
     * PmRecommendSimilarGroupEntity instance; Group is static and needs none.
     */
    public class Message {
        public int total;
        public List<Group> groupRecommends;
    }
    public static class Group{
        public String id;
        public String tid;
        public String tname;
        public String icon;
        public String universityId;         //大学id
        public String universityName;       //大学名称
        public int memberCount;
        public boolean belongFlag;          //是否加入群组
        public int joinMode;                //加群模式：0允许任何人加群；1需要同意；2禁止加群；3不推荐
        public int postCount;               //帖子数量
    }

}
