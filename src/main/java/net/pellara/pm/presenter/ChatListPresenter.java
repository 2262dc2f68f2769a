/*
 * Loads the message list from the server, caches it per user and hands it to the view, then works
 * out unread counts and sends read, delete and pin requests for list items. loadNotices stores
 * pageSize and offset so that setMessageTop can reload the same page after a pin change succeeds.
 * The write calls share request(), which adds each subscription through addDisposable and reports
 * only success or failure to an optional listener. refreshUnreadCount does not load anything: the
 * caller passes it the entities it already shows, and it reads single and group chat counts from
 * ImHelper instead of the server.
 */
package net.pellara.pm.presenter;

import com.netease.nim.uikit.ImHelper;

import io.reactivex.Observable;

import java.util.List;

import net.pellara.pm.common.MsgTypeEnum;
import net.pellara.pm.contract.ImMessageContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.dto.PmImMessageEntity;
import net.pellara.pm.entity.dto.PmImMessageItemEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.utils.CacheManager;
import net.pellara.pm.utils.convert.ImMessageMapper;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.ImChatTopRequest;
import net.pellara.proto.entity.ImGroupTopRequest;
import net.pellara.proto.entity.ImTopRequest;
import net.pellara.proto.entity.ListAllImNoticeResponse;
import net.pellara.proto.entity.UpdateImChatRequest;
import net.pellara.proto.entity.UpdateImGroupChatRequest;

/**
 * 消息列表: 服务端的通知与会话列表 (缓存在 cache_msg_list_用户id), 未读数取自云信最近会话
 */
public class ChatListPresenter extends BasePresenter<ImMessageContract.View> {

    /**
     * Last paging values passed to loadNotices; both stay 0 until it runs, so a pin change before
     * the first load reloads with pageSize 0 and offset 0.
     */
    private int pageSize;
    private int offset;

