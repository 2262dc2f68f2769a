/*
 * Configures the chat UI kit once at startup. init registers a custom attachment parser, message
 * view holders, a session event listener, forward and revoke filters and a revoke observer, then
 * installs the shared one-to-one and group session customizations. The customizations are built
 * lazily into static fields and reused afterwards; the group one is picked per session by team
 * type. Every customization screens outgoing messages with checkLocalAntiSpam and passes activity
 * results to a business card action after masking the request code. After each successful send,
 * the session listener copies the message text to the app's own backend through Retrofit.
 */
package net.pellara.pm.im.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.CreateGroupTipsAttachment;
import com.netease.nim.uikit.GroupAddEntity;
import com.netease.nim.uikit.UnreadMsgAttachment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Map;

import net.pellara.pm.PApplication;
import net.pellara.pm.R;
import net.pellara.pm.event.SessionMessage;
import net.pellara.pm.entity.PmImGroupCreateEntity;
import net.pellara.pm.entity.PmImGroupPostEntity;
import net.pellara.pm.im.DemoCache;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.im.PollHelper;
import net.pellara.pm.im.actions.BusinessCardAction;
import net.pellara.pm.im.extension.BusinessCardAttachment;
import net.pellara.pm.im.extension.CustomAttachParser;
import net.pellara.pm.im.extension.GroupBusinessCardAttachment;
import net.pellara.pm.im.extension.GroupCreateAttachment;
import net.pellara.pm.im.extension.GroupPostAttachment;
import net.pellara.pm.im.extension.MusicShareAttachment;
import net.pellara.pm.im.extension.RTSAttachment;
import net.pellara.pm.im.extension.RedPacketAttachment;
import net.pellara.pm.im.extension.SnapChatAttachment;
import net.pellara.pm.im.extension.StationShareAttachment;
import net.pellara.pm.im.extension.StickerAttachment;
import net.pellara.pm.im.extension.TopicShareAttachment;
import net.pellara.pm.im.viewholder.MsgViewHolderBusinessCard;
import net.pellara.pm.im.viewholder.MsgViewHolderFile;
import net.pellara.pm.im.viewholder.MsgViewHolderGroupBusinessCard;
import net.pellara.pm.im.viewholder.MsgViewHolderGroupCreate;
import net.pellara.pm.im.viewholder.MsgViewHolderGroupCreateTips;
import net.pellara.pm.im.viewholder.MsgViewHolderGroupPost;
import net.pellara.pm.im.viewholder.MsgViewHolderMusicShare;
import net.pellara.pm.im.viewholder.MsgViewHolderStationShare;
import net.pellara.pm.im.viewholder.MsgViewHolderSticker;
import net.pellara.pm.im.viewholder.MsgViewHolderTip;
import net.pellara.pm.im.viewholder.MsgViewHolderTopicShare;
import net.pellara.pm.im.viewholder.MsgViewHolderUnread;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.widget.dialog.GroupApplyDialog;
import net.pellara.pm.widget.dialog.SimilarGroupRecommendDialog;
import net.pellara.pm.widget.dialog.GroupJoinDialog;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImChatRequest;
import net.pellara.proto.entity.ImGroupChatRequest;
import net.pellara.proto.entity.ImUserFollowRequest;
import net.pellara.proto.entity.ImUserFollowResponse;

public class SessionHelper {

    /**
     * Read by checkLocalAntiSpam; while it is true, each outgoing message from these
     * customizations goes through the SDK's local anti-spam check.
     */
    private static final boolean USE_LOCAL_ANTISPAM = true;

    /**
     * Request code passed when the one-to-one options button opens the message detail screen.
     */
    private static final int REQ_CODE_MESSAGE_DETAIL = 1;
    private static final int REQ_CODE_MESSAGE_TEAM_DETAIL = 2;

