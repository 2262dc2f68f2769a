/*
 * Connects each screen activity to the presenter it needs. A Builder collects an ActivityModule
 * and an AppComponent. The private constructor then builds every presenter provider and every
 * per-activity members injector once, and each inject overload later passes an activity to its
 * stored injector. Construction runs in two ordered passes, because several providers built in the
 * first pass are also used by injectors created in the second. Where one presenter type serves
 * several screens, a single provider is shared; the widest case feeds six activities. Only the
 * activity provider is wrapped in DoubleCheck; every presenter provider is stored exactly as its
 * factory returns it.
 */
package net.pellara.pm.injection;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.pellara.pm.injection.module.ActivityModule;
import net.pellara.pm.injection.module.ActivityProvidesFactory;
import net.pellara.pm.presenter.AccountAdvicePresenter;
import net.pellara.pm.presenter.AccountAdvicePresenterFactory;
import net.pellara.pm.presenter.AccountConfigPresenter;
import net.pellara.pm.presenter.AccountConfigPresenterFactory;
import net.pellara.pm.presenter.AccountContactConfigPresenter;
import net.pellara.pm.presenter.AccountContactConfigPresenterFactory;
import net.pellara.pm.presenter.AccountInfoPresenter;
import net.pellara.pm.presenter.AccountInfoPresenterFactory;
import net.pellara.pm.presenter.BackgroundListPresenter;
import net.pellara.pm.presenter.BackgroundListPresenterFactory;
import net.pellara.pm.presenter.BlacklistPresenter;
import net.pellara.pm.presenter.BlacklistPresenterFactory;
import net.pellara.pm.presenter.BlockedAccountsPresenter;
import net.pellara.pm.presenter.BlockedAccountsPresenterFactory;
import net.pellara.pm.presenter.ChatActionPresenter;
import net.pellara.pm.presenter.ChatActionPresenterFactory;
import net.pellara.pm.presenter.CommentPresenter;
import net.pellara.pm.presenter.CommentPresenterFactory;
import net.pellara.pm.presenter.ContactsPresenter;
import net.pellara.pm.presenter.ContactsPresenterFactory;
import net.pellara.pm.presenter.ContactsSyncPresenter;
import net.pellara.pm.presenter.ContactsSyncPresenterFactory;
import net.pellara.pm.presenter.FollowPresenter;
import net.pellara.pm.presenter.FollowPresenterFactory;
import net.pellara.pm.presenter.FriendFansPresenter;
import net.pellara.pm.presenter.GroupSettingsPresenterFactory;
import net.pellara.pm.presenter.GroupAdminPresenter;
import net.pellara.pm.presenter.GroupAdminPresenterFactory;
import net.pellara.pm.presenter.GroupDetailPresenter;
import net.pellara.pm.presenter.GroupDetailPresenter_MembersInjector;
import net.pellara.pm.presenter.GroupDisplaySettingPresenter;
import net.pellara.pm.presenter.GroupDisplaySettingPresenterFactory;
import net.pellara.pm.presenter.GroupFeedPresenter;
import net.pellara.pm.presenter.GroupFeedPresenterFactory;
import net.pellara.pm.presenter.GroupInfoPresenter;
import net.pellara.pm.presenter.GroupInfoPresenterFactory;
import net.pellara.pm.presenter.GroupJoinApplyPresenter;
import net.pellara.pm.presenter.GroupJoinApplyPresenterFactory;
import net.pellara.pm.presenter.GroupManagePresenter;
import net.pellara.pm.presenter.GroupManagePresenterFactory;
import net.pellara.pm.presenter.GroupMemberListPresenter;
import net.pellara.pm.presenter.GroupMemberListPresenterFactory;
import net.pellara.pm.presenter.GroupDetailSimplePresenter;
import net.pellara.pm.presenter.GroupDetailSimplePresenterFactory;
import net.pellara.pm.presenter.GroupMemberSearchPresenter;
import net.pellara.pm.presenter.GroupMemberSearchPresenterFactory;
import net.pellara.pm.presenter.GroupNicknamePresenter;
import net.pellara.pm.presenter.GroupNicknamePresenterFactory;
import net.pellara.pm.presenter.GroupNoticePresenter;
import net.pellara.pm.presenter.GroupNoticePresenterFactory;
import net.pellara.pm.presenter.GroupPostPresenter;
import net.pellara.pm.presenter.GroupPostPresenterFactory;
import net.pellara.pm.presenter.GroupPresenter;
import net.pellara.pm.presenter.GroupPresenterFactory;
import net.pellara.pm.presenter.ImNotePresenter;
import net.pellara.pm.presenter.ImNotePresenterFactory;
import net.pellara.pm.presenter.InteractiveListPresenter;
import net.pellara.pm.presenter.InteractiveListPresenterFactory;
import net.pellara.pm.presenter.LoginPresenter;
import net.pellara.pm.presenter.LoginPresenterFactory;
import net.pellara.pm.presenter.MusicCategoryPresenter;
import net.pellara.pm.presenter.MusicCategoryPresenterFactory;
import net.pellara.pm.presenter.MusicDetailPresenter;
import net.pellara.pm.presenter.MusicDetailPresenterFactory;
import net.pellara.pm.presenter.MusicListPresenter;
import net.pellara.pm.presenter.MusicListPresenterFactory;
import net.pellara.pm.presenter.NicknamePresenter;
import net.pellara.pm.presenter.NicknamePresenterFactory;
import net.pellara.pm.presenter.PlaceholderPresenter;
import net.pellara.pm.presenter.PlaceholderPresenterFactory;
import net.pellara.pm.presenter.ProfileBackgroundPresenter;
import net.pellara.pm.presenter.PresenterFactory;
import net.pellara.pm.presenter.ProfilePresenter;
import net.pellara.pm.presenter.ProfilePresenterFactory;
import net.pellara.pm.presenter.QrCodePresenter;
import net.pellara.pm.presenter.QrCodePresenterFactory;
import net.pellara.pm.presenter.QrcodeDecodePresenter;
import net.pellara.pm.presenter.QrcodeDecodePresenterFactory;
import net.pellara.pm.presenter.QrcodeLoginPresenter;
import net.pellara.pm.presenter.QrcodeLoginPresenterFactory;
import net.pellara.pm.presenter.RecommendUserPresenter;
import net.pellara.pm.presenter.RecommendUserPresenterFactory;
import net.pellara.pm.presenter.MessageRecordPresenter;
import net.pellara.pm.presenter.MessageRecordPresenterFactory;
import net.pellara.pm.presenter.RemarkPresenter;
import net.pellara.pm.presenter.RemarkPresenterFactory;
import net.pellara.pm.presenter.SearchPresenter;
import net.pellara.pm.presenter.SearchPresenterFactory;
import net.pellara.pm.presenter.ShareDispatchPresenter;
import net.pellara.pm.presenter.SharePresenterMembersInjector;
import net.pellara.pm.presenter.SystemNoticePresenter;
import net.pellara.pm.presenter.SystemNoticePresenterFactory;
import net.pellara.pm.presenter.UniversityPresenter;
import net.pellara.pm.presenter.UniversityPresenterFactory;
import net.pellara.pm.presenter.UpvoteListPresenter;
import net.pellara.pm.presenter.UpvoteListPresenterFactory;
import net.pellara.pm.presenter.UserDetailPresenter;
import net.pellara.pm.presenter.UserDetailPresenterFactory;
import net.pellara.pm.presenter.VersionCheckPresenter;
import net.pellara.pm.presenter.VersionCheckPresenterFactory;
import net.pellara.pm.presenter.VisitorLoginPresenter;
import net.pellara.pm.presenter.VisitorLoginPresenterFactory;
import net.pellara.pm.ui.activity.AboutActivity;
import net.pellara.pm.ui.activity.AboutActivity_MembersInjector;
import net.pellara.pm.ui.activity.AtFriendActivity;
import net.pellara.pm.ui.activity.AtFriendActivityInjector;
import net.pellara.pm.ui.activity.BackgroundEditActivity;
import net.pellara.pm.ui.activity.BackgroundEditActivityMembersInjector;
import net.pellara.pm.ui.activity.BgImageDisplayActivity;
import net.pellara.pm.ui.activity.BgImageDisplayActivityMembersInjector;
import net.pellara.pm.ui.activity.BindPhoneActivity;
import net.pellara.pm.ui.activity.BindPhoneActivityMembersInjector;
import net.pellara.pm.ui.activity.BlacklistActivity;
import net.pellara.pm.ui.activity.BlacklistActivityMembersInjector;
import net.pellara.pm.ui.activity.BusinessCardActivity;
import net.pellara.pm.ui.activity.BusinessCardActivityMembersInjector;
import net.pellara.pm.ui.activity.ContactsActivity;
import net.pellara.pm.ui.activity.ContactsActivityMembersInjector;
import net.pellara.pm.ui.activity.EditInfoActivity;
import net.pellara.pm.ui.activity.EditInfoActivityMembersInjector;
import net.pellara.pm.ui.activity.FansMessageActivity;
import net.pellara.pm.ui.activity.FansMessageActivityMembersInjector;
import net.pellara.pm.ui.activity.FeedCommentsActivity;
import net.pellara.pm.ui.activity.FeedCommentsActivityMembersInjector;
import net.pellara.pm.ui.activity.FeedDetailActivity;
import net.pellara.pm.ui.activity.FeedDetailActivityMembersInjector;
import net.pellara.pm.ui.activity.FeedVideoPlayActivity;
import net.pellara.pm.ui.activity.FeedVideoPlayActivityMembersInjector;
import net.pellara.pm.ui.activity.FeedbackActivity;
import net.pellara.pm.ui.activity.FeedbackActivityMembersInjector;
import net.pellara.pm.ui.activity.FindContactsAndGroupRecordActivity;
import net.pellara.pm.ui.activity.FindContactsAndGroupRecordActivityMembersInjector;
import net.pellara.pm.ui.activity.FindFriendsActivity;
import net.pellara.pm.ui.activity.FindFriendsActivityMembersInjector;
import net.pellara.pm.ui.activity.FindGroupAndFriendsActivity;
import net.pellara.pm.ui.activity.FindGroupAndFriendsActivityMembersInjector;
import net.pellara.pm.ui.activity.FindGroupMemberActivity;
import net.pellara.pm.ui.activity.FindGroupMemberActivityMembersInjector;
import net.pellara.pm.ui.activity.FindGroupPostingsActivity;
import net.pellara.pm.ui.activity.FindGroupPostingsActivityMembersInjector;
import net.pellara.pm.ui.activity.FindMessageRecordActivity;
import net.pellara.pm.ui.activity.FindMessageRecordActivityMembersInjector;
import net.pellara.pm.ui.activity.FindMoreGroupActivity;
import net.pellara.pm.ui.activity.FindMoreGroupActivityInjector;
import net.pellara.pm.ui.activity.FindMoreGroupPostingsActivity;
import net.pellara.pm.ui.activity.FindMoreGroupPostingsActivityInjector;
import net.pellara.pm.ui.activity.FindSchoolActivity;
import net.pellara.pm.ui.activity.FindSchoolActivityInjector;
import net.pellara.pm.ui.activity.FocusListActivity;
import net.pellara.pm.ui.activity.FocusListActivityInjector;
import net.pellara.pm.ui.activity.FriendsActivity;
import net.pellara.pm.ui.activity.FriendsActivityInjector;
import net.pellara.pm.ui.activity.GroupAddFriendsActivity;
import net.pellara.pm.ui.activity.GroupAddFriendsActivity_MembersInjector;
import net.pellara.pm.ui.activity.GroupAdminActivity;
import net.pellara.pm.ui.activity.GroupAdminActivityInjector;
import net.pellara.pm.ui.activity.GroupCardEditActivity;
import net.pellara.pm.ui.activity.GroupCardEditActivityInjector;
import net.pellara.pm.ui.activity.GroupCreateActivity;
import net.pellara.pm.ui.activity.GroupCreateActivityInjector;
import net.pellara.pm.ui.activity.GroupDisplaySettingActivity;
import net.pellara.pm.ui.activity.GroupDisplaySettingActivityInjector;
import net.pellara.pm.ui.activity.GroupHandlerActivity;
import net.pellara.pm.ui.activity.GroupHandlerActivityInjector;
import net.pellara.pm.ui.activity.GroupHomePageActivity;
import net.pellara.pm.ui.activity.GroupHomePageActivityInjector;
import net.pellara.pm.ui.activity.GroupInfoActivity;
import net.pellara.pm.ui.activity.GroupInfoActivityInjector;
import net.pellara.pm.ui.activity.GroupJoinActivity;
import net.pellara.pm.ui.activity.GroupJoinActivityInjector;
import net.pellara.pm.ui.activity.GroupMemberActivity;
import net.pellara.pm.ui.activity.GroupMemberActivityInjector;
import net.pellara.pm.ui.activity.GroupMessageListActivity;
import net.pellara.pm.ui.activity.GroupMessageListActivityInjector;
import net.pellara.pm.ui.activity.GroupSettingActivity;
import net.pellara.pm.ui.activity.GroupSettingActivityInjector;
import net.pellara.pm.ui.activity.GroupTransferActivity;
import net.pellara.pm.ui.activity.GroupTransferActivityInjector;
import net.pellara.pm.ui.activity.HotMusicActivity;
import net.pellara.pm.ui.activity.HotMusicActivityInjector;
import net.pellara.pm.ui.activity.InteractionActivity;
import net.pellara.pm.ui.activity.InteractionActivityInjector;
import net.pellara.pm.ui.activity.LikeMessageActivity;
import net.pellara.pm.ui.activity.LikeMessageActivityInjector;
import net.pellara.pm.ui.activity.LoginActivity;
import net.pellara.pm.ui.activity.LoginActivityInjector;
import net.pellara.pm.ui.activity.LoginConfirmActivity;
import net.pellara.pm.ui.activity.LoginConfirmActivityInjector;
import net.pellara.pm.ui.activity.MailListActivity;
import net.pellara.pm.ui.activity.MailListActivityInjector;
import net.pellara.pm.ui.activity.MessageDetailActivity;
import net.pellara.pm.ui.activity.MessageDetailActivityInjector;
import net.pellara.pm.ui.activity.MusicActivity;
import net.pellara.pm.ui.activity.MusicActivityInjector;
import net.pellara.pm.ui.activity.MusicDetailsActivity;
import net.pellara.pm.ui.activity.MusicDetailsActivityInjector;
import net.pellara.pm.ui.activity.MusicSearchActivity;
import net.pellara.pm.ui.activity.MusicSearchActivityInjector;
import net.pellara.pm.ui.activity.MyGroupListActivity;
import net.pellara.pm.ui.activity.MyGroupListActivityInjector;
import net.pellara.pm.ui.activity.MyQRCodeActivity;
import net.pellara.pm.ui.activity.MyQRCodeActivityInjector;
import net.pellara.pm.ui.activity.NicknameEditActivity;
import net.pellara.pm.ui.activity.NicknameEditActivityInjector;
import net.pellara.pm.ui.activity.NotesActivity;
import net.pellara.pm.ui.activity.NotesActivityInjector;
import net.pellara.pm.ui.activity.NotificationSettingsActivity;
import net.pellara.pm.ui.activity.NotificationSettingsActivityInjector;
import net.pellara.pm.ui.activity.PrivacySettingsActivity;
import net.pellara.pm.ui.activity.PrivacySettingsActivityInjector;
import net.pellara.pm.ui.activity.QRCodeScanActivity;
import net.pellara.pm.ui.activity.QRCodeScanActivityInjector;
import net.pellara.pm.ui.activity.RecentContactsActivity;
import net.pellara.pm.ui.activity.RecentContactsActivityInjector;
import net.pellara.pm.ui.activity.SchreFocusListActivity;
import net.pellara.pm.ui.activity.SchreFocusListActivityInjector;
import net.pellara.pm.ui.activity.ShareMyGroupListActivity;
import net.pellara.pm.ui.activity.ShareMyGroupListActivityInjector;
import net.pellara.pm.ui.activity.ShieldListActivity;
import net.pellara.pm.ui.activity.ShieldListActivityMembersInjector;
import net.pellara.pm.ui.activity.SignatureEditActivity;
import net.pellara.pm.ui.activity.SignatureEditActivityMembersInjector;
import net.pellara.pm.ui.activity.SystemMessageActivity;
import net.pellara.pm.ui.activity.SystemMessageActivityMembersInjector;
import net.pellara.pm.ui.activity.TopicActivity;
import net.pellara.pm.ui.activity.TopicActivityMembersInjector;
import net.pellara.pm.ui.activity.UpDateRemarksNameActivity;
import net.pellara.pm.ui.activity.UpDateRemarksNameActivityMembersInjector;
import net.pellara.pm.ui.activity.UserInfoActivity;
import net.pellara.pm.ui.activity.UserInfoActivityMembersInjector;
import net.pellara.pm.ui.activity.UserInfoPreSettingActivity;
import net.pellara.pm.ui.activity.UserInfoPreSettingActivityMembersInjector;
import net.pellara.pm.ui.activity.UserInfoSettingActivity;
import net.pellara.pm.ui.activity.UserInfoSettingActivityMembersInjector;
import net.pellara.pm.ui.activity.main.MainActivity;
import net.pellara.pm.ui.activity.main.MainActivityMembersInjector;
import net.pellara.pm.ui.activity.main.SplashActivity;
import net.pellara.pm.ui.activity.main.SplashActivityMembersInjector;

