/*
 * Turns feeds, groups, topics, music and videos into signed share links and sends them through the
 * share SDK, or copies a text to the clipboard. Each entity method builds a URL from the endpoint
 * host, an id and an MD5 signature suffix, picks a title and summary, and every path that shares
 * ends in share(). share() maps the ShareType onto the shareMedia field. It shows a loading
 * dialog, may load a cover with Glide as the link thumbnail, then dispatches with shareListener,
 * which turns SDK results into toasts.
 */
package net.pellara.pm.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PTopicEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.network.c.EndpointConfig;
import net.pellara.pm.widget.dialog.LoadingDialog;

public class ShareUtils {

    /**
     * Used for the share action, clipboard, dialog and Glide; share() checks that it is not
     * finishing or destroyed before Glide starts and before each asynchronous dispatch.
     */
    private Activity activity;
    /**
     * Written by share() for the four platform types and read straight after by setPlatform; as a
     * field it keeps its last value between calls on the same instance.
     */
    private SHARE_MEDIA shareMedia;
    private ShareCallback callback;

    /**
     * Attached to every SDK dispatch in share(); only results are shown to the user, and onStart
     * does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast("分享成功", 2000);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Stays empty for any platform but those two names, so the error toast then shows only
            // its suffix.
            String name = "";
            if (share_media.getName().equals("wxsession")) {
                name = "微信";
            }
            if (share_media.getName().equals("qq")) {
                name = "QQ";
            }

            // Only an error whose message contains "2008" produces a toast; any other error ends
            // silently.
            String msg = throwable.getMessage();
            if (msg.contains("2008")) {
                ToastUtils.showToast(name + "未安装", 2000);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showToast("取消了分享", 2000);
        }
    };

    /**
     * Called by share() as soon as the loading dialog shows, before any cover load or SDK
     * dispatch, and never for COPY, so it marks an attempt rather than a confirmed share.
     */
    public interface ShareCallback {
        /**
         * 分享成功回调
         *
         * @param pmId
         */
        void shareSuccess(String pmId);
    }

    /**
     * Four values map to SDK platforms; COPY is handled inside share() without the SDK.
     */
    public enum ShareType {
        /**
         * qq
         */
        QQ,
        /**
         * 微信
         */
        WECHAT,
        /**
         * 朋友圈
         */
        WECHAT_MOMENTS,
        /**
         * qq空间
         */
        QZONE,
        /**
         * 复制链接
         */
        COPY,
    }

    /**
     * Leaves callback null, so share() skips the notification.
     */
    private ShareUtils(Activity activity) {
        this.activity = activity;
    }

    public ShareUtils(Activity activity, ShareCallback callback) {
        this(activity);
        this.callback = callback;
    }

    /**
     * Maps a clicked view id to a platform; any other id falls back to WECHAT, so COPY is never
     * returned here. Example: R.id.moments gives WECHAT_MOMENTS.
     */
    public static ShareType shareTypeFromId(int id) {
        ShareType shareType;
        switch (id) {
            case R.id.qq:
                shareType = ShareType.QQ;
                break;
            case R.id.qzone:
                shareType = ShareType.QZONE;
                break;
            case R.id.wechat:
                shareType = ShareType.WECHAT;
                break;
            case R.id.moments:
                shareType = ShareType.WECHAT_MOMENTS;
                break;
            default:
                shareType = ShareType.WECHAT;
                break;
        }
        return shareType;
    }

    public static ShareUtils create(Activity activity) {
        return new ShareUtils(activity);
    }

    public static ShareUtils create(Activity activity, ShareCallback callback) {
        return new ShareUtils(activity, callback);
    }

    /**
     * flowId is appended as given; callers pass the id already followed by a sign parameter, e.g.
     * "42&sign=<hash>".
     */
    public String buildFlowShareUrl(String flowId) {
        return EndpointConfig.getInstance()
                .getHostUrl() + "mobile/video-detail#/flowShare?flow_id=" + flowId;
    }

