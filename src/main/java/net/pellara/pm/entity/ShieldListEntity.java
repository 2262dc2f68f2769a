/*
 * One entry in the blocked-user list: id, nickname, avatar, signature and a sex code.
 */
package net.pellara.pm.entity;

public class ShieldListEntity extends BaseEntity {
    public String id;
    public String nickname;
    public String avatar_url;
    public String sign;
    public int sex;

    /**
     * The only constructor, so every instance is built with all five fields.
     */
    public ShieldListEntity(String id, String nickname, String avatar_url, String sign, int sex) {
        this.id = id;
        this.nickname = nickname;
        this.avatar_url = avatar_url;
        this.sign = sign;
        this.sex = sex;
    }
}
