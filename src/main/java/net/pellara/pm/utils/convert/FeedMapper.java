/*
 * Adapts the server feed messages Feed, VideoFeed, ImFeed and PostFeed into the single
 * PmFeedEntity model, and adds small helpers that choose URLs and placeholder text by post type.
 * Type 1 selects the video list and type 2 the image list, and selectUrls and pickFirstUrl fall
 * back to videos for other types. Group and music sub-objects are built only when their ids pass
 * StringUtils.isNotEmptyAndNotZero, and fields a message lacks are filled with false or null.
 * fillVideoAuthor instead mutates a VideoFeed in place from the cached user.
 */
package net.pellara.pm.utils.convert;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.FeedMusicEntity;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.utils.StringUtils;
import net.pellara.proto.entity.Feed;
import net.pellara.proto.entity.ImFeed;
import net.pellara.proto.entity.PostFeed;
import net.pellara.proto.entity.UserRecommendInfo;
import net.pellara.proto.entity.VideoFeed;

public class FeedMapper {
    /**
     * Null is rejected before the lookup, so a null type is simply not a feed type.
     */
    public static boolean isFeedType(Integer type) {
        if (type == null) return false;
        return PmFeedEntity.FEED_TYPES.contains(type);
    }

    /**
     * type must be non-null, since 1 == type unboxes the Integer. Any type other than 1 or 2 falls
     * back to videoUrls; for example, type 3 returns the video list.
     */
    public static List<String> selectUrls(Integer type, List<String> imageUrls, List<String> videoUrls) {
        if (1 == type) return videoUrls;
        else if (2 == type) return imageUrls;
        return videoUrls;
    }

    /**
     * Only types 1 and 2 get a fallback string resource when text is null or empty. For other
     * types, text is returned as is, even when it is empty or null.
     */
    public static String placeholderText(Context context, int type, String text) {
        if (type == 1) {
            return !TextUtils.isEmpty(text) ? text : context.getString(R.string.placeholder_post_type_video);
        } else if (type == 2) {
            return !TextUtils.isEmpty(text) ? text : context.getString(R.string.placeholder_post_type_image);
        }
        return text;
    }

    /**
     * Returns the first URL of the list chosen by type, or an empty string when that list is null
     * or empty. Types other than 1 and 2 use the video list.
     */
    public static String pickFirstUrl(Integer type, List<String> imageUrls, List<String> videoUrls) {
        if (1 == type) {
            return videoUrls != null && !videoUrls.isEmpty() ? videoUrls.get(0) : "";
        } else if (2 == type) {
            return imageUrls != null && !imageUrls.isEmpty() ? imageUrls.get(0) : "";
        }
        return videoUrls != null && !videoUrls.isEmpty() ? videoUrls.get(0) : "";
    }

    /**
     * A video post counts as at most one URL however many entries videoUrls holds, while images
     * count every entry. For example, type 1 with two video URLs gives 1, type 2 with three images
     * gives 3, and any other type gives 0.
     */
    public static int countUrls(Integer type, List<String> imageUrls, List<String> videoUrls) {
        if (1 == type) {
            return videoUrls != null && !videoUrls.isEmpty() ? 1 : 0;
        } else if (2 == type) {
            return imageUrls != null && !imageUrls.isEmpty() ? imageUrls.size() : 0;
        }
        return 0;
    }

    public static PmFeedEntity feedToEntity(Feed feed) {
        if (feed == null) return null;

        // The group is kept only when feedGroup exists and its id passes isNotEmptyAndNotZero;
        // otherwise group is null.
        boolean validGroup = feed.getFeedGroup() != null && StringUtils.isNotEmptyAndNotZero(feed.getFeedGroup().getId());
        // The fifth Group argument is 4 when belongFlag is false and 0 when it is true, and
        // publicFlag is read from the message.
        PmFeedEntity.Group group = !validGroup ? null : new PmFeedEntity.Group(
                feed.getFeedGroup().getId(),
                feed.getFeedGroup().getTid(),
                feed.getFeedGroup().getName(),
                feed.getFeedGroup().isDeleteFlag(),
                !feed.getFeedGroup().isBelongFlag() ? 4 : 0,
                feed.getFeedGroup().isPublicFlag()
        );

        // Feed supplies no top, group-delete or music data here, so those slots get false, false
        // and null.
        return new PmFeedEntity(feed.getId(),
                feed.getType(),
                feed.getUserId(),
                feed.getTitle(),
                feed.getContent(),
                feed.getLat(),
                feed.getLon(),
                feed.getShowStyle(),
                feed.getLikeCount(),
                feed.getCommentCount(),
                feed.getShareCount(),
                feed.isLikeFlag(),
                feed.getStatus(),
                feed.getCreateTime(),
                feed.getNickname(),
                feed.getAvatarUrl(),
                feed.getUrls(),
                feed.getCoverUrls(),
                feed.getLocations(),
                false, // top flag
                false, // group delete flag
                group,
                null // music
        );
    }

