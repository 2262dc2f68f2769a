/*
 * Describes a suggested user, with helpers that supply a fallback display name and turn the flag
 * bits into a source label.
 */
package net.pellara.pm.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class PmFeedUserEntity implements Serializable {

    public String userId;
    public String nickname;
    public String avatarUrl;
    public int flag;
    public boolean isFocus = false;

    public PmFeedUserEntity() {
    }

    public PmFeedUserEntity(String userId, String nickname, String avatarUrl, int flag) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.flag = flag;
    }

    public String getDisplayName() {
        // A null or empty nickname gives "用户" followed by userId.
        return TextUtils.isEmpty(nickname) ? "用户" + userId : nickname;
    }

    public String getFrom() {
        String from = "";
        // Bits are tested from 1 up to 16, and the first set bit wins. Example: flag 6 (bits 2 and
        // 4) gives the bit-2 label, and flag 0 gives "".
        if ((flag & 1) == 1) {
            from = "通讯录好友";
        } else if ((flag & 2) == 2) {
            from = "通讯录共同好友";
        } else if ((flag & 4) == 4) {
            from = "校友";
        } else if ((flag & 8) == 8) {
            from = "附近的人";
        } else if ((flag & 0x10) == 16) {
            from = "活跃用户";
        }
        return from;
    }
}
