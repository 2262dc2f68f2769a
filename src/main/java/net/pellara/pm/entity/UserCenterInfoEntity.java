/*
 * Profile data for a user's home page: identity, appearance, school, the follow relationships
 * between the viewer and this user, a remark name, and two feed filter flags. It has no behaviour,
 * and the full constructor sets all sixteen fields.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

public class UserCenterInfoEntity implements Serializable {
    public String id;
    public String nickname;
    public String avatarUrl;
    public String sign;
    public String bgimg;
    public int sex;
    /**
     * The comments speak of 1 and 0, but these fields are booleans, so true stands for 1 and false
     * for 0.
     */
    public boolean eachOtherFlag;    //相互关注标志 1:相互关注;0:未相互关注
    public boolean focusFlag;        //加关注标志  1:是被关注者的粉丝; 0:不是被关注者的粉丝
    public boolean fansFlag;         //加粉标志    1:是被关注者的关注; 0:不是被关注者的关注
    public boolean topFlag;
    public String mobile;            //手机号
    public String commentNick;       //备注
    public String universityName;    //学校名称
    public String universityId;      //学校Id
    public boolean feedBlackFlag;    //浏览关键字过滤标志 1:屏蔽 0:不屏蔽
    public boolean feedHideMeFlag;   //浏览TA过滤标志 1:隐藏 0:不屏蔽

    public UserCenterInfoEntity() {
    }

    /**
     * Arguments follow the field order exactly, including the three follow flags in eachOther,
     * focus, fans order.
     */
    public UserCenterInfoEntity(String id, String nickname, String avatarUrl, String sign, String bgimg, int sex, boolean eachOtherFlag, boolean focusFlag, boolean fansFlag, boolean topFlag, String mobile, String commentNick, String universityName, String universityId, boolean feedBlackFlag, boolean feedHideMeFlag) {
        this.id = id;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.sign = sign;
        this.bgimg = bgimg;
        this.sex = sex;
        this.eachOtherFlag = eachOtherFlag;
        this.focusFlag = focusFlag;
        this.fansFlag = fansFlag;
        this.topFlag = topFlag;
        this.mobile = mobile;
        this.commentNick = commentNick;
        this.universityName = universityName;
        this.universityId = universityId;
        this.feedBlackFlag = feedBlackFlag;
        this.feedHideMeFlag = feedHideMeFlag;
    }


}