/**
 * Implements ActivityInjector with one inject overload per supported activity. Every field is
 * assigned during construction and never reassigned afterwards, so each inject call only forwards
 * to the injector that matches the activity's static type. The constructor is private, so
 * instances come only from Builder.build().
 */
public final class ActivityComponent implements ActivityInjector {

    /**
     * Members injector for MailListActivity, built from contactsSyncPresenterProvider. Like every
     * MembersInjector field here, it is set once during construction and read only by the matching
     * inject overload.
     */
    private MembersInjector<MailListActivity> mailListActivityInjector;

    /**
     * Feeds only the FeedbackActivity injector. Like the other presenter providers, it is created
     * with a no-op members injector, so nothing is injected into the presenter's fields by that
     * route.
     */
    private Provider<AccountAdvicePresenter> accountAdvicePresenterProvider;

    private MembersInjector<FeedbackActivity> feedbackActivityInjector;

    /**
     * Comes from PresenterFactory.create, not from a factory named after the presenter. Its only
     * reader is the BgImageDisplayActivity injector.
     */
    private Provider<ProfileBackgroundPresenter> profileBackgroundPresenterProvider;

    private MembersInjector<BackgroundEditActivity> backgroundEditActivityInjector;

    /**
     * Used only by the BackgroundEditActivity injector, which is built right after this field is
     * assigned.
     */
    private Provider<BackgroundListPresenter> backgroundListPresenterProvider;

