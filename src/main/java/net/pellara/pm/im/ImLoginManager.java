/*
 * Wraps the NetEase IM SDK and its UI kit behind one lazily created shared instance, so app
 * screens can log in, open chats, build and send custom share cards, manage friends and team
 * muting, and turn messages into preview text. Each share method fills an app entity, wraps it in
 * an attachment, and builds a custom message tagged with a remote "type" extension. Every one of
 * them then passes the message to the private sendMessage, whose success callback runs
 * notifyMsgSendSuccess to add the message to the open message list and tell the session listener.
 * Friend, blacklist, push and mute calls are asynchronous SDK requests whose results are only
 * logged. getMessageContent and getCustomContent turn a message back into a short bracketed label
 * for display.
 */
package net.pellara.pm.im;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.pellara.pm.PApplication;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PTopicEntity;
import net.pellara.pm.entity.PVideoEntity;
import net.pellara.pm.entity.PmBusinessCardEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.PmImGroupCreateEntity;
import net.pellara.pm.entity.PmImGroupPostEntity;
import net.pellara.pm.entity.PmMusicEntity;
import net.pellara.pm.entity.PmMusicShareEntity;
import net.pellara.pm.entity.PmTopicEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.entity.dto.PmGroupInfoEntity;
import net.pellara.pm.im.extension.BusinessCardAttachment;
import net.pellara.pm.im.extension.GroupBusinessCardAttachment;
import net.pellara.pm.im.extension.GroupCreateAttachment;
import net.pellara.pm.im.extension.GroupPostAttachment;
import net.pellara.pm.im.extension.MusicShareAttachment;
import net.pellara.pm.im.extension.StationShareAttachment;
import net.pellara.pm.im.extension.StickerAttachment;
import net.pellara.pm.im.extension.TopicShareAttachment;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.Md5Utils;

public class ImLoginManager {

    /**
     * Log tag taken from the runtime class name; the success and error callbacks below log under
     * it.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Shared instance, created on the first getInstance call and kept for the life of the process.
     */
    private static ImLoginManager instance;

    /**
     * Checks for null, then checks again inside the class lock, so threads that race on the first
     * call still end up with one instance.
     */
    public static ImLoginManager getInstance() {
        if (instance == null) {
            synchronized (ImLoginManager.class) {
                if (instance == null) {
                    instance = new ImLoginManager();
                }
            }
        }
        return instance;
    }

    private ImLoginManager() {

    }

    /**
     * Login runs asynchronously through the UI kit. Success, failure code and exception are only
     * logged, so callers get no result back from this method.
     */
    public void doLogin(String userId) {
        LogUtils.logDebug(TAG, "userId:" + userId);
        LoginInfo loginInfo = new LoginInfo(userId, Md5Utils.md5(userId));
        NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtils.logDebug(TAG, "userId:" + param.getAccount());
            }

