/*
 * Picks the name shown for a user. A remark or comment nickname wins first, then the user's own
 * nickname, then a fallback label formatted from the user id. Each method applies this order to a
 * different entity type, and some return an empty string when the needed object or id is missing.
 */
package net.pellara.pm.utils.convert;

import android.text.TextUtils;

import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.entity.dto.PmImMessageItemEntity;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;

public class NicknameFormatter {

    /**
     * A null author gives an empty string. The id fallback has no id check, so a null id is
     * formatted as the text "null".
     */
    public static String getAuthorDisplayName(VideoEntity.AuthorInfo authorInfo) {
        if (authorInfo == null) {
            return "";
        }
        return !TextUtils.isEmpty(authorInfo.commentNick) ? authorInfo.commentNick :
                !TextUtils.isEmpty(authorInfo.nickname) ? authorInfo.nickname :
                        String.format("用户名%s", authorInfo.id);
    }

    /**
     * entity is dereferenced on the first check, so callers must pass a non-null entity.
     */
    public static String getContactDisplayName(PmContactsUserInfoResultEntity entity) {
        return !TextUtils.isEmpty(entity.comment_nick) ? entity.comment_nick :
                entity.nickname != null && !TextUtils.isEmpty(entity.nickname) ? entity.nickname :
                        entity != null ? String.format("用户名%s", entity.id) : "";
    }

    /**
     * The remark on the message item beats the sender's nickname. With no remark and no userInfo,
     * the result is empty.
     */
    public static String getMessageItemDisplayName(PmImMessageItemEntity entity) {
        return !TextUtils.isEmpty(entity.remark) ? entity.remark :
                entity.userInfo != null && !TextUtils.isEmpty(entity.userInfo.nickname) ? entity.userInfo.nickname :
                        entity.userInfo != null ? String.format("用户名%s", entity.userInfo.id) : "";
    }

    /**
     * Unlike the other methods, the id fallback is used only when the id is non-empty; otherwise
     * the result is an empty string.
     */
    public static String getImUserDisplayName(PmImUserInfoEntity entity) {
        if (entity == null) {
            return "";
        }
        return !TextUtils.isEmpty(entity.remark) ? entity.remark :
                !TextUtils.isEmpty(entity.nickname) ? entity.nickname :
                        !TextUtils.isEmpty(entity.id) ? String.format("用户名%s", entity.id) : "";
    }
}