    private MembersInjector<BgImageDisplayActivity> bgImageDisplayActivityInjector;

    /**
     * Shared by two injectors, MessageDetailActivity and UserInfoSettingActivity, and both are
     * built in the first pass. It must be assigned before either of them.
     */
    private Provider<ChatActionPresenter> chatActionPresenterProvider;

    private MembersInjector<MessageDetailActivity> messageDetailActivityInjector;

    private Provider<BlacklistPresenter> blacklistPresenterProvider;

    private MembersInjector<BlacklistActivity> blacklistActivityInjector;

    /**
     * Comes from GroupDetailPresenter_MembersInjector.create. It is shared by the
     * GroupHomePageActivity and GroupInfoActivity injectors, so both screens draw their presenter
     * from the same provider object.
     */
    private Provider<GroupDetailPresenter> groupDetailPresenterProvider;

    private MembersInjector<GroupHomePageActivity> groupHomePageActivityInjector;

    private MembersInjector<GroupInfoActivity> groupInfoActivityInjector;

    /**
     * Read only when the GroupDisplaySettingActivity injector is created, directly after this
     * field is assigned.
     */
    private Provider<GroupDisplaySettingPresenter> groupDisplaySettingPresenterProvider;

    private MembersInjector<GroupDisplaySettingActivity> groupDisplaySettingActivityInjector;

    /**
     * Feeds the InteractionActivity injector and nothing else.
     */
    private Provider<InteractiveListPresenter> interactiveListPresenterProvider;

    private MembersInjector<InteractionActivity> interactionActivityInjector;

    /**
     * The FeedVideoPlayActivity injector is its only consumer, even though the field name points
     * at group posts.
     */
    private Provider<GroupPostPresenter> groupPostPresenterProvider;

    private MembersInjector<FeedVideoPlayActivity> feedVideoPlayActivityInjector;

    private Provider<GroupFeedPresenter> groupFeedPresenterProvider;

    private MembersInjector<FeedDetailActivity> feedDetailActivityInjector;

    /**
     * The most widely shared provider, created through SharePresenterMembersInjector.create. The
     * BusinessCard, FindGroupAndFriends and Friends injectors use it in the first pass;
     * RecentContacts, SchreFocusList and ShareMyGroupList use it in the second pass.
     */
    private Provider<ShareDispatchPresenter> shareDispatchPresenterProvider;

    private MembersInjector<BusinessCardActivity> businessCardActivityInjector;

    /**
     * Read only by the FindFriendsActivity injector.
     */
    private Provider<RecommendUserPresenter> recommendUserPresenterProvider;

    private MembersInjector<FindFriendsActivity> findFriendsActivityInjector;

    private MembersInjector<GroupMessageListActivity> groupMessageListActivityInjector;

    private MembersInjector<GroupHandlerActivity> groupHandlerActivityInjector;

    /**
     * Used only for the SystemMessageActivity injector.
     */
    private Provider<SystemNoticePresenter> systemNoticePresenterProvider;

    private MembersInjector<SystemMessageActivity> systemMessageActivityInjector;

    /**
     * Holds the GroupDetailSimplePresenter provider. Its only consumer is the GroupMemberActivity
     * injector.
     */
    private Provider<GroupDetailSimplePresenter> groupMemberPresenterProvider;

    private MembersInjector<GroupMemberActivity> groupMemberActivityInjector;

    /**
     * Shared by the MainActivity injector in the first pass and the AboutActivity injector in the
     * second. The second pass depends on this being set already.
     */
    private Provider<VersionCheckPresenter> versionCheckPresenterProvider;

    private MembersInjector<MainActivity> mainActivityInjector;

    /**
     * One provider behind three search screens: FindMoreGroupPostings, FindGroupPostings and
     * FindMoreGroup. All three are wired in the first pass after this assignment.
     */
    private Provider<SearchPresenter> searchPresenterProvider;

    private MembersInjector<FindMoreGroupPostingsActivity> findMoreGroupPostingsActivityInjector;

    private MembersInjector<FindGroupPostingsActivity> findGroupPostingsActivityInjector;

    /**
     * Feeds the FindSchoolActivity injector only.
     */
    private Provider<UniversityPresenter> universityPresenterProvider;

    private MembersInjector<FindSchoolActivity> findSchoolActivityInjector;

