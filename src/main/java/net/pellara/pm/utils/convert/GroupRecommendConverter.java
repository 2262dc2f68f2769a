/*
 * Converts group-related proto responses into the app's group entities: recommendation lists, A–Z
 * and created-by-me lists, search results, a user's own group with its first post, group details
 * with members, and display-setting items. Each recommendation converter passes every
 * GroupRecommend through addRecommend, which drops null entries and attaches a post entity only
 * when the group feed has a usable id. toGroupDetail and toMemberEntities share toMemberEntity, so
 * owner, self, admins and members are all built the same way. All methods are static and keep no
 * state, so call order does not matter.
 */
package net.pellara.pm.utils.convert;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PGroupListEntity;
import net.pellara.pm.entity.PmGroupRecommendsEntity;
import net.pellara.pm.entity.PmPostListEntity;
import net.pellara.pm.entity.UserGroupEntity;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.entity.dto.PmGroupMemberEntity;
import net.pellara.pm.entity.dto.PmGroupPostingsResultEntity;
import net.pellara.pm.ui.activity.GroupDisplaySettingActivity;
import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.utils.StringUtils;
import net.pellara.proto.entity.AppUniversityGroupRecommendResponse;
import net.pellara.proto.entity.GroupAgingRecommendResponse;
import net.pellara.proto.entity.GroupInfo;
import net.pellara.proto.entity.GroupMemberInfo;
import net.pellara.proto.entity.GroupOtherRecommendResponse;
import net.pellara.proto.entity.GroupRecommend;
import net.pellara.proto.entity.GroupRecommendResponse;
import net.pellara.proto.entity.ImFeed;
import net.pellara.proto.entity.ImGroupInfo;
import net.pellara.proto.entity.ListImGroupAzInfo;
import net.pellara.proto.entity.ListImGroupAzResponse;
import net.pellara.proto.entity.ListImGroupInfo;
import net.pellara.proto.entity.ListImGroupMyCreateResponse;
import net.pellara.proto.entity.ListSearchGroupResponse;
import net.pellara.proto.entity.MyGroupInfo;
import net.pellara.proto.entity.OwnGroupList;
import net.pellara.proto.entity.SearchMyGroupResponse;
import net.pellara.proto.entity.UserSearchInfo;

/**
 * Holds no fields; each call builds new lists and entities, so one caller changing a result does
 * not affect the result of another call.
 */
public class GroupRecommendConverter {

    /**
     * A null source returns null rather than an empty list, while an empty source gives an empty
     * list. Null elements stay as null entries because toMemberEntity maps null to null, so a
     * source of three with one null yields three entries.
     */
    public static List<PmGroupMemberEntity> toMemberEntities(List<GroupMemberInfo> groupMembers) {

        if (groupMembers != null) {
            List<PmGroupMemberEntity> pmGroupMemberEntities = new ArrayList<>();
            for (GroupMemberInfo info : groupMembers) {
                pmGroupMemberEntities.add(toMemberEntity(info));
            }
            return pmGroupMemberEntities;
        }

        return null;
    }

    /**
     * 转换时效推荐圈子
     */
    public static List<PmGroupRecommendsEntity> toAgingRecommendEntities(GroupAgingRecommendResponse agingRecommendResponse) {
        // Keeps source order, and addRecommend appends only non-null recommendations, so four
        // recommendations with one null among them yield three entities.
        ArrayList<PmGroupRecommendsEntity> pmGroupRecommendsEntities = new ArrayList<>();
        for (GroupRecommend groupRecommend : agingRecommendResponse.getGroupRecommends()) {
            addRecommend(pmGroupRecommendsEntities, groupRecommend);
        }
        return pmGroupRecommendsEntities;
    }


    /**
     * 转换其他圈子
     */
    public static List<PmGroupRecommendsEntity> toOtherRecommendEntities(GroupOtherRecommendResponse otherRecommendResponse) {
        // Same conversion as the aging variant; only the response type differs.
        ArrayList<PmGroupRecommendsEntity> pmGroupRecommendsEntities = new ArrayList<>();
        for (GroupRecommend groupRecommend : otherRecommendResponse.getGroupRecommends()) {
            addRecommend(pmGroupRecommendsEntities, groupRecommend);
        }
        return pmGroupRecommendsEntities;
    }


