/*
 * Login response: message holds a token plus a UserInfo profile. getEntity builds the same
 * LoginInfo shape from the proto LoginInfo by copying each user field across one by one. The
 * result is a plain serializable copy.
 */
package net.pellara.pm.entity;

import java.io.Serializable;

/**
 * 登录使用
 */
public class PLoginEntity extends BaseEntity implements Serializable {

    public static final String TYPE_NO_SCHOOL = "0"; //非学校
    public static final String TYPE_OTHER_SCHOOL = "9999"; //其他学校

    public LoginInfo message;


    /**
     * Token plus user profile, the shape that getEntity returns.
     */
    public static class LoginInfo implements Serializable {
        public String token;
        public UserInfo info;
    }


    public static class UserInfo implements Serializable {
        public String nickname;
        public String id; //user_id
        public String avatar_url;
        public String sign;
        public String bgimg;
        public int sex;
        public String mobile;
        public String parent_id;
        public String university_name; //学校名称
        public String university_id;
        public String department_id; //院系id
        public String department_name;//院系名称
        public String enroll_at; //入学时间
        public boolean wxFlag;
        public boolean isNewFlag;

        /**
         * Empty form that getEntity uses, filling the fields afterwards.
         */
        public UserInfo() {
        }

        /**
         * Sets every field except isNewFlag, which stays false.
         */
        public UserInfo(String nickname, String id, String avatar_url, String sign, String bgimg, int sex, String mobile, String parent_id, String university_name, String university_id, String department_id, String department_name, String enroll_at,boolean wxFlag) {
            this.nickname = nickname;
            this.id = id;
            this.avatar_url = avatar_url;
            this.sign = sign;
            this.bgimg = bgimg;
            this.sex = sex;
            this.mobile = mobile;
            this.parent_id = parent_id;
            this.university_name = university_name;
            this.university_id = university_id;
            this.department_id = department_id;
            this.department_name = department_name;
            this.enroll_at = enroll_at;
            this.wxFlag=wxFlag;
        }
    }

    /**
     * loginInfo and its getInfo result must be non-null, since both are dereferenced; unlike the
     * long constructor, this also copies isNewFlag.
     */
    public static LoginInfo getEntity(net.pellara.proto.entity.LoginInfo loginInfo) {
        net.pellara.proto.entity.UserInfo userInfo = loginInfo.getInfo();
        UserInfo data = new UserInfo();
        data.nickname = userInfo.getNickname();
        data.id = userInfo.getId();
        data.avatar_url = userInfo.getAvatarUrl();
        data.sign = userInfo.getSign();
        data.bgimg = userInfo.getBgimg();
        data.sex = userInfo.getSex();
        data.mobile = userInfo.getMobile();
        data.parent_id = userInfo.getParentId();
        data.university_name = userInfo.getUniversityName();
        data.university_id = userInfo.getUniversityId();
        data.department_id = userInfo.getDepartmentId();
        data.department_name = userInfo.getDepartmentName();
        data.enroll_at = userInfo.getEnrollAt();
        data.wxFlag = userInfo.isWxFlag();
        data.isNewFlag = userInfo.isNewFlag();
        LoginInfo info = new LoginInfo();
        // The token lives on the outer LoginInfo, not on UserInfo.
        info.token = loginInfo.getToken();
        info.info = data;
        return info;
    }
}