    private MembersInjector<FindMoreGroupActivity> findMoreGroupActivityInjector;

    private MembersInjector<FindGroupAndFriendsActivity> findGroupAndFriendsActivityInjector;

    private MembersInjector<FriendsActivity> friendsActivityInjector;

    /**
     * The ContactsActivity injector uses it in the first pass; the FocusListActivity and
     * MyGroupListActivity injectors reuse it in the second.
     */
    private Provider<ContactsPresenter> contactsPresenterProvider;

    private MembersInjector<ContactsActivity> contactsActivityInjector;

    /**
     * Read only by the GroupCardEditActivity injector.
     */
    private Provider<GroupNicknamePresenter> groupNicknamePresenterProvider;

    private MembersInjector<GroupCardEditActivity> groupCardEditActivityInjector;

    /**
     * Consumed only by the GroupAdminActivity injector.
     */
    private Provider<GroupAdminPresenter> groupAdminPresenterProvider;

    private MembersInjector<GroupAdminActivity> groupAdminActivityInjector;

    /**
     * Assigned as the very last step of the first pass. Its NicknameEditActivity injector is the
     * first step of the second pass, which is one reason the two passes must run in order.
     */
    private Provider<NicknamePresenter> nicknamePresenterProvider;

    private MembersInjector<NicknameEditActivity> nicknameEditActivityInjector;

    /**
     * Created in the second pass and used only by the SignatureEditActivity injector.
     */
    private Provider<AccountInfoPresenter> accountInfoPresenterProvider;

    private MembersInjector<SignatureEditActivity> signatureEditActivityInjector;

    /**
     * Feeds the ShieldListActivity injector.
     */
    private Provider<BlockedAccountsPresenter> blockedAccountsPresenterProvider;

    private MembersInjector<ShieldListActivity> shieldListActivityInjector;

    /**
     * Used only for the PrivacySettingsActivity injector.
     */
    private Provider<AccountContactConfigPresenter> accountContactConfigPresenterProvider;

    private MembersInjector<PrivacySettingsActivity> privacySettingsActivityInjector;

    /**
     * Assigned in the first pass, but its only reader is the UserInfoActivity injector. The
     * UserInfoSettingActivity injector built right after it takes chatActionPresenterProvider
     * instead.
     */
    private Provider<UserDetailPresenter> userDetailPresenterProvider;

    private MembersInjector<UserInfoActivity> userInfoActivityInjector;

    private MembersInjector<UserInfoSettingActivity> userInfoSettingActivityInjector;

    /**
     * Consumed by the LoginConfirmActivity injector only.
     */
    private Provider<QrcodeLoginPresenter> qrcodeLoginPresenterProvider;

    private MembersInjector<LoginConfirmActivity> loginConfirmActivityInjector;

    /**
     * Holds the MessageRecordPresenter provider. It is shared by the FindMessageRecordActivity and
     * FindContactsAndGroupRecordActivity injectors.
     */
    private Provider<MessageRecordPresenter> recordSearchPresenterProvider;

    private MembersInjector<FindMessageRecordActivity> findMessageRecordActivityInjector;

    private MembersInjector<FindContactsAndGroupRecordActivity> findContactsAndGroupRecordActivityInjector;

    /**
     * Read only by the GroupCreateActivity injector.
     */
    private Provider<GroupInfoPresenter> groupInfoPresenterProvider;

    private MembersInjector<GroupCreateActivity> groupCreateActivityInjector;

    /**
     * Used only for the GroupSettingActivity injector.
     */
    private Provider<GroupPresenter> groupPresenterProvider;

    private MembersInjector<GroupSettingActivity> groupSettingActivityInjector;

    /**
     * Feeds the GroupJoinActivity injector.
     */
    private Provider<GroupJoinApplyPresenter> groupJoinApplyPresenterProvider;

    private MembersInjector<GroupJoinActivity> groupJoinActivityInjector;

    /**
     * The GroupAddFriendsActivity injector is its only consumer.
     */
    private Provider<GroupMemberListPresenter> groupMemberListPresenterProvider;

    private MembersInjector<GroupAddFriendsActivity> groupAddFriendsActivityInjector;

    /**
     * Used only by the GroupTransferActivity injector.
     */
    private Provider<GroupManagePresenter> groupManagePresenterProvider;

    private MembersInjector<GroupTransferActivity> groupTransferActivityInjector;

    /**
     * Shared by the LoginActivity and BindPhoneActivity injectors, which are built back to back
     * after this assignment.
     */
    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityInjector;

    private MembersInjector<BindPhoneActivity> bindPhoneActivityInjector;

    /**
     * Shared by the GroupMessageListActivity and GroupHandlerActivity injectors.
     */
    private Provider<GroupNoticePresenter> groupNoticePresenterProvider;

    /**
     * The only provider wrapped in DoubleCheck. DoubleCheck caches the first Activity returned by
     * the module-backed factory and returns that same instance on every later get() for this
     * component.
     */
    private Provider<Activity> activityProvider;

    /**
     * Created in the second pass; it feeds the LikeMessageActivity injector.
     */
    private Provider<UpvoteListPresenter> upvoteListPresenterProvider;

    private MembersInjector<LikeMessageActivity> likeMessageActivityInjector;

    /**
     * Created in the second pass for the FansMessageActivity injector.
     */
    private Provider<FollowPresenter> followPresenterProvider;

    private MembersInjector<FansMessageActivity> fansMessageActivityInjector;

    private MembersInjector<AboutActivity> aboutActivityInjector;

    /**
     * Used only by the UpDateRemarksNameActivity injector.
     */
    private Provider<RemarkPresenter> remarkPresenterProvider;

    private MembersInjector<UpDateRemarksNameActivity> upDateRemarksNameActivityInjector;

    /**
     * Assigned from GroupSettingsPresenterFactory.create. Its only reader is the AtFriendActivity
     * injector.
     */
    private Provider<FriendFansPresenter> friendFansPresenterProvider;

    private MembersInjector<AtFriendActivity> atFriendActivityInjector;

    private MembersInjector<RecentContactsActivity> recentContactsActivityInjector;

    private MembersInjector<UserInfoPreSettingActivity> userInfoPreSettingActivityInjector;

    /**
     * Created in the second pass; it feeds only the FindGroupMemberActivity injector.
     */
    private Provider<GroupMemberSearchPresenter> groupMemberSearchPresenterProvider;

    private MembersInjector<FindGroupMemberActivity> findGroupMemberActivityInjector;

    private MembersInjector<FocusListActivity> focusListActivityInjector;

    private MembersInjector<MyGroupListActivity> myGroupListActivityInjector;

    private MembersInjector<SchreFocusListActivity> schreFocusListActivityInjector;

    private MembersInjector<ShareMyGroupListActivity> shareMyGroupListActivityInjector;

    /**
     * The first presenter provider built, right after the activity provider. It feeds the
     * SplashActivity injector.
     */
    private Provider<VisitorLoginPresenter> visitorLoginPresenterProvider;

    private MembersInjector<SplashActivity> splashActivityInjector;

    /**
     * Read only by the FeedCommentsActivity injector.
     */
    private Provider<CommentPresenter> commentPresenterProvider;

    private MembersInjector<FeedCommentsActivity> feedCommentsActivityInjector;

    private Provider<ImNotePresenter> imNotePresenterProvider;

    private MembersInjector<NotesActivity> notesActivityInjector;

    /**
     * Feeds only the TopicActivity injector.
     */
    private Provider<PlaceholderPresenter> placeholderPresenterProvider;

    private MembersInjector<TopicActivity> topicActivityInjector;

    private Provider<QrCodePresenter> qrCodePresenterProvider;

    private MembersInjector<MyQRCodeActivity> myQRCodeActivityInjector;

    private Provider<QrcodeDecodePresenter> qrcodeDecodePresenterProvider;