    /**
     * 转换推荐圈子
     */
    public static List<PmGroupRecommendsEntity> toRecommendEntities(GroupRecommendResponse recommendResponse) {
        // Same conversion as the aging variant, applied to the general recommendation response.
        ArrayList<PmGroupRecommendsEntity> pmGroupRecommendsEntities = new ArrayList<>();
        for (GroupRecommend groupRecommend : recommendResponse.getGroupRecommends()) {
            addRecommend(pmGroupRecommendsEntities, groupRecommend);
        }
        return pmGroupRecommendsEntities;
    }


    /**
     * 转换按首字母排列的圈子
     */
    public static PGroupListEntity toAzGroupList(ListImGroupAzResponse azResponse) {

        // An empty group list returns null instead of an empty PGroupListEntity, so callers must
        // null-check. The response itself must be non-null because getGroups is called on it
        // directly.
        if (azResponse.getGroups().isEmpty()) {
            return null;
        }

        PGroupListEntity pGroupEntityList = new PGroupListEntity();
        List<PGroupEntity> pGroupEntities = new ArrayList<>();
        // Unlike the search converters, this copies the server's initials, type and ownerFlag onto
        // each entity.
        for (ListImGroupAzInfo info : azResponse.getGroups()) {
            PGroupEntity expectedPGroupEntity = new PGroupEntity();
            expectedPGroupEntity.id = info.getGroupId();
            expectedPGroupEntity.tid = info.getTid();
            expectedPGroupEntity.tname = info.getTname();
            expectedPGroupEntity.icon = info.getIcon();
            expectedPGroupEntity.university_name = info.getUniversityName();
            expectedPGroupEntity.memberCount = info.getMemberCount();
            expectedPGroupEntity.initials = info.getInitials();
            expectedPGroupEntity.type = info.getType();
            expectedPGroupEntity.ownerFlag = info.getOwnerFlag();

            pGroupEntities.add(expectedPGroupEntity);
        }
        pGroupEntityList.pGroupEntities = pGroupEntities;

        return pGroupEntityList;
    }

    /**
     * 转换我创建的圈子
     */
    public static PGroupListEntity toMyCreateGroupList(ListImGroupMyCreateResponse listImGroupMyCreateResponse) {

        // An empty list returns null, so the header entry below is only added when there is at
        // least one group.
        if (listImGroupMyCreateResponse.getGroups().isEmpty()) {
            return null;
        }

        PGroupListEntity pGroupEntityList = new PGroupListEntity();
        List<PGroupEntity> pGroupEntities = new ArrayList<>();

        // A header entity holding only the ★ initials and type 3 goes first, so n created groups
        // produce n + 1 entries; for example, two groups give header, g1, g2.
        PGroupEntity headEntity = new PGroupEntity();
        headEntity.initials = "★";
        headEntity.type = 3;
        pGroupEntities.add(headEntity);

        for (ListImGroupInfo info : listImGroupMyCreateResponse.getGroups()) {
            PGroupEntity expectedPGroupEntity = new PGroupEntity();
            expectedPGroupEntity.id = info.getGroupId();
            expectedPGroupEntity.tid = info.getTid();
            expectedPGroupEntity.tname = info.getTname();
            expectedPGroupEntity.icon = info.getIcon();
            expectedPGroupEntity.university_name = info.getUniversityName();
            expectedPGroupEntity.memberCount = info.getMemberCount();
            // Every created group shares the header's ★ initials and is marked isMyGroup, while
            // type and ownerFlag are left unset.
            expectedPGroupEntity.initials = "★";
            expectedPGroupEntity.isMyGroup = true;

            pGroupEntities.add(expectedPGroupEntity);
        }
        pGroupEntityList.pGroupEntities = pGroupEntities;

        return pGroupEntityList;
    }

    /**
     * 转换搜索到的圈子，跳过没有成员的圈子
     */
    public static PGroupListEntity toSearchGroupList(ListSearchGroupResponse searchGroupResponse) {
        // total is copied from the response and is not reduced for skipped groups, so it can be
        // larger than the number of entities returned.
        PGroupListEntity pGroupEntityList = new PGroupListEntity();
        pGroupEntityList.total = searchGroupResponse.getTotal();
        List<PGroupEntity> pGroupEntities = new ArrayList<>();
        for (GroupInfo info : searchGroupResponse.getGroupInfos()) {

            // Groups with a null, zero or negative member count are dropped: memberCount 0 is
            // skipped and memberCount 1 is kept.
            if (info.getMemberCount() == null || info.getMemberCount() <= 0) {
                continue;
            }

            PGroupEntity expectedPGroupEntity = new PGroupEntity();
            expectedPGroupEntity.id = info.getId();
            expectedPGroupEntity.tid = info.getTid();
            expectedPGroupEntity.tname = info.getTname();
            expectedPGroupEntity.icon = info.getIcon();
            expectedPGroupEntity.university_name = info.getUniversityName();
            expectedPGroupEntity.memberCount = info.getMemberCount();

            pGroupEntities.add(expectedPGroupEntity);
        }
        pGroupEntityList.pGroupEntities = pGroupEntities;

        return pGroupEntityList;
    }

