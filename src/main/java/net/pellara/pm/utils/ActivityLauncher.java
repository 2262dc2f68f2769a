/*
 * Starts the app's screens from one static entry point. Each public method builds an Intent for
 * one target activity, packs its arguments as extras under a small set of shared string keys, and
 * starts it. It uses either Context.startActivity or startActivityForResult on an Activity or
 * Fragment, and some methods hand off to a static start or launch helper on the target class. A
 * few methods do work before starting: the topic and music record entries write static fields on
 * VideoRecordController, the QR scanner first checks or requests camera permission, and group info
 * and typed publishing log a tracking event. Every result-returning variant that takes a plain
 * Context casts it to Activity, so callers must pass an Activity there. The same extra key can
 * hold different kinds of value for different targets.
 */
package net.pellara.pm.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.controller.UserManager;
import net.pellara.pm.controller.VideoRecordController;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PLoginEntity;
import net.pellara.pm.entity.PMessageRecordListEntity;
import net.pellara.pm.entity.PTopicEntity;
import net.pellara.pm.entity.PVideoEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.entity.UserCenterInfoEntity;
import net.pellara.pm.entity.VideoPlayEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.ui.activity.AboutActivity;
import net.pellara.pm.ui.activity.AccountsSecurityActivity;
import net.pellara.pm.ui.activity.AtFriendActivity;
import net.pellara.pm.ui.activity.BgImageDisplayActivity;
import net.pellara.pm.ui.activity.BindPhoneActivity;
import net.pellara.pm.ui.activity.BlacklistActivity;
import net.pellara.pm.ui.activity.ComplaintsActivity;
import net.pellara.pm.ui.activity.ContactsActivity;
import net.pellara.pm.ui.activity.DraftBoxActivity;
import net.pellara.pm.ui.activity.EditInfoActivity;
import net.pellara.pm.ui.activity.FansMessageActivity;
import net.pellara.pm.ui.activity.FeedCommentsActivity;
import net.pellara.pm.ui.activity.FeedDetailActivity;
import net.pellara.pm.ui.activity.FeedVideoPlayActivity;
import net.pellara.pm.ui.activity.FeedbackActivity;
import net.pellara.pm.ui.activity.FindContactsAndGroupRecordActivity;
import net.pellara.pm.ui.activity.FindFriendsActivity;
import net.pellara.pm.ui.activity.FindGroupAndFriendsActivity;
import net.pellara.pm.ui.activity.FindGroupMemberActivity;
import net.pellara.pm.ui.activity.FindGroupPostingsActivity;
import net.pellara.pm.ui.activity.FindMessageRecordActivity;
import net.pellara.pm.ui.activity.FindMessageRecordDetailsActivity;
import net.pellara.pm.ui.activity.FindMoreGroupPostingsActivity;
import net.pellara.pm.ui.activity.FindSchoolActivity;
import net.pellara.pm.ui.activity.FocusListActivity;
import net.pellara.pm.ui.activity.ForwardMsgActivity;
import net.pellara.pm.ui.activity.FriendsActivity;
import net.pellara.pm.ui.activity.GroupAddFriendsActivity;
import net.pellara.pm.ui.activity.GroupAdminActivity;
import net.pellara.pm.ui.activity.GroupCardEditActivity;
import net.pellara.pm.ui.activity.GroupCreateActivity;
import net.pellara.pm.ui.activity.GroupDisplaySettingActivity;
import net.pellara.pm.ui.activity.GroupInfoActivity;
import net.pellara.pm.ui.activity.GroupJoinActivity;
import net.pellara.pm.ui.activity.GroupJoinWayActivity;
import net.pellara.pm.ui.activity.GroupMemberActivity;
import net.pellara.pm.ui.activity.GroupMessageListActivity;
import net.pellara.pm.ui.activity.GroupSettingActivity;
import net.pellara.pm.ui.activity.GroupTransferActivity;
import net.pellara.pm.ui.activity.ImageDisplayActivity;
import net.pellara.pm.ui.activity.ImageEditActivity;
import net.pellara.pm.ui.activity.ImagePublishActivity;
import net.pellara.pm.ui.activity.InteractionActivity;
import net.pellara.pm.ui.activity.LikeMessageActivity;
import net.pellara.pm.ui.activity.LoginActivity;
import net.pellara.pm.ui.activity.LoginConfirmActivity;
import net.pellara.pm.ui.activity.MailListActivity;
import net.pellara.pm.ui.activity.MessageDetailActivity;
import net.pellara.pm.ui.activity.MessageSearchActivity;
import net.pellara.pm.ui.activity.MultiActivity;
import net.pellara.pm.ui.activity.MusicActivity;
import net.pellara.pm.ui.activity.MusicDetailsActivity;
import net.pellara.pm.ui.activity.MyFavoriteActivity;
import net.pellara.pm.ui.activity.MyGroupListActivity;
import net.pellara.pm.ui.activity.MyQRCodeActivity;
import net.pellara.pm.ui.activity.NicknameEditActivity;
import net.pellara.pm.ui.activity.NotesActivity;
import net.pellara.pm.ui.activity.NotificationSettingsActivity;
import net.pellara.pm.ui.activity.PrivacySettingsActivity;
import net.pellara.pm.ui.activity.QRCodeScanActivity;
import net.pellara.pm.ui.activity.RecentContactsActivity;
import net.pellara.pm.ui.activity.SchoolListActivity;
import net.pellara.pm.ui.activity.SchreFocusListActivity;
import net.pellara.pm.ui.activity.SettingActivity;
import net.pellara.pm.ui.activity.ShareInnerActivity;
import net.pellara.pm.ui.activity.ShareInnerBySearchActivity;
import net.pellara.pm.ui.activity.ShareInnerBySearchMoreActivity;
import net.pellara.pm.ui.activity.ShareMyGroupListActivity;
import net.pellara.pm.ui.activity.ShieldListActivity;
import net.pellara.pm.ui.activity.SignatureEditActivity;
import net.pellara.pm.ui.activity.SystemMessageActivity;
import net.pellara.pm.ui.activity.TopicActivity;
import net.pellara.pm.ui.activity.UpDateRemarksNameActivity;
import net.pellara.pm.ui.activity.UserCenterActivity;
import net.pellara.pm.ui.activity.UserInfoActivity;
import net.pellara.pm.ui.activity.UserInfoPreSettingActivity;
import net.pellara.pm.ui.activity.UserInfoSettingActivity;
import net.pellara.pm.ui.activity.VideoCoverActivity;
import net.pellara.pm.ui.activity.VideoCutActivity;
import net.pellara.pm.ui.activity.VideoDubActivity;
import net.pellara.pm.ui.activity.VideoEditActivity;
import net.pellara.pm.ui.activity.VideoPlayActivity;
import net.pellara.pm.ui.activity.VideoPublishActivity;
import net.pellara.pm.ui.activity.VideoRecordActivity;
import net.pellara.pm.ui.activity.VideoSimplePreviewActivity;
import net.pellara.pm.ui.activity.WebViewActivity;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.activity.main.MainActivity;

/**
 * 统一管理 activity 跳转
 */
public class ActivityLauncher {

    /**
     * Static base that encodeRequestCode reads to build the high part of an encoded request code.
     * At its initial value of 0 that high part comes out as 256.
     */
    private static int requestCodeBase = 0;

    /**
     * Checks the login state at call time. When UserManager reports a logged-in user, next runs at
     * once on the calling thread. Otherwise the plain login screen opens and next is dropped:
     * nothing here stores or replays it after a later login, so the caller has to trigger the
     * action again.
     */
    public static void runIfLoggedIn(Context context, Runnable next) {
        if (UserManager.getInstance().isLoggedIn()) {
            next.run();
        } else {
            openLoginActivity(context);
        }
    }

