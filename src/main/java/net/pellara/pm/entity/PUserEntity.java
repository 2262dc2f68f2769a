/*
 * Serializable user record carrying profile, school, relation flags, a group-owner flag and
 * display fields.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

public class PUserEntity implements Serializable {
    public String id;
    public String fans_id;
    public String initials;
    public String address;  //地址（位置）
    public String avatar_url;
    public int sex;
    public String nickname;
    public String bgimg;  //背景图
    public boolean isCheckout;
    public String sign;
    public String university_id;
    public String university_name;

    /**
     * user_id is a separate field from id; no constructor sets it.
     */
    public String user_id;
    public String title;  //标题

    public boolean is_eachother;  //是否是好友
    public boolean is_focus; //是否已经关注
    public boolean is_fans;  //是否是粉丝
    public String mobile; //电话
    public int is_owner;  //是否是群主

    public String comment_nick;

    public String show_time;
    public int type;

    public PUserEntity() {

    }

    /**
     * Fills id, avatar, sex, nickname and comment_nick; all other fields keep their defaults.
     */
    public PUserEntity(String id, String avatar_url, int sex, String nickname, String comment_nick) {
        this.id = id;
        this.avatar_url = avatar_url;
        this.sex = sex;
        this.nickname = nickname;
        this.comment_nick = comment_nick;
    }
    /**
     * Id-only form; the other fields are null, zero or false.
     */
    public PUserEntity(String id) {
        this.id = id;
    }
}