    /**
     * 转换我的圈子
     */
    public static PGroupListEntity toMyGroupSearchList(SearchMyGroupResponse searchMyGroupResponse) {
        PGroupListEntity pGroupEntityList = new PGroupListEntity();
        // As in toSearchGroupList, total is taken as is from the response and does not reflect
        // skipped entries.
        pGroupEntityList.total = searchMyGroupResponse.getTotal();
        List<PGroupEntity> pGroupEntities = new ArrayList<>();
        for (GroupInfo info : searchMyGroupResponse.getGroupInfos()) {

            // Only a null member count is skipped here, so zero-member groups stay in the list,
            // unlike in toSearchGroupList.
            if (info.getMemberCount() == null) {
                continue;
            }

            PGroupEntity expectedPGroupEntity = new PGroupEntity();
            expectedPGroupEntity.id = info.getId();
            expectedPGroupEntity.tid = info.getTid();
            expectedPGroupEntity.tname = info.getTname();
            expectedPGroupEntity.icon = info.getIcon();
            expectedPGroupEntity.university_name = info.getUniversityName();
            expectedPGroupEntity.memberCount = info.getMemberCount();

            pGroupEntities.add(expectedPGroupEntity);
        }
        pGroupEntityList.pGroupEntities = pGroupEntities;

        return pGroupEntityList;
    }

    /**
     * 自己的圈子，附带第一条帖子
     */
    public static UserGroupEntity toOwnGroup(OwnGroupList ownGroupList) {
        // A null input returns null instead of throwing.
        if (ownGroupList == null) {
            return null;
        }

        UserGroupEntity.PostEntity postEntity = null;
        // Only the first feed becomes the attached post. With a null or empty feed list the post
        // stays null, and the group fields are still converted.
        if (ownGroupList.getFeeds() != null && !ownGroupList.getFeeds().isEmpty()) {
            ImFeed feed = ownGroupList.getFeeds().get(0);
            // The shown URL and the URL count both come from FeedMapper, which is given the feed's
            // type, urls and cover urls.
            postEntity = new UserGroupEntity.PostEntity(feed.getId(), feed.getTitle(), feed.getType(),
                    FeedMapper.pickFirstUrl(feed.getType(), feed.getUrls(), feed.getCoverUrls()),
                    FeedMapper.countUrls(feed.getType(), feed.getUrls(), feed.getCoverUrls()));
        }

        UserGroupEntity userGroupEntity = new UserGroupEntity(
                ownGroupList.getId(),
                ownGroupList.getTid(),
                ownGroupList.getTname(),
                ownGroupList.getIcon(),
                ownGroupList.getMemberCount(),
                ownGroupList.getPostCount(),
                ownGroupList.isBelongFlag(),
                ownGroupList.isOwnerFlag(),
                ownGroupList.getUniversityName(),
                postEntity
        );

        return userGroupEntity;
    }

    /**
     * 圈子详情
     */
    public static PmGroupDetailEntity toGroupDetail(ImGroupInfo info) {
        // info must be non-null because its getters are called directly. An absent owner or self
        // becomes a null member entity, and a null admin or member list becomes null, through
        // toMemberEntity and toMemberEntities.
        PmGroupDetailEntity detailEntity = new PmGroupDetailEntity(
                info.getGroupId(),
                info.getTid(),
                info.getTname(),
                info.getIcon(),
                info.getIntro(),
                info.isMsgTopFlag(),
                info.getPostCount(),
                info.getMemberCount(),
                info.isPublicFlag(),
                info.getJoinMode(),
                toMemberEntity(info.getOwner()),
                toMemberEntity(info.getMyself()),
                info.getUniversityId(),
                info.getUniversityName(),
                toMemberEntities(info.getAdmins()),
                toMemberEntities(info.getMembers()),
                info.getCreateAt()
        );
        return detailEntity;
    }