    private MembersInjector<QRCodeScanActivity> qRCodeScanActivityInjector;

    private Provider<MusicCategoryPresenter> musicCategoryPresenterProvider;

    private MembersInjector<MusicActivity> musicActivityInjector;

    /**
     * Shared by the HotMusicActivity and MusicSearchActivity injectors, which are built
     * consecutively after this assignment.
     */
    private Provider<MusicListPresenter> musicListPresenterProvider;

    private MembersInjector<HotMusicActivity> hotMusicActivityInjector;

    private MembersInjector<MusicSearchActivity> musicSearchActivityInjector;

    private Provider<MusicDetailPresenter> musicDetailPresenterProvider;

    private MembersInjector<MusicDetailsActivity> musicDetailsActivityInjector;

    /**
     * Used only for the NotificationSettingsActivity injector.
     */
    private Provider<AccountConfigPresenter> accountConfigPresenterProvider;

    private MembersInjector<NotificationSettingsActivity> notificationSettingsActivityInjector;

    /**
     * The EditInfoActivity injector uses it in the first pass and the UserInfoPreSettingActivity
     * injector in the second.
     */
    private Provider<ProfilePresenter> profilePresenterProvider;

    private MembersInjector<EditInfoActivity> editInfoActivityInjector;

    /**
     * The last declared field. It feeds only the MailListActivity injector.
     */
    private Provider<ContactsSyncPresenter> contactsSyncPresenterProvider;

    /**
     * Builder's constructor is private, so this method is the only way to get a builder. Its
     * build() is the only caller of the private ActivityComponent constructor.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reached only from Builder.build(), after both required builder values have been checked for
     * null.
     */
    private ActivityComponent(Builder builder) {
        // The assert is evaluated only when the runtime has assertions enabled. build() always
        // passes itself, so the argument is never null on that path.
        assert builder != null;
        // The passes must run in this order. The second pass reads the nickname, version-check,
        // share-dispatch, profile and contacts providers set by the first; swapped, those
        // injectors would be created from fields that are still null.
        initializeFirstHalf(builder);
        initializeSecondHalf(builder);
    }

