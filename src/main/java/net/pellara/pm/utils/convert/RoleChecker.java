/*
 * Derives display text and role checks for group screens from member and detail entities. The role
 * helpers all test ownerFlag: isOwner matches 2, isAdmin 1, isNormalMember 0, and isStaff any
 * non-zero value, while roleLabel turns 1 and 2 into labels. formatIntro substitutes a default
 * intro, and filterDefaultIntro maps that default back to an empty string.
 */
package net.pellara.pm.utils.convert;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;

public class RoleChecker {

    /**
     * 根据规则转化加入类型
     */
    public static String joinModeText(Context context, int joinMode) {
        int textResourceId;
        // 1 and 2 select the conditional and private strings; 0 and any unknown value fall back to
        // the public string.
        switch (joinMode) {
            case 1:
                textResourceId = R.string.group_join_condition;
                break;

            case 2:
                textResourceId = R.string.group_join_private;
                break;

            case 0:
            default:
                textResourceId = R.string.group_join_public;
        }

        return context.getString(textResourceId);
    }

    public static String formatIntro(String intro) {

        // A non-empty intro gets the (圈子简介) suffix, so hello becomes hello (圈子简介). A null or empty
        // intro, or the 群主 default phrase, yields the 圈主 default phrase instead.
        if (!TextUtils.isEmpty(intro) && !TextUtils.equals(intro, "这个群主很懒，什么都没留下～")) {
            return String.format("%s (圈子简介)", intro);
        } else {
            return "这个圈主很懒，什么都没留下～";
        }
    }

    public static List<String> extractUserIds(List<PmGroupMemberEntity> members) {
        List<String> ids = new ArrayList<>();
        // members must be non-null; ids keep the member order.
        for (PmGroupMemberEntity entity : members) {
            ids.add(entity.userId);
        }
        return ids;
    }

    public static List<String> extractImUserIds(Map<String, PmImUserInfoEntity> infoEntityMap) {
        // Returns null, not an empty list, for a null or empty map, and ids follow the order of
        // the map's values.
        List<String> ids = null;
        if (infoEntityMap != null && !infoEntityMap.isEmpty()) {
            ids = new ArrayList<>();
            for (PmImUserInfoEntity entity : infoEntityMap.values()) {
                ids.add(entity.id);
            }
        }
        return ids;
    }

    public static int toPublicFlag(PmGroupDetailEntity detailEntity) {
        return (detailEntity != null && detailEntity.publicFlag) ? 1 : 0;
    }

    public static String filterDefaultIntro(String intro) {
        // Both default phrases map to an empty string; any other value, null included, is returned
        // unchanged.
        return (TextUtils.equals(intro, "这个群主很懒，什么都没留下～")
                || TextUtils.equals(intro, "这个圈主很懒，什么都没留下～")) ? "" : intro;
    }

    public static boolean isOwner(PmGroupMemberEntity me) {
        return me != null && me.ownerFlag == 2;
    }

    public static boolean isAdmin(PmGroupMemberEntity me) {
        return me != null && me.ownerFlag == 1;
    }

    /**
     * 1 - 管理员， 2 - 群主
     */
    public static boolean isStaff(PmGroupMemberEntity member) {
        return member != null && member.ownerFlag != 0;
    }

    public static boolean isNormalMember(PmGroupMemberEntity me) {
        return me != null && me.ownerFlag == 0;
    }

    public static boolean isMember(PmGroupDetailEntity detailEntity) {
        return detailEntity != null && detailEntity.myself != null;
    }

    public static String displayName(PmGroupMemberEntity entity) {
        String name = "";

        // Picks the first non-empty value among remark, nick and nickname, then 用户名 plus the user
        // id. Only when all are empty does isGroupJoin give 添加. A null entity, or one where
        // nothing matches, yields an empty string.
        if (entity != null && !TextUtils.isEmpty(entity.remark)) {
            name = entity.remark;
        } else if (entity != null && !TextUtils.isEmpty(entity.nick)) {
            name = entity.nick;
        } else if (entity != null && !TextUtils.isEmpty(entity.nickname)) {
            name = entity.nickname;
        } else if (entity != null && !TextUtils.isEmpty(entity.userId)) {
            name = String.format("用户名%s", entity.userId);
        } else if (entity != null && entity.isGroupJoin) {
            name = "添加";
        }

        return name;
    }

    public static String roleLabel(PmGroupMemberEntity entity) {
        String role = "";

        // entity must be non-null. ownerFlag 1 and 2 get labels, and any other value gets an empty
        // string.
        if (entity.ownerFlag == 1) {
            role = "管理员";
        }

        if (entity.ownerFlag == 2) {
            role = "圈主";
        }

        return role;
    }
}
