/*
 * Serializable publish request carrying draft id, text, media URLs, topic, music, school, feed
 * type, location, cover frame time, target group, publish flags and an image list.
 */
package net.pellara.pm.entity;

import java.io.Serializable;
import java.util.List;

public class PVideoPublishEntity extends BaseEntity implements Serializable {
    public String draftId;

    public String title;
    public String content;
    public String url;
    public String pic;
    public String topic_id;
    public String music_id;
    public String university_id; //学校id
    public int feed_type;
    /**
     * Coordinates are strings here, unlike the doubles on PVideoEntity.
     */
    public String lon;
    public String lat; //经纬度
    public String videoPath;
    public long key_frame_time; //选择的封面提留

    /**@群id*/
    public String group_id;
    public String tid; //网易云id

    public boolean isFromTeamMsgPage;

    public int publicFlag; //公开标志

    public List<String> imgList;
    /** 发布类型 */
    public int publishType;
}