    /**
     * Builds the activity provider and then works screen by screen. Each presenter provider is
     * assigned and immediately followed by the injectors that consume it, so every injector sees
     * an already-set provider. The pass ends by assigning nicknamePresenterProvider without its
     * injector, which initializeSecondHalf creates.
     */
    private void initializeFirstHalf(final Builder builder) {

        // The module is the only builder value read here. build() has already rejected a null
        // module, so the factory receives a real ActivityModule.
        this.activityProvider =
                dagger.internal.DoubleCheck.provider(ActivityProvidesFactory.create(builder.activityModule));
        // Every presenter factory in both passes receives MembersInjectors.noOp(), a members
        // injector that performs no injection on the instances it is given.
        this.visitorLoginPresenterProvider = VisitorLoginPresenterFactory.create(MembersInjectors.noOp());
        // The provider is passed by value when the injector is created. If this pair were
        // reordered, the injector would be handed a still-null field, and setting the field later
        // would not reach it.
        this.splashActivityInjector = SplashActivityMembersInjector.create(visitorLoginPresenterProvider);
        this.commentPresenterProvider = CommentPresenterFactory.create(MembersInjectors.noOp());
        // FeedCommentsActivity draws its presenter from commentPresenterProvider, assigned on the
        // line before.
        this.feedCommentsActivityInjector =
                FeedCommentsActivityMembersInjector.create(commentPresenterProvider);
        this.imNotePresenterProvider = ImNotePresenterFactory.create(MembersInjectors.noOp());
        // NotesActivity's injector is bound to the note presenter provider created just before it.
        this.notesActivityInjector = NotesActivityInjector.create(imNotePresenterProvider);
        this.placeholderPresenterProvider = PlaceholderPresenterFactory.create(MembersInjectors.noOp());
        this.topicActivityInjector =
                TopicActivityMembersInjector.create(placeholderPresenterProvider);
        this.qrCodePresenterProvider = QrCodePresenterFactory.create(MembersInjectors.noOp());
        this.myQRCodeActivityInjector =
                MyQRCodeActivityInjector.create(qrCodePresenterProvider);
        this.qrcodeDecodePresenterProvider = QrcodeDecodePresenterFactory.create(MembersInjectors.noOp());
        // The scanning screen takes the decode presenter provider, not the QR code presenter used
        // by MyQRCodeActivity above.
        this.qRCodeScanActivityInjector =
                QRCodeScanActivityInjector.create(qrcodeDecodePresenterProvider);
        this.musicCategoryPresenterProvider = MusicCategoryPresenterFactory.create(MembersInjectors.noOp());
        this.musicActivityInjector =
                MusicActivityInjector.create(musicCategoryPresenterProvider);
        this.musicListPresenterProvider = MusicListPresenterFactory.create(MembersInjectors.noOp());
        // HotMusicActivity is the first of two injectors that share musicListPresenterProvider.
        this.hotMusicActivityInjector =
                HotMusicActivityInjector.create(musicListPresenterProvider);
        // Reuses the same music list provider for MusicSearchActivity, so no second provider is
        // built for that screen.
        this.musicSearchActivityInjector =
                MusicSearchActivityInjector.create(musicListPresenterProvider);
        this.musicDetailPresenterProvider = MusicDetailPresenterFactory.create(MembersInjectors.noOp());
        this.musicDetailsActivityInjector =
                MusicDetailsActivityInjector.create(musicDetailPresenterProvider);
        this.accountConfigPresenterProvider = AccountConfigPresenterFactory.create(MembersInjectors.noOp());
        this.notificationSettingsActivityInjector =
                NotificationSettingsActivityInjector.create(accountConfigPresenterProvider);
        this.profilePresenterProvider = ProfilePresenterFactory.create(MembersInjectors.noOp());
        this.editInfoActivityInjector =
                EditInfoActivityMembersInjector.create(profilePresenterProvider);
        this.contactsSyncPresenterProvider = ContactsSyncPresenterFactory.create(MembersInjectors.noOp());
        // MailListActivity is wired to the contacts sync presenter provider.
        this.mailListActivityInjector =
                MailListActivityInjector.create(contactsSyncPresenterProvider);
        this.accountAdvicePresenterProvider = AccountAdvicePresenterFactory.create(MembersInjectors.noOp());
        this.feedbackActivityInjector =
                FeedbackActivityMembersInjector.create(accountAdvicePresenterProvider);
        // The profile background provider comes from PresenterFactory; the BgImageDisplayActivity
        // injector below is its only reader.
        this.profileBackgroundPresenterProvider = PresenterFactory.create(MembersInjectors.noOp());
        this.bgImageDisplayActivityInjector =
                BgImageDisplayActivityMembersInjector.create(profileBackgroundPresenterProvider);
        this.backgroundListPresenterProvider = BackgroundListPresenterFactory.create(MembersInjectors.noOp());
        this.backgroundEditActivityInjector =
                BackgroundEditActivityMembersInjector.create(backgroundListPresenterProvider);
        this.chatActionPresenterProvider = ChatActionPresenterFactory.create(MembersInjectors.noOp());
        this.messageDetailActivityInjector =
                MessageDetailActivityInjector.create(chatActionPresenterProvider);
        this.blacklistPresenterProvider = BlacklistPresenterFactory.create(MembersInjectors.noOp());
        this.blacklistActivityInjector =
                BlacklistActivityMembersInjector.create(blacklistPresenterProvider);
        // One provider serves two group screens: GroupHomePageActivity and GroupInfoActivity both
        // receive it on the following lines.
        this.groupDetailPresenterProvider = GroupDetailPresenter_MembersInjector.create(MembersInjectors.noOp());
        this.groupHomePageActivityInjector =
                GroupHomePageActivityInjector.create(groupDetailPresenterProvider);
        // Second consumer of groupDetailPresenterProvider; it needs the assignment above to have
        // run.
        this.groupInfoActivityInjector =
                GroupInfoActivityInjector.create(groupDetailPresenterProvider);
        this.groupDisplaySettingPresenterProvider = GroupDisplaySettingPresenterFactory.create(MembersInjectors.noOp());
        this.groupDisplaySettingActivityInjector =
                GroupDisplaySettingActivityInjector.create(groupDisplaySettingPresenterProvider);
        this.interactiveListPresenterProvider = InteractiveListPresenterFactory.create(MembersInjectors.noOp());
        this.interactionActivityInjector =
                InteractionActivityInjector.create(interactiveListPresenterProvider);
        this.groupPostPresenterProvider = GroupPostPresenterFactory.create(MembersInjectors.noOp());
        // FeedVideoPlayActivity is bound to the group post presenter provider.
        this.feedVideoPlayActivityInjector =
                FeedVideoPlayActivityMembersInjector.create(groupPostPresenterProvider);
        this.groupFeedPresenterProvider = GroupFeedPresenterFactory.create(MembersInjectors.noOp());
        // FeedDetailActivity is bound to the group feed presenter provider.
        this.feedDetailActivityInjector =
                FeedDetailActivityMembersInjector.create(groupFeedPresenterProvider);
        // Created here through SharePresenterMembersInjector.create. Two more injectors later in
        // this pass and three in the second pass reuse this same field.
        this.shareDispatchPresenterProvider = SharePresenterMembersInjector.create(MembersInjectors.noOp());
        this.businessCardActivityInjector =
                BusinessCardActivityMembersInjector.create(shareDispatchPresenterProvider);
        this.recommendUserPresenterProvider = RecommendUserPresenterFactory.create(MembersInjectors.noOp());
        this.findFriendsActivityInjector =
                FindFriendsActivityMembersInjector.create(recommendUserPresenterProvider);
        this.blockedAccountsPresenterProvider = BlockedAccountsPresenterFactory.create(MembersInjectors.noOp());
        this.shieldListActivityInjector =
                ShieldListActivityMembersInjector.create(blockedAccountsPresenterProvider);
        this.accountContactConfigPresenterProvider = AccountContactConfigPresenterFactory.create(MembersInjectors.noOp());
        this.privacySettingsActivityInjector =
                PrivacySettingsActivityInjector.create(accountContactConfigPresenterProvider);
        this.userDetailPresenterProvider = UserDetailPresenterFactory.create(MembersInjectors.noOp());
        this.userInfoActivityInjector =
                UserInfoActivityMembersInjector.create(userDetailPresenterProvider);
        // UserInfoSettingActivity reuses chatActionPresenterProvider from the
        // MessageDetailActivity step earlier in this pass, so that assignment must stay above this
        // one.
        this.userInfoSettingActivityInjector =
                UserInfoSettingActivityMembersInjector.create(chatActionPresenterProvider);
        this.qrcodeLoginPresenterProvider = QrcodeLoginPresenterFactory.create(MembersInjectors.noOp());
        this.loginConfirmActivityInjector =
                LoginConfirmActivityInjector.create(qrcodeLoginPresenterProvider);
        // The message record provider is stored as recordSearchPresenterProvider and feeds the two
        // record search screens that follow.
        this.recordSearchPresenterProvider = MessageRecordPresenterFactory.create(MembersInjectors.noOp());
        this.findMessageRecordActivityInjector =
                FindMessageRecordActivityMembersInjector.create(recordSearchPresenterProvider);
        // Second screen bound to recordSearchPresenterProvider.
        this.findContactsAndGroupRecordActivityInjector =
                FindContactsAndGroupRecordActivityMembersInjector.create(recordSearchPresenterProvider);
        this.groupInfoPresenterProvider = GroupInfoPresenterFactory.create(MembersInjectors.noOp());
        this.groupCreateActivityInjector =
                GroupCreateActivityInjector.create(groupInfoPresenterProvider);
        this.groupPresenterProvider = GroupPresenterFactory.create(MembersInjectors.noOp());
        this.groupSettingActivityInjector =
                GroupSettingActivityInjector.create(groupPresenterProvider);
        this.groupJoinApplyPresenterProvider = GroupJoinApplyPresenterFactory.create(MembersInjectors.noOp());
        this.groupJoinActivityInjector =
                GroupJoinActivityInjector.create(groupJoinApplyPresenterProvider);
        this.groupMemberListPresenterProvider = GroupMemberListPresenterFactory.create(MembersInjectors.noOp());
        this.groupAddFriendsActivityInjector =
                GroupAddFriendsActivity_MembersInjector.create(groupMemberListPresenterProvider);
        this.groupManagePresenterProvider = GroupManagePresenterFactory.create(MembersInjectors.noOp());
        this.groupTransferActivityInjector =
                GroupTransferActivityInjector.create(groupManagePresenterProvider);
        // LoginActivity and BindPhoneActivity, on the next lines, both draw on this provider.
        this.loginPresenterProvider = LoginPresenterFactory.create(MembersInjectors.noOp());
        this.loginActivityInjector =
                LoginActivityInjector.create(loginPresenterProvider);
        // BindPhoneActivity gets the same login presenter provider as LoginActivity.
        this.bindPhoneActivityInjector =
                BindPhoneActivityMembersInjector.create(loginPresenterProvider);
        // The group notice provider serves both the group message list and the group handler
        // screens.
        this.groupNoticePresenterProvider = GroupNoticePresenterFactory.create(MembersInjectors.noOp());
        this.groupMessageListActivityInjector =
                GroupMessageListActivityInjector.create(groupNoticePresenterProvider);
        // Second reader of groupNoticePresenterProvider.
        this.groupHandlerActivityInjector =
                GroupHandlerActivityInjector.create(groupNoticePresenterProvider);
        this.systemNoticePresenterProvider = SystemNoticePresenterFactory.create(MembersInjectors.noOp());
        this.systemMessageActivityInjector =
                SystemMessageActivityMembersInjector.create(systemNoticePresenterProvider);
        // Stored under the groupMemberPresenterProvider name and read by the GroupMemberActivity
        // injector on the next line.
        this.groupMemberPresenterProvider = GroupDetailSimplePresenterFactory.create(MembersInjectors.noOp());
        this.groupMemberActivityInjector =
                GroupMemberActivityInjector.create(groupMemberPresenterProvider);
        // Also read by the AboutActivity injector in the second pass, so this assignment must
        // happen before initializeSecondHalf runs.
        this.versionCheckPresenterProvider = VersionCheckPresenterFactory.create(MembersInjectors.noOp());
        this.mainActivityInjector =
                MainActivityMembersInjector.create(versionCheckPresenterProvider);
        // The first of three injectors that share this search provider is built right after it.
        this.searchPresenterProvider = SearchPresenterFactory.create(MembersInjectors.noOp());
        this.findMoreGroupPostingsActivityInjector =
                FindMoreGroupPostingsActivityInjector.create(searchPresenterProvider);
        // Reuses searchPresenterProvider for FindGroupPostingsActivity.
        this.findGroupPostingsActivityInjector =
                FindGroupPostingsActivityMembersInjector.create(searchPresenterProvider);
        this.universityPresenterProvider = UniversityPresenterFactory.create(MembersInjectors.noOp());
        this.findSchoolActivityInjector =
                FindSchoolActivityInjector.create(universityPresenterProvider);
        // The third reader of searchPresenterProvider, placed after the university pair; only its
        // position after the search assignment matters.
        this.findMoreGroupActivityInjector =
                FindMoreGroupActivityInjector.create(searchPresenterProvider);
        // FindGroupAndFriendsActivity uses the share dispatch provider created earlier in this
        // pass.
        this.findGroupAndFriendsActivityInjector =
                FindGroupAndFriendsActivityMembersInjector.create(shareDispatchPresenterProvider);
        // FriendsActivity also uses the share dispatch provider.
        this.friendsActivityInjector =
                FriendsActivityInjector.create(shareDispatchPresenterProvider);
        // Read here by the ContactsActivity injector and again in the second pass by FocusList and
        // MyGroupList.
        this.contactsPresenterProvider = ContactsPresenterFactory.create(MembersInjectors.noOp());
        this.contactsActivityInjector =
                ContactsActivityMembersInjector.create(contactsPresenterProvider);
        this.groupNicknamePresenterProvider = GroupNicknamePresenterFactory.create(MembersInjectors.noOp());
        this.groupCardEditActivityInjector =
                GroupCardEditActivityInjector.create(groupNicknamePresenterProvider);
        this.groupAdminPresenterProvider = GroupAdminPresenterFactory.create(MembersInjectors.noOp());
        this.groupAdminActivityInjector =
                GroupAdminActivityInjector.create(groupAdminPresenterProvider);
        // The final step of the first pass. No injector reads this provider until
        // NicknameEditActivity is wired at the start of the second pass.
        this.nicknamePresenterProvider = NicknamePresenterFactory.create(MembersInjectors.noOp());
    }