    private static SessionCustomization myP2pCustomization;
    private static SessionCustomization robotCustomization;
    private static SessionCustomization normalTeamCustomization;
    private static SessionCustomization advancedTeamCustomization;
    private static RecentCustomization recentCustomization;

    /**
     * Filled on the first call to getP2pCustomization and returned as the same object on every
     * later call.
     */
    private static SessionCustomization p2pCustomization;

    /**
     * Returns whether a message may be sent. It may also edit the message in place first, so
     * callers must pass the message that will actually be sent.
     */
    private static boolean checkLocalAntiSpam(IMMessage message) {
        if (USE_LOCAL_ANTISPAM) {
            // The second argument is the replacement text the SDK puts in place of matched words
            // when it rewrites content.
            LocalAntiSpamResult result = NIMClient.getService(MsgService.class).checkLocalAntiSpam(message.getContent(), "**");
            // A null result becomes operator 0, which falls to the default branch and lets the
            // message through unchanged.
            int operator = result != null ? result.getOperator() : 0;
            switch (operator) {
                // Operator 1: the SDK returned rewritten content, which replaces the message text
                // before it is sent.
                case 1:
                    message.setContent(result.getContent());
                    return true;
                // Operator 2 is the only case that stops the send.
                case 2:
                    return false;
                // Operator 3 still sends the message but marks it for client-side anti-spam
                // handling.
                case 3:
                    message.setClientAntiSpam(true);
                    return true;
                default:
                    return true;
            }

        } else {
            return true;
        }
    }

    /**
     * 设置会话P2P自定义
     */

