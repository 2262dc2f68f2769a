/*
 * Describes which list of videos a player screen shows and where playback starts. It holds a Page
 * with paging state, an optional preloaded list of VideoEntity, and context fields used only by
 * some sources: a single video id, a user center id, a Topic or a Music. Because the no-arg
 * constructor is private, instances come from the Page constructors or from the static factories.
 * Each factory builds a Page and fills only the context its source needs; the other fields stay
 * null. The TYPE constants are int codes for the list sources.
 */
package net.pellara.pm.entity;

import java.io.Serializable;
import java.util.List;

// 视频播放实体
public class VideoPlayEntity implements Serializable {

    public static final int TYPE_MY = 1; // 我的视频
    public static final int TYPE_FAVORITE = 2; // 收藏的视频
    public static final int TYPE_TOPIC = 3; // 话题
    public static final int TYPE_MUSIC = 4; //配音
    public static final int TYPE_SHAKE = 7; //摇一摇
    public static final int TYPE_SINGLE_VIDEO = 6; // 单个视频

    public String videoId; // 视频id
    public String commentId; // 评论id
    public String userCenterId; // 个人中心的用户id
    public Page page;
    public List<VideoEntity> data; // 视频列表
    public Topic topic; // 类型3专用
    public Music music; // 类型4专用


    private VideoPlayEntity() {
    }

    public VideoPlayEntity(Page page) {
        this.page = page;
    }

    public VideoPlayEntity(Page page, List<VideoEntity> data) {
        this.page = page;
        this.data = data;
    }

    /**
     * A single video: page 1, no next page, videoPos -1, pageSize 1 and no data, so the player has
     * only the id to go on.
     */
    public static VideoPlayEntity getVideoInstance(String videoId) {
        VideoPlayEntity videoPlayEntity = new VideoPlayEntity(new Page(1, false, -1, 1), null);
        videoPlayEntity.videoId = videoId;
        return videoPlayEntity;
    }

    /**
     * Argument order matters: this factory takes pageSize before currentVideoPos, while
     * getFavoriteInstance and getMusicInstance take currentVideoPos before pageSize. Swapping them
     * puts the start index in pageSize without any error.
     */
    public static VideoPlayEntity getTopicInstance(String topicid, int topicType, String schoolId, int currPage,
                                                   boolean hasNextPage, int pageSize, int currentVideoPos, List<VideoEntity> data) {
        VideoPlayEntity t = new VideoPlayEntity(new Page(currPage, hasNextPage, currentVideoPos, pageSize), data);
        Topic topic = new Topic();
        topic.topicId = topicid;
        topic.schoolId = schoolId;
        topic.topicType = topicType;
        t.topic = topic;
        return t;
    }

    // 获得收藏页面的视频列表
    public static VideoPlayEntity getFavoriteInstance(String userCenterId, int currPage, boolean hasNextPage, int currentVideoPos,
                                                      int pageSize, List<VideoEntity> data) {
        VideoPlayEntity t = new VideoPlayEntity(new Page(currPage, hasNextPage, currentVideoPos, pageSize), data);
        t.userCenterId = userCenterId;
        return t;
    }

    /**
     * Stores orderType and musicId in a new Music object, and the paging values in a Page.
     */
    public static VideoPlayEntity getMusicInstance(int orderType, String musicId, int currPage,
                                                   boolean hasNextPage, int currentVideoPos, int pageSize,
                                                   List<VideoEntity> data) {
        VideoPlayEntity t = new VideoPlayEntity(new Page(currPage, hasNextPage, currentVideoPos, pageSize), data);
        Music musicType = new Music();
        musicType.musicId = musicId;
        musicType.orderType = orderType;
        t.music = musicType;
        return t;
    }

    /**
     * Uses the one-argument constructor, so data and every context field stay null. The Page
     * starts on page 1 with no next page, videoPos 0 and pageSize 20.
     */
    public static VideoPlayEntity getShakeInstance() {
        return new VideoPlayEntity(new Page(1, false, 0, 20));
    }

    // 分页信息
    public static class Page implements Serializable {
        /**
         * With the no-arg constructor a Page starts on page 1, with hasNextPage true, videoPos -1
         * and pageSize 10.
         */
        public int currentPage = 1;
        public boolean hasNextPage = true;
        public int videoPos = -1; // 所播放的视频所在索引
        public int pageSize = 10;

        public Page() {
        }

        public Page(int currentPage, boolean hasNextPage, int videoPos, int mPageSize) {
            this.currentPage = currentPage;
            this.hasNextPage = hasNextPage;
            this.videoPos = videoPos;
            // The parameter mPageSize goes into pageSize.
            this.pageSize = mPageSize;
        }

    }

    public static class Topic implements Serializable {
        public String topicId; //话题id
        public int topicType; //视频列表数据类型
        public String schoolId; //用户的学校的id
    }

    public static class Music implements Serializable {
        public String musicId;
        public int orderType; //排序类型
    }
}
