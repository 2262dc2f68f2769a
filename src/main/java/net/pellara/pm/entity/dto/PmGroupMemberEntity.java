/*
 * Holds one group member or candidate, filled by one of three constructors, each setting a
 * different set of fields: group membership data, profile data, or a single isGroupJoin marker.
 * Fields a constructor does not set keep null, 0 or false. The selection flags isChecked, isAdmin
 * and isAdd are set only by direct assignment.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;

/**
 * 群成员实体类
 */
public class PmGroupMemberEntity implements Serializable {

    public String userId; //用户id
    public String nick; //群昵称
    public String icon; //用户头像
    public int ownerFlag; // 1:管理员 0:非管理员
    public String remark;
    public long joinTime;
    public boolean showFlagInUCenter;
    public String nickname;
    public String avatarUrl;
    public String mobile;
    public String sign;
    public int sex;
    public boolean isChecked;//是否已选

    public boolean isAdmin; //是否选择为管理员
    public boolean isGroupJoin;
    public boolean isAdd;


    /**
     * Group-membership form: sets nick, icon, ownerFlag, joinTime and showFlagInUCenter; the
     * profile fields stay null or 0.
     */
    public PmGroupMemberEntity(String userId, String nick, String icon, int ownerFlag, String remark, long joinTime, boolean showFlagInUCenter) {
        this.userId = userId;
        this.nick = nick;
        this.icon = icon;
        this.ownerFlag = ownerFlag;
        this.remark = remark;
        this.joinTime = joinTime;
        this.showFlagInUCenter = showFlagInUCenter;
    }

    /**
     * Profile form: sets nickname, avatarUrl, mobile, sign and sex; nick, icon and ownerFlag stay
     * null or 0.
     */
    public PmGroupMemberEntity(String userId, String remark, String nickname, String avatarUrl, String mobile, String sign, int sex) {
        this.userId = userId;
        this.remark = remark;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.mobile = mobile;
        this.sign = sign;
        this.sex = sex;
    }

    /**
     * Builds an entry that carries only isGroupJoin, with every other field left at its default.
     */
    public PmGroupMemberEntity(boolean isGroupJoin) {
        this.isGroupJoin = isGroupJoin;
    }

    public PmGroupMemberEntity() {
    }
}
