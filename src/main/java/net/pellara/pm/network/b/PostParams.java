/*
 * Builds a submission request body. At construction it fills the device token from UserManager and
 * resolves which user id to send.
 */
package net.pellara.pm.network.b;

import android.text.TextUtils;

import java.util.List;

import net.pellara.pm.controller.UserManager;

public class PostParams {
    public String content;
    /**
     * 设备标识
     */
    public String deviceId;
    /**
     * 用户ID，为空时取当前用户，仍为空则为0
     */
    public String userId;
    /**
     * 投稿类型
     */
    public String type;

    /**
     * 投稿来源
     */
    public String source;

    /**
     * Holds the caller's list itself, not a copy.
     */
    public List<String> imageUrls;

    public PostParams(String content, String userId, String type,
                      String source, List<String> imageUrls) {
        this.content = content;
        this.deviceId = UserManager.getInstance().getDeviceToken();
        // A null or empty argument falls back to the current user's id, or to the string "0" if
        // that is also empty. A non-empty argument is kept as given.
        if(TextUtils.isEmpty(userId)) {
            this.userId = TextUtils.isEmpty(UserManager.getInstance().getUserId())?"0": UserManager.getInstance().getUserId();
        } else {
            this.userId = userId;
        }
        this.type = type;
        this.source = source;
        this.imageUrls = imageUrls;
    }
}
