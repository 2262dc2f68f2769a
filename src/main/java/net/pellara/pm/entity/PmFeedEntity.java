/*
 * Models a feed post for list and detail screens: author, text, media URLs, counters, review
 * status, and an optional group and music. As a MultiItemEntity it gives a multi-type adapter its
 * item type through getItemType. That value is an explicit adapterType override, or is derived
 * from type when no override is set. Null-safe getters turn missing URL lists into empty lists
 * before FeedMapper picks cover images. Every group check goes through isGroupPost, so a null
 * group means a post outside any group.
 */
package net.pellara.pm.entity;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.utils.convert.FeedMapper;

/**
 * 详情：动态信息
 */
public class PmFeedEntity implements MultiItemEntity, Serializable {

    public String id;                       //动态ID
    public int type;                        //动态类型
    /**
     * Backing array for FEED_TYPES. Arrays.asList gives a fixed-size view over it, so adding to or
     * removing from the list throws UnsupportedOperationException.
     */
    private static Integer[] list = {Type.FEED_TYPE_VIDEO, Type.FEED_TYPE_IMAGE_TEXT, Type.FEED_TYPE_TEXT};
    /**
     * Holds the video, image-text and text types (1, 2 and 4); undefined (0) and message (5) are
     * not in it.
     */
    public static List<Integer> FEED_TYPES = Arrays.asList(list);
    public String userId;                   //Uid
    public String title;                    //帖子标题
    public String content;                  //帖子内容
    public double lat;                      //纬度
    public double lon;                      //经度
    public int showStyle;                   //显示特征
    public int likeCount;                   //点赞数
    public int commentCount;                //评论数
    public int shareCount;                  //分享数
    public boolean likeFlag;                 //是否点赞过
    public int status;                      //0：待审核 1:审核通过 2: 审核不通过
    public String createTime;               //发贴时间
    public String nickname;                 //贴主昵称
    public String avatarUrl;                //贴主头像地址
    public List<String> urls;               //图片/视频地址
    public List<String> coverUrls;          //视频封面地址
    public List<String> locations;
    public boolean topFlag;                  //群组置顶用
    public boolean statusInGroupDelete;      //群组删除状态，true:表示已删除;
    /**
     * Starts as true, and neither constructor sets it, so it keeps this value unless assigned
     * directly.
     */
    public boolean groupFeedSyncFlag = true;//帖子是否同步到广场标志 true:表示帖子同步到广场, false:表示帖子不同步到广场;
    public Group group;                     //群组信息
    /**
     * isExpand and isBlockUser start false, and neither constructor touches them.
     */
    public boolean isExpand = false;       //列表中是否展开
    public boolean isBlockUser = false;
    public FeedMusicEntity music;           //音乐

    public PmFeedEntity() {
    }

    /**
     * Leaves groupFeedSyncFlag, isExpand, isBlockUser and adapterType at their defaults.
     */
    public PmFeedEntity(String id, int type, String userId, String title, String content,
                        double lat, double lon, int showStyle, int likeCount, int commentCount,
                        int shareCount, boolean likeFlag, int status, String createTime,
                        String nickname, String avatarUrl, List<String> urls, List<String> coverUrls,
                        List<String> locations, boolean topFlag, boolean statusInGroupDelete,
                        Group group, FeedMusicEntity music) {
        this.id = id;
        this.type = type;
        this.userId = userId;
        this.title = title;
        this.content = content;
        this.lat = lat;
        this.lon = lon;
        this.showStyle = showStyle;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.shareCount = shareCount;
        this.likeFlag = likeFlag;
        this.status = status;
        this.createTime = createTime;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.urls = urls;
        this.coverUrls = coverUrls;
        this.locations = locations;
        this.topFlag = topFlag;
        this.statusInGroupDelete = statusInGroupDelete;
        this.group = group;
        this.music = music;
    }

    /**
     * 动态类型
     */
    public interface Type {
        int FEED_TYPE_UNDEFINE = 0;          // 未定义
        int FEED_TYPE_VIDEO = 1;             // 视频
        int FEED_TYPE_IMAGE_TEXT = 2;        // 图文
        int FEED_TYPE_TEXT = 4;              // 文字
        int FEED_TYPE_MESSAGE = 5;           // 消息
    }

    /**
     * 动态显示特征
     */
    public interface ShowStyle {
        int FEED_SHOW_STYLE_UNDEFINE = 0;        // 未定义特征
        int FEED_SHOW_STYLE_1_1 = 1;            // 图文  1：1显示图片
        int FEED_SHOW_STYLE_16_9 = 2;             // 图文  16：9显示图片
    }

    /**
     * 审核状态
     */
    public interface Status {
        int FEED_STATUS_WITHOUT_AUDIT = 0;                                // 0：待审核
        int FEED_STATUS_PASS_AUDIT = 1;                                   // 1:审核通过
        int REND_STATUS_NOT_PASS_AUDIT = 2;                               // 2:审核不通过
    }

    /**
     * Stays null until setAdapterType is called; while it is null, getAdapterType falls back to
     * the feed type.
     */
    private Integer adapterType;

