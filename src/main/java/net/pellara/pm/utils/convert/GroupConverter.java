/*
 * Maps group and post search responses and group recommendations onto the app's entity types. Each
 * static method is a standalone conversion: post search results become a postings entity holding a
 * total and a post list, group search results become a find-group entity, and a recommendation
 * becomes either a similar-group entity with an optional featured feed or a flat feed-recommend
 * entity. No state is kept between calls, and each call builds new objects from its argument. For
 * the featured feed, FeedMapper reduces the media to one display URL and a count.
 */
package net.pellara.pm.utils.convert;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.entity.PmGroupRecommendsEntity;
import net.pellara.pm.entity.PmPostListEntity;
import net.pellara.pm.entity.PmPostingsEntity;
import net.pellara.pm.entity.SimilarRecommendGroupEntity;
import net.pellara.pm.entity.dto.PmFindGroupPostingsEntity;
import net.pellara.pm.utils.StringUtils;
import net.pellara.proto.entity.GroupInfo;
import net.pellara.proto.entity.GroupRecommend;
import net.pellara.proto.entity.ListSearchGroupResponse;
import net.pellara.proto.entity.SearchPost;
import net.pellara.proto.entity.SearchPostResponse;

public class GroupConverter {
    /**
     * The total is read first, so pb must not be null; each search post then becomes one list
     * entry, kept in response order.
     */
    public static PmPostingsEntity toPostingsEntity(SearchPostResponse pb) {
        PmPostingsEntity entity = new PmPostingsEntity();
        entity.total = pb.getTotal();
        List<PmPostListEntity> posts = new ArrayList<>();
        for (SearchPost post : pb.getSearchPosts()) {
            PmPostListEntity e = new PmPostListEntity();
            e.id = post.getId();
            e.title = post.getTitle();
            e.nickname = post.getNickname();
            e.urls = post.getUrls();
            e.avatarUrl = post.getAvatarUrl();
            e.coverUrls = post.getCoverUrls();
            e.content = post.getContent();
            e.type = post.getType();
            posts.add(e);
        }
        entity.postList = posts;
        return entity;
    }

    /**
     * The feed stays null unless the recommend has a group feed whose id passes
     * StringUtils.isNotEmptyAndNotZero, so the entity is built either way and only its feed part
     * is optional.
     */
    public static SimilarRecommendGroupEntity toSimilarRecommendGroupEntity(GroupRecommend pb) {
        SimilarRecommendGroupEntity.Feed feed = null;
        if (pb.getGroupFeed() != null) {
            if (StringUtils.isNotEmptyAndNotZero(pb.getGroupFeed().getId())) {
                feed = new SimilarRecommendGroupEntity.Feed(
                        pb.getGroupFeed().getId(),
                        pb.getGroupFeed().getTitle(),
                        pb.getGroupFeed().getType(),
                        FeedMapper.pickFirstUrl(
                                pb.getGroupFeed().getType(),
                                pb.getGroupFeed().getUrls(),
                                pb.getGroupFeed().getCoverUrls()
                        ),
                        FeedMapper.countUrls(
                                pb.getGroupFeed().getType(),
                                pb.getGroupFeed().getUrls(),
                                pb.getGroupFeed().getCoverUrls()
                        )
                );
            }
        }
        // In this constructor join mode comes before university name, the reverse of the order in
        // toFeedRecommendGroupEntity, so keep the two calls distinct when editing.
        return new SimilarRecommendGroupEntity(
                pb.getId(),
                pb.getTid(),
                pb.getTname(),
                pb.getIcon(),
                pb.getMemberCount(),
                pb.isBelongFlag(),
                pb.getJoinMode(),
                pb.getUniversityName(),
                pb.getPostCount(),
                feed);
    }

    /**
     * Same shape as toPostingsEntity: total first, then one recommend entity per group info in
     * response order; here icon follows member count in the constructor.
     */
    public static PmFindGroupPostingsEntity toFindGroupPostingsEntity(
            ListSearchGroupResponse pb) {
        PmFindGroupPostingsEntity entity = new PmFindGroupPostingsEntity();
        entity.total = pb.getTotal();
        List<PmGroupRecommendsEntity> recommends = new ArrayList<>();
        for (GroupInfo info : pb.getGroupInfos()) {
            PmGroupRecommendsEntity e = new PmGroupRecommendsEntity(
                    info.getId(),
                    info.getTid(),
                    info.getTname(),
                    info.getMemberCount(),
                    info.getIcon(),
                    info.isBelongFlag());
            recommends.add(e);
        }
        entity.groupInfoList = recommends;
        return entity;
    }


    /**
     * A flat copy with no feed. University name precedes join mode here, unlike
     * toSimilarRecommendGroupEntity.
     */
    public static FeedRecommendGroupEntity toFeedRecommendGroupEntity(GroupRecommend pb) {
        return new FeedRecommendGroupEntity(
                pb.getId(),
                pb.getTid(),
                pb.getTname(),
                pb.getIcon(),
                pb.getMemberCount(),
                pb.isBelongFlag(),
                pb.getUniversityName(),
                pb.getJoinMode());
    }
}