    /**
     * 加载消息列表
     *
     * @param refresh  下拉刷新
     * @param pageSize 条数
     * @param offset   起始位置, -1 为从头
     */
    public void loadNotices(boolean refresh, int pageSize, int offset) {
        // Stored before the request is sent, so setMessageTop reloads the same window even while
        // this request is still in flight.
        this.pageSize = pageSize;
        this.offset = offset;
        addDisposable(RetrofitClient.createService(ImService.class)
                .listAllNotice(UserManager.getInstance().getUserId(), offset, pageSize)
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<ListAllImNoticeResponse>() {
                    @Override
                    protected void onHandleError(String message, int code) {
                        super.onHandleError(message, code);
                        // The same refresh flag is handed back to the view on failure as on
                        // success.
                        view.showRefresh(refresh);
                    }

                    @Override
                    protected void onHandleSuccess(ListAllImNoticeResponse response) {
                        view.showRefresh(refresh);
                        // A null response changes nothing but the refresh state: the cache and the
                        // shown list stay as they were.
                        if (response != null) {
                            // The notices are mapped once, and the same list is cached as JSON
                            // under the current user's key, for example cache_msg_list_42 for user
                            // 42, and then shown.
                            List<PmImMessageEntity> messages = ImMessageMapper.toImMessageEntities(response.getNotices());
                            // 缓存消息列表, 供首次打开和最近联系人读取
                            CacheManager.getInstance().putString("cache_msg_list_" + UserManager.getInstance().getUserId(),
                                    JsonUtils.toJson2(messages));
                            view.showImMessages(messages, true);
                        }
                    }
                }));
    }

    /**
     * 统计未读数: 单聊和群聊取云信会话的未读数, 互动与群通知取服务端未读数, 其余只看是否已读
     */
    public void refreshUnreadCount(List<PmImMessageEntity> messages) {
        // Chat counts add up to a number, while other unread items only set a flag, so the view
        // gets both a total and a dot state.
        int unreadCount = 0;
        boolean hasUnread = false;
        for (PmImMessageEntity item : messages) {
            // Only the first item of each entry is read; entries with no items or a null first
            // item add nothing.
            if (item.items == null || item.items.isEmpty() || item.items.get(0) == null) {
                continue;
            }
            PmImMessageItemEntity entity = item.items.get(0);
            // Muted entries (noDisFlag set) skip both chat branches and reach the hasRead check at
            // the end, so a muted chat can set the flag but never adds to the count.
            if (item.type == MsgTypeEnum.P2P_TYPE_3.getValue() && !item.noDisFlag) {
                if (entity.userInfo != null) {
                    // ImHelper is asked with the other user's id and 0 here, and with the group
                    // tid and 1 below; an entry without user or group info adds nothing.
                    unreadCount += ImHelper.getInstance().getUnreadMsgCount(entity.userInfo.id, 0);
                }
            } else if (item.type == MsgTypeEnum.GROUP_MSG_TYPE_5.getValue() && !item.noDisFlag) {
                if (entity.groupInfo != null) {
                    unreadCount += ImHelper.getInstance().getUnreadMsgCount(entity.groupInfo.tid, 1);
                }
            } else if (!item.noDisFlag && item.type == MsgTypeEnum.INTERACTION_TYPE_1.getValue()
                    || item.type == MsgTypeEnum.GROUP_NOTICE_TYPE_6.getValue()) {
                // Interaction and group notice entries use the unreadNum the server sent instead
                // of a local session count.
                unreadCount += item.unreadNum;
            } else if (!entity.hasRead) {
                // Anything else, such as notes, system notices or muted chats, only marks that
                // some unread item exists; how many is not counted.
                hasUnread = true;
            }
        }
        // The view is told once, after all entries are summed; an empty list reports 0 and false.
        view.showMessageStatus(unreadCount, hasUnread);
    }

    /**
     * 点开单聊或群聊, 标为已读
     */
    public void handleItemClick(String id, int type) {
        // Only single and group chats send a read update; any other type returns without a
        // request. No listener is passed, so the outcome never reaches the view.
        String userId = UserManager.getInstance().getUserId();
        if (type == MsgTypeEnum.P2P_TYPE_3.getValue()) {
            request(RetrofitClient.createService(ImService.class)
                    .updateChat(new UpdateImChatRequest().userId(userId).chatId(id)), null);
        } else if (type == MsgTypeEnum.GROUP_MSG_TYPE_5.getValue()) {
            request(RetrofitClient.createService(ImService.class)
                    .updateGroupChat(new UpdateImGroupChatRequest().userId(userId).groupId(id)), null);
        }
    }

    /**
     * 删除一条消息, 成功后移除该位置
     */
    public void deleteMessage(String id, int type, int position) {
        String userId = UserManager.getInstance().getUserId();
        ImService service = RetrofitClient.createService(ImService.class);
        Observable<?> api;
        // Interaction, note, system and group notice deletes send only the user id, so they act on
        // the whole category; chat and group deletes also send the id. Any unmatched type falls
        // through to the group notice delete.
        if (type == MsgTypeEnum.INTERACTION_TYPE_1.getValue()) {
            api = service.deleteInteractive(userId);
        } else if (type == MsgTypeEnum.NOTE_TYPE_2.getValue()) {
            api = service.deleteNote(userId);
        } else if (type == MsgTypeEnum.P2P_TYPE_3.getValue()) {
            api = service.deleteChat(userId, id);
        } else if (type == MsgTypeEnum.SYSTEM_TYPE_4.getValue()) {
            api = service.deleteSystemNotice(userId);
        } else if (type == MsgTypeEnum.GROUP_MSG_TYPE_5.getValue()) {
            api = service.deleteGroupChat(userId, id);
        } else {
            api = service.deleteGroupNotice(userId);
        }
        // The view gets the outcome and the position on both success and failure, so it must check
        // the flag before removing the row.
        request(api, success -> view.showUnread(success, position));
    }

    /**
     * 置顶或取消置顶, 成功后重新加载列表
     *
     * @param sessionId 单聊为对方用户id, 群聊为群id
     */
    public void setMessageTop(String sessionId, boolean top, int type) {
        String userId = UserManager.getInstance().getUserId();
        ImService service = RetrofitClient.createService(ImService.class);
        Observable<?> api;
        // Chats and groups are pinned by id; every other type is pinned by its category type.
        if (type == MsgTypeEnum.P2P_TYPE_3.getValue()) {
            api = top ? service.topChat(new ImChatTopRequest().userId(userId).toUserId(sessionId))
                    : service.unTopChat(userId, sessionId);
        } else if (type == MsgTypeEnum.GROUP_MSG_TYPE_5.getValue()) {
            api = top ? service.topGroup(new ImGroupTopRequest().userId(userId).groupId(sessionId))
                    : service.unTopGroup(userId, sessionId);
        } else {
            api = top ? service.top(new ImTopRequest().userId(userId).type(type)) : service.unTop(userId, type);
        }
        request(api, success -> {
            if (success) {
                // Reload only after a successful change, reusing the paging from the last
                // loadNotices call with refresh set to true.
                loadNotices(true, pageSize, offset);
            }
        });
    }

    /**
     * Shared subscriber for calls whose body is not needed: the response is dropped and only true
     * or false reaches the listener, which may be null.
     */
    private void request(Observable<?> api, ResultListener listener) {
        addDisposable(api.compose(RxTransformers.<Object>flowableTransformer())
                .subscribeWith(new ApiObserver<Object>() {
                    @Override
                    protected void onHandleError(String message, int code) {
                        // Base error handling runs before the listener hears of the failure.
                        super.onHandleError(message, code);
                        if (listener != null) {
                            listener.onResult(false);
                        }
                    }

                    @Override
                    protected void onHandleSuccess(Object data) {
                        if (listener != null) {
                            listener.onResult(true);
                        }
                    }
                }));
    }

    /**
     * Callback for request(); success is false on any error that reaches onHandleError.
     */
    private interface ResultListener {
        void onResult(boolean success);
    }
}