    private static SessionCustomization getP2pCustomization() {
        // Lazy creation is not synchronized. It relies on callers such as init running on one
        // thread.
        if (p2pCustomization == null) {
            // 定制+号按钮的行为, 若使用下面默认的也可以不进行定制
            final BusinessCardAction businessCardAction = new BusinessCardAction();
            // Sticker attachments are built from the picked category and item. Sending is gated by
            // the shared anti-spam check.
            p2pCustomization = new SessionCustomization() {
                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return new StickerAttachment(category, item);
                }

                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    return checkLocalAntiSpam(message);
                }

                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(activity, requestCode, resultCode, data);
                    // Keeps only the low 8 bits, so a request code such as 0x0301 reaches the
                    // business card action as 0x01. The action then sees the code it expects
                    // whatever the higher bits hold.
                    int requestCodeMsg = requestCode & 0x00FF;
                    businessCardAction.onActivityResult(requestCodeMsg, resultCode, data);
                }
            };
            // Turns on the sticker input for one-to-one sessions.
            p2pCustomization.withSticker = true;

            // Header buttons shown in the one-to-one chat page. Here there is a single "more"
            // icon.
            ArrayList<SessionCustomization.OptionsButton> buttonsP2P = new ArrayList<>();//添加聊天页头部按钮
            SessionCustomization.OptionsButton buttonP2P = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {

                }

                @Override
                public void onClickNew(Context context, View view, String sessionId, String account) {
                    // The UI kit calls the account-aware onClickNew variant. It opens message
                    // detail with REQ_CODE_MESSAGE_DETAIL, while the plain onClick does nothing.
                    ActivityLauncher.openMessageDetail(context, sessionId, REQ_CODE_MESSAGE_DETAIL);
                }
            };
            buttonP2P.iconId = R.drawable.icon_right_more_black;
            buttonsP2P.add(buttonP2P);

            // The same BusinessCardAction object sits in the input actions and receives the
            // forwarded activity results. A card picked in another screen therefore comes back to
            // the action that asked for it.
            ArrayList<BaseAction> actions = new ArrayList<>();
            actions.add(businessCardAction);
            p2pCustomization.actions = actions;
            p2pCustomization.buttons = buttonsP2P;
        }
        return p2pCustomization;
    }

    /**
     * Returns the group customization for a session. An Advanced team gets the advanced variant; a
     * missing id or unknown team gets the normal one. Both objects are created once and kept.
     */
    private static SessionCustomization getTeamCustomization(String sessionId) {
        // A new action is created on every call. It becomes the single entry of the actions list
        // assigned further down.
        final BusinessCardAction businessCardAction = new BusinessCardAction();
        // Only the normal variant's listener drives PollHelper for group notifications, the last
        // group post and stopping the poll.
        if (normalTeamCustomization == null) {
            SessionTeamCustomization.SessionTeamCustomListener sessionTeamCustomListener = new SessionTeamCustomization.SessionTeamCustomListener() {
                @Override
                public void initPopupWindow(Context context, View view, String tid, String fromAccount, SessionTypeEnum sessionTypeEnum) {
                    // Tapping the group header opens the group info screen for this team id and
                    // sender account.
                    ActivityLauncher.openGroupInfo(context, tid, fromAccount, true);
                }

                @Override
                public void onSelectedAccountsResult(ArrayList<String> selectedAccounts) {

                }

                @Override
                public void onSelectedAccountFail() {

                }

                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    int requestCodeMsg = requestCode & 0x00FF;
                    businessCardAction.onActivityResult(requestCodeMsg, resultCode, data);
                }

                @Override
                public void pollGroupNotify(String sessionId, String notifyId) {
                    PollHelper.pollGroupNotify(sessionId, notifyId);
                }

                @Override
                public void getGroupLastPost(String sessionId, String fromId) {
                    PollHelper.getGroupLastPost(sessionId, fromId);
                }

                @Override
                public void endPoll() {
                    PollHelper.endPoll();
                }
            };
            normalTeamCustomization = new SessionTeamCustomization(sessionTeamCustomListener) {
                @Override
                public boolean isAllowSendMessage(final IMMessage message) {
                    return checkLocalAntiSpam(message);
                }
            };

        }
        // The advanced variant differs only in its listener. Its poll callbacks are empty, so
        // advanced teams never start or stop PollHelper polling.
        if (advancedTeamCustomization == null) {
            SessionTeamCustomization.SessionTeamCustomListener sessionTeamCustomListener = new SessionTeamCustomization.SessionTeamCustomListener() {
                @Override
                public void initPopupWindow(Context context, View view, String tid, String fromAccount, SessionTypeEnum sessionTypeEnum) {
                    ActivityLauncher.openGroupInfo(context, tid, fromAccount, true);
                }

                @Override
                public void onSelectedAccountsResult(ArrayList<String> selectedAccounts) {

                }

                @Override
                public void onSelectedAccountFail() {

                }

                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    int requestCodeMsg = requestCode & 0x00FF;
                    businessCardAction.onActivityResult(requestCodeMsg, resultCode, data);
                }

                @Override
                public void pollGroupNotify(String sessionId, String notifyId) {

                }

                @Override
                public void getGroupLastPost(String sessionId, String fromId) {

                }

                @Override
                public void endPoll() {

                }
            };
            advancedTeamCustomization = new SessionTeamCustomization(sessionTeamCustomListener) {
                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    return checkLocalAntiSpam(message);
                }
            };

        }

        // Both variants share one list object that is replaced on every call. The last call
        // decides which action instance both show.
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(businessCardAction);
        normalTeamCustomization.actions = actions;
        advancedTeamCustomization.actions = actions;

        // init passes null here to get a default group customization, which is always the normal
        // variant.
        if (TextUtils.isEmpty(sessionId))
            return normalTeamCustomization;

        //根据群类型配置群会话的不同功能选项
        Team team = TeamDataCache.getInstance().getTeamById(sessionId);
        // If the team is not in the local cache yet, the normal variant is returned even for an
        // Advanced team.
        if (team != null) {
            if (team.getType() == TeamTypeEnum.Advanced)
                return advancedTeamCustomization;
        }
        return normalTeamCustomization;


    }


    /**
     * Must run before any chat screen opens, so that custom attachments are parsed into the
     * classes the view holders and filters are keyed by.
     */
    public static void init() {
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // 注册各种扩展消息类型的显示ViewHolder
        registerViewHolders();
        // 设置会话中点击事件响应处理
        setSessionListener();

        // The forward and revoke filters decide per message whether the UI kit offers those menu
        // actions.
        registerMsgForwardFilter();
        registerMsgRevokeFilter();

        // Listens for remote revokes so the UI kit can update the affected message.
        registerMsgRevokeObserver();
        // 设置单聊和群聊的会话定制
        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization());
        NimUIKit.setCommonTeamSessionCustomization(getTeamCustomization(null));

    }

    /**
     * 消息转发过滤器
     */
    private static void registerMsgForwardFilter() {
        // Returning true marks the message as filtered from forwarding; false leaves it
        // forwardable.
        NimUIKit.setMsgForwardFilter(message -> {
            // Custom messages with snap-chat, RTS or red-packet attachments match. A
            // CreateGroupTipsAttachment matches whatever the message type, because that check sits
            // outside the custom-type grouping.
            if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null &&
                (message.getAttachment() instanceof SnapChatAttachment
                    || message.getAttachment() instanceof RTSAttachment
                    || message.getAttachment() instanceof RedPacketAttachment) ||
                message.getAttachment() instanceof CreateGroupTipsAttachment) {
                return true;
            }

            // The cast is only reached for robot-type messages, whose attachment is a
            // RobotAttachment. Only messages the robot itself sent are filtered.
            if (message.getMsgType() == MsgTypeEnum.robot && message.getAttachment() != null && ((RobotAttachment) message.getAttachment()).isRobotSend()) {
                return true;
            }

            if (message.getAttachment() != null && message.getAttachment() instanceof AVChatAttachment) {
                return true;
            }

            // For group-create attachments, only msg_type 2 or 4 is filtered. A null entity or any
            // other type stays forwardable.
            if (message.getAttachment() instanceof GroupCreateAttachment) {
                PmImGroupCreateEntity entity = ((GroupCreateAttachment) message.getAttachment()).getEntity();
                return entity != null && (entity.msg_type == 2 || entity.msg_type == 4);
            }
            return false;
        });
    }

    /**
     * 消息撤回过滤器
     */
    private static void registerMsgRevokeFilter() {
        // Returning true marks the message as filtered from revoking. AV chat, RTS, red-packet and
        // create-group tip attachments always match.
        NimUIKit.setMsgRevokeFilter(message -> {
            if (message.getAttachment() != null && (message.getAttachment() instanceof AVChatAttachment
                || message.getAttachment() instanceof RTSAttachment
                || message.getAttachment() instanceof RedPacketAttachment) ||
                message.getAttachment() instanceof CreateGroupTipsAttachment) {
                return true;
            }

            // Messages in a session whose id equals the logged-in account, a chat with oneself,
            // are never revocable.
            if (TextUtils.equals(DemoCache.getAccount(), message.getSessionId())) {
                return true;
            }

            if (message.getAttachment() instanceof GroupCreateAttachment) {
                PmImGroupCreateEntity entity = ((GroupCreateAttachment) message.getAttachment()).getEntity();
                return entity != null && (entity.msg_type == 2 || entity.msg_type == 4);
            } else if (message.getAttachment() instanceof GroupPostAttachment) {
                PmImGroupPostEntity entity = ((GroupPostAttachment) message.getAttachment()).getEntity();
                return entity != null && entity.msg_type == 1;
            }
            return false;
        });
    }

    /**
     * 消息撤回监听
     */
    private static void registerMsgRevokeObserver() {
        NimMessageRevokeObserver messageRevokeObserver = new NimMessageRevokeObserver();
        // The true flag registers the observer with the SDK.
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(messageRevokeObserver, true);
    }

    /**
     * 注册消息显示 ViewHolder
     */
    private static void registerViewHolders() {
        // Each call binds an attachment class to the view holder that draws it. Attachments must
        // be produced by CustomAttachParser, or their holders are never matched.
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class, MsgViewHolderFile.class);
        NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, MsgViewHolderSticker.class);
        NimUIKit.registerMsgItemViewHolder(BusinessCardAttachment.class, MsgViewHolderBusinessCard.class);
        NimUIKit.registerMsgItemViewHolder(GroupBusinessCardAttachment.class, MsgViewHolderGroupBusinessCard.class);
        NimUIKit.registerMsgItemViewHolder(StationShareAttachment.class, MsgViewHolderStationShare.class);
        NimUIKit.registerMsgItemViewHolder(UnreadMsgAttachment.class, MsgViewHolderUnread.class);
        NimUIKit.registerMsgItemViewHolder(MusicShareAttachment.class, MsgViewHolderMusicShare.class);
        NimUIKit.registerMsgItemViewHolder(TopicShareAttachment.class, MsgViewHolderTopicShare.class);
        // Tip messages get one holder, registered apart from the attachment-keyed holders.
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);
        NimUIKit.registerMsgItemViewHolder(CreateGroupTipsAttachment.class, MsgViewHolderGroupCreateTips.class);
        NimUIKit.registerMsgItemViewHolder(GroupCreateAttachment.class, MsgViewHolderGroupCreate.class);
        NimUIKit.registerMsgItemViewHolder(GroupPostAttachment.class, MsgViewHolderGroupPost.class);
    }

    /**
     * 会话窗口的事件监听
     */
    private static void setSessionListener() {
        // One listener for all sessions. Several callbacks open screens via ActivityLauncher; the
        // attention and group-dialog callbacks talk to the backend.
        SessionEventListener listener = new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                ActivityLauncher.openUserInfo(context, message.getFromAccount());
            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {
            }

            @Override
            public void onLongClickListener(Context context, IMMessage message) {
                ActivityLauncher.openForwardMessage(context, message);
            }

            @Override
            public void onSendMessageSuccess(Context context, IMMessage message) {
                // Runs only after the SDK confirms the send, so the backend copy never holds
                // messages that failed to send.
                uploadMessageRecord(context, message);
                EventTracker.onEvent(context, EventTracker.imSendMessageEvent);
            }

            @Override
            public void onGroupPostTipsMessageClick(Context context, String fromAccount, String postId, String groupId) {
                EventTracker.onEvent(context, EventTracker.circleEnterCircleTopDynamicAlt);
                ActivityLauncher.openFeedDetailDefault(context, postId);
            }

            @Override
            public void onGroupTipsMessageClick(Context context, String groupId, String fromId, boolean show) {
                if (show) {
                    // The join dialog is built from the current user id plus the tapped group and
                    // sender. When show is false, the group info screen opens instead.
                    GroupJoinDialog dialog = new GroupJoinDialog(context, GroupJoinDialog.createEntity(UserManager.getInstance().getUserId(), groupId, fromId));
                    dialog.setListener(new GroupJoinDialog.DefaultGroupJoinListener()).show();
                } else {
                    ActivityLauncher.openGroupInfo(context, fromId, groupId, false);
                }
            }

            @Override
            public void onAttentionClick(String followed) {
                // Follows the tapped account with the current user as follower. Only a successful
                // response with flag set has any visible effect; other outcomes are left to
                // ApiObserver.
                RetrofitClient.createService(ImService.class)
                    .followUser(new ImUserFollowRequest()
                        .userId(UserManager.getInstance().getUserId())
                        .toUserId(followed))
                    .compose(RxTransformers.flowableTransformer())
                    .subscribe(new ApiObserver<ImUserFollowResponse>() {
                        @Override
                        protected void onHandleSuccess(ImUserFollowResponse data) {
                            // On success a toast shows, a SessionMessage carries the followed id
                            // and fans flag over the event bus, and the IM layer is told user info
                            // changed.
                            if (data != null && data.isFlag()) {
                                ToastUtils.showToastWithContext(PApplication.getInstance(), "添加成功",
                                    2000);
                                EventBusHelper.post(new SessionMessage(followed, true, data.isFansFlag()));
                                ImLoginManager.getInstance().notifyUserInfoChange(true);
                            }
                        }
                    });
            }

            @Override
            public void onGroupCustomerMsgClick(Context context, GroupAddEntity entity, boolean isCreator) {
                GroupJoinDialog dialog = new GroupJoinDialog(context, entity, isCreator);
                dialog.setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
                    @Override
                    public void onGroupApply(Context context, String groupId, String groundName) {
                        // Creators keep the default apply and verify-failure handling. Other users
                        // get an apply dialog, or a similar-group recommendation that carries the
                        // page token.
                        if (isCreator)
                            super.onGroupApply(context, groupId, groundName);
                        else {
                            GroupApplyDialog d = new GroupApplyDialog(context, groundName);
                            d.show();
                        }
                    }

                    @Override
                    public void onVerifyFailed(Context context, String token, String groupId, String groundName) {
                        if (isCreator)
                            super.onVerifyFailed(context, token, groupId, groundName);
                        else {
                            new SimilarGroupRecommendDialog(context, groupId, groundName)
                                .setPageToken(token).show();
                        }
                    }
                }).show();
            }
        };
        NimUIKit.setSessionListener(listener);
    }

    /**
     * Mirrors a sent message to the backend. P2P messages use the SDK session id; team messages
     * use group_id from the local extension. Any other session type, or an empty id, uploads
     * nothing.
     */
    private static void uploadMessageRecord(final Context activity, IMMessage message) {
        int type = -1;
        String sessionId = "";
        // For example, a P2P message in session "abc" gives type 1 and sessionId "abc", so
        // sendChat is called with toUserId "abc".
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            type = 1;
            sessionId = message.getSessionId();
            EventTracker.onEvent(activity, EventTracker.allEnterSingleChatSendMessage);
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            type = 2;
            // A team message with no local extension keeps sessionId empty and is not uploaded.
            // With an extension, the group event is tracked even when group_id is missing.
            Map<String, Object> obj = message.getLocalExtension();
            if (obj != null) {
                String groupId = (String) obj.get("group_id");
                EventTracker.onGroupEvent(activity, EventTracker.allEnterCircleSendMessage, groupId);
                if (!TextUtils.isEmpty(groupId)) {
                    sessionId = groupId;
                }
            }
        }
        LogUtils.logDebug("TtSy", "msgType:" + message.getMsgType() + "  sessionId:" + sessionId);
        // type is only positive for P2P (1) or team (2) sessions, so the flatMap below needs no
        // other branch.
        if (type > 0 && !TextUtils.isEmpty(sessionId)) {
            final String text = ImLoginManager.getInstance().getMessageContent(message);
            final String finalSessionId = sessionId;
            // Wraps the type so a single Rx chain picks sendChat for 1 and sendGroupChat
            // otherwise. The result is subscribed with an empty success handler, so the upload
            // does not wait on or change the UI.
            io.reactivex.Observable.just(Integer.valueOf(type)).flatMap((io.reactivex.functions.Function<Integer, ObservableSource<?>>) t -> {
                if (t == 1) {
                    ImChatRequest request = new ImChatRequest().userId(UserManager.getInstance().getUserId())
                        .toUserId(finalSessionId)
                        .text(text);
                    return RetrofitClient.createService(ImService.class).sendChat(request);
                } else {
                    ImGroupChatRequest request = new ImGroupChatRequest().userId(UserManager.getInstance().getUserId())
                        .groupId(finalSessionId).text(text);
                    return RetrofitClient.createService(ImService.class).sendGroupChat(request);
                }
            }).compose(RxTransformers.flowableTransformer()).subscribe(new ApiObserver<Object>() {
                @Override
                protected void onHandleSuccess(Object data) {
                }
            });
        }
    }
}
