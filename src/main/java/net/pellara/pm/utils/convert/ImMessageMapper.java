/*
 * Maps instant-messaging proto objects (chats, notices, system and group messages, interactions,
 * contacts and shared groups) into the app's message entities. Most list converters return null
 * for a null or empty source instead of an empty list; toSameGroupRecords and toContactRecords are
 * the exceptions and always return a list. Nested parts go through private single-item mappers
 * that return null for null input. Through these, toImMessageEntities builds notice items that in
 * turn build user and group entities, and toInteractionMsgEntities attaches video, image and user
 * entities. The only outside state read is the current user id from UserManager, which is used to
 * drop the current user from contact results.
 */
package net.pellara.pm.utils.convert;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PMessageRecordEntity;
import net.pellara.pm.entity.dto.PmGroupMsgEntity;
import net.pellara.pm.entity.dto.PmImGroupEntity;
import net.pellara.pm.entity.dto.PmImMessageEntity;
import net.pellara.pm.entity.dto.PmImMessageItemEntity;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.entity.dto.PmInteractionMsgEntity;
import net.pellara.pm.entity.dto.PmMessageEntity;
import net.pellara.pm.entity.dto.PmSystemMsgEntity;
import net.pellara.proto.entity.AppSearchGroupSameGroupResponse;
import net.pellara.proto.entity.AppUserSearchContactResponse;
import net.pellara.proto.entity.ChatItem;
import net.pellara.proto.entity.GroupNoticeItem;
import net.pellara.proto.entity.ImImageInfo;
import net.pellara.proto.entity.ImInteractiveInfo;
import net.pellara.proto.entity.ImNotice;
import net.pellara.proto.entity.ImNoticeItem;
import net.pellara.proto.entity.ImUserInfo;
import net.pellara.proto.entity.ImVideoInfo;
import net.pellara.proto.entity.ListImGroupInfo;
import net.pellara.proto.entity.ListInteractiveItem;
import net.pellara.proto.entity.SameGroup;
import net.pellara.proto.entity.SearchContact;
import net.pellara.proto.entity.SystemItem;
import net.pellara.proto.entity.UserSearchInfo;

public class ImMessageMapper {

    public static List<PmMessageEntity> toMessageEntities(List<ChatItem> itemList) {
        // Null or empty input yields null. Each chat's user goes through toImUserEntity, so a chat
        // without user info keeps a null user.
        if (itemList == null || itemList.isEmpty()) {
            return null;
        }

        List<PmMessageEntity> entityList = new ArrayList<>();
        for (ChatItem chatItem : itemList) {
            PmMessageEntity messageEntity = new PmMessageEntity(
                    chatItem.getId()
                    , chatItem.isReadFlag()
                    , chatItem.getShowTime()
                    , chatItem.getShowText()
                    , toImUserEntity(chatItem.getUserInfo())
            );
            entityList.add(messageEntity);
        }
        return entityList;
    }

    /**
     * The response must be non-null. Each same-group entry becomes a record, in response order,
     * with type fixed at 2 and content set to fromId.
     */
    public static List<PMessageRecordEntity> toSameGroupRecords(AppSearchGroupSameGroupResponse searchGroupSameGroupResponse, String fromId) {
        List<PMessageRecordEntity> pGroupRecordEntities = new ArrayList<>();
        for (SameGroup entity : searchGroupSameGroupResponse.getSameGroups()) {
            PMessageRecordEntity actualPGroupRecordEntity = new PMessageRecordEntity();
            actualPGroupRecordEntity.id = entity.getId();
            actualPGroupRecordEntity.tid = entity.getTid();
            actualPGroupRecordEntity.content = fromId;
            actualPGroupRecordEntity.type = 2;
            // A null or empty name falls back to 圈子 followed by the id; for example, id 15 becomes
            // 圈子15.
            actualPGroupRecordEntity.name = TextUtils.isEmpty(entity.getName()) ? "圈子" + entity.getId() : entity.getName();
            actualPGroupRecordEntity.logo_url = entity.getLogoUrl();
            pGroupRecordEntities.add(actualPGroupRecordEntity);
        }
        return pGroupRecordEntities;
    }