    /**
     * Joins the parts with no separator and hashes the result, e.g. ("42", "u", "t") hashes
     * "42ut"; a null part is appended as the text "null".
     */
    public String buildPmSignParam(String... str) {
        StringBuffer buffer = new StringBuffer();
        for (String temp : str) {
            buffer.append(temp);
        }
        return "&pm_sign=" + Md5Utils.md5(buffer.toString());
    }

    /**
     * 开始分享
     *
     * @param type      类型
     * @param url       跳转地址
     * @param title     title
     * @param summary   描述
     * @param pmId      pmid
     * @param coverImgs 封面图片
     */
    public void share(ShareType type, String url, String title, String summary, String pmId, String coverImgs) {
        // Built before the type switch; the COPY branch returns without using them.
        ShareAction shareAction = new ShareAction(activity);
        UMWeb web = new UMWeb(url);

        switch (type) {
            case QQ:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case WECHAT:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case WECHAT_MOMENTS:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case QZONE:
                shareMedia = SHARE_MEDIA.QZONE;
                break;
            case COPY:
                // Fixed prefix, newline, then the title directly followed by the URL with no
                // separator.
                String str = "我在碰面遇到了有趣的事\n " + title + url;
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                assert cm != null;
                cm.setPrimaryClip(ClipData.newPlainText(null, str));
                if (cm.hasPrimaryClip()) {
                    CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
                }
                ToastUtils.showToast(" 复制成功", 1000);
                // Returning here skips the dialog, the callback and the listener.
                return;
            default:
                break;
        }
        shareAction.setPlatform(shareMedia);
        // A null or empty title is replaced by a fixed invitation line.
        web.setTitle(TextUtils.isEmpty(title) ? "我想与你碰面，点击过来看吧。" : title);
        // Descriptions over 30 characters are cut to their first 30, e.g. a 45-character summary
        // keeps characters 0 to 29; null or empty summaries pass through unchanged.
        if (!TextUtils.isEmpty(summary) && summary.length() > 30) {
            web.setDescription(summary.substring(0, 30));
        } else {
            web.setDescription(summary);
        }
        // Every branch below dismisses this dialog before dispatching or aborting.
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        if (callback != null) {
            callback.shareSuccess(pmId);
        }
        if (!TextUtils.isEmpty(coverImgs)) {
            // Abort before Glide.with, which rejects a destroyed activity.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                loadingDialog.dismiss();
                return;
            }
            // The cover is only a thumbnail, so it is fetched at 150x150 without animation.
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .placeholder(R.drawable.home_background)
                    .override(150, 150);
            Glide.with(activity)
                    .load(coverImgs)
                    .apply(options)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(Drawable placeholder) {
                            super.onLoadFailed(placeholder);
                            loadingDialog.dismiss();
                            // The load is asynchronous, so the activity may have finished while it
                            // ran.
                            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                                return;
                            }
                            shareAction.withMedia(web);
                            shareAction.setCallback(shareListener);
                            shareAction.share();
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            loadingDialog.dismiss();
                            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                                return;
                            }
                            // Only bitmap-backed drawables become the thumbnail; other drawable
                            // types share without one.
                            if (resource instanceof BitmapDrawable) {
                                BitmapDrawable drawable = (BitmapDrawable) resource;
                                UMImage umImage = new UMImage(activity, drawable.getBitmap());
                                web.setThumb(umImage);
                            }
                            shareAction.withMedia(web);
                            shareAction.setCallback(shareListener);
                            shareAction.share();
                        }
                    });
        } else {
            // Without a cover the share goes out at once, so the dialog only flashes.
            loadingDialog.dismiss();
            shareAction.withMedia(web);
            shareAction.setCallback(shareListener);
            shareAction.share();
        }
    }


    /**
     * Same joining and hashing as buildPmSignParam, but under the "&sign=" key.
     */
    public String buildSignParam(String... str) {
        StringBuffer buffer = new StringBuffer();
        for (String temp : str) {
            buffer.append(temp);
        }
        return "&sign=" + Md5Utils.md5(buffer.toString());
    }

    /**
     * @param type        选择类型
     * @param content     分享内容
     * @param pmId        pmid
     * @param coverImgs   封面图片
     * @param fixed_place 固定地址
     * @param userId      用户id
     * @param nickname    昵称
     */
    public void shareUserProfile(ShareType type, String content, String pmId, String coverImgs, String fixed_place, String userId, String nickname) {
        // Falls back to the user id when the nickname is empty, e.g. userId "7" gives
        // "分享了@用户7的碰面".
        String title = String.format("分享了@%s的碰面", TextUtils.isEmpty(nickname) ? "用户" + userId : nickname);
        // The flow_id value becomes pmId plus "&sign=" and the hash of pmId, content and
        // fixed_place joined; pmId + "" turns a null id into "null".
        share(type, buildFlowShareUrl(pmId + buildSignParam(pmId + "", content, fixed_place)), title, content, pmId, coverImgs);
    }

    /**
     * @param type               选择类型
     * @param content            分享内容
     * @param pmId               pmid
     * @param coverImgs          封面图片
     * @param fixed_place        固定地址
     * @param group_id           贴吧id
     * @param group_name         贴吧名称
     */
    public void shareMoment(ShareType type, String content, String pmId, String coverImgs, String fixed_place, String group_id, String group_name) {
        // The group id stands in for an empty group name in the title.
        String groupName = TextUtils.isEmpty(group_name) ? group_id : group_name;
        String title = String.format("我分享了\"%s\"圈子的动态", groupName);
        share(type, buildFlowShareUrl(pmId + buildSignParam(pmId, content, fixed_place)), title, content, pmId, coverImgs);
    }

    @Deprecated
    public void shareByKind(ShareType type, String url, String title, String pmId, String userUniversityID, String userUniversityName, String coverImgs, int flagKind, String nickname) {
        // flagKind picks the page: 0 video, 1 topic, 2 music; any other value sends an empty URL
        // and summary.
        String shareUrl = url;
        String shareTitle = title;
        String shareContent = userUniversityName;
        String shareImage = coverImgs;
        // Drops the query before signing, e.g. "a.mp3?t=1" becomes "a.mp3".
        if (url.contains("?")) {
            shareUrl = url.substring(0, url.indexOf("?"));
        }
        if (flagKind == 0) { // video
            // Video links sign the id, the stripped URL and the title under "pm_sign".
            shareUrl = buildSharePageUrl(pmId + buildPmSignParam(pmId + "", shareUrl, title));

            String uni_name = userUniversityName;
            if (TextUtils.isEmpty(uni_name)) {
                uni_name = "用户 " + userUniversityID;
            } else {
                uni_name = "@" + uni_name;
            }
            String content = TextUtils.isEmpty(title) ? "我想与你碰面，点击过来看吧。" : title;
            // With no university name the summary is only "用户 " plus the id; otherwise it is
            // "@name" directly followed by the title or the fallback line.
            shareContent = TextUtils.isEmpty(userUniversityName) ? uni_name : uni_name + content;

        } else if (flagKind == 1) { //topic
            // The topic title embeds the name; the summary stays the raw name.
            shareTitle = "我在碰面参加#" + userUniversityName + "，碰见超多有趣的人！赶快加入我们吧！戳这里…";
            // The topic signature uses the unstripped url, and university_id is appended after the
            // sign parameter, outside what is hashed.
            shareUrl = buildTopicShareUrl(pmId + buildSignParam(pmId + "", userUniversityName, url) + "&university_id=" + userUniversityID);

        } else if (flagKind == 2) { //music
            // Music links sign the id, the title and the stripped URL.
            shareUrl = buildMusicShareUrl(pmId + buildSignParam(pmId + "", shareTitle, shareUrl));
        } else {
            // Title and image are kept, so share() still runs with an empty link.
            shareUrl = "";
            shareContent = "";
        }
        share(type, shareUrl, shareTitle, shareContent, pmId, shareImage);
    }

    public String buildSharePageUrl(String pmId) {
        return EndpointConfig.getInstance()
                .getHostUrl() + "mobile/video-detail#/sharePage?pm_id=" + pmId;
    }

    public String buildTopicShareUrl(String topic_id) {
        return EndpointConfig.getInstance()
                .getHostUrl() + "mobile/video-detail#/topicShare?topic_id=" + topic_id;
    }

    public String buildMusicShareUrl(String music_id) {
        return EndpointConfig.getInstance()
                .getHostUrl() + "mobile/video-detail#/musicShare?music_id=" + music_id;
    }

    /**
     * 分享贴吧
     *
     * @param type
     * @param entity
     */
    public void shareGroup(ShareType type, PGroupEntity entity) {
        if (entity == null) {
            return;
        }
        // The signature covers id, name and icon; the group id also goes to the callback as pmId.
        String url = buildTeamShareUrl(entity.id + buildSignParam(entity.id, entity.tname, entity.icon));
        String shareTitle = "我邀请你加入碰面圈子";
        String shareContent = String.format("我加入了碰面圈子【%s】ID: %s,等待你的加入～", entity.tname, entity.id);
        String shareImage = entity.icon;
        share(type, url, shareTitle, shareContent, entity.id, shareImage);
    }

    public void shareFeed(ShareType type, PmFeedEntity entity) {
        if (entity == null) {
            return;
        }
        List<String> locations = entity.locations;
        // The first location, when present and non-empty, becomes fixed_place and so enters the
        // signature; otherwise "" is used.
        String resource = locations != null && !locations.isEmpty() && !TextUtils.isEmpty(locations.get(0)) ? locations.get(0) : "";

        // Group posts go to shareMoment, others to shareUserProfile; text posts pass an empty
        // cover so no image is loaded, and a post of none of these types shares nothing.
        if (entity.isGroupPost()) {
            if (entity.isTypeImage() || entity.isTypeVideo()) {
                shareMoment(type, entity.title, entity.id, entity.getCoverImageUrl(), resource, entity.group.id, entity.group.name);
            } else if (entity.isTypeText()) {
                shareMoment(type, entity.title, entity.id, "", resource, entity.group.id, entity.group.name);
            }
        } else {
            if (entity.isTypeImage() || entity.isTypeVideo()) {
                shareUserProfile(type, entity.title, entity.id, entity.getCoverImageUrl(), resource, entity.userId, entity.nickname);
            } else if (entity.isTypeText()) {
                shareUserProfile(type, entity.title, entity.id, "", resource, entity.userId, entity.nickname);
            }
        }
    }

    /**
     * 分享话题
     *
     * @param type
     * @param entity 话题实体
     */
    public void shareTopic(ShareType type, PTopicEntity entity) {
        if (entity == null) {
            return;
        }
        // The topic picture serves as both the link source and the thumbnail.
        shareByKind(type, entity.pic_url, entity.content, entity.id, entity.schoolId, entity.name, entity.pic_url, 1, null);
    }

    /**
     * * 分享关于团队的url
     *
     * @param group_id 话题本地id
     */
    public String buildTeamShareUrl(String group_id) {
        // The parameter takes the group id already joined with its sign suffix.
        return EndpointConfig.getInstance()
                .getHostUrl() + "mobile/video-detail#/teamShare?group_id=" + group_id;
    }

    /**
     * 分享音乐
     *
     * @param pmMusicEntity 音乐
     */
    public void shareMusic(ShareType type, PmMusicEntity pmMusicEntity) {
        if (pmMusicEntity == null) {
            return;
        }
        // A missing user id is replaced by "0" before being passed on.
        shareByKind(type, pmMusicEntity.url, pmMusicEntity.name, pmMusicEntity.id, !TextUtils.isEmpty(pmMusicEntity.user_id) ? pmMusicEntity.user_id : "0", pmMusicEntity.nickname, pmMusicEntity.cover, 2, null);
    }

    /**
     * 分享视频
     *
     * @param videoEntity 视频
     */
    public void shareVideo(ShareType type, VideoEntity videoEntity) {
        if (videoEntity == null) {
            return;
        }
        // authorInfo is read without a null check, so it must be set; the nickname fills the name
        // slot and shows as "@nickname" before the title.
        shareByKind(type, videoEntity.url, videoEntity.title, videoEntity.id, videoEntity.userId, videoEntity.authorInfo.nickname, videoEntity.imgUrl, 0, "");
    }
}
