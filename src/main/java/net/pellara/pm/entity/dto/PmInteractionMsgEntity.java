/*
 * Holds one interaction message: title, content, type codes, display time, the related video or
 * image, a comment reference and the users involved. It is not marked Serializable, unlike the
 * other message classes here. The nested beans have no constructors and are filled by direct
 * assignment.
 */
package net.pellara.pm.entity.dto;

import java.util.List;

/**
 * 互动消息
 */

public class PmInteractionMsgEntity {
    public String title; //标题
    public String content; //内容
    public int type; //消息类型
    public String showTime;//"显示的时间"
    public int thumbUpType;//点赞类型
    public VideoInfoBean videoInfo;//视频信息
    public ImageInfoBean imageInfo;//图片信息
    /**
     * Stored separately from userInfo, so it need not equal the size of that list.
     */
    public int userCount;//用户总数量
    public String commentId;//评论id
    public boolean commentDeleteFlag;//评论是否已删除
    public List<PmImUserInfoEntity> userInfo;//用户信息


    /**
     * Copies all eleven arguments; videoInfo and imageInfo can be null.
     */
    public PmInteractionMsgEntity(String title, String content, int type, String showTime, int thumbUpType,
                                  VideoInfoBean videoInfo, ImageInfoBean imageInfo, int userCount, String commentId, boolean commentDeleteFlag, List<PmImUserInfoEntity> userInfo) {
        this.title = title;
        this.content = content;
        this.type = type;
        this.showTime = showTime;
        this.thumbUpType = thumbUpType;
        this.videoInfo = videoInfo;
        this.imageInfo = imageInfo;
        this.userCount = userCount;
        this.commentId = commentId;
        this.commentDeleteFlag = commentDeleteFlag;
        this.userInfo = userInfo;
    }

    public static class VideoInfoBean {
        public String id;
        public String imgUrl;
        public String url;
    }

    public static class ImageInfoBean {
        public String id;
        public String url;
    }
}