            @Override
            public void onFailed(int code) {
                LogUtils.logError(TAG, "login onFailed:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.logError(TAG, "login onException:" + exception.getMessage());
            }
        });
    }

    /**
     * 退出服务器
     */
    public void logout() {
        // Hands logout to the UI kit without waiting or a callback.
        LogUtils.logDebug(TAG, "logout:");
        NimUIKit.logout();
    }

    //==========================================joinGroup=========================================

    public void sendGroupCreateSuccessMsg(String session_tid, String session_id, PmGroupInfoEntity group_info) {
        // Announces a new group inside the team chat identified by session_tid. msg_type 2 is the
        // value that getCustomContent shows as the plain group label rather than the shared-group
        // label. The member count is fixed at 1 because the creator is the only member.
        GroupCreateAttachment groupAttachment = new GroupCreateAttachment();
        PmImGroupCreateEntity entity = new PmImGroupCreateEntity();
        entity.msg_from_group_id = session_id;
        entity.msg_from_group_tid = session_tid;
        entity.msg_group_id = group_info.group_id;
        entity.msg_group_icon = TextUtils.isEmpty(group_info.icon) ? "" : group_info.icon;
        entity.msg_group_name = TextUtils.isEmpty(group_info.tname) ? "" : group_info.tname;
        entity.msg_group_desc = TextUtils.isEmpty(group_info.intro) ? "" : group_info.intro;
        // The creator's id and nickname are read from UserManager, so they must be set before this
        // is called.
        entity.msg_group_owner_id = UserManager.getInstance().getUserId();
        entity.msg_group_owner_nick = UserManager.getInstance().getNickname();
        entity.msg_group_tid = group_info.tid;
        entity.msg_group_member_count = 1;
        entity.msg_type = 2;
        groupAttachment.setEntity(entity);
        // The message goes to the team session_tid. session_id is passed to sendMessage as the
        // group id, so notifyMsgSendSuccess tags the message's local extension with it.
        IMMessage create_success_message = MessageBuilder.createCustomMessage(session_tid, SessionTypeEnum.Team, groupAttachment);
        Map<String, Object> map = new HashMap<>(1);
        map.put("type", "joinGroup");
        create_success_message.setRemoteExtension(map);
        entity.ext = JsonUtils.toJson2(map);
        sendMessage(session_id, create_success_message);
    }

    /**
     * 分享动态
     */
    @Deprecated
    public void sendGroupPostSuccessMsg(PmFeedEntity feedEntity) {
        // Posts a feed into the team of the group the feed belongs to. The current user is the
        // poster, and msg_user_id is zero.
        GroupPostAttachment postAttachment = new GroupPostAttachment();
        PmImGroupPostEntity postEntity = new PmImGroupPostEntity();
        postEntity.msg_user_id = 0L;
        postEntity.msg_nickname = "";
        // Long.parseLong throws NumberFormatException if the user id or feed id is not numeric,
        // and the message is then never built.
        postEntity.post_user_id = Long.parseLong(UserManager.getInstance().getUserId());
        postEntity.post_nickname = UserManager.getInstance().getNickname();
        postEntity.post_id = Long.parseLong(feedEntity.id);
        postEntity.urls = feedEntity.getCoverImageUrlList();
        postEntity.post_content = feedEntity.title;
        // Group id, name and tid are filled only for group posts. Otherwise they are 0 and "", and
        // the message is then built for an empty team id.
        postEntity.post_group_id = feedEntity.isGroupPost() ? Long.parseLong(feedEntity.group.id) : 0;
        postEntity.post_group_name = feedEntity.isGroupPost() ? feedEntity.group.name : "";
        postEntity.post_tid = feedEntity.isGroupPost() ? feedEntity.group.tid : "";
        postEntity.msg_type = 1;
        postEntity.type = feedEntity.getFeedType();
        postAttachment.setEntity(postEntity);
        // msg_type 1 and msg_type 5 (set by shareGroupPost) both come out as the same shared-post
        // label in getCustomContent.
        IMMessage message = MessageBuilder.createCustomMessage(postEntity.post_tid, SessionTypeEnum.Team, postAttachment);
        Map<String, Object> map = new HashMap<>(1);
        map.put("type", "tiezi");
        message.setRemoteExtension(map);
        postEntity.ext = JsonUtils.toJson2(map);
        // The group id handed on as a string is "0" when the feed is not a group post.
        sendMessage("" + (feedEntity.isGroupPost() ? Long.parseLong(feedEntity.group.id) : 0), message);
    }

    /**
     * 分享动态到会话
     */
    public void shareGroupPost(String session_id, String groupID, SessionTypeEnum sessionType, PmFeedEntity feedEntity) {
        // Shares a feed into any P2P or team session. Unlike sendGroupPostSuccessMsg, the sharer
        // is recorded as msg_user_id and the feed's own author as post_user_id.
        GroupPostAttachment postAttachment = new GroupPostAttachment();
        PmImGroupPostEntity postEntity = new PmImGroupPostEntity();
        // Current user id and feed author id must both parse as longs, or a NumberFormatException
        // stops the share before anything is sent.
        postEntity.msg_user_id = Long.parseLong(UserManager.getInstance().getUserId());
        postEntity.msg_nickname = UserManager.getInstance().getNickname();
        postEntity.post_user_id = Long.parseLong(feedEntity.userId);
        postEntity.post_nickname = feedEntity.nickname;
        postEntity.post_id = Long.parseLong(feedEntity.id);
        postEntity.urls = feedEntity.getCoverImageUrlList();
        postEntity.post_content = feedEntity.title;
        postEntity.post_group_id = feedEntity.isGroupPost() ? Long.parseLong(feedEntity.group.id) : 0;
        postEntity.post_group_name = feedEntity.isGroupPost() ? feedEntity.group.name : "";
        postEntity.post_tid = feedEntity.isGroupPost() ? feedEntity.group.tid : "";
        postEntity.msg_type = 5;
        postEntity.type = feedEntity.getFeedType();
        postAttachment.setEntity(postEntity);
        IMMessage message = MessageBuilder.createCustomMessage(session_id, sessionType, postAttachment);
        Map<String, Object> map = new HashMap<>(1);
        map.put("type", "tiezi");
        message.setRemoteExtension(map);
        postEntity.ext = JsonUtils.toJson2(map);
        // The group id is stored locally only when present. For team sessions notifyMsgSendSuccess
        // rewrites the local extension after sending anyway.
        if (!TextUtils.isEmpty(groupID)) {
            Map<String, Object> localExtension = new HashMap<>(1);
            localExtension.put("group_id", groupID);
            message.setLocalExtension(localExtension);
        }
        sendMessage(groupID, message);
    }

    //===========================================p2p========================================================

    /**
     * 创建P2P Session
     */
    public void goP2PAct(Context context, String imAccId) {
        // The one-argument form clears the cache by default and records the single-chat entry
        // event after the session is opened.
        goP2PAct(context, imAccId, true);
        EventTracker.onEvent(context, EventTracker.allEnterSingleChat);
    }

    public void goP2PAct(Context context, String imAccId, boolean isClearCacheBefore) {
        // No anchor message, so the session opens without scrolling to a particular message.
        goP2PAct(context, imAccId, isClearCacheBefore, null);
    }

    public void goP2PAct(Context context, String accid, boolean isClearCacheBefore, IMMessage anchor) {
        // Opens the chat screen first, then passes the flag on to notifyUserInfoChange.
        NimUIKit.startP2PSession(context, accid, anchor);
        notifyUserInfoChange(isClearCacheBefore);
    }

    /**
     * 创建Team Session
     */
    public void goTeamAct(Context context, String im_accid, String groupId) {
        // Records the group entry event here, then delegates with no anchor message.
        EventTracker.onGroupEvent(context, EventTracker.circleClickEnterCircleTitleMsg, groupId);
        goTeamAct(context, im_accid, groupId, null);
    }

    public void goTeamAct(Context context, String im_accid, String groupId, IMMessage anchor) {
        // Opens a team chat through the UI kit's app-specific starter, which takes both the IM
        // team id and the app group id. anchor may be null.
        NimUIKit.startTeamSessionByPm(context, im_accid, groupId, anchor);
        EventTracker.onGroupEvent(context, EventTracker.circleClickEnterCircleTitleMsg, groupId);
        LogUtils.logDebug("TtsY", "groupId:" + groupId + " tid:" + im_accid + " message:" + anchor);
    }


    /**
     * 本地空消息生成
     *
     * @param account     聊天对象帐号
     * @param sessionType 会话类型
     * @return IMMessage 创建的消息
     */

    public IMMessage createIMMessage(String account, SessionTypeEnum sessionType) {
        // Builds a blank local message for the account. onClearAllMessage hands it to the session
        // listener.
        IMMessage message = MessageBuilder.createEmptyMessage(account, sessionType, 0);
        return message;
    }


    /**
     * text消息
     */

    public IMMessage createTextIMMessage(String account, SessionTypeEnum sessionType, String content) {
        // Only builds the text message. It is sent by forwardMessage through sendMessage.
        return MessageBuilder.createTextMessage(account, sessionType, content);
    }

    /**
     * Single send path for this class. Only on success does it run notifyMsgSendSuccess. Failures
     * and exceptions are only logged, so the message is not added to the visible list.
     */
    private void sendMessage(String groupID, IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtils.logDebug("TtSy", "sendMessage: onSuccess");
                notifyMsgSendSuccess(groupID, message);
            }

            @Override
            public void onFailed(int code) {
                LogUtils.logError("TtSy", "sendMessage: onFailed " + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.logError("TtSy", "sendMessage: onException " + exception);
            }
        });
    }

    /**
     * For team sessions the local extension is replaced with a map whose only key is group_id,
     * even when groupID is null. It then appends the message to the open list panel and reports
     * the send to the UI kit's session listener.
     */
    public void notifyMsgSendSuccess(String groupID, IMMessage message1) {

        if (message1.getSessionType() == SessionTypeEnum.Team) {
            Map<String, Object> map = new HashMap<>(1);
            map.put("group_id", groupID);
            message1.setLocalExtension(map);
        }
        MessageListPanelHelper.getInstance().notifyAddMessage(message1);
        // The listener gets the application context, not an activity, so it must not rely on a UI
        // context.
        NimUIKitImpl.getSessionListener().onSendMessageSuccess(PApplication.getInstance(), message1);
    }

    /**
     * Sends the forwarded copy and then, if textContent is non-empty, a separate text message to
     * the same session. The two sends are independent async requests, and neither waits for the
     * other.
     */
    public void forwardMessage(String sessionID, String groupID, IMMessage message, SessionTypeEnum sessionTypeEnum,
                               String textContent) {
        IMMessage loopMessage = MessageBuilder.createForwardMessage(message, sessionID, sessionTypeEnum);
        sendMessage(groupID, loopMessage);
        LogUtils.logDebug("TtSy", "forwardMessage:");
        if (!TextUtils.isEmpty(textContent)) {
            IMMessage textMessage = createTextIMMessage(sessionID, sessionTypeEnum, textContent);
            sendMessage(groupID, textMessage);
            LogUtils.logDebug("TtSy", "forwardMessage: textMessage");
        }
    }

    /**
     * Blacklist add result is only logged at debug level. Callers are not told whether it
     * succeeded.
     */
    public void addBlackList(String imAccount) {
        NIMClient.getService(FriendService.class).addToBlackList(imAccount).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtils.logDebug(TAG, "addBlackList onSuccess:");
            }

            @Override
            public void onFailed(int code) {
                LogUtils.logDebug(TAG, "addBlackList onFailed:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.logDebug(TAG, "addBlackList onException" + exception);
            }
        });
    }

    /**
     * Mirror of addBlackList. The outcome is logged at debug level only.
     */
    public void removeBlackList(String imAccount) {
        NIMClient.getService(FriendService.class).removeFromBlackList(imAccount).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtils.logDebug(TAG, "removeBlackList onSuccess:");
            }

            @Override
            public void onFailed(int code) {
                LogUtils.logDebug(TAG, "removeBlackList onFailed:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.logDebug(TAG, "removeBlackList onException" + exception);
            }
        });

    }

    /**
     * Adds the friend with direct verification. Only on success does it store msgContent as the
     * friend's alias through editUserRemarks, so a failed add leaves no alias.
     */
    public void addFriends(final String userId, final String msgContent) {
        AddFriendData addFriendData = new AddFriendData(userId, VerifyType.DIRECT_ADD);
        NIMClient.getService(FriendService.class).addFriend(addFriendData).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtils.logDebug(TAG, "addFriend onSuccess " + param);
                editUserRemarks(userId, msgContent);
            }

            @Override
            public void onFailed(int code) {
                LogUtils.logError(TAG, "addFriend onFailed:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.logError(TAG, "addFriend onException:" + exception);
            }
        });
    }

    /**
     * Deletion result is logged and not returned.
     */
    public void deleteFriends(String userId) {
        NIMClient.getService(FriendService.class).deleteFriend(userId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtils.logDebug(TAG, "deleteFriend onSuccess " + param);
            }

            @Override
            public void onFailed(int code) {
                LogUtils.logError(TAG, "deleteFriend onFailed:" + code);

            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.logError(TAG, "deleteFriend onException:" + exception);

            }
        });
    }

    /**
     * 修改好友信息,备注更新
     */
    public void editUserRemarks(String imAccount, String remarks) {
        // Only the ALIAS field is updated. The map has one entry, so other friend fields are left
        // as they are.
        Map<FriendFieldEnum, Object> fields = new HashMap<>();
        fields.put(FriendFieldEnum.ALIAS, remarks);
        NIMClient.getService(FriendService.class).updateFriendFields(imAccount, fields).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtils.logDebug(TAG, "updateFriendFields onSuccess " + param);
            }

            @Override
            public void onFailed(int code) {
                LogUtils.logError(TAG, "updateFriendFields onFailed:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.logError(TAG, "updateFriendFields onException:" + exception);
            }
        });
    }

    /**
     * 通知用户信息变更
     */
    public void notifyUserInfoChange(boolean isP2P) {
        // Passes the flag, turned into a string, to the user-info observable's delayed change
        // notification.
        List<String> toBeUpdateAccounts = new ArrayList<>();
        toBeUpdateAccounts.add(String.valueOf(isP2P));
        NimUIKit.getUserInfoObservable().notifyUserInfoChangedDelay(toBeUpdateAccounts);
    }

    /**
     * Queues a delayed user-info change for one account, so views showing that friend refresh.
     */
    public void notifyP2PMessage(String friendImID) {
        List<String> toBeUpdateAccounts = new ArrayList<>();
        toBeUpdateAccounts.add(String.valueOf(friendImID));
        NimUIKit.getUserInfoObservable().notifyUserInfoChangedDelay(toBeUpdateAccounts);
    }

    /**
     * Reads only the UI kit's local team cache and makes no network call. It returns null for a
     * team not cached.
     */
    private Team getTeamInfo(String tid) {
        Team team = NimUIKit.getTeamProvider().getTeamById(tid);
        return team;
    }


    /**
     * Gives 0 when the team is not in the local cache, for example 0 on a group card shared for a
     * team this device has not loaded.
     */
    public int getTeamMemberCount(String tid) {
        Team team = NimUIKit.getTeamProvider().getTeamById(tid);
        return team != null ? team.getMemberCount() : 0;
    }

    /**
     * Fetches the team from the server and, on success, stores it in TeamDataCache. getTeamInfo,
     * getTeamMemberCount and isInTeam then see it. Failures are ignored silently.
     */
    public int updateOtherTeam(String tid) {
        NIMClient.getService(TeamService.class).searchTeam(tid)
                .setCallback(new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team team) {
                        TeamDataCache.getInstance().addOrUpdateTeam(team);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        return 0;
    }

    /**
     * The music name gets an "@" prefix, and the use count is shortened through userCount before
     * the card is sent.
     */
    public void shareMusic(String session_id, String groupID, SessionTypeEnum sessionType, PmMusicEntity representMusicEntity) {
        MusicShareAttachment musicAttachment = new MusicShareAttachment();
        PmMusicShareEntity pmMusicShareEntity = new PmMusicShareEntity();
        pmMusicShareEntity.musicName = "@" + representMusicEntity.name;
        pmMusicShareEntity.musicImageUrl = representMusicEntity.cover;
        pmMusicShareEntity.musicId = representMusicEntity.id;
        pmMusicShareEntity.useCount = userCount(representMusicEntity.use_count);
        musicAttachment.entity = pmMusicShareEntity;
        IMMessage message = MessageBuilder.createCustomMessage(session_id, sessionType, musicAttachment);
        Map<String, Object> map = new HashMap<>(1);
        map.put("type", "shareMusic");
        message.setRemoteExtension(map);
        if (!TextUtils.isEmpty(groupID)) {
            Map<String, Object> localExtension = new HashMap<>(1);
            localExtension.put("group_id", groupID);
            message.setLocalExtension(localExtension);
        }
        sendMessage(groupID, message);
    }

    /**
     * Counts above 10000 are divided by 10000, written with one decimal and suffixed "W", e.g.
     * 12345 gives "1.2W". A count of exactly 10000 or less is cast to int, so 10000 stays "10000"
     * and 9999.7 becomes "9999".
     */
    private static String userCount(double viewCount) {
        StringBuffer sb = new StringBuffer();
        if (viewCount > 10000) {
            String str = new DecimalFormat("#.0").format(viewCount / 10000.0) + "W";
            sb.append(str);
        } else {
            sb.append((int) viewCount);
        }
        return sb.toString();
    }

    /**
     * Builds a personal card, so isGroupCard is false, from the contact's id, nickname, avatar and
     * sex. It is tagged "Card".
     */
    public void shareUserToAnother(String session_id, String groupID, SessionTypeEnum sessionType, PmContactsUserInfoResultEntity userBeanComm) {
        BusinessCardAttachment businessCardAttachment = new BusinessCardAttachment();
        PmBusinessCardEntity personalCard = new PmBusinessCardEntity();
        personalCard.userID = userBeanComm.id;
        personalCard.userNikeName = userBeanComm.nickname;
        personalCard.imageUrl = userBeanComm.avatar_url;
        personalCard.isGroupCard = false;
        personalCard.userSex = userBeanComm.sex;
        businessCardAttachment.setContent(personalCard);
        IMMessage message = MessageBuilder.createCustomMessage(session_id, sessionType, businessCardAttachment);
        Map<String, Object> map = new HashMap<>(1);
        map.put("type", "Card");
        message.setRemoteExtension(map);
        if (!TextUtils.isEmpty(groupID)) {
            Map<String, Object> localExtension = new HashMap<>(1);
            localExtension.put("group_id", groupID);
            message.setLocalExtension(localExtension);
        }
        sendMessage(groupID, message);
    }

    /**
     * True only when the team is cached and its notify type value is 0. muteTeam with notNotify
     * true sets that same value.
     */
    public boolean isTeamNotify(String imTeamId) {
        Team team = getTeamInfo(imTeamId);
        return team != null && team.getMessageNotifyType().getValue() == 0;
    }

    /**
     * msg_type 1 here is what getCustomContent shows as the shared-group label. The origin group
     * fields are empty because the card is not sent from a group's own chat.
     */
    public void shareGroupCard(String session_id, String groupID, SessionTypeEnum sessionType, PGroupEntity groupInfo) {
        GroupCreateAttachment groupAttachment = new GroupCreateAttachment();
        PmImGroupCreateEntity entity = new PmImGroupCreateEntity();
        entity.msg_from_group_id = "";
        entity.msg_from_group_tid = "";
        entity.msg_group_id = groupInfo.id;
        entity.msg_group_icon = TextUtils.isEmpty(groupInfo.icon) ? "" : groupInfo.icon;
        entity.msg_group_name = TextUtils.isEmpty(groupInfo.tname) ? "" : groupInfo.tname;
        entity.msg_group_desc = TextUtils.isEmpty(groupInfo.intro) ? "" : groupInfo.intro;
        // The owner fields hold the current user, not the group's real owner.
        entity.msg_group_owner_id = UserManager.getInstance().getUserId();
        entity.msg_group_owner_nick = UserManager.getInstance().getNickname();
        entity.msg_group_tid = groupInfo.tid;
        // Member count comes from the local team cache, so it is 0 if the team has not been
        // loaded.
        entity.msg_group_member_count = getTeamMemberCount(groupInfo.tid);
        entity.msg_type = 1;
        groupAttachment.setEntity(entity);
        IMMessage message = MessageBuilder.createCustomMessage(session_id, sessionType, groupAttachment);
        Map<String, Object> map = new HashMap<>(1);
        map.put("type", "joinGroup");
        message.setRemoteExtension(map);
        entity.ext = JsonUtils.toJson2(map);
        if (!TextUtils.isEmpty(groupID)) {
            Map<String, Object> localExtension = new HashMap<>(1);
            localExtension.put("group_id", groupID);
            message.setLocalExtension(localExtension);
        }
        sendMessage(groupID, message);
    }

    /**
     * Requires the team to be cached locally and to report the current user as a member. An
     * uncached team gives false.
     */
    public boolean isInTeam(String team_id) {
        Team team = NimUIKit.getTeamProvider().getTeamById(team_id);
        return team != null && team.isMyTeam();
    }

    /**
     * Resolves the display name the UI kit would show for this account in a P2P chat.
     */
    public String getUserName(String imAccount) {
        String name = UserInfoHelper.getUserTitleName(imAccount, SessionTypeEnum.P2P);
        return name;
    }


    /**
     * Uses the local file path first and falls back to the remote URL when the path is empty. It
     * does this for image and video attachments only. Any other attachment, or a message without
     * one, gives "".
     */
    public String getImageUrl(IMMessage message1) {
        String imageUrl = "";
        if (message1.getAttachment() instanceof ImageAttachment) {
            ImageAttachment imageAttachment = (ImageAttachment) message1.getAttachment();
            imageUrl = imageAttachment.getPath();
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = imageAttachment.getUrl();
            }
        } else if (message1.getAttachment() instanceof VideoAttachment) {
            VideoAttachment videoAttachment = (VideoAttachment) message1.getAttachment();
            imageUrl = videoAttachment.getPath();
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = videoAttachment.getUrl();
            }
        }
        return imageUrl;
    }

    /**
     * 获取内容中显示消息
     */
    public String getMessageContent(IMMessage message1) {
        // Text and tip messages show their own content, custom messages are labelled by
        // getCustomContent, and the other known types get a fixed bracketed label. Any type not
        // listed gives "".
        String content_new = "";
        MsgTypeEnum msgType = message1.getMsgType();
        if (msgType == MsgTypeEnum.text) {
            content_new = message1.getContent();
        } else if (msgType == MsgTypeEnum.image) {
            content_new = "[图片]";
        } else if (msgType == MsgTypeEnum.audio) {
            content_new = "[语音]";
        } else if (msgType == MsgTypeEnum.video) {
            content_new = "[视频]";
        } else if (msgType == MsgTypeEnum.custom) {
            //具体业务符号区分
            content_new = getCustomContent(message1);
        } else if (msgType == MsgTypeEnum.location) {
            content_new = "[位置]";
        } else if (msgType == MsgTypeEnum.avchat) {
            // Assumes every avchat message carries an AVChatAttachment. Video calls and audio
            // calls get different labels.
            AVChatAttachment attachment = (AVChatAttachment) message1.getAttachment();
            boolean video = attachment.getType() == AVChatType.VIDEO;
            if (video) {
                content_new = "[视频电话]";
            } else {
                content_new = "[音频电话]";
            }
        } else if (msgType == MsgTypeEnum.tip) {
            content_new = message1.getContent();
        }
        return content_new;
    }

    /**
     * Synchronous check against the SDK's per-account notify setting, without a callback.
     */
    public boolean isNeedMessageNotify(String account) {
        return NIMClient.getService(FriendService.class).isNeedMessageNotify(account);
    }

    /**
     * The new setting is logged on success. Callers get no result, so UI state should not assume
     * the change took effect.
     */
    public void setMessageNotify(String account, final boolean onOff) {
        NIMClient.getService(FriendService.class).setMessageNotify(account, onOff).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtils.logDebug(TAG, "setMessageNotify onSuccess:" + onOff);
            }

            @Override
            public void onFailed(int code) {
                LogUtils.logDebug(TAG, "setMessageNotify onFailed" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.logDebug(TAG, "setMessageNotify onException" + exception);
            }
        });
    }

    /**
     * Turns the SDK's third-party push on or off. The result is logged only.
     */
    public void setPushEnable(boolean enable) {
        NIMClient.getService(MixPushService.class).enable(enable).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtils.logDebug(TAG, "setPushEnable onSuccess");
            }

            @Override
            public void onFailed(int code) {
                LogUtils.logDebug(TAG, "setPushEnable onFailed" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.logDebug(TAG, "setPushEnable onException" + exception);
            }
        });
    }

    /**
     * true maps to notify type 0 and false to type 2. isTeamNotify reports true only for type 0,
     * so calling this with true makes isTeamNotify return true once the cache reflects it.
     */
    public void muteTeam(String teamId, boolean notNotify) {
        final TeamMessageNotifyTypeEnum manager = TeamMessageNotifyTypeEnum.typeOfValue(notNotify ? 0 : 2);
        NIMClient.getService(TeamService.class).muteTeam(teamId, manager).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogUtils.logDebug(TAG, "muteTeam onSuccess:" + manager.getValue());
            }

            @Override
            public void onFailed(int code) {
                LogUtils.logDebug(TAG, "muteTeam onFailed:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.logDebug(TAG, "muteTeam onException" + exception);
            }
        });
    }

    /**
     * The title uses the sharer's nickname, or the user id after a fixed prefix when the nickname
     * is empty. The message type is copied through, and getCustomContent uses it to tell feed
     * shares from video shares.
     */
    public void shareVideo(String session_id, String groupID, SessionTypeEnum sessionType, PVideoEntity videoIMInfoIMTypeEntity) {
        StationShareAttachment attachment = new StationShareAttachment();
        attachment.setContentID(videoIMInfoIMTypeEntity.content);
        attachment.setImageUrl(videoIMInfoIMTypeEntity.img_url);
        attachment.setMessageTitle(TextUtils.isEmpty(videoIMInfoIMTypeEntity.nickname) ? "分享@用户" + videoIMInfoIMTypeEntity.user_id + "" + "的碰面" : "分享@" + videoIMInfoIMTypeEntity.nickname + "的碰面");
        attachment.setMessageType(videoIMInfoIMTypeEntity.messageType);
        IMMessage message = MessageBuilder.createCustomMessage(session_id, sessionType, attachment);
        Map<String, Object> map = new HashMap<>(1);
        map.put("type", "Share");
        message.setRemoteExtension(map);
        if (!TextUtils.isEmpty(groupID)) {
            Map<String, Object> localExtension = new HashMap<>(1);
            localExtension.put("group_id", groupID);
            message.setLocalExtension(localExtension);
        }
        sendMessage(groupID, message);
    }

    /**
     * The school id comes from the nested university when present, else from the topic's own
     * schoolId. The topic name is wrapped in "#" characters.
     */
    public void shareTopic(String sessionId, String groupID, SessionTypeEnum sessionType, PTopicEntity topicEntity) {
        TopicShareAttachment attachment = new TopicShareAttachment();
        PmTopicEntity topicShareEntity = new PmTopicEntity();
        topicShareEntity.schoolId = topicEntity.university != null ? "" + topicEntity.university.id : topicEntity.schoolId;
        topicShareEntity.schoolName = topicEntity.schoolName;
        topicShareEntity.topIcId = topicEntity.id;
        topicShareEntity.topIcName = "#" + topicEntity.name + "#";
        topicShareEntity.topIcImageUrl = topicEntity.pic_url;
        attachment.entity = topicShareEntity;
        IMMessage message = MessageBuilder.createCustomMessage(sessionId, sessionType, attachment);
        Map<String, Object> map = new HashMap<>(1);
        map.put("type", "topicConversation");
        message.setRemoteExtension(map);
        if (!TextUtils.isEmpty(groupID)) {
            Map<String, Object> localExtension = new HashMap<>(1);
            localExtension.put("group_id", groupID);
            message.setLocalExtension(localExtension);
        }
        sendMessage(groupID, message);
    }


    /**
     * Tests the attachment's class in the order shown, and the first match sets the label. A
     * StationShareAttachment of type "feed" gets a different label than other shares. A
     * GroupCreateAttachment whose entity has msg_type 1 is a shared group card, and any other
     * entity or a missing entity gives the plain group label. Unknown attachments give "".
     */
    public String getCustomContent(IMMessage message1) {
        String content_new = "";
        if (message1.getAttachment() instanceof BusinessCardAttachment) {
            content_new = "[名片]";
        } else if (message1.getAttachment() instanceof GroupBusinessCardAttachment) {
            content_new = "[圈子名片]";
        } else if (message1.getAttachment() instanceof StationShareAttachment) {
            content_new = "feed".equals((((StationShareAttachment) message1.getAttachment()).getMessageType())) ? "[作品]" : "[分享视频]";
        } else if (message1.getAttachment() instanceof MusicShareAttachment) {
            content_new = "[分享音乐]";
        } else if (message1.getAttachment() instanceof TopicShareAttachment) {
            content_new = "[分享话题]";
        } else if (message1.getAttachment() instanceof StickerAttachment) {
            content_new = "[贴纸]";
        } else if (message1.getAttachment() instanceof GroupCreateAttachment) {
            GroupCreateAttachment groupCreate = (GroupCreateAttachment) message1.getAttachment();
            content_new = "[圈子]";
            if (groupCreate.getEntity() != null) {
                content_new = groupCreate.getEntity().msg_type == 1 ? "[分享圈子]" : "[圈子]";
            }
        } else if (message1.getAttachment() instanceof GroupPostAttachment) {
            content_new = "[分享动态]";
        }
        return content_new;
    }

    /**
     * Reports a freshly built blank message for the session to the session listener as if it had
     * been sent, so the listener sees the session updated without a real message.
     */
    public void onClearAllMessage(Context context, String sessionID, SessionTypeEnum sessionTypeEnum) {
        NimUIKitImpl.getSessionListener().onSendMessageSuccess(context, createIMMessage(sessionID, sessionTypeEnum));
    }
}
