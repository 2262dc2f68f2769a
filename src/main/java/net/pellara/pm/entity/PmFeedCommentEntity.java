/*
 * Holds one comment or reply on a feed post, with the commenter's profile and like state, plus an
 * optional ParentComment for the comment being replied to. getFormatTime picks the text to show as
 * the time, and hasParent decides whether the entry counts as a reply.
 */
package net.pellara.pm.entity;

import java.io.Serializable;
import java.util.List;

import net.pellara.pm.utils.DateUtils;
import net.pellara.pm.widget.rich.UserModel;

/**
 * 新鲜事评论，包括回复
 */

public class PmFeedCommentEntity implements Serializable {
    public String id;                               //id
    public String userId;                           //Uid
    public String content;                          //评论内容
    public String contentMap;                       //评论中的@人
    public String nickname;                         //评论人昵称
    public String avatarUrl;                        //头像地址
    public int likeCount;                           //点赞数量
    public boolean authorFlag;                       //是否是楼主
    public boolean likeFlag;                         //是否点赞过
    public String createTime;                       //评论时间
    public ParentComment parent;                    //被回复人
    //回复列表用的字段
    public List<UserModel> realUserList;
    /**
     * Read only by getFormatTime, and only when createTime is null.
     */
    public String formatTime;

    public PmFeedCommentEntity(){}

    /**
     * The parameters put likeFlag before authorFlag, the reverse of the field order, so positional
     * boolean arguments must follow this list. realUserList and formatTime are left unset.
     */
    public PmFeedCommentEntity(String id, String userId, String content, String contentMap, String nickname, String avatarUrl, int likeCount, boolean likeFlag, boolean authorFlag, String createTime, ParentComment parent) {
        this.id = id;
        this.userId = userId;
        this.content = content;
        this.contentMap = contentMap;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.likeCount = likeCount;
        this.likeFlag = likeFlag;
        this.authorFlag = authorFlag;
        this.createTime = createTime;
        this.parent = parent;
    }

    public String getFormatTime() {
        // createTime wins. When it is non-null, the result comes from DateUtils.formatRelativeTime
        // and formatTime is ignored. When both are null, the result is an empty string, never
        // null.
        if(createTime != null) {
            return DateUtils.formatRelativeTime(createTime);
        } else if(formatTime != null) {
            return formatTime;
        }

        return "";
    }

    /**
     * 判断是否有回复人
     */
    public boolean hasParent() {
        // A null parent.userId passes both string checks, because equals with a null argument
        // returns false, so it counts as a reply. Only a null parent, "" or "0" give false.
        return parent != null && !"".equals(parent.userId) && !"0".equals(parent.userId);
    }

    public static class ParentComment {
        public String userId;                           // 父评论uid
        public String content;                          // 父评论内容
        public String contentMap;
        public String nickname;                         // 父评论昵称
        //回复列表用的字段
        public List<UserModel> realUserList;
    }
}