    /**
     * type and messageType come from the caller's arguments rather than from the contact, so every
     * record from one call is tagged alike, and fromId again goes into content.
     */
    public static List<PMessageRecordEntity> toContactRecords(AppUserSearchContactResponse searchContactResponse, int forwardingLinkType, int messageRecordType, String fromId) {
        List<PMessageRecordEntity> pMessageRecordEntities = new ArrayList<>();
        for (SearchContact entity : searchContactResponse.getContacts()) {

            // A contact whose user id equals the current user's id from UserManager is skipped, so
            // the result never includes the current user.
            if (UserManager.getInstance().getUserId().equals(entity.getUserId())) {
                continue;
            }

            PMessageRecordEntity actualPMessageRecordEntity = new PMessageRecordEntity();
            // The contact's user id fills both id and user_id.
            actualPMessageRecordEntity.id = entity.getUserId();
            actualPMessageRecordEntity.fan_flag = entity.isFanFlag();
            actualPMessageRecordEntity.focus_flag = entity.isFocusFlag();
            actualPMessageRecordEntity.friend_flag = entity.isFriendFlag();
            actualPMessageRecordEntity.avatar_url = entity.getAvatarUrl();
            actualPMessageRecordEntity.comment_nick = entity.getCommentNick();
            actualPMessageRecordEntity.nickname = entity.getNickname();
            actualPMessageRecordEntity.type = forwardingLinkType;
            actualPMessageRecordEntity.messageType = messageRecordType;
            actualPMessageRecordEntity.content = fromId;
            actualPMessageRecordEntity.user_id = entity.getUserId();
            pMessageRecordEntities.add(actualPMessageRecordEntity);
        }
        return pMessageRecordEntities;
    }

    /**
     * Single-group mapper used by toNoticeItemEntity. It copies id, tid, name, icon, member count
     * and university name, and returns null for null input.
     */
    private static PmImGroupEntity toImGroupEntity(ListImGroupInfo groupInfo) {
        if (groupInfo != null) {
            return new PmImGroupEntity(
                    groupInfo.getGroupId()
                    , groupInfo.getTid()
                    , groupInfo.getTname()
                    , groupInfo.getIcon()
                    , groupInfo.getMemberCount()
                    , groupInfo.getUniversityName()
            );
        } else {
            return null;
        }
    }

    /**
     * Builds one notice item. Its user goes to toImUserEntity and its group to toImGroupEntity,
     * and each of those turns a missing part into null.
     */
    private static PmImMessageItemEntity toNoticeItemEntity(ImNoticeItem item) {
        if (item != null) {
            return new PmImMessageItemEntity(
                    item.getTitle()
                    , item.getContent()
                    , item.isHasRead()
                    , toImUserEntity(item.getUserInfo())
                    , item.getId()
                    , item.getRemark()
                    , item.getShowText()
                    , item.getShowTime()
                    , toImGroupEntity(item.getGroupInfo())
            );
        } else {
            return null;
        }
    }


    /**
     * Shared by the chat, notice-item and user-list mappers. A null input gives null, and callers
     * pass that null through instead of skipping it.
     */
    private static PmImUserInfoEntity toImUserEntity(ImUserInfo userInfo) {
        if (userInfo != null) {
            return new PmImUserInfoEntity(
                    userInfo.getId()
                    , userInfo.getAvatarUrl()
                    , userInfo.getNickname()
                    , userInfo.isFansFlag()
                    , userInfo.isFocusFlag()
                    , userInfo.getRemark()
                    , userInfo.isInGroupFlag()
                    , userInfo.getShowTime()
            );
        } else {
            return null;
        }
    }

    /**
     * Keeps only the first URL, so an image with three URLs keeps just the first. With a null or
     * empty URL list the bean is still returned, with url left unset.
     */
    private static PmInteractionMsgEntity.ImageInfoBean toImageInfoBean(ImImageInfo imageInfo) {
        if (imageInfo != null) {
            PmInteractionMsgEntity.ImageInfoBean imageInfoBean = new PmInteractionMsgEntity.ImageInfoBean();
            imageInfoBean.id = imageInfo.getId();
            if (imageInfo.getUrls() != null && !imageInfo.getUrls().isEmpty()) {
                imageInfoBean.url = imageInfo.getUrls().get(0);
            }
            return imageInfoBean;
        } else {
            return null;
        }
    }

    /**
     * Copies the id, the image URL and the video URL, and returns null for a null input.
     */
    private static PmInteractionMsgEntity.VideoInfoBean toVideoInfoBean(ImVideoInfo videoInfo) {
        if (videoInfo != null) {
            PmInteractionMsgEntity.VideoInfoBean infoBean = new PmInteractionMsgEntity.VideoInfoBean();
            infoBean.id = videoInfo.getId();
            infoBean.imgUrl = videoInfo.getImgUrl();
            infoBean.url = videoInfo.getUrl();
            return infoBean;
        } else {
            return null;
        }
    }

    public static List<PmImUserInfoEntity> toImUserEntities(List<ImUserInfo> userInfo) {
        // Null or empty input gives null. Null elements become null entries, because
        // toImUserEntity passes null through, so the output size always equals the input size.
        if (userInfo == null || userInfo.isEmpty()) {
            return null;
        }

        List<PmImUserInfoEntity> infoEntityList = new ArrayList<>();
        for (ImUserInfo info : userInfo) {
            infoEntityList.add(toImUserEntity(info));
        }
        return infoEntityList;
    }