    public static PmFeedEntity videoFeedToEntity(VideoFeed feed) {
        if (feed == null) return null;

        boolean validGroup = feed.getGroup() != null && StringUtils.isNotEmptyAndNotZero(feed.getGroup().getId());
        // Same group mapping as in feedToEntity, except that the public flag is fixed to true.
        PmFeedEntity.Group group = !validGroup ? null : new PmFeedEntity.Group(
                feed.getGroup().getId(),
                feed.getGroup().getTid(),
                feed.getGroup().getName(),
                feed.getGroup().isDeleteFlag(),
                !feed.getGroup().isBelongFlag() ? 4 : 0,
                true
        );

        // Unlike feedToEntity, the top flag and the group-delete status are read from the
        // VideoFeed.
        return new PmFeedEntity(feed.getId(),
                feed.getType(),
                feed.getUserId(),
                feed.getTitle(),
                feed.getContent(),
                feed.getLat(),
                feed.getLon(),
                feed.getShowStyle(),
                feed.getLikeCount(),
                feed.getCommentCount(),
                feed.getShareCount(),
                feed.isLikeFlag(),
                feed.getStatus(),
                feed.getCreateTime(),
                feed.getNickname(),
                feed.getAvatarUrl(),
                feed.getUrls(),
                feed.getCoverUrls(),
                feed.getLocations(),
                feed.isTopFlag(),
                feed.isStatusInGroupDelete(),
                group,
                null // music
        );
    }

    /**
     * ImFeed is mapped with no group and no music, and its top and group-delete flags are false.
     */
    public static PmFeedEntity imFeedToEntity(ImFeed feed) {
        if (feed == null) return null;
        return new PmFeedEntity(feed.getId(),
                feed.getType(),
                feed.getUserId(),
                feed.getTitle(),
                feed.getContent(),
                feed.getLat(),
                feed.getLon(),
                feed.getShowStyle(),
                feed.getLikeCount(),
                feed.getCommentCount(),
                feed.getShareCount(),
                feed.isLikeFlag(),
                feed.getStatus(),
                feed.getCreateTime(),
                feed.getNickname(),
                feed.getAvatarUrl(),
                feed.getUrls(),
                feed.getCoverUrls(),
                feed.getLocations(),
                false, // top flag
                false, // group delete flag
                null,   // group
                null // music
        );
    }

    public static PmFeedEntity postFeedToEntity(PostFeed feed) {
        if (feed == null) return null;

        // PostFeed carries group data as flat fields, so validity depends on groupId alone.
        // ownerFlag is passed through unchanged rather than derived from a belongFlag, and the
        // public flag is fixed to true.
        boolean validGroup = StringUtils.isNotEmptyAndNotZero(feed.getGroupId());
        PmFeedEntity.Group group = !validGroup ? null : new PmFeedEntity.Group(
                feed.getGroupId(),
                feed.getTid(),
                feed.getGroupName(),
                feed.isGroupDeleteFlag(),
                feed.getOwnerFlag(),
                true
        );

        // Music is attached only when musicInfo exists and its id passes isNotEmptyAndNotZero.
        boolean validMusic = feed.getMusicInfo() != null && StringUtils.isNotEmptyAndNotZero(feed.getMusicInfo().getId());
        FeedMusicEntity music = !validMusic ? null : new FeedMusicEntity(
                feed.getMusicInfo().getId(),
                feed.getMusicInfo().getName(),
                feed.getMusicInfo().getStatus()
        );

        return new PmFeedEntity(feed.getId(),
                feed.getType(),
                feed.getUserId(),
                feed.getTitle(),
                feed.getContent(),
                feed.getLat(),
                feed.getLon(),
                feed.getShowStyle(),
                feed.getLikeCount(),
                feed.getCommentCount(),
                feed.getShareCount(),
                feed.isLikeFlag(),
                feed.getStatus(),
                feed.getCreateTime(),
                feed.getNickname(),
                feed.getAvatarUrl(),
                feed.getUrls(),
                feed.getCoverUrls(),
                feed.getLocations(),
                feed.isTopFlag(),
                feed.isStatusInGroupDelete(),
                group,
                music
        );
    }

    public static PmFeedUserEntity recommendToUserEntity(UserRecommendInfo info) {
        return new PmFeedUserEntity(info.getUserId(), info.getNickName(), info.getAvatarUrl(), info.getFlag());
    }

    /**
     * Fills an empty avatar URL or nickname on the VideoFeed itself from the cached user, and
     * returns nothing. The cached user is dereferenced only when one of the two fields is empty,
     * and non-empty values are never overwritten.
     */
    public static void fillVideoAuthor(VideoFeed feed) {
        if (feed == null) return;
        PLoginEntity.UserInfo info = UserManager.getInstance().getUserInfo();
        if (TextUtils.isEmpty(feed.getAvatarUrl())) {
            feed.setAvatarUrl(info.avatar_url);
        }
        if (TextUtils.isEmpty(feed.getNickname())) {
            feed.setNickname(info.nickname);
        }
    }
}