    /**
     * Hands any URI string to whichever installed app resolves ACTION_VIEW for it. For example, an
     * http link goes to a browser and a tel: URI goes to a dialer.
     */
    public static void openUri(Context context, String uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        try {
            // Any exception from starting, such as no app matching the URI, is printed and
            // swallowed. The caller gets no return value or callback telling it that nothing
            // opened.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs a request code that must fit in eight bits underneath a fixed high part, so the low
     * byte can later be recovered by masking with 0xFF.
     */
    public static int encodeRequestCode(int requestCode) {
        int low8Bits = requestCode & 0xFF;
        // Any set bit above the lowest eight rejects the code. For example, 300 has bit 256 set
        // and throws. Every negative int has its high bits set and throws as well, so only 0
        // through 255 get through.
        if ((requestCode & ~0xFF) != 0) {
            throw new IllegalArgumentException("Can only use lower 8 bits for requestCode");
        } else {
            // Addition binds tighter than shift, so this is (requestCodeBase + 1) << 8 plus the
            // low bits. With requestCodeBase at 0, a requestCode of 5 gives (1 << 8) + 5 = 256 + 5
            // = 261, and 261 & 0xFF gives back 5.
            return (requestCodeBase + 1 << 8) + low8Bits;
        }
    }

    /**
     * 开启登录界面
     *
     * @param context
     * @param clearTask
     */
    public static void openLogin(Context context, boolean clearTask) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so login
        // becomes the only screen and Back cannot return to earlier pages. Without clearTask,
        // login is pushed on top of the current stack.
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent
                    .FLAG_ACTIVITY_CLEAR_TASK);
        }
        // clearTask is sent twice, once as launch flags and once as the key_common_boolean extra.
        // The flags affect only the task stack, so the extra is how the value reaches the login
        // screen's intent data.
        intent.putExtra("key_common_boolean", clearTask);
        context.startActivity(intent);
    }

    public static void openLoginActivity(Context context) {
        // Sends no flags and no extras, unlike openLogin. runIfLoggedIn uses this form, so its
        // login screen opens on top of whatever the user was viewing.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 打开定位设置，不可用时打开系统设置
     *
     * @param context
     */
    public static void openLocationSettings(Context context) {
        Intent locationIntent = new Intent();
        locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets this start from a context that is not an Activity, such as an application
        // context. The platform refuses such starts without the flag.
        locationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(locationIntent);
        } catch (ActivityNotFoundException e) {
            locationIntent.setAction(Settings.ACTION_SETTINGS);
            try {
                context.startActivity(locationIntent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 开启 主页面
     */
    public static void openMain(Context context, boolean clearTask) {
        Intent intent = new Intent(context, MainActivity.class);
        // The flags work as in openLogin: with clearTask the main screen becomes the only activity
        // in its task, and without it the main screen is stacked on the current screens.
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开 查找学校
     */
    public static void openFindSchool(Context context, int requestCode) {
        // Casting the context to Activity means a non-Activity context, such as an application
        // context, throws ClassCastException at this line. The same precondition holds for every
        // launcher in this class that calls startActivityForResult through that cast. The chosen
        // result comes back to that activity's onActivityResult with the given requestCode.
        Intent intent = new Intent(context, FindSchoolActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开网页（类型 40000）
     */
    public static void openWebViewPage40000(Context context) {
        Intent intentWebView = new Intent(context, WebViewActivity.class);
        // Works like openWebView(context, 40000): the fixed key_common_type is the only extra, and
        // the web page decides what to load from it.
        intentWebView.putExtra("key_common_type", 40000);
        context.startActivity(intentWebView);
    }

    /**
     * 打开网页（类型 50000）
     */
    public static void openWebViewPage50000(Context context) {
        Intent intentWebView = new Intent(context, WebViewActivity.class);
        // Works like openWebView(context, 50000). It differs from openWebViewPage40000 only in the
        // fixed type value.
        intentWebView.putExtra("key_common_type", 50000);
        context.startActivity(intentWebView);
    }

    /**
     * 打开搜索
     */
    public static void openFindGroupAndFriends(Context context) {
        // Starts with no extras, as do the other single-line launchers below that pass only the
        // target class.
        context.startActivity(new Intent(context, FindGroupAndFriendsActivity.class));
    }

    /**
     * 打开 系统消息
     */
    public static void openSystemMessage(Context context) {
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }

    /**
     * 打开 群消息/申请
     */
    public static void openGroupMessageList(Context context) {
        context.startActivity(new Intent(context, GroupMessageListActivity.class));
    }

    /**
     * 打开 笔记
     */
    public static void openNotes(Context context) {
        context.startActivity(new Intent(context, NotesActivity.class));
    }

    /**
     * 打开意见反馈
     */
    public static void openFeedback(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    /**
     * 打开关于App
     */
    public static void openAbout(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    /**
     * 打开隐私设置
     */
    public static void openPrivacySettings(Context context) {
        context.startActivity(new Intent(context, PrivacySettingsActivity.class));
    }

    /**
     * 打开 通知设置
     */
    public static void openNotificationSettings(Context context) {
        context.startActivity(new Intent(context, NotificationSettingsActivity.class));
    }

    /**
     * 打开 登录操作
     */
    public static void openLoginConfirmWithId(Context context, String id) {
        Intent intent = new Intent(context, LoginConfirmActivity.class);
        // The key_common_boolean extra is true here and false in openLoginConfirm. That method
        // sends an OnlineClient under key_common_entity instead of an id string under
        // key_common_string, so this flag is what tells the two kinds of launch apart.
        intent.putExtra("key_common_boolean", true);
        intent.putExtra("key_common_string", id);
        context.startActivity(intent);
    }

    /**
     * 打开 账户与安全
     */
    public static void openAccountsSecurity(Context context) {
        context.startActivity(new Intent(context, AccountsSecurityActivity.class));
    }

    /**
     * 打开 我的收藏
     */
    public static void openMyFavorite(Context context) {
        context.startActivity(new Intent(context, MyFavoriteActivity.class));
    }

    /**
     * 打开 查找群成员
     */
    public static void openFindGroupMember(Context context, String tid, String uuid) {
        Intent intent = new Intent(context, FindGroupMemberActivity.class);
        // tid goes under key_common_string and uuid under key_common_string_two. openGroupMember
        // and openGroupCardEdit use the same tid-first layout for their two strings.
        intent.putExtra("key_common_string", tid);
        intent.putExtra("key_common_string_two", uuid);
        context.startActivity(intent);
    }

    /**
     * 打开 编辑个人信息界面
     */
    public static void openEditInfo(Context context) {
        context.startActivity(new Intent(context, EditInfoActivity.class));
    }

    /**
     * 打开 设置界面
     */
    public static void openSetting(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * 打开 黑名单界面
     */
    public static void openBlacklist(Context context) {
        context.startActivity(new Intent(context, BlacklistActivity.class));
    }

    /**
     * 打开 屏蔽列表
     */
    public static void openShieldList(Context context) {
        context.startActivity(new Intent(context, ShieldListActivity.class));
    }

    /**
     * 打开 查找聊天记录
     */
    public static void openFindMessageRecord(Context context) {
        context.startActivity(new Intent(context, FindMessageRecordActivity.class));
    }

    /**
     * 打开 粉丝消息
     */
    public static void openFansMessage(Context context) {
        context.startActivity(new Intent(context, FansMessageActivity.class));
    }

    /**
     * 打开 用户信息
     */
    public static void openUserInfo(Context context, String userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        // The user id travels under key_common_string here. openUserCenter sends its user id under
        // key_common_id instead, so the two pages read the id from different keys.
        intent.putExtra("key_common_string", userId);
        context.startActivity(intent);
    }

    /**
     * 打开 关注列表
     */
    public static void openFocusList(Context context, int type) {
        Intent intent = new Intent(context, FocusListActivity.class);
        // type is forwarded unchanged as an int. Its allowed values are set by the callers and by
        // FocusListActivity, not checked here.
        intent.putExtra("key_common_type", type);
        context.startActivity(intent);
    }

    /**
     * 打开 绑定手机号
     */
    public static void openBindPhone(Context context, String currText, int requestCode) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        // currText is sent so the bind screen has the current value. The outcome returns through
        // onActivityResult with requestCode, and the context must be an Activity.
        intent.putExtra("key_common_string", currText);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开 查找好友
     */
    public static void openFindFriends(Context context, String id) {
        Intent intent = new Intent(context, FindFriendsActivity.class);
        // The id string is the only extra and goes under key_common_string.
        intent.putExtra("key_common_string", id);
        context.startActivity(intent);
    }

    /**
     * 打开用户主页
     *
     * @param context
     * @param userId
     */
    public static void openUserCenter(Context context, String userId) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        // userId goes under key_common_id, unlike openUserInfo, which uses key_common_string for
        // the same kind of value.
        intent.putExtra("key_common_id", userId);
        context.startActivity(intent);
    }

    public static void openFriends(Context context, String fansNumber, int mode) {
        Intent intent = new Intent(context, FriendsActivity.class);
        // fansNumber is sent as a String, while the int mode goes under key_common_id, a key that
        // most other launchers here use for String ids. The receiver has to read each key with the
        // matching type.
        intent.putExtra("key_common_string", fansNumber);
        intent.putExtra("key_common_id", mode);
        context.startActivity(intent);
    }

    /**
     * 打开群动态
     *
     * @param context
     * @param type
     * @param id
     */
    public static void openFindGroupPostings(Context context, String type, String id) {
        Intent intent = new Intent(context, FindGroupPostingsActivity.class);
        // type here is a String under key_common_type, while most launchers in this class put an
        // int under that key. A getIntExtra on the receiving side would not see this value.
        intent.putExtra("key_common_type", type);
        intent.putExtra("key_common_id", id);
        context.startActivity(intent);
    }

    /**
     * 打开更多群动态
     *
     * @param context
     * @param type
     * @param groupImid
     * @param id
     * @param isGroup
     */
    public static void openFindMoreGroupPostings(Context context, String type, String groupImid, String id, String isGroup) {
        Intent intent = new Intent(context, FindMoreGroupPostingsActivity.class);
        intent.putExtra("key_common_type", type);
        intent.putExtra("key_common_string", groupImid);
        intent.putExtra("key_common_id", id);
        // isGroup is a String, not a boolean, and gets its own key, key_is_group, instead of
        // key_common_boolean.
        intent.putExtra("key_is_group", isGroup);
        context.startActivity(intent);
    }

    /**
     * 添加备注
     *
     * @param context
     * @param accId
     * @param myNickname
     * @param markName
     * @param requestCode
     */
    public static void openUpdateRemarksName(Context context, String accId, String myNickname,
                                             String markName, int requestCode) {
        Intent intent = new Intent(context, UpDateRemarksNameActivity.class);
        // Extra keys are matched exactly, case included, so key_USER_ID and key_USER_NIKE_NAME
        // must be spelled identically in UpDateRemarksNameActivity. The existing remark name rides
        // under key_common_string, and the new value returns through onActivityResult.
        intent.putExtra("key_USER_ID", accId);
        intent.putExtra("key_USER_NIKE_NAME", myNickname);
        intent.putExtra("key_common_string", markName);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开用户信息预编辑
     */
    public static void openUserInfoPreSetting(Context context, PLoginEntity.UserInfo userInfo,
                                              boolean welcome, int requestCode) {
        Intent intent = new Intent(context, UserInfoPreSettingActivity.class);
        // The whole userInfo object is sent under key_common_entity, so PLoginEntity.UserInfo must
        // be a type Intent can carry. welcome goes alongside it as a flag.
        intent.putExtra("key_common_entity", userInfo);
        intent.putExtra("key_common_boolean", welcome);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开群组
     */
    public static void openGroupCreate(Context context, String spaceId, String theme) {
        Intent intent = new Intent(context, GroupCreateActivity.class);
        // spaceId and theme follow the shared two-string layout. The no-argument overload below
        // sends nothing, and openGroupCreateForResult sends a type and an entity instead.
        intent.putExtra("key_common_string", spaceId);
        intent.putExtra("key_common_string_two", theme);
        context.startActivity(intent);
    }

    public static void openGroupCreate(Context context) {
        // Opens group creation with no extras, the bare form of the overload above.
        context.startActivity(new Intent(context, GroupCreateActivity.class));
    }

    /**
     * 打开加入群组
     */
    public static void openGroupJoin(Context context, String tid, String name, int type, int requestCode) {
        Intent intent = new Intent(context, GroupJoinActivity.class);
        // tid, the display name and an int type are sent, and a join result comes back through
        // onActivityResult on the casting Activity.
        intent.putExtra("key_common_string", tid);
        intent.putExtra("key_common_string_two", name);
        intent.putExtra("key_common_type", type);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开群设置
     */
    public static void openGroupSetting(Context context, int requestCode, PmGroupDetailEntity entity) {
        // Everything is done by GroupSettingActivity.launch, so the extra keys and the way it is
        // started live in that class.
        GroupSettingActivity.launch(context, requestCode, entity);
    }

    /**
     * 打开编辑群组
     */
    public static void openGroupCreateForResult(Context context, PmGroupDetailEntity entity, int requestCode) {
        Intent intent = new Intent(context, GroupCreateActivity.class);
        // Fixed type 1 plus the existing group entity is what separates this launch from the two
        // openGroupCreate overloads, neither of which sends a type. The edited data returns
        // through onActivityResult.
        intent.putExtra("key_common_type", 1);
        intent.putExtra("key_common_entity", entity);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开群转让（类型 1）
     */
    public static void openGroupTransferAsOwner(Context context, int requestCode, String tid) {
        Intent intent = new Intent(context, GroupTransferActivity.class);
        // This and the next two transfer launchers build the same intent with tid under
        // key_common_string. They differ only in the fixed key_common_type: 1 here, 2 in
        // openGroupTransferAsMember and 4 in openGroupTransferAsAdmin.
        intent.putExtra("key_common_string", tid);
        intent.putExtra("key_common_type", 1);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开群转让（类型 2）
     */
    public static void openGroupTransferAsMember(Context context, int requestCode, String tid) {
        Intent intent = new Intent(context, GroupTransferActivity.class);
        // Same layout as openGroupTransferAsOwner with type 2.
        intent.putExtra("key_common_string", tid);
        intent.putExtra("key_common_type", 2);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开群转让（类型 4）
     */
    public static void openGroupTransferAsAdmin(Context context, int requestCode, String tid) {
        Intent intent = new Intent(context, GroupTransferActivity.class);
        // Same layout as openGroupTransferAsOwner with type 4.
        intent.putExtra("key_common_string", tid);
        intent.putExtra("key_common_type", 4);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开 群管理页面
     */
    public static void openGroupAdmin(Context context, int requestCode, String tid) {
        Intent intent = new Intent(context, GroupAdminActivity.class);
        // Only the team id is sent, and admin changes come back through the request code.
        intent.putExtra("key_common_string", tid);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开群成员页面
     */
    public static void openGroupMember(Context context, int requestCode, String tid, String owner) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        // owner is sent next to tid, so the member screen receives the owner id directly instead
        // of looking it up from tid.
        intent.putExtra("key_common_string", tid);
        intent.putExtra("key_common_string_two", owner);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开 多选人员
     */
    public static void openMulti(Context context, int type, int requestCode) {
        Intent intent = new Intent(context, MultiActivity.class);
        // The selection mode goes in as key_common_type, and the picked people return through
        // onActivityResult.
        intent.putExtra("key_common_type", type);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开添加群成员
     */
    public static void openGroupAddFriends(Context context, int requestCode, String tid) {
        Intent intent = new Intent(context, GroupAddFriendsActivity.class);
        // tid is the only extra, and the members picked for adding return through requestCode.
        intent.putExtra("key_common_string", tid);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开消息详情
     */
    public static void openMessageDetail(Context context, String htmlUrl, int requestCode) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        // The URL string is the only extra and goes under key_common_string.
        intent.putExtra("key_common_string", htmlUrl);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开群显示设置
     */
    public static void openGroupDisplaySetting(Context context) {
        context.startActivity(new Intent(context, GroupDisplaySettingActivity.class));
    }

    /**
     * 打开签名编辑
     */
    public static void openSignatureEdit(Activity activity, String content) {
        Intent intent = new Intent(activity, SignatureEditActivity.class);
        intent.putExtra("key_common_string", content);
        // Uses the fixed request code 21001 instead of a parameter, so the caller's
        // onActivityResult must check for 21001. Taking an Activity parameter avoids the cast that
        // other result launchers need.
        activity.startActivityForResult(intent, 21001);
    }

    /**
     * 打开群昵称
     */
    public static void openGroupCardEdit(Context context, int requestCode, String tid, String oldCard) {
        Intent intent = new Intent(context, GroupCardEditActivity.class);
        // tid and the current card text use the shared two-string layout, and the edited card
        // returns through requestCode.
        intent.putExtra("key_common_string", tid);
        intent.putExtra("key_common_string_two", oldCard);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开群验证加入方式
     */
    public static void openGroupJoinWay(Context context, int requestCode, String tid, int valid) {
        Intent intent = new Intent(context, GroupJoinWayActivity.class);
        intent.putExtra("key_common_string", tid);
        // The current join rule is sent as an int under key_common_type.
        intent.putExtra("key_common_type", valid);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 获取权限后打开扫一扫
     */
    private static void startQRCodeScanAfterGrant(Context context, List permissions) {
        // The granted permission list is received but not read. This starts the same scanner
        // intent as the already-granted path in openQRCodeScanWithPermission.
        context.startActivity(new Intent(context, QRCodeScanActivity.class));
    }

    /**
     * 未获取到权限的tip
     */
    private static void showCameraPermissionTip(Context context, List permissions) {
        // The duration argument 1000 is handed to ToastUtils unchanged. The permission list is not
        // read.
        ToastUtils.showToastWithContext(context, "请开启相机权限", 1000);
    }

    /**
     * 打开二维码界面
     */
    public static void openMyQRCode(Context context) {
        context.startActivity(new Intent(context, MyQRCodeActivity.class));
    }

    /**
     * 打开 @朋友界面
     */
    public static void openAtFriend(Context context, int requestCode) {
        // Sends no extras. The picked friend comes back only through onActivityResult with
        // requestCode.
        Intent intent = new Intent(context, AtFriendActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开 扫码功能
     */
    public static void openQRCodeScanWithPermission(final Context context) {
        // When the camera group is already granted, the scanner opens synchronously. Otherwise
        // AndPermission shows the runtime request and this method returns at once. One of the two
        // callbacks then runs later, either opening the scanner or showing the toast. context is
        // captured by both lambdas, so it must still be usable when the user answers.
        if (AndPermission.hasPermissions(context, Permission.Group.CAMERA)) {
            context.startActivity(new Intent(context, QRCodeScanActivity.class));
        } else {
            AndPermission.with(context).runtime().permission(Permission.Group.CAMERA)
                             // 获取权限后，使用静态方法打开界面。
                             .onGranted(permissions -> startQRCodeScanAfterGrant(context, permissions))
                             // 用户拒绝后，提示用户开启权限。
                             .onDenied(permissions -> showCameraPermissionTip(context, permissions)).start();
        }
    }

    /**
     * 打开评论列表
     */
    public static void openFeedCommentsForResult(BaseActivity activity, int requestCode,
                                                 String id, int commentNumber, int position, String
                                                         headImage,
                                                 String hintName, boolean isShowKeyboard) {
        Intent intent = new Intent(activity, FeedCommentsActivity.class);
        // FeedCommentsActivity.buildArguments builds the bundle, so the key layout is defined
        // there. The leading true marks the result form, and commentNumber, position and
        // isShowKeyboard pass straight through.
        intent.putExtras(FeedCommentsActivity.buildArguments(true, id, commentNumber,
                position, headImage, hintName, isShowKeyboard));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openFeedCommentsFromFragment(Fragment fragment, int requestCode,
                                                    String id, int commentNumber, int position, String
                                                            headImage,
                                                    String hintName, boolean isShowKeyboard) {
        // The Intent is built from the fragment's context, and fragment.startActivityForResult
        // sends the result to this fragment's onActivityResult rather than only to the host
        // activity. The fragment therefore has to be attached when this is called.
        Intent intent = new Intent(fragment.getContext(), FeedCommentsActivity.class);
        intent.putExtras(FeedCommentsActivity.buildArguments(true, id, commentNumber,
                position, headImage, hintName, isShowKeyboard));
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开评论列表
     */
    public static void openFeedComments(BaseActivity activity, String id, String headImage,
                                        String hintName) {
        Intent intent = new Intent(activity, FeedCommentsActivity.class);
        // The leading false marks the fire-and-forget form, with fixed filler values: comment
        // count 0, position -1 and keyboard shown. Callers that need the count or position back
        // use the result variants.
        intent.putExtras(FeedCommentsActivity.buildArguments(false, id, 0, -1,
                headImage, hintName, true));
        activity.startActivity(intent);
    }

    /**
     * 打开编辑昵称界面
     */
    public static void openNicknameEdit(Activity activity, String nickname) {
        Intent intent = new Intent(activity, NicknameEditActivity.class);
        intent.putExtra("key_common_string", nickname);
        // Uses the fixed request code 21002 in the same way openSignatureEdit uses 21001, so a
        // caller handling both can tell the two edits apart by code.
        activity.startActivityForResult(intent, 21002);
    }

    /**
     * 打开发布text
     */
    public static void openImagePublishWithFlag(Context context, String tid, String id,
                                                boolean flagForCreator) {
        // All intent building is done by ImagePublishActivity.startFromTeamMessage with the tid,
        // id and creator flag.
        ImagePublishActivity.startFromTeamMessage(context, tid, id, flagForCreator);
    }

    /**
     * 打开发布
     */
    public static void openImagePublish(Context context, int requestCode) {
        // Opens the publish screen empty. The outcome comes back only through requestCode.
        Intent intent = new Intent(context, ImagePublishActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开发布类型
     */
    public static void openImagePublishWithStats(Context context, String id, String type,
                                                 int requestCode, boolean isComplete) {
        // The tracking event is recorded before the launch, so it is counted even if
        // ImagePublishActivity.startWithType then fails.
        EventTracker.onEvent(context, EventTracker.circleClickEnterCircleTitleSendDynamic);
        ImagePublishActivity.startWithType(context, id, type, requestCode, isComplete);
    }

    /**
     * 打开发布视频
     */
    public static void openVideoPublish(Context context, int requestCode) {
        // Sends no extras and waits for the publish outcome through requestCode.
        Intent intent = new Intent(context, VideoPublishActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开播放视频
     */
    public static void openVideoPlay(Context context, int type, VideoPlayEntity entity) {
        // Hands the type and entity to VideoPlayActivity.start, which builds the intent.
        VideoPlayActivity.start(context, type, entity);
    }

    /**
     * 打开 动态详情并显示评论
     */
    public static void openComplaintsDefaultNull(Context context, String id) {
        // Goes through openFeedDetailWithComments with a null username, so it opens
        // FeedDetailActivity with its comment flag set. ComplaintsActivity is not started on this
        // path.
        openFeedDetailWithComments(context, id, null);
    }

    /**
     * 打开 动态详情并显示评论
     *
     * @param context  上下文
     * @param feedId   动态id
     * @param username
     */
    public static void openFeedDetailWithComments(Context context, String feedId, String username) {
        // The final true is the only difference from openFeedDetail, which passes false for the
        // same feed id and username.
        FeedDetailActivity.start(context, feedId, username, true);
    }

    public static void openFeedDetail(Context context, String feedId, String username) {
        // Same call as openFeedDetailWithComments but with the comment flag false.
        FeedDetailActivity.start(context, feedId, username, false);
    }

    /**
     * 视频推荐的点击事件
     *
     * @param context
     * @param feedId
     * @param messageType
     */
    public static void openVideoOrFeed(Context context, String feedId, String messageType) {
        // The literal comes first in each equals, so a null messageType falls through both
        // branches without throwing. Any string other than "video" or "feed" also opens nothing.
        // For "video", the feed id becomes a VideoPlayEntity and the player opens with type 6.
        if ("video".equals(messageType)) {//调转视频播放界面
            VideoPlayEntity videoPlayEntity = VideoPlayEntity.getVideoInstance(feedId);
            openVideoPlay(context, 6, videoPlayEntity);
        } else if ("feed".equals(messageType)) {//跳转到feed详情界面
            openFeedDetailDefault(context, feedId);
        }
    }

    /**
     * 按动态类型打开投诉，其他类型不处理
     */
    public static void openFeedDetailByType(Context context, PmFeedEntity pmFeedEntity) {
        int type;
        // Video is checked first. For example, a video feed opens ComplaintsActivity with mode 6,
        // an image or text feed with mode 7, and a feed of any other kind returns at once without
        // starting anything.
        if (pmFeedEntity.isTypeVideo()) {
            type = 6;
        } else if (pmFeedEntity.isTypeImage() || pmFeedEntity.isTypeText()) {
            type = 7;
        } else {
            return;
        }
        openComplaints(context, pmFeedEntity.id, type);
    }

    /**
     * 打开 动态详情
     */
    public static void openFeedDetailDefault(Context context, String feedId) {
        // A null username is passed, and openFeedDetail sets the comment flag to false.
        openFeedDetail(context, feedId, null);
    }

    /**
     * 打开 投诉
     *
     * @param context 上下文
     * @param feedId  投诉id
     */
    public static void openComplaintsDefault(Context context, String feedId) {
        // Fixed mode 8. openComplaintsByType3 below differs only by passing 3.
        openComplaints(context, feedId, 8);
    }

    public static void openComplaintsByType3(Context context, String feedId) {
        openComplaints(context, feedId, 3);
    }

    /**
     * 打开 投诉
     */
    public static void openComplaints(Context context, String feedId, int mode) {
        // The id goes under key_common_id and mode under key_common_type. Within this class, the
        // callers pass mode 3, 6, 7 or 8.
        Intent intent = new Intent(context, ComplaintsActivity.class);
        intent.putExtra("key_common_id", feedId);
        intent.putExtra("key_common_type", mode);
        context.startActivity(intent);
    }

    /**
     * 打开 图片编辑
     */
    public static void openImageEdit(Context context, String mPath, int requestCode) {
        Intent intent = new Intent(context, ImageEditActivity.class);
        // The image path is the only extra, and the edited result returns through requestCode.
        intent.putExtra("key_common_string", mPath);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开 视频剪辑页面
     */
    public static void openVideoCut(Context context, String path, int requestCode) {
        Intent intent = new Intent(context, VideoCutActivity.class);
        // The path of the clip to cut goes under key_common_string, and the cut result comes back
        // through requestCode.
        intent.putExtra("key_common_string", path);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开配音
     */
    public static void openVideoDub(Context context, String path, int requestCode) {
        Intent intent = new Intent(context, VideoDubActivity.class);
        // The same single path extra as openVideoCut, started for a result.
        intent.putExtra("key_common_string", path);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开 编辑视频
     */
    public static void openVideoEdit(Context context) {
        Intent intent = new Intent(context, VideoEditActivity.class);
        // Sends no extras.
        context.startActivity(intent);
    }

    /**
     * 打开 自定义封面
     */
    public static void openVideoCover(Context context, String mPath, int requestCode) {
        Intent intent = new Intent(context, VideoCoverActivity.class);
        // The video path goes in, and the chosen cover returns through requestCode.
        intent.putExtra("key_common_string", mPath);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开 单张图片显示
     */
    public static void openSingleImageDisplay(Context context, String imageUrl, int selectPos) {
        // Wraps the single URL in a one-element list and reuses openImageDisplay with type 1 and
        // an empty avatar string. selectPos is forwarded as the id and urlIdx is fixed at 0. For
        // example, one URL and selectPos 3 give a list of size 1, id 3 and index 0.
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(imageUrl);
        openImageDisplay(context, 1, "", imgList, selectPos, 0);
    }

    /**
     * 打开 多张图片显示
     *
     * @param context   上下文
     * @param string    伪头像url
     * @param imgList   图片集合
     * @param id        对应位置id
     * @param position  图片预览对应所在位置
     * @param videoPath 视频播放的url
     * @param videoId   视频播放位置
     */
    public static void openImageDisplayWithVideoIndex(Context context, String string, ArrayList<String> imgList, int id,
                                                      int position, String videoPath, int videoId) {
        Intent intent = new Intent(context, ImageDisplayActivity.class);
        // Type is fixed at 0. Apart from the two extra video values, this fills the same keys as
        // openImageDisplay, with position going under key_common_long.
        intent.putExtra("key_common_type", 0);
        intent.putExtra("key_common_id", id);
        intent.putExtra("key_common_entity", imgList);
        intent.putExtra("key_common_string", string);
        intent.putExtra("key_common_long", position);
        intent.putExtra("key_video_inidex", videoPath);
        intent.putExtra("key_common_string_two", videoId);
        context.startActivity(intent);
    }

    /**
     * 打开 多张背景图
     */
    public static void openBgImageDisplay(Context context, ArrayList<String> imageLists, int selectPos, int
            firstPos) {
        Intent intent = new Intent(context, BgImageDisplayActivity.class);
        // selectPos goes under key_common_id, the list under key_common_entity and firstPos under
        // key_common_long, the same key layout that openImageDisplay uses for its list and
        // positions.
        intent.putExtra("key_common_id", selectPos);
        intent.putExtra("key_common_entity", imageLists);
        intent.putExtra("key_common_long", firstPos);
        context.startActivity(intent);
    }

    /**
     * 打开 多张图片显示
     *
     * @param context 上下文
     * @param type    预览图片类型
     * @param string  伪头像url
     * @param imgList 图片集合
     * @param id      对应位置id
     * @param urlIdx  图片预览对应所在位置
     */
    public static void openImageDisplay(Context context, int type, String string,
                                        ArrayList<String> imgList, int id, int urlIdx) {
        Intent intent = new Intent(context, ImageDisplayActivity.class);
        // The caller's type is forwarded as given. openSingleImageDisplay always passes 1 and
        // openImageDisplayWithVideoIndex uses 0, and the image list is sent as an ArrayList under
        // key_common_entity.
        intent.putExtra("key_common_type", type);
        intent.putExtra("key_common_id", id);
        intent.putExtra("key_common_entity", imgList);
        intent.putExtra("key_common_string", string);
        intent.putExtra("key_common_long", urlIdx);
        context.startActivity(intent);
    }

    /**
     * 打开 用户信息设置
     */
    public static void openUserInfoSetting(Context context, UserCenterInfoEntity entity) {
        Intent intent = new Intent(context, UserInfoSettingActivity.class);
        // The whole entity is sent under key_common_entity, and no result is expected back.
        intent.putExtra("key_common_entity", entity);
        context.startActivity(intent);
    }

    /**
     * 打开 草稿箱界面
     *
     * @param context 上下文
     */
    public static void openDraftBox(Context context) {
        Intent intent = new Intent(context, DraftBoxActivity.class);
        // Sends no extras.
        context.startActivity(intent);
    }

    /**
     * 打开 联系人
     */
    public static void openContacts(Context context) {
        Intent intent = new Intent(context, ContactsActivity.class);
        // Sends no extras.
        context.startActivity(intent);
    }

    /**
     * 打开 通讯录
     */
    public static void openMailList(Context context) {
        Intent intent = new Intent(context, MailListActivity.class);
        // Sends no extras.
        context.startActivity(intent);
    }

    /**
     * 打开 登录确认
     */
    public static void openLoginConfirm(Context context, OnlineClient onlineClient) {
        Intent intent = new Intent(context, LoginConfirmActivity.class);
        // The flag false plus an OnlineClient is the counterpart of openLoginConfirmWithId, which
        // sends true and a plain id string.
        intent.putExtra("key_common_boolean", false);
        intent.putExtra("key_common_entity", onlineClient);
        context.startActivity(intent);
    }

    /**
     * 打开 学校好友/校友圈
     */
    public static void openSchreFocusList(Context context, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, SchreFocusListActivity.class);
        // Every extra comes from the caller's bundle and this method adds none, so the caller must
        // fill in whatever keys SchreFocusListActivity reads.
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开网页
     *
     * @param context 上下文
     * @param bundle  传递bundle
     */
    public static void openWebViewWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The caller's bundle is copied in whole, which is the general form of openWebView for
        // pages that need more than one key.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 打开网页
     *
     * @param context 上下文
     * @param key     页面索引
     */
    public static void openWebView(Context context, int key) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The key int is the only extra. openWebViewPage40000 and openWebViewPage50000 are this
        // call with fixed keys.
        intent.putExtra("key_common_type", key);
        context.startActivity(intent);
    }

    /**
     * 打开 学校列表
     *
     * @param context      上下文
     * @param requestCode  关联id
     * @param isFromSynSns
     */
    public static void openSchoolList(Context context, int requestCode, boolean isFromSynSns) {
        Intent intent = new Intent(context, SchoolListActivity.class);
        // The boolean travels under key_common_boolean, and the chosen school returns through
        // requestCode on the casting Activity.
        intent.putExtra("key_common_boolean", isFromSynSns);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开群组资料
     */
    public static void openGroupInfo(Context context, String tid, String groupId,
                                     boolean canAddFriend) {
        // The group event is logged with groupId before the intent is built, so every call through
        // this method and its wrappers counts once. Note that groupId goes under key_common_string
        // and tid under key_common_string_two, the reverse of the parameter order.
        EventTracker.onGroupEvent(context, EventTracker.allEnterCircle, groupId);
        Intent intent = new Intent(context, GroupInfoActivity.class);
        intent.putExtra("key_common_string", groupId);
        intent.putExtra("key_common_string_two", tid);
        intent.putExtra("key_common_boolean", canAddFriend);
        context.startActivity(intent);
    }

    public static void openGroupInfoWithFlag(Context context, String tid, String groupId,
                                             boolean canAddFriend) {
        openGroupInfoSimple(context, tid, groupId);
    }

    public static void openGroupInfoWithFlagFalse(Context context, String tid, String groupId) {
        openGroupInfoWithFlag(context, tid, groupId, false);
    }

    /**
     * Shorthand for openGroupInfo with canAddFriend false, so the tracking event and extras are
     * the same as in a direct call.
     */
    public static void openGroupInfoSimple(Context context, String tid,
                                           String groupId) {
        openGroupInfo(context, tid, groupId, false);
    }

    /**
     * Builds the same launch as openGroupInfoSimple: openGroupInfo with canAddFriend false.
     */
    public static void openGroupInfoPlain(Context context, String tid,
                                          String groupId) {
        openGroupInfo(context, tid, groupId, false);
    }

    /**
     * 打开 我的群组
     *
     * @param context 上下文
     */
    public static void openMyGroupList(Context context) {
        Intent intent = new Intent(context, MyGroupListActivity.class);
        // Sends no extras.
        context.startActivity(intent);
    }

    /**
     * 打开 分享到我的群组
     *
     * @param context     上下文
     * @param requestCode 关联id
     */
    public static void openShareMyGroupList(Context context, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, ShareMyGroupListActivity.class);
        // All extras come from the caller's bundle, and the chosen group returns through
        // requestCode.
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开 聊天记录搜索
     *
     * @param context      上下文
     * @param name         搜索关键字
     * @param searchEntity
     * @param type         消息类型
     */
    public static void openMessageSearch(Context context, String name, String searchEntity, int type) {
        Intent intent = new Intent(context, MessageSearchActivity.class);
        // The keyword, the searchEntity string and the int type fill the shared string, string_two
        // and type keys.
        intent.putExtra("key_common_string", name);
        intent.putExtra("key_common_string_two", searchEntity);
        intent.putExtra("key_common_type", type);
        context.startActivity(intent);
    }

    /**
     * 打开 聊天记录搜索
     *
     * @param context 上下文
     * @param name    搜索关键字
     * @param type    消息类型
     */
    public static void openMessageSearchWithBoolean(Context context, String name, boolean value, int type) {
        Intent intent = new Intent(context, MessageSearchActivity.class);
        // Differs from openMessageSearch only by sending a boolean under key_common_boolean in
        // place of the second string. Keyword and type use the same keys.
        intent.putExtra("key_common_string", name);
        intent.putExtra("key_common_boolean", value);
        intent.putExtra("key_common_type", type);
        context.startActivity(intent);
    }

    /**
     * 打开聊天记录详情
     *
     * @param context 上下文
     * @param mName   搜索关键词
     * @param entity  消息实体类
     */
    public static void openMessageRecordDetails(Context context, String mName, IMMessage entity
            , String mName1) {
        Intent intent = new Intent(context, FindMessageRecordDetailsActivity.class);
        // The first string goes under key_common_string, and mName1 goes under key_common_id next
        // to the message entity.
        intent.putExtra("key_common_string", mName);
        intent.putExtra("key_common_entity", entity);
        intent.putExtra("key_common_id", mName1);
        context.startActivity(intent);
    }

    /**
     * 打开转发消息选择
     *
     * @param context 上下文
     * @param message 消息
     */
    public static void openForwardMessage(Context context, IMMessage message) {
        Intent intent = new Intent(context, ForwardMsgActivity.class);
        intent.putExtra("key_common_entity", message);
        // Type 6 is the value this class sends together with an IMMessage, the same pairing the
        // share launchers use.
        intent.putExtra("key_common_type", 6);
        context.startActivity(intent);
    }

    /**
     * 打开分享搜索（消息）
     *
     * @param context     上下文
     * @param message     消息
     * @param requestCode 关联id
     */
    public static void openShareInnerBySearch(Context context, IMMessage message, int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchActivity.class);
        // In this class the share, share-more and recent-contact launchers pair each entity class
        // with the same key_common_type: music 1, video 2, group 3, feed 4, topic 5, IMMessage 6,
        // contact 8, and 7 when no entity is sent. New share targets need to keep that pairing.
        intent.putExtra("key_common_entity", message);
        intent.putExtra("key_common_type", 6);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享搜索搜索群组
     *
     * @param context     上下文
     * @param groupEntity 群组实体类
     * @param requestCode 关联id
     */
    public static void openShareInnerByGroup(Context context, PGroupEntity groupEntity, int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchActivity.class);
        // A group entity goes with type 3, per the pairing noted in openShareInnerBySearch.
        intent.putExtra("key_common_entity", groupEntity);
        intent.putExtra("key_common_type", 3);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享群组到最近联系人
     *
     * @param context       上下文
     * @param entity        群组实体类
     * @param name
     * @param requestCode   关联id
     */
    public static void openRecentContactsByGroup(Context context, PGroupEntity entity,
                                                 boolean name, int requestCode) {
        Intent intent = new Intent(context, RecentContactsActivity.class);
        intent.putExtra("key_common_entity", entity);
        intent.putExtra("key_common_type", 3);
        // The boolean parameter, despite its name, is sent under key_common_boolean. The group
        // entity and type 3 follow the shared pairing.
        intent.putExtra("key_common_boolean", name);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享搜索搜索话题
     *
     * @param context     上下文
     * @param topicEntity 话题实体类
     * @param requestCode 关联id
     */
    public static void openShareInnerByTopic(Context context, PTopicEntity topicEntity, int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchActivity.class);
        // A topic entity goes with type 5.
        intent.putExtra("key_common_entity", topicEntity);
        intent.putExtra("key_common_type", 5);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享搜索搜索视频
     *
     * @param context     上下文
     * @param videoEntity 视频实体类
     * @param requestCode 关联id
     */
    public static void openShareInnerByVideo(Context context, PVideoEntity videoEntity, int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchActivity.class);
        // A video entity goes with type 2.
        intent.putExtra("key_common_entity", videoEntity);
        intent.putExtra("key_common_type", 2);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享搜索搜索动态
     *
     * @param context     上下文
     * @param feedEntity  动态实体类
     * @param requestCode 关联id
     */
    public static void openShareInnerByFeed(Context context, PmFeedEntity feedEntity, int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchActivity.class);
        // A feed entity goes with type 4.
        intent.putExtra("key_common_entity", feedEntity);
        intent.putExtra("key_common_type", 4);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享搜索搜索音乐
     *
     * @param context     上下文
     * @param musicEntity 音乐实体类
     * @param requestCode 关联id
     */
    public static void openShareInnerByMusic(Context context, PmMusicEntity musicEntity, int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchActivity.class);
        // A music entity goes with type 1.
        intent.putExtra("key_common_entity", musicEntity);
        intent.putExtra("key_common_type", 1);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void openShareInnerByContact(Context context, PmContactsUserInfoResultEntity entity, int i) {
        // A contact entity goes with type 8. The int parameter is the request code passed to
        // startActivityForResult.
        Intent intent = new Intent(context, ShareInnerBySearchActivity.class);
        intent.putExtra("key_common_entity", entity);
        intent.putExtra("key_common_type", 8);
        ((Activity) context).startActivityForResult(intent, i);
    }

    /**
     * 打开最近的联系人
     */
    public static void openRecentContactsByContact(Context context, PmContactsUserInfoResultEntity entity) {
        Intent intent = new Intent(context, RecentContactsActivity.class);
        // Same contact-with-8 pairing, but this starts without a request code, so no result comes
        // back to the caller.
        intent.putExtra("key_common_entity", entity);
        intent.putExtra("key_common_type", 8);
        context.startActivity(intent);
    }

    /**
     * 打开最近的联系人并分享动态
     */
    public static void openRecentContactsByFeed(Context context, PmFeedEntity entity) {
        Intent intent = new Intent(context, RecentContactsActivity.class);
        // A feed with type 4, started with no request code and so no result, unlike the
        // result-returning share launchers.
        intent.putExtra("key_common_entity", entity);
        intent.putExtra("key_common_type", 4);
        context.startActivity(intent);
    }

    /**
     * 打开分享搜索搜索更多
     *
     * @param context     上下文
     * @param requestCode 关联id
     */
    public static void openShareInnerMore(Context context, String title, int type, int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchMoreActivity.class);
        // The caller's type goes under key_common_id, because key_common_type is fixed at 7, the
        // value used when no entity comes along.
        intent.putExtra("key_common_id", type);
        intent.putExtra("key_common_string", title);
        intent.putExtra("key_common_type", 7);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享搜索搜索更多
     *
     * @param context     上下文
     * @param name        关联名称
     * @param requestCode 关联id
     */
    public static void openShareInnerMoreWithFeed(Context context, String title, int type, PmFeedEntity name,
                                                  int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchMoreActivity.class);
        // Same layout as openShareInnerMore with a feed entity, so key_common_type becomes 4 while
        // the caller's type stays under key_common_id.
        intent.putExtra("key_common_id", type);
        intent.putExtra("key_common_entity", name);
        intent.putExtra("key_common_string", title);
        intent.putExtra("key_common_type", 4);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享搜索搜索更多
     *
     * @param context     上下文
     * @param name        关联名称
     * @param requestCode 关联id
     */
    public static void openShareInnerMoreWithGroup(Context context, String title, int type, PGroupEntity name,
                                                   int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchMoreActivity.class);
        // Group variant of the share-more layout, with type 3.
        intent.putExtra("key_common_id", type);
        intent.putExtra("key_common_entity", name);
        intent.putExtra("key_common_string", title);
        intent.putExtra("key_common_type", 3);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享搜索搜索更多
     *
     * @param context     上下文
     * @param name        关联名称
     * @param requestCode 关联id
     */
    public static void openShareInnerMoreWithTopic(Context context, String title, int type, PTopicEntity name,
                                                   int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchMoreActivity.class);
        // Topic variant of the share-more layout, with type 5.
        intent.putExtra("key_common_id", type);
        intent.putExtra("key_common_entity", name);
        intent.putExtra("key_common_string", title);
        intent.putExtra("key_common_type", 5);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享搜索搜索更多
     *
     * @param context     上下文
     * @param name        关联名称
     * @param requestCode 关联id
     */
    public static void openShareInnerMoreWithVideo(Context context, String title, int type, PVideoEntity name,
                                                   int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchMoreActivity.class);
        // Video variant of the share-more layout, with type 2.
        intent.putExtra("key_common_id", type);
        intent.putExtra("key_common_entity", name);
        intent.putExtra("key_common_string", title);
        intent.putExtra("key_common_type", 2);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享搜索搜索更多
     *
     * @param context     上下文
     * @param name        音乐实体类
     * @param requestCode 关联id
     */
    public static void openShareInnerMoreWithMusic(Context context, String title, int type, PmMusicEntity name,
                                                   int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchMoreActivity.class);
        // Music variant of the share-more layout, with type 1.
        intent.putExtra("key_common_id", type);
        intent.putExtra("key_common_entity", name);
        intent.putExtra("key_common_string", title);
        intent.putExtra("key_common_type", 1);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享搜索搜索更多
     *
     * @param context     上下文
     * @param name        联系人实体类
     * @param requestCode 关联id
     */
    public static void openShareInnerMoreWithContact(Context context, String title, int type,
                                                     PmContactsUserInfoResultEntity name, int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchMoreActivity.class);
        // Contact variant of the share-more layout, with type 8.
        intent.putExtra("key_common_id", type);
        intent.putExtra("key_common_entity", name);
        intent.putExtra("key_common_string", title);
        intent.putExtra("key_common_type", 8);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享搜索搜索更多
     *
     * @param context     上下文
     * @param msgEntity   消息实体类
     * @param requestCode 关联id
     */
    public static void openShareInnerMoreWithMessage(Context context, String title, int type, IMMessage msgEntity,
                                                     int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchMoreActivity.class);
        // Message variant of the share-more layout, with type 6.
        intent.putExtra("key_common_id", type);
        intent.putExtra("key_common_entity", msgEntity);
        intent.putExtra("key_common_string", title);
        intent.putExtra("key_common_type", 6);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开站内分享
     *
     * @param context     上下文
     * @param requestCode 关联id
     */
    public static void openShareInner(Context context, int requestCode) {
        Intent intent = new Intent(context, ShareInnerActivity.class);
        // Type 7 with no entity, plus a true flag under key_common_boolean. The share result
        // returns through requestCode.
        intent.putExtra("key_common_type", 7);
        intent.putExtra("key_common_boolean", true);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开分享搜索
     *
     * @param context     上下文
     * @param requestCode 关联id
     */
    public static void openShareInnerBySearchType7(Context context, int requestCode) {
        Intent intent = new Intent(context, ShareInnerBySearchActivity.class);
        // Same type 7 without an entity, but aimed at the search screen and without the boolean
        // flag that openShareInner sends.
        intent.putExtra("key_common_type", 7);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开点赞消息
     *
     * @param context     上下文
     * @param id
     * @param type
     * @param title       消息标题
     * @param contactName 联系人昵称
     */
    public static void openLikeMessage(Context context, String id, int type, String title, String contactName) {
        Intent intent = new Intent(context, LikeMessageActivity.class);
        // Four values go out: id, int type, title and contact name, filling the string, type,
        // string_two and string_three keys.
        intent.putExtra("key_common_string", id);
        intent.putExtra("key_common_type", type);
        intent.putExtra("key_common_string_two", title);
        intent.putExtra("key_common_string_three", contactName);
        context.startActivity(intent);
    }

    /**
     * 打开最近的联系人并携带信息
     */
    public static void openRecentContactsWithMedia(Context context, String id, String headImage,
                                                   String nickname, String messageType, String videoUrl,
                                                   String schoolId, String schoolName, double useCount) {
        // messageType picks the entity. For example, "music" builds a PmMusicEntity with type 1,
        // where nickname becomes name, headImage becomes cover, videoUrl becomes url and useCount
        // becomes use_count. "topic" builds a PTopicEntity with type 5 and the school fields.
        // Anything else, null included, builds a PVideoEntity with type 2, storing id in its
        // content field.
        Intent intent = new Intent(context, RecentContactsActivity.class);
        int type;
        if ("music".equals(messageType)) {//音乐音频
            type = 1;
            PmMusicEntity musicEntity = new PmMusicEntity();
            musicEntity.id = id;
            musicEntity.name = nickname;
            musicEntity.cover = headImage;
            musicEntity.url = videoUrl;
            musicEntity.use_count = useCount;
            intent.putExtra("key_common_entity", musicEntity);
        } else if ("topic".equals(messageType)) {//话题
            type = 5;
            PTopicEntity videoEntity = new PTopicEntity();
            videoEntity.id = id;
            videoEntity.name = nickname;
            videoEntity.pic_url = headImage;
            videoEntity.schoolId = schoolId;
            videoEntity.schoolName = schoolName;
            intent.putExtra("key_common_entity", videoEntity);
        } else {//其他的都算视频
            type = 2;
            PVideoEntity videoEntity = new PVideoEntity();
            videoEntity.content = id;
            videoEntity.img_url = headImage;
            videoEntity.nickname = nickname;
            videoEntity.messageType = messageType;
            intent.putExtra("key_common_entity", videoEntity);
        }
        // The type is written once after the branches, so it always matches the entity chosen
        // above. schoolId and schoolName are only used on the topic path, and videoUrl and
        // useCount only on the music path.
        intent.putExtra("key_common_type", type);
        context.startActivity(intent);
    }

    /**
     * 打开 联系人与群聊记录
     */
    public static void openContactsAndGroupRecord(Context context, String type, PMessageRecordListEntity entity, int position) {
        Intent intent = new Intent(context, FindContactsAndGroupRecordActivity.class);
        intent.putExtra("key_common_string", type);
        intent.putExtra("key_common_entity", entity);
        intent.putExtra("key_common_type", position);
        // The int passed as position goes under key_common_type, next to the type string under
        // key_common_string and the record entity.
        context.startActivity(intent);

    }

    /**
     * 打开 互动消息
     */
    public static void openInteraction(Context context, int position) {
        Intent intent = new Intent(context, InteractionActivity.class);
        // position is sent as key_common_type, the only extra.
        intent.putExtra("key_common_type", position);
        context.startActivity(intent);

    }

    /**
     * 打开 拍摄页
     */
    public static void openVideoRecord(Context context) {
        // Sends no extras. The topic and music entries below reach this method after writing their
        // VideoRecordController fields.
        context.startActivity(new Intent(context, VideoRecordActivity.class));
    }

    /**
     * 以话题进入拍摄页
     */
    public static void openVideoRecordWithTopic(Context context, PTopicEntity entity) {
        // The topic values are written to static VideoRecordController fields before the record
        // screen starts, so they are set by the time it opens. They are shared state that stays
        // after this call, and this method leaves the music fields untouched.
        VideoRecordController.topicId = entity.id;
        VideoRecordController.topicName = entity.name;
        VideoRecordController.topicSchoolName = entity.schoolName;
        VideoRecordController.topicSchoolId = entity.schoolId;
        VideoRecordController.comeMode = VideoRecordController.ComeMode.TOPIC;
        openVideoRecord(context);
    }

    /**
     * 以音乐进入拍摄页，时长换算为毫秒
     */
    public static void openVideoRecordWithMusic(Context context, PmMusicEntity entity) {
        VideoRecordController.musicId = entity.id;
        VideoRecordController.musicPath = entity.musicPath;
        VideoRecordController.musicName = entity.name;
        // The duration is converted from seconds to milliseconds. For example, duration_int 15
        // gives musicDuration 15000. The fields are set before comeMode switches to MUSIC and
        // before the screen opens.
        VideoRecordController.musicDuration = entity.duration_int * 1000;
        VideoRecordController.comeMode = VideoRecordController.ComeMode.MUSIC;
        openVideoRecord(context);
    }

    /**
     * 打开 拍摄页
     */
    public static void openVideoRecordForResult(Context context, int type, int requestCode) {
        Intent intent = new Intent(context, VideoRecordActivity.class);
        // Unlike openVideoRecord, this sends an int type and expects a result, and it writes no
        // VideoRecordController fields.
        intent.putExtra("key_common_type", type);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * 打开音乐选择
     */
    public static void openMusicForResult(Context context, int requestCode) {
        // Sends no extras. The chosen music returns through requestCode on the casting Activity.
        Intent intent = new Intent(context, MusicActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void openTopic(Context context, String title, String id) {
        Intent intent = new Intent(context, TopicActivity.class);
        // The title string is sent under key_topic_id and the id under key_common_id, so the
        // receiver reads the title from the key named for the id.
        intent.putExtra("key_topic_id", title);
        intent.putExtra("key_common_id", id);
        context.startActivity(intent);
    }

    /**
     * 打开音乐详情
     */
    public static void openMusicDetails(Context context, String tid) {
        Intent intent = new Intent(context, MusicDetailsActivity.class);
        // The tid parameter is the only extra, under key_common_id.
        intent.putExtra("key_common_id", tid);
        context.startActivity(intent);
    }

    /**
     * 跳转到视频播放页面
     *
     * @param context
     */
    public static void openFeedVideoPlay(Context context, PmFeedEntity entity) {
        // FeedVideoPlayActivity.start builds the intent from the feed entity.
        FeedVideoPlayActivity.start(context, entity);
    }

    /**
     * 打开视频预览页面
     */
    public static void openVideoSimplePreview(Context context, String path) {
        Intent intent = new Intent(context, VideoSimplePreviewActivity.class);
        // The local file or URL path is the only extra, and no result comes back.
        intent.putExtra("key_common_string", path);
        context.startActivity(intent);
    }
}
