/*
 * A recommended group with membership, join mode, counts, school name and one sample post in the
 * nested Feed. The short constructor leaves schoolName, postCount and feed unset, while the long
 * one fills them too.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

public class SimilarRecommendGroupEntity implements Serializable {

    public String id;
    public String tid;
    public String name;
    public String icon;
    public int memberCount;
    public boolean belongFlag;
    public int joinMode;
    public int postCount;
    public String schoolName;
    /**
     * Null when the object is built with the no-argument or short constructor.
     */
    public Feed feed;

    public SimilarRecommendGroupEntity() {
    }

    /**
     * postCount stays 0, and schoolName and feed stay null.
     */
    public SimilarRecommendGroupEntity(String id, String tid, String name, String icon, int memberCount, boolean belongFlag, int joinMode) {
        this.id = id;
        this.tid = tid;
        this.name = name;
        this.icon = icon;
        this.memberCount = memberCount;
        this.belongFlag = belongFlag;
        this.joinMode = joinMode;
    }

    public SimilarRecommendGroupEntity(String id, String tid, String name, String icon, int memberCount, boolean belongFlag, int joinMode, String schoolName, int postCount, Feed feed) {
        this.id = id;
        this.tid = tid;
        this.name = name;
        this.icon = icon;
        this.memberCount = memberCount;
        this.belongFlag = belongFlag;
        this.joinMode = joinMode;
        this.schoolName = schoolName;
        this.postCount = postCount;
        this.feed = feed;
    }

    /**
     * Preview of a single post: id, text, type, one cover image and a count of images, rather than
     * the full URL list.
     */
    public static class Feed implements Serializable{
        public String id;               //帖子id
        public String content;          //帖子内容
        public int type;                //帖子类型 1、动态视频   2、图文动态   4、文字动态
        public String coverImage;       //帖子封面
        /**
         * Counted separately from coverImage, which holds only one URL.
         */
        public int imageCount;          //帖子中图片数量

        public Feed() {
        }

        public Feed(String id, String content, int type, String coverImage, int imageCount) {
            this.id = id;
            this.content = content;
            this.type = type;
            this.coverImage = coverImage;
            this.imageCount = imageCount;
        }
    }

}
