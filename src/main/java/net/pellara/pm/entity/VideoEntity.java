/*
 * Holds one video's data as public, mutable fields, with nested author, music and group records,
 * all marked Serializable so a whole video can be passed as one object when its nested values can
 * be serialized too. Callers either use the no-arg constructor and assign fields one by one, or
 * pass every value to the full constructor. Reference fields start as null and numeric and boolean
 * fields as 0 or false. getAuthorName is the only derived value; it reads the nested author record
 * to build a display name.
 */
package net.pellara.pm.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class VideoEntity implements Serializable {

    public String id = null; // 单个视频ID
    public String title = null; // 视频标题
    public String url = null; // 视频地址
    public String imgUrl = null; // 视频封面
    public String content = null; // 视频描述
    public int likeCount; // 点赞数
    public double lon; //视频定位经度
    public double lat; //视频定位纬度
    public String userId = null; //用户id
    public int watchCount; //浏览量
    public String location = null; //坐标
    /**
     * Boxed Integer rather than int, so null can mean no flag was given, kept apart from 0 and 1.
     */
    public Integer originalFlag = null; //是否为原创, 0:非原创 1:原创
    public String imgUrlKey = null; //视频封面key
    public boolean likeFlag; //是否点赞
    public int status; // 状态
    public AuthorInfo authorInfo = null;
    public MusicInfo musicInfo = null;
    public GroupInfo groupInfo = null;

    public VideoEntity() {
    }

    /**
     * Copies each argument into the field of the same name with no checks, so null strings and
     * nested records are stored as they are.
     */
    public VideoEntity(String id,
                       String title,
                       String url,
                       String imgUrl,
                       String content,
                       int likeCount, //点赞数
                       double lon, //视频定位经度
                       double lat, //视频定位纬度
                       String userId, //用户id
                       int watchCount, //浏览量
                       String location,  //坐标
                       Integer originalFlag, //是否为原创 0:非原创 1:原创
                       String imgUrlKey, //视频封面key
                       boolean likeFlag,  // 是否点赞
                       int status, //状态
                       AuthorInfo authorInfo,
                       MusicInfo musicInfo, GroupInfo groupInfo) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.imgUrl = imgUrl;
        this.content = content;
        this.likeCount = likeCount;//点赞数
        this.lon = lon;//视频定位经度
        this.lat = lat;//视频定位纬度
        this.userId = userId;//用户id
        this.watchCount = watchCount;//浏览量
        this.location = location;//坐标
        this.originalFlag = originalFlag;//是否为原创 0:非原创 1:原创
        this.imgUrlKey = imgUrlKey;//视频封面key
        this.likeFlag = likeFlag;//是否点赞
        this.status = status;//状态
        this.authorInfo = authorInfo;
        this.musicInfo = musicInfo;
        this.groupInfo = groupInfo;
    }

    /**
     * Returns "" when there is no author record; otherwise the nickname, or, when the nickname is
     * null or empty per TextUtils.isEmpty, "用户" followed by the author id. For example, id "42"
     * with nickname "" gives "用户42". A null id is joined by string concatenation as the text
     * "null".
     */
    public String getAuthorName() {
        if (authorInfo != null) {
            return TextUtils.isEmpty(authorInfo.nickname) ? "用户" + authorInfo.id : authorInfo.nickname;
        }
        return "";
    }

    /**
     * Author details shown with a video; focusFlag and fansFlag are primitives and default to
     * false.
     */
    public static class AuthorInfo implements Serializable{
        public String id = null; // 用户ID
        public String nickname = null; // 用户名
        public String avatarUrl = null; // 头像地址
        public Integer sex = null; // 性别
        public boolean focusFlag;
        public boolean fansFlag; // 是否为粉丝
        public String commentNick = null;

        public AuthorInfo() {
        }

        /**
         * focusFlag is passed as a Boolean but stored in a primitive boolean, so Java unboxes it,
         * and a null argument throws a NullPointerException.
         */
        public AuthorInfo(String id,
                          String nickname,
                          String avatarUrl,
                          Integer sex,
                          Boolean focusFlag,
                          boolean fansFlag,
                          String commentNick) {
            this.id = id;
            this.nickname = nickname;
            this.avatarUrl = avatarUrl;
            this.sex = sex;
            this.focusFlag = focusFlag;
            this.fansFlag = fansFlag;
            this.commentNick = commentNick;
        }

        @Override
        public String toString() {
            // Lists every field except fansFlag.
            return "AuthorInfo{" + "id='" + id + '\'' + ", nickname='" + nickname + '\'' + ", avatarUrl='" + avatarUrl + '\'' + ", sex=" + sex + ", focusFlag=" + focusFlag + ", commentNick='" + commentNick + '\'' + '}';
        }
    }

    /**
     * Music attached to a video; status is a boxed Integer, so it can be null.
     */
    public static class MusicInfo implements Serializable{
        public String id = null; // 音乐的ID
        public String name = null; // 音乐名称
        public String coverUrl = null; // 音乐封面地址
        public Integer status = null; // 状态

        public MusicInfo() {
        }

        public MusicInfo(String id,
                         String name,
                         String coverUrl,
                         Integer status) {
            this.id = id;
            this.name = name;
            this.coverUrl = coverUrl;
            this.status = status;
        }

        @Override
        public String toString() {
            return "MusicInfo{" + "id='" + id + '\'' + ", name='" + name + '\'' + ", coverUrl='" + coverUrl + '\'' + ", status=" + status + '}';
        }
    }

    /**
     * Group that a video belongs to; no field is given a starting value, so deleteFlag is false
     * and the strings are null until they are set.
     */
    public static class GroupInfo implements Serializable {

        public String id;
        public String tid;
        public String name;
        public boolean deleteFlag;

        public GroupInfo() {
        }

        public GroupInfo(String id, String tid, String name, boolean deleteFlag) {
            this.id = id;
            this.tid = tid;
            this.name = name;
            this.deleteFlag = deleteFlag;
        }

        @Override
        public String toString() {
            // Prints the name field under the label tname.
            return "GroupInfo{" + "id='" + id + '\'' + ", tid='" + tid + '\'' + ", tname='" + name + '\'' + ", deleteFlag=" + deleteFlag + '}';
        }
    }

}