    /**
     * Converts the join timestamp to milliseconds with DateUtils.timestampToMillis. A null input
     * returns null, which lets toGroupDetail pass a missing owner or self straight through.
     */
    private static PmGroupMemberEntity toMemberEntity(GroupMemberInfo info) {
        if (info != null) {
            return new PmGroupMemberEntity(
                    info.getUserId()
                    , info.getNick()
                    , info.getIcon()
                    , info.getOwnerFlag()
                    , info.getRemark()
                    , DateUtils.timestampToMillis(info.getJoinTime())
                    , info.isShowFlagInUcenter()
            );
        } else {
            return null;
        }
    }

    /**
     * 大学推荐圈子
     */
    public static PmGroupPostingsResultEntity toUniversityRecommendResult(AppUniversityGroupRecommendResponse response) {
        PmGroupPostingsResultEntity resultEntity = new PmGroupPostingsResultEntity();
        // total is copied, but the list goes through addRecommend, so dropping null
        // recommendations does not change total.
        resultEntity.total = response.getTotal();

        ArrayList<PmGroupRecommendsEntity> pmGroupRecommendsEntities = new ArrayList<>();
        for (GroupRecommend groupRecommend : response.getGroupRecommends()) {
            addRecommend(pmGroupRecommendsEntities, groupRecommend);
        }

        resultEntity.groupRecommends = pmGroupRecommendsEntities;
        return resultEntity;
    }

    public static GroupDisplaySettingActivity.GroupItem toGroupDisplayItem(MyGroupInfo groupInfo) {
        // A null input gives null. Only id, tid, tname and icon are carried into the item.
        if (groupInfo == null) {
            return null;
        }

        GroupDisplaySettingActivity.GroupItem item = new GroupDisplaySettingActivity.GroupItem(
                groupInfo.getId(),
                groupInfo.getTid(),
                groupInfo.getTname(),
                groupInfo.getIcon()
        );
        return item;
    }

    //转化单个圈子
    private static void addRecommend(List<PmGroupRecommendsEntity> entities, GroupRecommend groupRecommend) {

        // Null recommendations are skipped silently, which is why every caller's result can be
        // shorter than its source list.
        if (groupRecommend == null) {
            return;
        }

        PmPostListEntity entity = null;
        // A post entity is built only when the feed is present and
        // StringUtils.isNotEmptyAndNotZero accepts its id; otherwise the post stays null.
        if (groupRecommend.getGroupFeed() != null && StringUtils.isNotEmptyAndNotZero(groupRecommend.getGroupFeed().getId())) {
            entity = new PmPostListEntity();
            entity.id = groupRecommend.getGroupFeed().getId();
            entity.title = groupRecommend.getGroupFeed().getTitle();
            entity.type = groupRecommend.getGroupFeed().getType();
            entity.urls = groupRecommend.getGroupFeed().getUrls();
            entity.coverUrls = groupRecommend.getGroupFeed().getCoverUrls();
        }

        // The last argument is true exactly when a post entity was built, so it always matches
        // whether the post is null.
        PmGroupRecommendsEntity recommendsEntity = new PmGroupRecommendsEntity(
                groupRecommend.getId(),
                groupRecommend.getTid(),
                groupRecommend.getTname(),
                groupRecommend.getIcon(),
                groupRecommend.getMemberCount(),
                groupRecommend.getPostCount(),
                groupRecommend.getUniversityId(),
                groupRecommend.getUniversityName(),
                groupRecommend.getJoinMode(),
                entity,
                entity != null
        );
        // Appends to the caller's list instead of returning, which keeps the source order across
        // every caller.
        entities.add(recommendsEntity);
    }

    public static List<PmGroupMemberEntity> toUserMemberEntities(List<UserSearchInfo> members) {
        // members must be non-null, since there is no null check here, and an empty list gives an
        // empty result. This calls a different PmGroupMemberEntity constructor that takes remark,
        // nickname, avatar URL, mobile, sign and sex instead of ownerFlag and join time.
        List<PmGroupMemberEntity> memberList = new ArrayList<>();
        for (UserSearchInfo info : members) {
            memberList.add(new PmGroupMemberEntity(
                    info.getUserId()
                    , info.getRemark()
                    , info.getNickname()
                    , info.getAvatarUrl()
                    , info.getMobile()
                    , info.getSign()
                    , info.getSex()
            ));
        }
        return memberList;
    }
}
