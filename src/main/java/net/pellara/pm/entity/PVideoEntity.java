/*
 * Serializable video feed record with media URLs, counters, location, topics, music, publisher and
 * an optional group. getDisplayName builds the @-prefixed author label from the publisher data,
 * falling back to a resource string when no nickname is present.
 */
package net.pellara.pm.entity;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import net.pellara.pm.R;

public class PVideoEntity implements Serializable {
    public int video_id;
    public String messageType;

    public boolean is_focus = false; // 发布者是否已经关注

    public int id;
    public String title;
    public String content;
    public String img_url; //视频封面预览图
    public String url; //视频
    public String pic_url;
    public int user_id;
    public int category;
    public String sort;
    public boolean is_like;
    public int comment_count;
    public int share_count;  //分享数量
    public int watch_count;
    public int time;  //视频时间
    public int type;
    public String location;
    public int like_count;
    public double lat;
    public double lon; //经纬度
    public int addtime;  //添加时间
    public int store_id;
    public String img_url_key;
    public int v_status;
    public List<PTopicEntity> get_topic_list;
    public int is_original;
    public PmMusicInfoEntity get_music_info; // 视频播放音乐信息
    public PUserEntity user_info; //发布者个人信息
    public boolean isDraft; //是否草稿箱
    public GroupInfo group;

    public String nickname;
    public String avatar_url;


    public static class GroupInfo implements Serializable {
        public String id;
        public String tid;
        public String tname;
        public int delete_flag;

        public boolean deleteFlag;

        /**
         * Counts as deleted when either the int delete_flag is 1 or the boolean deleteFlag is
         * true; for example, delete_flag 0 with deleteFlag true still returns true.
         */
        public boolean isDelete() {
            return delete_flag == 1 || deleteFlag;
        }
    }

    /**
     * 获取名字
     *
     * @param context 上下文
     * @return 名字以@开头
     */
    public String getDisplayName(Context context) {
        // Uses the publisher nickname when user_info exists and its nickname is non-empty;
        // otherwise it appends this record's id field, not user_id, to the user string resource,
        // so id 42 gives "@", the string, then "42".
        if (user_info != null && !TextUtils.isEmpty(user_info.nickname)) {
            return "@" + user_info.nickname;
        } else {
            String idString = context.getResources().getString(R.string.user);
            return "@" + idString + id;
        }
    }
}
