/*
 * Turns search and IM contact responses into PmContactsResultEntity pages of
 * PmContactsUserInfoResultEntity rows. Most public methods copy total and hand the per-user
 * conversion to one of three private list helpers, picked by the element type of the response
 * list: UserSearchInfo, ImUserInfo or ImFriendInfo. userResponseToContacts instead fills each row
 * field by field, and imFriendAzToContacts sets no total.
 */
package net.pellara.pm.utils.convert;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.entity.dto.PmContactsResultEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.proto.entity.AppSearchFansResponse;
import net.pellara.proto.entity.AppSearchFollowResponse;
import net.pellara.proto.entity.AppSearchFriendResponse;
import net.pellara.proto.entity.AppSearchUserResponse;
import net.pellara.proto.entity.ImFriendInfo;
import net.pellara.proto.entity.ImUserInfo;
import net.pellara.proto.entity.ListImFansResponse;
import net.pellara.proto.entity.ListImFocusResponse;
import net.pellara.proto.entity.ListImFriendAzResponse;
import net.pellara.proto.entity.UserSearchInfo;

public class ContactsMapper {
    /**
     * Maps each ImUserInfo with the six-argument constructor, keeping list order. A null input
     * list gives null rather than an empty list, so callers reading data must handle null.
     */
    private static List<PmContactsUserInfoResultEntity> imUsersToContactsList(List<ImUserInfo> list) {
        if (list == null) return null;
        List<PmContactsUserInfoResultEntity> result = new ArrayList<>();
        for (ImUserInfo info : list) {
            result.add(new PmContactsUserInfoResultEntity(
                    info.getId(),
                    info.getNickname(),
                    info.getAvatarUrl(),
                    info.isFocusFlag(),
                    info.isFansFlag(),
                    info.getRemark()
            ));
        }
        return result;
    }

    /**
     * Fans, follow and friend search responses all carry UserSearchInfo lists, so these three
     * methods differ only in the response type they accept.
     */
    public static PmContactsResultEntity fansResponseToContacts(AppSearchFansResponse response) {
        PmContactsResultEntity entity = new PmContactsResultEntity();
        entity.total = response.getTotal();
        entity.data = searchUsersToContactsList(response.getData());
        return entity;
    }

    public static PmContactsResultEntity followResponseToContacts(AppSearchFollowResponse response) {
        PmContactsResultEntity entity = new PmContactsResultEntity();
        entity.total = response.getTotal();
        entity.data = searchUsersToContactsList(response.getData());
        return entity;
    }

    public static PmContactsResultEntity friendResponseToContacts(AppSearchFriendResponse response) {
        PmContactsResultEntity entity = new PmContactsResultEntity();
        entity.total = response.getTotal();
        entity.data = searchUsersToContactsList(response.getData());
        return entity;
    }

    /**
     * Unlike the other search mappers, rows are built with the no-argument constructor and set
     * field by field. remark is not copied, and is_eachother is derived here as focus AND fans;
     * for example, focus=true with fans=false gives false.
     */
    public static PmContactsResultEntity userResponseToContacts(AppSearchUserResponse response) {
        PmContactsResultEntity entity = new PmContactsResultEntity();
        List<PmContactsUserInfoResultEntity> list = new ArrayList<>();
        for (UserSearchInfo info : response.getData()) {
            PmContactsUserInfoResultEntity userEntity = new PmContactsUserInfoResultEntity();
            userEntity.nickname = info.getNickname();
            userEntity.avatar_url = info.getAvatarUrl();
            userEntity.id = info.getUserId();
            userEntity.is_focus = info.isFocusFlag();
            userEntity.is_fans = info.isFansFlag();
            userEntity.is_eachother = info.isFocusFlag() && info.isFansFlag();
            list.add(userEntity);
        }
        entity.data = list;
        entity.total = response.getTotal();
        return entity;
    }

    /**
     * imFans and imFocus share imUsersToContactsList, so a null users list yields data == null
     * while total is still copied.
     */
    public static PmContactsResultEntity imFansToContacts(ListImFansResponse response) {
        PmContactsResultEntity entity = new PmContactsResultEntity();
        entity.total = response.getTotal();
        entity.data = imUsersToContactsList(response.getUsers());
        return entity;
    }

    public static PmContactsResultEntity imFocusToContacts(ListImFocusResponse response) {
        PmContactsResultEntity entity = new PmContactsResultEntity();
        entity.total = response.getTotal();
        entity.data = imUsersToContactsList(response.getUsers());
        return entity;
    }

    /**
     * Only data is assigned; total is not read from this response.
     */
    public static PmContactsResultEntity imFriendAzToContacts(ListImFriendAzResponse response) {
        PmContactsResultEntity entity = new PmContactsResultEntity();
        entity.data = imFriendsToContactsList(response.getUsers());
        return entity;
    }

    /**
     * Works like imUsersToContactsList but also passes initials and type through the
     * eight-argument constructor. A null input again returns null.
     */
    private static List<PmContactsUserInfoResultEntity> imFriendsToContactsList(List<ImFriendInfo> list) {
        if (list == null) return null;
        List<PmContactsUserInfoResultEntity> result = new ArrayList<>();
        for (ImFriendInfo info : list) {
            result.add(new PmContactsUserInfoResultEntity(
                    info.getId(),
                    info.getNickname(),
                    info.getAvatarUrl(),
                    info.isFocusFlag(),
                    info.isFansFlag(),
                    info.getRemark(),
                    info.getInitials(),
                    info.getType()
            ));
        }
        return result;
    }

    /**
     * The list must be non-null because the loop reads it directly; an empty list gives an empty
     * result. Argument order matches imUsersToContactsList, with getUserId supplying the id.
     */
    private static List<PmContactsUserInfoResultEntity> searchUsersToContactsList(List<UserSearchInfo> list) {
        List<PmContactsUserInfoResultEntity> result = new ArrayList<>();
        for (UserSearchInfo info : list) {
            result.add(new PmContactsUserInfoResultEntity(
                    info.getUserId(),
                    info.getNickname(),
                    info.getAvatarUrl(),
                    info.isFocusFlag(),
                    info.isFansFlag(),
                    info.getRemark()
            ));
        }
        return result;
    }
}
