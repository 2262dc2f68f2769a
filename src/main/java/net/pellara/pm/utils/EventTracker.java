/*
 * Reports analytics events and user sign-in state through MobclickAgent. onEvent adds the current
 * user id as a "uid" attribute when someone is logged in and sends a bare event otherwise.
 * onGroupEvent also adds a "groupId" attribute but sends nothing for a logged-out user. onSignIn
 * and signOut open and close a profile session, and WeChat sign-ins are tagged with a provider
 * name. The rest of the class is a table of event id strings; the analytics service sees each
 * field's string value, not its Java name.
 */
package net.pellara.pm.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import net.pellara.pm.controller.UserManager;

public class EventTracker {

    /**
     * Closes the profile session that onSignIn opened.
     */
    public static void signOut() {
        MobclickAgent.onProfileSignOff();
    }

    public static void onEvent(Context context, String event) {
        // Login is checked on each call, so the same event name is reported with or without a uid
        // depending on the user's state at that moment.
        if (UserManager.getInstance().isLoggedIn()) {
            HashMap<String,String> hashMap = new HashMap<String,String>(1);
            hashMap.put("uid", UserManager.getInstance().getUserId());
            MobclickAgent.onEvent(context, event, hashMap);
        } else {
            MobclickAgent.onEvent(context, event);
        }
    }

    public static void onGroupEvent(Context context, String event, String groupId) {
        // Unlike onEvent there is no else branch, so a call made while logged out is dropped and
        // group event counts only ever include logged-in users.
        if (UserManager.getInstance().isLoggedIn()) {
            HashMap<String,String> hashMap = new HashMap<String,String>(2);
            hashMap.put("uid", UserManager.getInstance().getUserId());
            hashMap.put("groupId", groupId);
            MobclickAgent.onEvent(context, event, hashMap);
        }
    }

    /**
     * When isWechat is true, the two-argument form is used with "Wechat" as the provider; any
     * other sign-in passes only the uid, with no provider given.
     */
    public static void onSignIn(String uid, boolean isWechat) {
        if (isWechat) {
            MobclickAgent.onProfileSignIn("Wechat", uid);
        } else {
            MobclickAgent.onProfileSignIn(uid);
        }
    }

    //----------------------------------- 分享圈子事件 -----------------------------------

    //点击进入圈子
    public static String circleClickEnterCircle = "circle_click_enter_circle";

    //圈子标题栏分享按钮点击量
    public static String circleClickEnterCircleTitleShare = "circle_click_enter_circle_title_share";

    //进入圈子-消息/动态-消息 tab
    public static String circleClickEnterCircleTitleMsg = "circle_click_enter_circle_title_msg";
    /**
     * The text matches the field above except that it uses enterCircle in camel case instead of
     * enter_circle, so the two are reported as separate event ids.
     */
    public static String circleClickEnterCircleTitleMsgAlt = "circle_click_enterCircle_title_msg";
    //进入圈子-消息/动态-动态 tab
    public static String circleEnterCircleTopDynamic = "circle_enterCircle_topDynamic";
    /**
     * Holds exactly the same string as circleEnterCircleTopDynamic, so both fields report one
     * single event id.
     */
    public static String circleEnterCircleTopDynamicAlt = "circle_enterCircle_topDynamic";

    //    进入圈子-标题区-成员列表
    public static String circleClickEnterCircleTitleMemberlist = "circle_click_enter_circle_title_memberlist";

    //    进入圈子-标题区-发动态按钮
    public static String circleClickEnterCircleTitleSendDynamic = "circle_click_enter_circle_title_senddynamic";


    //----------------------------------- 进圈子相关事件 -----------------------------------

    //学校圈-点击进入学校圈按钮
    public static String circleClickEnterSchoolCircle = "circle_click_enter_schoolcircle";


    //----------------------------------- 学校圈相关事件 -----------------------------------
    //点击搜索框
    public static String schoolCircleSearch = "schoolcircle_search";
    //搜索输入框搜索按钮点击量
    public static String schoolCircleInputSearchClick = "schoolcircle_input_search_click";
    //点击圈子动态
    public static String schoolCircleClickCircleDynamic = "schoolcircle_click_circle_dynamic";
    //点击进入圈子
    public static String schoolCircleClickEnterCircle = "schoolcircle_click_enter_circle";

    //----------------------------------- 全圈子相关事件 -----------------------------------
    //进入圈子
    public static String allEnterCircle = "all_enter_circle";
    //进入圈子点击消息
    public static String allEnterCircleSendMessage = "all_enter_circle_sendMessage";
    //进入圈子点击动态
    public static String allEnterCircleDynamic = "all_enter_circle_dynamic";


