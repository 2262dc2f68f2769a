/*
 * Holds one contact entry: user id, nickname, avatar and relation flags, plus initials and type
 * used when the contact list is grouped. Both constructors leave mobile null, sex 0 and
 * is_eachother false. Those fields must be assigned directly.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;

public class PmContactsUserInfoResultEntity implements Serializable {

    public String id = null; // 用户ID
    public String mobile; //用户手机号
    public String nickname = null; // 用户名
    public String avatar_url = null; // 头像地址
    /**
     * Primitive int, so a contact without a value reads as 0.
     */
    public int sex;
    public boolean is_focus;
    public boolean is_fans; // 是否为粉丝
    public String comment_nick = null;
    public boolean is_eachother;

    public String initials;//昵称第一个字的首字母
    public int type;//0: 默认 1: 第一个 2: 第一组 3: 添加

    /**
     * Leaves initials null and type 0, which is the default type code.
     */
    public PmContactsUserInfoResultEntity(String id, String nickname, String avatar_url, boolean is_focus, boolean is_fans, String comment_nick) {
        this.id = id;
        this.nickname = nickname;
        this.avatar_url = avatar_url;
        this.is_focus = is_focus;
        this.is_fans = is_fans;
        this.comment_nick = comment_nick;
    }

    /**
     * Same as the short constructor, plus initials and type. For example, type 3 marks the "add"
     * entry rather than a real contact.
     */
    public PmContactsUserInfoResultEntity(String id, String nickname, String avatar_url, boolean is_focus, boolean is_fans, String comment_nick, String initials, int type) {
        this.id = id;
        this.nickname = nickname;
        this.avatar_url = avatar_url;
        this.is_focus = is_focus;
        this.is_fans = is_fans;
        this.comment_nick = comment_nick;
        this.initials = initials;
        this.type = type;
    }

    public PmContactsUserInfoResultEntity() {

    }
}