    /**
     * Creates the remaining six presenter providers and sixteen injectors. It also reads five
     * providers left by the first pass, so it is correct only after initializeFirstHalf has run on
     * the same instance.
     */
    private void initializeSecondHalf(final Builder builder) {

        // Consumes the nickname provider set at the end of the first pass.
        this.nicknameEditActivityInjector =
                NicknameEditActivityInjector.create(nicknamePresenterProvider);
        this.accountInfoPresenterProvider = AccountInfoPresenterFactory.create(MembersInjectors.noOp());
        // SignatureEditActivity takes the account info provider assigned on the line before.
        this.signatureEditActivityInjector =
                SignatureEditActivityMembersInjector.create(accountInfoPresenterProvider);
        this.upvoteListPresenterProvider = UpvoteListPresenterFactory.create(MembersInjectors.noOp());
        // LikeMessageActivity is bound to the upvote list provider.
        this.likeMessageActivityInjector =
                LikeMessageActivityInjector.create(upvoteListPresenterProvider);
        this.followPresenterProvider = FollowPresenterFactory.create(MembersInjectors.noOp());
        // FansMessageActivity is bound to the follow presenter provider.
        this.fansMessageActivityInjector =
                FansMessageActivityMembersInjector.create(followPresenterProvider);
        // AboutActivity shares versionCheckPresenterProvider with MainActivity, whose injector was
        // built in the first pass.
        this.aboutActivityInjector =
                AboutActivity_MembersInjector.create(versionCheckPresenterProvider);
        this.remarkPresenterProvider = RemarkPresenterFactory.create(MembersInjectors.noOp());
        this.upDateRemarksNameActivityInjector =
                UpDateRemarksNameActivityMembersInjector.create(remarkPresenterProvider);
        // The FriendFansPresenter provider is taken from GroupSettingsPresenterFactory.create and
        // consumed by the AtFriendActivity injector that follows.
        this.friendFansPresenterProvider = GroupSettingsPresenterFactory.create(MembersInjectors.noOp());
        this.atFriendActivityInjector =
                AtFriendActivityInjector.create(friendFansPresenterProvider);
        // RecentContactsActivity is the first second-pass reader of
        // shareDispatchPresenterProvider.
        this.recentContactsActivityInjector =
                RecentContactsActivityInjector.create(shareDispatchPresenterProvider);
        // UserInfoPreSettingActivity reuses profilePresenterProvider, which EditInfoActivity also
        // uses.
        this.userInfoPreSettingActivityInjector =
                UserInfoPreSettingActivityMembersInjector.create(profilePresenterProvider);
        this.groupMemberSearchPresenterProvider = GroupMemberSearchPresenterFactory.create(MembersInjectors.noOp());
        // FindGroupMemberActivity is bound to the group member search provider assigned just
        // above.
        this.findGroupMemberActivityInjector =
                FindGroupMemberActivityMembersInjector.create(groupMemberSearchPresenterProvider);
        // FocusListActivity reuses contactsPresenterProvider from the first pass.
        this.focusListActivityInjector =
                FocusListActivityInjector.create(contactsPresenterProvider);
        // MyGroupListActivity also reuses contactsPresenterProvider.
        this.myGroupListActivityInjector =
                MyGroupListActivityInjector.create(contactsPresenterProvider);
        // SchreFocusListActivity is bound to the share dispatch provider.
        this.schreFocusListActivityInjector =
                SchreFocusListActivityInjector.create(shareDispatchPresenterProvider);
        // The last wiring step: ShareMyGroupListActivity becomes the sixth reader of
        // shareDispatchPresenterProvider.
        this.shareMyGroupListActivityInjector =
                ShareMyGroupListActivityInjector.create(shareDispatchPresenterProvider);
    }

    /**
     * Delegates to the injector built from the version check provider, the same provider
     * MainActivity uses.
     */
    @Override
    public void inject(AboutActivity activity) {
        aboutActivityInjector.injectMembers(activity);
    }

    /**
     * Forwards to the injector built from the FriendFansPresenter provider.
     */
    @Override
    public void inject(AtFriendActivity activity) {
        atFriendActivityInjector.injectMembers(activity);
    }

    /**
     * BackgroundEditActivity receives its presenter from the background list provider.
     */
    @Override
    public void inject(BackgroundEditActivity activity) {
        backgroundEditActivityInjector.injectMembers(activity);
    }

    /**
     * BgImageDisplayActivity is injected from the PresenterFactory-built profile background
     * provider.
     */
    @Override
    public void inject(BgImageDisplayActivity activity) {
        bgImageDisplayActivityInjector.injectMembers(activity);
    }

