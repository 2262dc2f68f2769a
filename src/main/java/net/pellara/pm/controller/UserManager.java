/*
 * Keeps the signed-in user's login data in one shared instance, holding it in memory and mirroring
 * it as JSON into preferences through SpHelper. saveLoginInfo writes both copies, loadLoginInfo
 * rebuilds the memory copy from the stored JSON, and clearLoginInfo empties both. The profile
 * getters read only the memory copy, so loadLoginInfo must run after a restart before they return
 * saved values. Tokens, the registration id and the invite code are read and written straight from
 * preferences.
 */
package net.pellara.pm.controller;

import android.text.TextUtils;

import net.pellara.pm.PApplication;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.SpHelper;
import net.pellara.pm.utils.StringUtils;

public class UserManager {
    /**
     * Log tag, which resolves to "UserManager".
     */
    private final String tag = this.getClass().getSimpleName();

    /**
     * A null value means logged out; isLoggedIn and every profile getter depend on this.
     */
    private PLoginEntity.LoginInfo loginInfo;

    private static UserManager instance;

    private UserManager() {
        // No-op
    }

    /**
     * Creates the instance on first call, testing again under the class lock so two threads that
     * both pass the first null check still build only one.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * getUserId yields "0" when nothing is loaded, so passing "0" matches while logged out.
     */
    public static boolean isCurrentUser(String user_id) {
        UserManager manager = getInstance();
        return TextUtils.equals(manager.getUserId(), user_id);
    }

    public void setTouristToken(String token) {
        SpHelper.put("tourists_token", token);
    }

    public void saveLoginInfo(PLoginEntity.LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
        // Stored under "user_info" so loadLoginInfo can restore it later.
        SpHelper.put("user_info", JsonUtils.toJson2(this.loginInfo));

    }

    public void setNewUser(boolean isNew) {
        SpHelper.put("user_is_new", Boolean.valueOf(isNew));
    }

    public String getRegId() {
        return SpHelper.getString("reg_id", "");
    }

    public void setRegId(String regId) {
        SpHelper.put("reg_id", regId);
    }

    public String getDeviceToken() {
        return SpHelper.getString("device_token", "");
    }

    /**
     * 设置邀请码
     * */
    public void setInviteCode(String inviteCode) {
        SpHelper.put("user_invite_code", inviteCode);
    }

    public void saveDeviceToken() {
        // getDeviceToken returns "" until this has copied PApplication.deviceId into preferences.
        SpHelper.put("device_token", PApplication.deviceId);
    }

    /**
     * Empty, "0" and "9999" are rejected; hasUniversity applies the same three tests to university
     * ids.
     */
    public boolean isValidUserId(String userId) {
        return !TextUtils.isEmpty(userId) && (!TextUtils.equals(userId, "0") &&
                !TextUtils.equals(userId, "9999"));
    }

    public void loadLoginInfo() {
        String json = SpHelper.getString("user_info", "");
        // When the stored value is empty, as clearLoginInfo leaves it, the in-memory loginInfo is
        // left unchanged rather than reset.
        if (!StringUtils.isEmptyOrNull(json)) {
            this.loginInfo =  JsonUtils.parseObject(json, PLoginEntity.LoginInfo.class);
        } else {
            LogUtils.logDebug(tag, "get user info error");
        }
    }

    public String getUserId() {
        // Returns "0" when logged out, a value isValidUserId rejects.
        if (loginInfo == null || loginInfo.info == null) return "0";
        return loginInfo.info.id;
    }

    public String getNickname() {
        if (loginInfo == null || loginInfo.info == null) return "";
        return loginInfo.info.nickname;
    }

    public String getAvatarUrl() {
        if (loginInfo == null || loginInfo.info == null) return "";
        return loginInfo.info.avatar_url;
    }

    public PLoginEntity.UserInfo getUserInfo() {
        if (loginInfo == null) return null;
        return loginInfo.info;
    }

    public String getMobile() {
        if (loginInfo == null || loginInfo.info == null) return "";
        return loginInfo.info.mobile;
    }

    public String getUniversityName() {
        if (loginInfo == null || loginInfo.info == null) return "";
        return loginInfo.info.university_name;
    }

    public String getUniversityId() {
        if (loginInfo == null || loginInfo.info == null) return "";
        return loginInfo.info.university_id;
    }

    /**
     * 获取邀请码
     * */
    public String getInviteCode() {
        return SpHelper.getString("user_invite_code", "");
    }


    public String getTouristToken() {
        return SpHelper.getString("tourists_token", "");
    }

    public String getToken() {
        if (loginInfo == null) return "";
        return loginInfo.token;
    }


    /**
     * Checks only that loginInfo exists, not that its token or info is set.
     */
    public boolean isLoggedIn() {
        return loginInfo != null;
    }

    public boolean isNewUser() {
        // Defaults to false when setNewUser was never called.
        return SpHelper.getBoolean("user_is_new", Boolean.valueOf(false));
    }

    public boolean hasUniversity() {
        PLoginEntity.UserInfo info = getUserInfo();

        if (info == null) return false;

        return !(TextUtils.isEmpty(info.university_id) || TextUtils.equals(info.university_id, "0") || TextUtils.equals(info.university_id, "9999"));
    }

    /**
     * 清除登录信息与邀请码
     * */
    public void clearLoginInfo() {
        // Clears the memory copy, the stored login and the invite code; the tourist token, reg id
        // and device token are kept.
        loginInfo = null;
        SpHelper.put("user_info", "");
        SpHelper.put("user_invite_code", "");
    }
}