    //----------------------------------- 全用户相关事件 -----------------------------------
    //进入个人资料
    public static String allEnterUserProfile = "all_enter_userprofile";
    //进入单聊
    public static String allEnterSingleChat = "all_enter_singleChat";
    //进入单聊点击发送
    public static String allEnterSingleChatSendMessage = "all_enter_singleChat_sendMessage";



    //------------------------------------ 圈子首页相关事件 -----------------------------------
    public static String circle = "circle";
    //圈子首页下拉
    public static String circleTopRefresh = "circle_top_refresh";
    //圈子首页滚动
    public static String circleLoadMore = "circle_LoadMore";

    //------------------------------------ 关注首页相关事件 -----------------------------------
    public static String attention = "attention";
    //关注首页下拉
    public static String attentionTopRefresh = "attention_top_refresh";
    //关注首页滚动
    public static String attentionLoadMore = "attention_LoadMore";

    //------------------------------------ 个人资料页 -----------------------------------

    public static String allEnterUserProfileAttention = "all_enter_userProfile_attention";

    /**
     * From here on most ids start with pm_, unlike the circle_ and attention_ ids above.
     */
    public static String newsClickEvent = "pm_newsClick_event";

    //个人资料页进入他人个人主页
    public static String allEnterOtherPersonalCenter = "all_enter_otherPersonalCenter";

    //他人个人主页点击关注按钮
    public static String otherPersonalCenterAttention = "otherPersonalCenter_attention";

    //关注页查看更多推荐用户
    public static String attentionViewMoreUser = "attention_viewMoreUser";

    //关注页中关注按钮
    public static String attentionAttentionUser = "attention_attentionUser";

    //关注页点击推荐用户的头像，进入个人主页
    public static String attentionOtherPersonalCenter = "attention_otherPersonalCenter";

    /**
     * A bare page name with no action suffix, like circle and attention above.
     */
    public static String chat = "chat";

    //圈子-所有成员列表
    public static String allCircleMemberList = "all_CircleMemberList";



    /**
     * The pm_ ids follow two patterns, pm_<action>_event and pm_event_<action>, and the field name
     * does not show which one applies. Copy the string value rather than inferring it from the
     * name.
     */
    public static String imSendMessageEvent = "pm_imSendMessage_event";


    /**
     * Paired with clickSingleChatEvent below, so group chat taps and single chat taps are counted
     * under different ids.
     */
    public static String clickGroupChatEvent = "pm_clickGroupChat_event";

    public static String clickSingleChatEvent = "pm_clickSingleChat_event";

    public static String clickContactsEvent = "pm_clickContacts_event";

    /**
     * Paired with phoneLoginSuccessEvent. Together they split login success by method, in the same
     * way that onSignIn splits the profile sign-in by isWechat.
     */
    public static String wechatLoginSuccessEvent = "pm_event_wechat_login_success";

    public static String clickInteractionEvent = "pm_clickInteraction_event";

    /**
     * A praise and its undo (videoDeletePraiseEvent) are separate ids. The secondVideo fields
     * repeat the same set with a second_video segment.
     */
    public static String videoPraiseEvent = "pm_event_video_praise";

    public static String phoneLoginSuccessEvent = "pm_event_phone_login_success";

    public static String videoDeletePraiseEvent = "pm_event_video_delete_praise";

    public static String tapAuthorNameEvent = "pm_event_tap_author_name";

    public static String videoFollowAuthorEvent = "pm_event_video_follow_author";

    public static String secondVideoTapAvatarEvent = "pm_event_second_video_tap_avatar";

    public static String otherUserProfileTapFollowEvent = "pm_event_other_user_profile_tap_follow";

    /**
     * This id and the next lack the event segment that most pm_ ids carry: it is
     * pm_other_user_profile_feed, not pm_event_other_user_profile_feed.
     */
    public static String otherUserProfileFeedEvent = "pm_other_user_profile_feed";

    public static String otherUserProfileLikeEvent = "pm_other_user_profile_like";

    public static String secondVideoDeletePraiseEvent = "pm_event_second_video_delete_praise";

    public static String otherUserProfileSendMsgEvent = "pm_event_other_user_profile_send_msg";

    public static String clickSystemNewsEvent = "pm_clickSystemNews_event";

    public static String secondVideoPraiseEvent = "pm_event_second_video_praise";

    public static String tapAvatarEvent = "pm_event_tap_avatar";

    public static String secondVideoFollowAuthorEvent = "pm_event_second_video_follow_author";

    //tab 圈子
    //点击搜索框
    public static String circleSearch = "circle_search";
    //搜索输入框搜索按钮点击量
    public static String circleInputSearchClick = "circle_input_search_click";
    //点击添加圈子
    public static String circleAddCircle = "circle_addcircle";
    //点击圈子动态
    public static String circleClickCircleDynamic = "circle_click_circle_dynamic";
}
