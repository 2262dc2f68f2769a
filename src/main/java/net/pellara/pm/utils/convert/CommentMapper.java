/*
 * Builds PmFeedCommentEntity view objects from two server comment shapes, FeedComment and
 * OtherCommentInfo, copying fields one to one and marking whether the given current user wrote the
 * comment. Each method attaches a ParentComment only when the reply's parent data passes its id
 * checks, and otherwise leaves entity.parent unassigned.
 */
package net.pellara.pm.utils.convert;

import android.text.TextUtils;

import net.pellara.pm.entity.PmFeedCommentEntity;
import net.pellara.pm.utils.StringUtils;
import net.pellara.proto.entity.FeedComment;
import net.pellara.proto.entity.OtherCommentInfo;

public class CommentMapper {
    /**
     * authorFlag compares the comment's user id with currentUserId through TextUtils.equals, which
     * is null-safe, so two null ids count as a match and give true.
     */
    public static PmFeedCommentEntity toFeedComment(FeedComment comment, String currentUserId) {
        PmFeedCommentEntity entity = new PmFeedCommentEntity();
        entity.id = comment.getId();
        entity.userId = comment.getUserId();
        entity.content = comment.getContent();
        entity.contentMap = comment.getContentMap();
        entity.nickname = comment.getNickname();
        entity.avatarUrl = comment.getAvatarUrl();
        entity.likeCount = comment.getLikeCount();
        entity.likeFlag = comment.isLikeFlag();
        entity.authorFlag = TextUtils.equals(comment.getUserId(), currentUserId);
        entity.createTime = comment.getCreateTime();

        // The parent block needs both a parent object and a parentId that passes
        // StringUtils.isNotEmptyAndNotZero; a parent object whose id fails the check is dropped.
        if (comment.getParent() != null && StringUtils.isNotEmptyAndNotZero(comment.getParentId())) {
            PmFeedCommentEntity.ParentComment parentComment = new PmFeedCommentEntity.ParentComment();
            parentComment.userId = comment.getParent().getUserId();
            parentComment.nickname = comment.getParent().getNickname();
            parentComment.content = comment.getParent().getContent();
            parentComment.contentMap = comment.getParent().getContentMap();
            entity.parent = parentComment;
        }

        return entity;
    }

    /**
     * Same mapping as toFeedComment but with this message's field names: likeNum becomes likeCount
     * and addTime becomes createTime. The server's formatTime is also kept, which toFeedComment
     * does not set.
     */
    public static PmFeedCommentEntity otherCommentToFeedComment(OtherCommentInfo info, String currentUserId) {
        PmFeedCommentEntity entity = new PmFeedCommentEntity();
        entity.id = info.getId();
        entity.userId = info.getUserId();
        entity.content = info.getContent();
        entity.contentMap = info.getContentMap();
        entity.nickname = info.getNickname();
        entity.avatarUrl = info.getAvatarUrl();
        entity.likeCount = info.getLikeNum();
        entity.likeFlag = info.isLikeFlag();
        entity.authorFlag = TextUtils.equals(info.getUserId(), currentUserId);
        entity.createTime = info.getAddTime();
        entity.formatTime = info.getFormatTime();

        // Stricter than toFeedComment: the nested parent's own id must also pass
        // isNotEmptyAndNotZero, in addition to the reply's parentId.
        if (info.getParentInfo() != null && StringUtils.isNotEmptyAndNotZero(info.getParentId())
                && StringUtils.isNotEmptyAndNotZero(info.getParentInfo().getId())) {
            PmFeedCommentEntity.ParentComment parentComment = new PmFeedCommentEntity.ParentComment();
            parentComment.userId = info.getParentInfo().getUserId();
            parentComment.nickname = info.getParentInfo().getNickname();
            parentComment.content = info.getParentInfo().getContent();
            parentComment.contentMap = info.getParentInfo().getContentMap();
            entity.parent = parentComment;
        }

        return entity;
    }
}