    public static List<PmImUserInfoEntity> toInteractiveUserEntities(List<ImInteractiveInfo> userInfos) {
        if (userInfos == null || userInfos.isEmpty()) {
            return null;
        }

        List<PmImUserInfoEntity> infoEntityList = new ArrayList<>();
        for (ImInteractiveInfo info : userInfos) {
            // Passes only id, avatar URL, nickname and show time to a shorter PmImUserInfoEntity
            // constructor.
            infoEntityList.add(new PmImUserInfoEntity(
                    info.getUserId()
                    , info.getAvatarUrl()
                    , info.getNickname()
                    , info.getShowTime()
            ));
        }
        return infoEntityList;
    }

    public static List<PmImUserInfoEntity> toSearchUserEntities(List<UserSearchInfo> userInfos) {
        if (userInfos == null || userInfos.isEmpty()) {
            return null;
        }

        List<PmImUserInfoEntity> infoEntityList = new ArrayList<>();
        for (UserSearchInfo info : userInfos) {
            // Passes the fuller set of search fields, including the mutual-follow, block and
            // belong flags, to a twelve-argument constructor.
            infoEntityList.add(new PmImUserInfoEntity(
                    info.getUserId()
                    , info.getAvatarUrl()
                    , info.getNickname()
                    , info.isFansFlag()
                    , info.isFocusFlag()
                    , info.getSign()
                    , info.getSex()
                    , info.getMobile()
                    , info.isEachotherFlag()
                    , info.isBlackFlag()
                    , info.getRemark()
                    , info.isBelongFlag()
            ));
        }
        return infoEntityList;
    }

    public static List<PmSystemMsgEntity> toSystemMsgEntities(List<SystemItem> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }

        List<PmSystemMsgEntity> entityList = new ArrayList<>();
        for (SystemItem item : items) {
            // Each system item contributes its title, content, read flag and show time, in source
            // order.
            entityList.add(new PmSystemMsgEntity(
                    item.getTitle()
                    , item.getContent()
                    , item.isReadFlag()
                    , item.getShowTime()
            ));
        }
        return entityList;
    }

    public static List<PmGroupMsgEntity> toGroupMsgEntities(List<GroupNoticeItem> groupNoticeItems) {

        if (groupNoticeItems == null || groupNoticeItems.isEmpty()) {
            return null;
        }

        List<PmGroupMsgEntity> entityList = new ArrayList<>();
        for (GroupNoticeItem item : groupNoticeItems) {
            // Copies each group-notice field one to one, in source order.
            entityList.add(new PmGroupMsgEntity(
                    item.getType()
                    , item.getShowTime()
                    , item.getShowText()
                    , item.getGroupNoteId()
                    , item.getStatus()
                    , item.getAvatarUrl()
                    , item.getNickname()
                    , item.getGroupId()
                    , item.getTname()
                    , item.getComment()
                    , item.getUserId()
            ));
        }

        return entityList;
    }

    public static List<PmImMessageEntity> toImMessageEntities(List<ImNotice> notices) {
        if (notices == null || notices.isEmpty()) {
            return null;
        }

        List<PmImMessageEntity> entityList = new ArrayList<>();
        for (ImNotice notice : notices) {
            // Each notice's items go through toNoticeItemEntities, so a notice with an empty or
            // null item list carries null rather than an empty list.
            entityList.add(new PmImMessageEntity(
                    notice.getType()
                    , notice.getName()
                    , notice.getLogo()
                    , notice.getUnreadNum()
                    , notice.isShowFlag()
                    , notice.isMsgTopFlag()
                    , notice.isNoDisFlag()
                    , notice.getSortTime()
                    , toNoticeItemEntities(notice.getItems())
            ));
        }
        return entityList;
    }

    private static List<PmImMessageItemEntity> toNoticeItemEntities(List<ImNoticeItem> items) {
        // Null or empty input returns null. Null items stay as null entries through
        // toNoticeItemEntity.
        if (items == null || items.isEmpty()) {
            return null;
        }

        List<PmImMessageItemEntity> imMessageItemEntityList = new ArrayList<>();
        for (ImNoticeItem item : items) {
            imMessageItemEntityList.add(toNoticeItemEntity(item));
        }
        return imMessageItemEntityList;
    }

    public static List<PmInteractionMsgEntity> toInteractionMsgEntities(List<ListInteractiveItem> interactiveItems) {
        if (interactiveItems == null || interactiveItems.isEmpty()) {
            return null;
        }

        List<PmInteractionMsgEntity> entityList = new ArrayList<>();
        for (ListInteractiveItem item : interactiveItems) {
            // The video, first image URL and user list come from the private mappers. Each is null
            // when its source part is missing, and the user list is also null when the source list
            // is empty.
            entityList.add(new PmInteractionMsgEntity(
                    item.getTitle()
                    , item.getContent()
                    , item.getType()
                    , item.getShowTime()
                    , item.getThumbUpType()
                    , toVideoInfoBean(item.getVideoInfo())
                    , toImageInfoBean(item.getImageInfo())
                    , item.getUserCount()
                    , item.getCommentId()
                    , item.isCommentDeleteFlag()
                    , toImUserEntities(item.getUserInfos())
            ));
        }
        return entityList;
    }
}
