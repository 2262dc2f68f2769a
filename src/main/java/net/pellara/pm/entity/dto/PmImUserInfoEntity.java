/*
 * Holds a user as shown in messaging views: profile, relation flags, remark and group-membership
 * flag. Its constructors fill different sets of fields. The four-argument one fills only id,
 * avatar, nickname and showTime. The twelve-argument one fills full profile and relation data but
 * not showTime. The eight-argument one fills the relation flags, remark, inGroupFlag and showTime
 * but not sign, sex, mobile, eachotherFlag or blackFlag. isCheck is never set by a constructor.
 */
package net.pellara.pm.entity.dto;

import java.io.Serializable;

public class PmImUserInfoEntity implements Serializable  {

    public String id;
    public String avatarUrl;
    public String nickname;
    public String showTime;
    public boolean fansFlag;
    public boolean focusFlag;
    public boolean isCheck;
    public String sign;
    public int sex;
    public String mobile;
    public boolean eachotherFlag;
    public boolean blackFlag;
    public String remark;
    public boolean inGroupFlag;//是否为群成员



    /**
     * Sets only id, avatarUrl, nickname and showTime; every flag is false and sex is 0.
     */
    public PmImUserInfoEntity(String id, String avatarUrl, String nickname, String showTime) {
        this.id = id;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.showTime = showTime;
    }

    /**
     * Profile form; showTime stays null.
     */
    public PmImUserInfoEntity(String id, String avatarUrl, String nickname, boolean fansFlag, boolean focusFlag, String sign, int sex, String mobile, boolean eachotherFlag, boolean blackFlag, String remark,boolean inGroupFlag) {
        this.id = id;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.fansFlag = fansFlag;
        this.focusFlag = focusFlag;
        this.sign = sign;
        this.sex = sex;
        this.mobile = mobile;
        this.eachotherFlag = eachotherFlag;
        this.blackFlag = blackFlag;
        this.remark = remark;
        this.inGroupFlag = inGroupFlag;
    }

    /**
     * showTime is the last parameter here; sign and mobile stay null and sex stays 0.
     */
    public PmImUserInfoEntity(String id, String avatarUrl, String nickname, boolean fansFlag, boolean focusFlag, String remark,boolean inGroupFlag,String showTime) {
        this.id = id;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.fansFlag = fansFlag;
        this.focusFlag = focusFlag;
        this.remark = remark;
        this.inGroupFlag = inGroupFlag;
        this.showTime = showTime;
    }

    public PmImUserInfoEntity() {

    }
}