    //入口标识，非群帖子为4
    public Integer getOwnerFlag() {
        // A group post returns group.ownerFlag, or 0 when that is null; a post with no group
        // returns 4. Example: a group with ownerFlag 2 gives 2, and a group with no ownerFlag
        // gives 0.
        return isGroupPost() ? (group.ownerFlag == null ? 0 : group.ownerFlag)
                : 4;
    }

    /**
     * 新鲜事类型码
     */
    @Override
    public int getItemType() {
        // Unboxes getAdapterType, which never returns null: the fallback path yields type or 0,
        // and the override is set from an int.
        return getAdapterType();
    }

    /**
     * 获取列表适配类型，未设置时按动态类型取值
     */
    public Integer getAdapterType() {
        // Example: with no override, a post of type 2 reports 2 if FeedMapper.isFeedType(2) holds,
        // while any type that check rejects reports 0.
        if (adapterType == null) {
            //除图文、文字、视频之外的类型，暂时并入无效类型
            return FeedMapper.isFeedType(type) ? type : 0;
        } else {
            return adapterType;
        }
    }

    /**
     * Takes an int, so once it is called the override cannot be reset to null through this method,
     * and the type fallback stops applying.
     */
    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    //是否群组可见
    public boolean isGroupPublic() {
        // publicFlag is a Boolean, so a null value counts as not public; a post outside any group
        // is never public.
        return isGroupPost() && group.publicFlag != null && group.publicFlag;
    }

    //是否非16:9显示
    public boolean isSquare() {
        // True for every showStyle except 2, so undefined (0) and 1:1 (1) both count as square.
        return ShowStyle.FEED_SHOW_STYLE_16_9 != showStyle;
    }

    //是否群帖子
    public boolean isGroupPost() {
        return group != null;
    }

    //是否审核通过
    public boolean isAuditPass() {
        return Status.FEED_STATUS_PASS_AUDIT == status;
    }

    //判断未审核的情况
    public boolean isWithoutAudit(){
        return status == Status.FEED_STATUS_WITHOUT_AUDIT;
    }

    //是否图文类型
    public boolean isTypeImage() {
        return Type.FEED_TYPE_IMAGE_TEXT == type;
    }

    //是否是类型简单文字
    public boolean isTypeText() {
        return Type.FEED_TYPE_TEXT == type;
    }

    //是否是视频类型
    public boolean isTypeVideo(){
        return Type.FEED_TYPE_VIDEO == type;
    }

    //群组信息
    public static class Group implements Serializable {
        public String id;                   // 学群ID
        public String tid;                  // 学群字符id
        public String name;                 // 学群名字
        public boolean deleteFlag;          // 贴是否逻辑删除
        public Boolean publicFlag;          // 动态是否学群可见
        public Integer ownerFlag;

        public Group() {
        }

        public Group(String id, String tid, String name, boolean deleteFlag, Integer ownerFlag, Boolean publicFlag) {
            this.id = id;
            this.tid = tid;
            this.name = name;
            this.deleteFlag = deleteFlag;
            this.publicFlag = publicFlag;
            this.ownerFlag = ownerFlag;
        }

        /**
         * True only for ownerFlag 0, 1 or 2; null or any other value gives false.
         */
        public boolean inGroup() {
            return this.ownerFlag != null
                    && (this.ownerFlag == 0
                    || this.ownerFlag == 1
                    || this.ownerFlag == 2);
        }
    }

    /**
     * 获取地址第一个字段
     *
     * @return url
     */
    public String getPlayUrl() {
        // Returns the first URL whatever the post type, because hasVideoUrl only checks that urls
        // is non-empty. With no URLs it returns an empty string rather than null.
        return hasVideoUrl() ? getUrls().get(0) : "";
    }

    /**
     * 是否有视频
     *
     * @return true为有，反之则无
     */
    public boolean hasVideoUrl() {
        // Does not look at type, so an image-text post that has URLs also returns true.
        return urls != null && !urls.isEmpty();
    }

    /**
     * 获取图片地址列表
     */
    public List<String> getUrls() {
        // Returns the stored list itself when set, so changes made through the returned list reach
        // this entity. A null field gives an immutable empty list.
        return urls == null ? Collections.<String>emptyList() : urls;
    }

    /**
     * 获取视频第一帧图片路径
     */
    public String getCoverImageUrl() {
        // Passes the null-safe lists from getUrls and getCoverUrls, so FeedMapper.pickFirstUrl
        // never receives a null list from here.
        return FeedMapper.pickFirstUrl(type, getUrls(), getCoverUrls());
    }

    public List<String> getCoverUrls() {
        // Same null handling as getUrls: the stored list, or an immutable empty one.
        return coverUrls == null ? Collections.<String>emptyList() : coverUrls;
    }

    public List<String> getCoverImageUrlList() {
        // Takes the same inputs as getCoverImageUrl, but FeedMapper.selectUrls yields a list
        // rather than a single URL.
        return FeedMapper.selectUrls(type, getUrls(), getCoverUrls());
    }

    //获取类型
    public int getFeedType() {
        return type;
    }

    public String getDisplayName(Context context) {
        // TextUtils.isEmpty treats null and "" alike. In either case the result is "@" plus the
        // R.string.user text plus userId; otherwise it is "@" plus the nickname. Example: nickname
        // "Ann" gives "@Ann".
        return TextUtils.isEmpty(nickname) ?
                "@" + context.getResources().getString(R.string.user) + userId : "@" + nickname;
    }

}
