/*
 * Declares one void inject overload for each activity screen of the app, in loose groups: main and
 * login screens, profile and settings, groups, messages, music, search and feeds. Each overload
 * takes the activity instance itself and returns nothing, so whatever an implementation does lands
 * on that instance's members. Java picks the overload from the argument's compile-time type, so
 * the caller must pass a reference typed as its concrete activity class. No overload takes a
 * shared supertype, so a new screen needs its own overload here.
 */
package net.pellara.pm.injection;

import net.pellara.pm.ui.activity.AboutActivity;
import net.pellara.pm.ui.activity.AtFriendActivity;
import net.pellara.pm.ui.activity.BackgroundEditActivity;
import net.pellara.pm.ui.activity.BgImageDisplayActivity;
import net.pellara.pm.ui.activity.BindPhoneActivity;
import net.pellara.pm.ui.activity.BlacklistActivity;
import net.pellara.pm.ui.activity.BusinessCardActivity;
import net.pellara.pm.ui.activity.ContactsActivity;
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
import net.pellara.pm.ui.activity.FindMoreGroupActivity;
import net.pellara.pm.ui.activity.FindMoreGroupPostingsActivity;
import net.pellara.pm.ui.activity.FindSchoolActivity;
import net.pellara.pm.ui.activity.FocusListActivity;
import net.pellara.pm.ui.activity.FriendsActivity;
import net.pellara.pm.ui.activity.GroupAddFriendsActivity;
import net.pellara.pm.ui.activity.GroupAdminActivity;
import net.pellara.pm.ui.activity.GroupCardEditActivity;
import net.pellara.pm.ui.activity.GroupCreateActivity;
import net.pellara.pm.ui.activity.GroupDisplaySettingActivity;
import net.pellara.pm.ui.activity.GroupHandlerActivity;
import net.pellara.pm.ui.activity.GroupHomePageActivity;
import net.pellara.pm.ui.activity.GroupInfoActivity;
import net.pellara.pm.ui.activity.GroupJoinActivity;
import net.pellara.pm.ui.activity.GroupMemberActivity;
import net.pellara.pm.ui.activity.GroupMessageListActivity;
import net.pellara.pm.ui.activity.GroupSettingActivity;
import net.pellara.pm.ui.activity.GroupTransferActivity;
import net.pellara.pm.ui.activity.HotMusicActivity;
import net.pellara.pm.ui.activity.InteractionActivity;
import net.pellara.pm.ui.activity.LikeMessageActivity;
import net.pellara.pm.ui.activity.LoginActivity;
import net.pellara.pm.ui.activity.LoginConfirmActivity;
import net.pellara.pm.ui.activity.MailListActivity;
import net.pellara.pm.ui.activity.MessageDetailActivity;
import net.pellara.pm.ui.activity.MusicActivity;
import net.pellara.pm.ui.activity.MusicDetailsActivity;
import net.pellara.pm.ui.activity.MusicSearchActivity;
import net.pellara.pm.ui.activity.MyGroupListActivity;
import net.pellara.pm.ui.activity.MyQRCodeActivity;
import net.pellara.pm.ui.activity.NicknameEditActivity;
import net.pellara.pm.ui.activity.NotesActivity;
import net.pellara.pm.ui.activity.NotificationSettingsActivity;
import net.pellara.pm.ui.activity.PrivacySettingsActivity;
import net.pellara.pm.ui.activity.QRCodeScanActivity;
import net.pellara.pm.ui.activity.RecentContactsActivity;
import net.pellara.pm.ui.activity.SchreFocusListActivity;
import net.pellara.pm.ui.activity.ShareMyGroupListActivity;
import net.pellara.pm.ui.activity.ShieldListActivity;
import net.pellara.pm.ui.activity.SignatureEditActivity;
import net.pellara.pm.ui.activity.SystemMessageActivity;
import net.pellara.pm.ui.activity.TopicActivity;
import net.pellara.pm.ui.activity.UpDateRemarksNameActivity;
import net.pellara.pm.ui.activity.UserInfoActivity;
import net.pellara.pm.ui.activity.UserInfoPreSettingActivity;
import net.pellara.pm.ui.activity.UserInfoSettingActivity;
import net.pellara.pm.ui.activity.main.MainActivity;
import net.pellara.pm.ui.activity.main.SplashActivity;

/**
 * None of these overloads has a default body, so a class implementing this interface must
 * implement each one, and every overload added here must be added there too.
 */
public interface ActivityInjector {
    /**
     * MainActivity and SplashActivity are imported from the main subpackage; every other parameter
     * type comes from the flat activity package.
     */
    void inject(MainActivity activity);

    /**
     * If a subclass of one of these activities is passed, Java resolves to the overload of its
     * nearest listed ancestor, so the subclass gets no overload of its own unless one is added.
     */
    void inject(QRCodeScanActivity activity);