    /**
     * Uses the login presenter provider, which LoginActivity uses as well.
     */
    @Override
    public void inject(BindPhoneActivity activity) {
        bindPhoneActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(BlacklistActivity activity) {
        blacklistActivityInjector.injectMembers(activity);
    }

    /**
     * Forwards to the share dispatch based injector.
     */
    @Override
    public void inject(BusinessCardActivity activity) {
        businessCardActivityInjector.injectMembers(activity);
    }

    /**
     * Injected from contactsPresenterProvider, which FocusListActivity and MyGroupListActivity
     * share.
     */
    @Override
    public void inject(ContactsActivity activity) {
        contactsActivityInjector.injectMembers(activity);
    }

    /**
     * Uses profilePresenterProvider, which UserInfoPreSettingActivity shares.
     */
    @Override
    public void inject(EditInfoActivity activity) {
        editInfoActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FansMessageActivity activity) {
        fansMessageActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FeedCommentsActivity activity) {
        feedCommentsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FeedDetailActivity activity) {
        feedDetailActivityInjector.injectMembers(activity);
    }

    /**
     * The injector was built from the group post provider.
     */
    @Override
    public void inject(FeedVideoPlayActivity activity) {
        feedVideoPlayActivityInjector.injectMembers(activity);
    }

    /**
     * Uses the account advice provider.
     */
    @Override
    public void inject(FeedbackActivity activity) {
        feedbackActivityInjector.injectMembers(activity);
    }

    /**
     * Shares recordSearchPresenterProvider with FindMessageRecordActivity.
     */
    @Override
    public void inject(FindContactsAndGroupRecordActivity activity) {
        findContactsAndGroupRecordActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FindFriendsActivity activity) {
        findFriendsActivityInjector.injectMembers(activity);
    }

    /**
     * Draws from the share dispatch provider.
     */
    @Override
    public void inject(FindGroupAndFriendsActivity activity) {
        findGroupAndFriendsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FindGroupMemberActivity activity) {
        findGroupMemberActivityInjector.injectMembers(activity);
    }

    /**
     * Uses the search provider shared by three search screens.
     */
    @Override
    public void inject(FindGroupPostingsActivity activity) {
        findGroupPostingsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FindMessageRecordActivity activity) {
        findMessageRecordActivityInjector.injectMembers(activity);
    }

    /**
     * Also backed by the shared search provider.
     */
    @Override
    public void inject(FindMoreGroupActivity activity) {
        findMoreGroupActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FindMoreGroupPostingsActivity activity) {
        findMoreGroupPostingsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(FindSchoolActivity activity) {
        findSchoolActivityInjector.injectMembers(activity);
    }

    /**
     * Injected from the contacts presenter provider.
     */
    @Override
    public void inject(FocusListActivity activity) {
        focusListActivityInjector.injectMembers(activity);
    }

    /**
     * Backed by the share dispatch provider.
     */
    @Override
    public void inject(FriendsActivity activity) {
        friendsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GroupAddFriendsActivity activity) {
        groupAddFriendsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GroupAdminActivity activity) {
        groupAdminActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GroupCardEditActivity activity) {
        groupCardEditActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GroupCreateActivity activity) {
        groupCreateActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GroupDisplaySettingActivity activity) {
        groupDisplaySettingActivityInjector.injectMembers(activity);
    }

    /**
     * Shares groupNoticePresenterProvider with GroupMessageListActivity.
     */
    @Override
    public void inject(GroupHandlerActivity activity) {
        groupHandlerActivityInjector.injectMembers(activity);
    }

    /**
     * Shares the group detail provider with GroupInfoActivity.
     */
    @Override
    public void inject(GroupHomePageActivity activity) {
        groupHomePageActivityInjector.injectMembers(activity);
    }

    /**
     * Shares the group detail provider with GroupHomePageActivity.
     */
    @Override
    public void inject(GroupInfoActivity activity) {
        groupInfoActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GroupJoinActivity activity) {
        groupJoinActivityInjector.injectMembers(activity);
    }

    /**
     * Injected from the GroupDetailSimplePresenter provider held in groupMemberPresenterProvider.
     */
    @Override
    public void inject(GroupMemberActivity activity) {
        groupMemberActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GroupMessageListActivity activity) {
        groupMessageListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GroupSettingActivity activity) {
        groupSettingActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(GroupTransferActivity activity) {
        groupTransferActivityInjector.injectMembers(activity);
    }

    /**
     * Shares musicListPresenterProvider with MusicSearchActivity.
     */
    @Override
    public void inject(HotMusicActivity activity) {
        hotMusicActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(InteractionActivity activity) {
        interactionActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(LikeMessageActivity activity) {
        likeMessageActivityInjector.injectMembers(activity);
    }

    /**
     * Shares the login presenter provider with BindPhoneActivity.
     */
    @Override
    public void inject(LoginActivity activity) {
        loginActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(LoginConfirmActivity activity) {
        loginConfirmActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MailListActivity activity) {
        mailListActivityInjector.injectMembers(activity);
    }

    /**
     * Shares chatActionPresenterProvider with UserInfoSettingActivity.
     */
    @Override
    public void inject(MessageDetailActivity activity) {
        messageDetailActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MusicActivity activity) {
        musicActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MusicDetailsActivity activity) {
        musicDetailsActivityInjector.injectMembers(activity);
    }

    /**
     * Uses the same music list provider as HotMusicActivity.
     */
    @Override
    public void inject(MusicSearchActivity activity) {
        musicSearchActivityInjector.injectMembers(activity);
    }

    /**
     * Injected from contactsPresenterProvider, built in the first pass.
     */
    @Override
    public void inject(MyGroupListActivity activity) {
        myGroupListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyQRCodeActivity activity) {
        myQRCodeActivityInjector.injectMembers(activity);
    }

    /**
     * Its injector is the first one built in the second pass.
     */
    @Override
    public void inject(NicknameEditActivity activity) {
        nicknameEditActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(NotesActivity activity) {
        notesActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(NotificationSettingsActivity activity) {
        notificationSettingsActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(PrivacySettingsActivity activity) {
        privacySettingsActivityInjector.injectMembers(activity);
    }

    /**
     * Backed by the QR decode presenter provider.
     */
    @Override
    public void inject(QRCodeScanActivity activity) {
        qRCodeScanActivityInjector.injectMembers(activity);
    }

    /**
     * Backed by the share dispatch provider.
     */
    @Override
    public void inject(RecentContactsActivity activity) {
        recentContactsActivityInjector.injectMembers(activity);
    }

    /**
     * Backed by the share dispatch provider, as are five other screens.
     */
    @Override
    public void inject(SchreFocusListActivity activity) {
        schreFocusListActivityInjector.injectMembers(activity);
    }

    /**
     * Its injector is the last one created during construction.
     */
    @Override
    public void inject(ShareMyGroupListActivity activity) {
        shareMyGroupListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ShieldListActivity activity) {
        shieldListActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SignatureEditActivity activity) {
        signatureEditActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SystemMessageActivity activity) {
        systemMessageActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(TopicActivity activity) {
        topicActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(UpDateRemarksNameActivity activity) {
        upDateRemarksNameActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(UserInfoActivity activity) {
        userInfoActivityInjector.injectMembers(activity);
    }

    /**
     * Uses the profile presenter provider shared with EditInfoActivity.
     */
    @Override
    public void inject(UserInfoPreSettingActivity activity) {
        userInfoPreSettingActivityInjector.injectMembers(activity);
    }

    /**
     * Injected from the chat action provider, not from the user detail provider.
     */
    @Override
    public void inject(UserInfoSettingActivity activity) {
        userInfoSettingActivityInjector.injectMembers(activity);
    }

    /**
     * Injected from the version check provider that AboutActivity also uses.
     */
    @Override
    public void inject(MainActivity activity) {
        mainActivityInjector.injectMembers(activity);
    }

    /**
     * Injected from the visitor login provider, the first presenter provider built.
     */
    @Override
    public void inject(SplashActivity activity) {
        splashActivityInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs and creates the component. Each setter rejects null, and
     * build() rejects a missing value, so construction proceeds only with both inputs set.
     */
    public static final class Builder {
        /**
         * The source of the activity provider; read by initializeFirstHalf through the builder
         * reference.
         */
        private ActivityModule activityModule;
        /**
         * Must be set before build(), which throws IllegalStateException naming AppComponent when
         * this is still null.
         */
        private AppComponent appComponent;

        /**
         * Private, so instances come only from ActivityComponent.builder().
         */
        private Builder() {
        }

        /**
         * Checks the module first and then the app component, so when both are missing the
         * exception names ActivityModule. Each call creates a new component, with its own
         * providers and its own DoubleCheck activity cache.
         */
        public ActivityInjector build() {
            if (activityModule == null) {
                // The message is the canonical name of ActivityModule followed by " must be set";
                // getCanonicalName gives the fully qualified class name.
                throw new IllegalStateException(ActivityModule.class.getCanonicalName()
                        + " must be set");
            }
            // Reached only once the module is present.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName()
                        + " must be set");
            }
            // The declared return type is ActivityInjector, so callers see only the inject
            // overloads, not the component's fields or wiring.
            return new ActivityComponent(this);
        }

        public Builder setAppComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null argument
            // never replaces an earlier value. When the setter is called twice with non-null
            // values, the last one wins.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            // Returns the builder so calls can be chained, for example
            // builder().setAppComponent(c).setActivityModule(m).build().
            return this;
        }

        public Builder setActivityModule(ActivityModule activityModule) {
            // Same null rule as setAppComponent. This module is what later reaches
            // ActivityProvidesFactory.create in the first pass.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }
    }
}