    void inject(SplashActivity activity);

    /**
     * LoginActivity and LoginConfirmActivity, further down, are separate overloads; each screen
     * must call the one that matches its own class.
     */
    void inject(LoginActivity activity);

    void inject(UserInfoActivity activity);

    void inject(BgImageDisplayActivity activity);

    void inject(PrivacySettingsActivity activity);

    void inject(NotificationSettingsActivity activity);

    void inject(ShieldListActivity activity);

    void inject(BlacklistActivity activity);

    void inject(FeedbackActivity activity);

    void inject(AboutActivity activity);

    void inject(EditInfoActivity activity);

    void inject(NicknameEditActivity activity);

    void inject(SignatureEditActivity activity);

    void inject(NotesActivity activity);

    void inject(FocusListActivity activity);

    /**
     * SchreFocusListActivity has its own overload next to FocusListActivity; should one class
     * extend the other, Java chooses the more specific overload.
     */
    void inject(SchreFocusListActivity activity);

    void inject(SystemMessageActivity activity);

    void inject(MessageDetailActivity activity);

    void inject(LoginConfirmActivity activity);

    void inject(MyGroupListActivity activity);

    /**
     * ShareMyGroupListActivity likewise stands apart from MyGroupListActivity above, so passing
     * either one picks its own method.
     */
    void inject(ShareMyGroupListActivity activity);

    void inject(BindPhoneActivity activity);

    void inject(FriendsActivity activity);

    /**
     * Group screens run from here to GroupHandlerActivity, with a few user screens such as
     * UserInfoSettingActivity and UserInfoPreSettingActivity placed among them.
     */
    void inject(GroupInfoActivity activity); // 群信息

    void inject(GroupMemberActivity activity);

    void inject(GroupAddFriendsActivity activity); // 邀请群成员

    void inject(UserInfoSettingActivity activity); // 用户信息设置界面

    void inject(GroupCreateActivity activity); // 创建群聊

    void inject(GroupMessageListActivity activity); // 群聊列表 消息

    void inject(GroupTransferActivity activity); // 群转让

    void inject(GroupCardEditActivity activity); // 名片 编辑

    void inject(GroupDisplaySettingActivity activity);

    void inject(GroupSettingActivity activity); // 群设置

    void inject(GroupAdminActivity activity); // 群管理员

    void inject(GroupHomePageActivity activity); // 群主页

    void inject(UserInfoPreSettingActivity activity); // 用户预设置

    void inject(GroupJoinActivity activity);

    void inject(GroupHandlerActivity activity);

    void inject(MailListActivity activity); // 个人通讯录

    void inject(BackgroundEditActivity activity); // 背景 编辑

    void inject(BusinessCardActivity activity); // 个人名片

    /**
     * HotMusicActivity and MusicActivity open the music screens; MusicSearchActivity and
     * MusicDetailsActivity appear at the very end of the interface.
     */
    void inject(HotMusicActivity activity);

    void inject(MusicActivity activity);

    void inject(RecentContactsActivity activity); // 最近联系人

    void inject(MyQRCodeActivity activity); // 二维码

    void inject(UpDateRemarksNameActivity activity); // 更新备注名

    void inject(LikeMessageActivity activity); // 点赞消息记录

    void inject(FansMessageActivity activity); // 新粉丝消息记录

    void inject(AtFriendActivity activity); // 艾特好友

    /**
     * Search screens run from here to FindGroupMemberActivity; FindMoreGroupActivity and the two
     * postings searches come later, among the feed screens.
     */
    void inject(FindMessageRecordActivity activity);

    void inject(FindSchoolActivity activity);

    void inject(FindGroupAndFriendsActivity activity); // 群/ 好友列表

    void inject(FindFriendsActivity activity);

    void inject(FindContactsAndGroupRecordActivity activity);

    void inject(FindGroupMemberActivity activity);

    void inject(ContactsActivity activity);

    /**
     * FeedDetailActivity, FeedCommentsActivity and FeedVideoPlayActivity each have their own
     * overload, so each of those screens makes its own call.
     */
    void inject(FeedDetailActivity activity);

    void inject(FindMoreGroupActivity activity); //群列表界面

    void inject(FindGroupPostingsActivity activity); //查看某群或好友主贴消息

    void inject(FindMoreGroupPostingsActivity activity); // 圈子主贴列表

    void inject(FeedCommentsActivity activity); //评论列表

    void inject(InteractionActivity activity); //互动

    void inject(FeedVideoPlayActivity activity);

    void inject(TopicActivity activity); // 互动话题

    void inject(MusicSearchActivity activity);

    /**
     * This is the last overload; passing an activity type absent from this list fails to compile
     * unless the reference is typed as one of the listed classes.
     */
    void inject(MusicDetailsActivity activity); //音乐详情页
}
