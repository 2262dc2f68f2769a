package net.pellara.pm.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.netease.nim.uikit.ImHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.ClientType;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.pellara.pm.R;
import net.pellara.pm.contract.ImMessageContract;
import net.pellara.pm.presenter.ChatListPresenter;
import net.pellara.pm.common.MsgTypeEnum;
import net.pellara.pm.entity.dto.PmImMessageEntity;
import net.pellara.pm.entity.dto.PmImMessageItemEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.TextMessage;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.main.MainActivity;
import net.pellara.pm.ui.adapter.MeetingMessageAdapter;
import net.pellara.pm.ui.fragment.base.LoadCallback;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.network.c.JsonUtils;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.CacheManager;
import net.pellara.pm.utils.EventBusHelper;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.RichTextUtils;
import net.pellara.pm.utils.SpHelper;
import net.pellara.pm.widget.CommonTitleBar;

/**
 * 消息 fragment
 */
public class MeetingMessageFragment extends MvpBaseFragment<ChatListPresenter> implements
        ImMessageContract.View, LoadCallback {

    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.vs_stub)
    ViewStub vsStub;
    FrameLayout flOtherClient;
    TextView tvWebLoginTips;
    RoundLinearLayout layoutSelectIm;

    private MeetingMessageAdapter messageAdapter;
    private boolean pageVisible;
    private OnlineClient onlineClient;

    private View notifyView;
    private boolean tipsClosed;

    @Override
    public void showMessageStatus(int index, boolean have_unread) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateTabBadge(index, 3, index > 0 || have_unread);
        }
    }

    @Override
    public void showImMessages(List<PmImMessageEntity> imMessageEntities, boolean is_success) {
        setLoadingState(false, null);
        if (imMessageEntities == null || imMessageEntities.isEmpty()) {
            showEmptyState();
            return;
        }
        messageAdapter.setNewData(imMessageEntities);
        presenter.refreshUnreadCount(imMessageEntities);
    }

    private View createEmptyView(String title, String path) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty_message, null);
        TextView tvTitle = view.findViewById(R.id.tv_empty_title);
        TextView tvContent = view.findViewById(R.id.tv_empty_content);
        ImageView ivImg = view.findViewById(R.id.iv_empty_img);
        ivImg.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(path);
        return view;
    }

    @Override
    public void dispatchVisibility(boolean visible) {
        requestRefresh();
    }

    /**
     * 读取本地缓存的消息列表
     */
    private void isParentInvisible() {
        try {
            if (!UserManager.getInstance().isLoggedIn()) {
                return;
            }
            io.reactivex.Flowable.just(true)
                    .map(new Function<Boolean, List<PmImMessageEntity>>() {
                        @Override
                        public List<PmImMessageEntity> apply(Boolean aBoolean) throws Exception {
                            String json = CacheManager.getInstance().getString("cache_msg_list_" + UserManager.getInstance().getUserId());
                            return JsonUtils.parseList(json, PmImMessageEntity.class);
                        }
                    })
                    .compose(RxTransformers.observableTransformer())
                    .subscribe(new Consumer<List<PmImMessageEntity>>() {
                        @Override
                        public void accept(List<PmImMessageEntity> imMessageEntities) throws Exception {
                            if (imMessageEntities == null || imMessageEntities.isEmpty()) {
                                return;
                            }
                            showImMessages(imMessageEntities, true);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViews() {
        TextView tvTitle = titleBar.getLeftCustomView().findViewById(R.id.tv_title);
        tvTitle.setText("消息");
        messageAdapter = new MeetingMessageAdapter(R.layout.item_message);
        rvMessage.setLayoutManager(new LinearLayoutManager(context));
        rvMessage.setAdapter(messageAdapter);

        initHeaderView();
        bindListeners();
        isParentInvisible();
    }

    /**
     * 其他端登录提示
     */
    private void initHeaderView() {
        View view = View.inflate(context, R.layout.header_meeting_message, null);
        flOtherClient = view.findViewById(R.id.fl_other_client_login);
        tvWebLoginTips = view.findViewById(R.id.tv_web_login_tips);
        layoutSelectIm = view.findViewById(R.id.ll_select_im);
        messageAdapter.setHeaderView(view);
    }

    private void bindListeners() {
        layoutSelectIm.setOnClickListener(this::onSelectImClick);
        srlRefresh.setOnRefreshListener(refreshLayout -> onRefreshTrigger(refreshLayout));
        messageAdapter.setOnItemClickListener(this::onItemClick);
        messageAdapter.setOnItemChildClickListener(this::onItemChildClick);
        titleBar.setListener(this::onTitleBarAction);
        flOtherClient.setOnClickListener(this::onOtherClientClick);
        registerObservers(true);
    }

    private void onSelectImClick(View view) {
        ActivityLauncher.openFindMessageRecord(context);
    }

    private void onRefreshTrigger(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        requestRefresh();
    }

    @Override
    public void onLoad() {
        if (rvMessage != null) {
            rvMessage.scrollToPosition(0);
        }
        if (srlRefresh != null) {
            srlRefresh.autoRefresh();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int openedPosition = messageAdapter.getOpenedPositions().get(0);
        if (openedPosition != -1) {
            messageAdapter.closeAllItems();
            return;
        }
        PmImMessageEntity messageEntity = (PmImMessageEntity) messageAdapter.getItem(position);
        openMessageTarget(messageEntity);
        trackMessageClick(messageEntity);
        markMessageRead(messageEntity);
    }

    /**
     * 点击消息标识已读
     */
    private void markMessageRead(PmImMessageEntity messageEntity) {
        if (messageEntity == null) {
            return;
        }
        if (messageEntity.items == null || messageEntity.items.isEmpty()) {
            return;
        }
        PmImMessageItemEntity itemEntity = messageEntity.items.get(0);
        if (itemEntity == null) {
            return;
        }
        if (itemEntity.hasRead) {
            return;
        }
        presenter.handleItemClick(itemEntity.id, messageEntity.type);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onMessageAction(view, (PmImMessageEntity) messageAdapter.getItem(position), position);
    }

    private void onMessageAction(View view, PmImMessageEntity messageEntity, int position) {
        if (messageEntity == null || messageEntity.items == null || messageEntity.items.isEmpty()) {
            return;
        }
        PmImMessageItemEntity itemEntity = messageEntity.items.get(0);
        if (itemEntity == null) {
            return;
        }
        if (view.getId() == R.id.tv_delete) {
            showProgressDialog("", false, false);
            if (messageEntity.type == MsgTypeEnum.P2P_TYPE_3.getValue()) {
                if (itemEntity.userInfo != null) {
                    ImHelper.getInstance().clearMessageDraft(itemEntity.id, messageEntity.type);
                }
            } else if (messageEntity.type == MsgTypeEnum.GROUP_MSG_TYPE_5.getValue()) {
                if (itemEntity.groupInfo != null) {
                    ImHelper.getInstance().clearMessageDraft(itemEntity.groupInfo.tid, messageEntity.type);
                }
            }
            presenter.deleteMessage(itemEntity.id, messageEntity.type, position);
        } else if (view.getId() == R.id.tv_message_top) {
            messageAdapter.openItem(position);
            String session_id = "";
            if (messageEntity.type == MsgTypeEnum.P2P_TYPE_3.getValue()) {
                if (itemEntity.userInfo != null) {
                    session_id = itemEntity.userInfo.id;
                }
            } else {
                session_id = itemEntity.id;
            }
            presenter.setMessageTop(session_id, !messageEntity.msgTopFlag, messageEntity.type);
        }
    }

    private boolean isValidPosition(int position) {
        return position >= 0 && position < messageAdapter.getData().size();
    }

    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 4) {
            EventTracker.onEvent(context, EventTracker.clickContactsEvent);
            ActivityLauncher.openContacts(context);
        }
    }

    private void requestRefresh() {
        if (presenter == null) {
            return;
        }
        presenter.loadNotices(true, 1000, -1);
    }

    @Override
    protected void lazyLoad() {
        onLoad();
        pageVisible = true;
        isVisibleToUser();
    }

    /**
     * 通知权限提示
     */
    private void isVisibleToUser() {
        long state = SpHelper.getLong("show_message_notify_tips", 0L);
        LogUtils.logDebug("TtSy", "notifyView:" + notifyView);
        if (RichTextUtils.isExpired(state) && notifyView == null) {
            notifyView = vsStub.inflate();
            notifyView.setOnClickListener(this::onNotifyTipsClick);
            notifyView.findViewById(R.id.iv_close).setOnClickListener(this::onNotifyTipsClose);
            updateNotifyVisibility(false);
        }
    }

    private void onNotifyTipsClick(View view) {
        tipsClosed = true;
        RichTextUtils.openNotificationSettings(context);
    }

    private void onNotifyTipsClose(View view) {
        updateNotifyVisibility(true);
        tipsClosed = false;
        SpHelper.put("show_message_notify_tips", Long.valueOf(System.currentTimeMillis()));
    }

    private void updateNotifyVisibility(boolean closed) {
        if (vsStub == null || notifyView == null) {
            return;
        }
        if (RichTextUtils.areNotificationsEnabled(context) || closed) {
            vsStub.setVisibility(View.GONE);
        } else {
            vsStub.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onVisible() {
        requestRefresh();
        pageVisible = true;

        if (tipsClosed) {
            updateNotifyVisibility(false);
        }
        EventTracker.onEvent(context, EventTracker.chat);
    }

    @Override
    protected void onInvisible() {
        pageVisible = false;
    }

    @Override
    protected View getLoadingTargetView() {
        return srlRefresh;
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectMeetingMessageFragment(this);
    }

    private void showEmptyState() {
        messageAdapter.setNewData(null);
        messageAdapter.setEmptyView(createEmptyView("", "暂时没有更多消息～"));
    }

    private void onOtherClientClick(View view) {
        if (onlineClient != null) {
            ActivityLauncher.openLoginConfirm(context, onlineClient);
        }
    }

    private static void onStatusChanged(StatusCode code) {
        LogUtils.logDebug("TtSy", "StatusCode:" + code);
        if (TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
            return;
        }
        if (code.shouldReLogin()) {
            ImLoginManager.getInstance().doLogin(UserManager.getInstance().getUserId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerObservers(false);
    }

    @Override
    protected void onEventComing(Result result) {
        final int resultCode = result != null ? result.getCode() : -1;
        if (resultCode == 10003) {
            if (getUserVisibleHint()) {
                requestRefresh();
            }
        }
    }

    Observer<List<IMMessage>> messageObserver = list -> onNewMessages(list);

    /**
     * 在线client状态变化回执
     */
    Observer<List<OnlineClient>> clientObserver = list -> onOnlineClientsChanged(list);

    /**
     * 用户状态变化回执
     */
    Observer<StatusCode> statusObserver = code -> onStatusChanged(code);

    private void onNewMessages(List<IMMessage> messageList) {
        if (messageList == null || messageList.isEmpty()) {
            return;
        }
        ImHelper.getInstance().setAitByMessage(messageList); // 获取@属性
        if (pageVisible) {
            requestRefresh();
        }
        clearSessionUnread(messageList);
    }

    private void onOnlineClientsChanged(List<OnlineClient> onlineClients) {
        if (getActivity() == null) {
            return;
        }
        if (onlineClients == null || onlineClients.size() == 0) {
            LogUtils.logDebug("TtSy", "onEvent:" + onlineClients);
            flOtherClient.setVisibility(View.GONE);
        } else {
            onlineClient = onlineClients.get(0);
            if (onlineClient != null) {
                if (onlineClient.getClientType() == ClientType.Web) {
                    flOtherClient.setVisibility(View.VISIBLE);
                    tvWebLoginTips.setText("Web 碰面已登录");
                }
                LogUtils.logDebug("TtSy", "onEvent:" + onlineClient.getOs() + " clientType:" + onlineClient.getClientType());
            }
        }
    }

    private void openMessageTarget(PmImMessageEntity messageEntity) {
        if (messageEntity == null || messageEntity.items == null || messageEntity.items.isEmpty()) {
            return;
        }
        PmImMessageItemEntity itemEntity = messageEntity.items.get(0);
        if (itemEntity == null) {
            return;
        }
        if (messageEntity.type == MsgTypeEnum.INTERACTION_TYPE_1.getValue()) { // 互动
            boolean receive = messageEntity.noDisFlag;
            ActivityLauncher.openInteraction(context, receive ? 1 : 0);
        } else if (messageEntity.type == MsgTypeEnum.NOTE_TYPE_2.getValue()) { // 笔记
            ActivityLauncher.openNotes(context);
        } else if (messageEntity.type == MsgTypeEnum.P2P_TYPE_3.getValue()) { // 私聊
            if (itemEntity.userInfo != null) {
                ImHelper.getInstance().setUnreadCount(itemEntity.userInfo.id, 0);
                ImLoginManager.getInstance().goP2PAct(context, itemEntity.userInfo.id, itemEntity.userInfo.focusFlag);
            }
        } else if (messageEntity.type == MsgTypeEnum.SYSTEM_TYPE_4.getValue()) { // 系统消息
            ActivityLauncher.openSystemMessage(context);
        } else if (messageEntity.type == MsgTypeEnum.GROUP_MSG_TYPE_5.getValue()) { // 群聊天
            if (itemEntity.groupInfo != null) {
                ImHelper.getInstance().setUnreadCount(itemEntity.groupInfo.tid, 1);
                ImLoginManager.getInstance().goTeamAct(context, itemEntity.groupInfo.tid, itemEntity.groupInfo.groupId);
            }
        } else if (messageEntity.type == MsgTypeEnum.GROUP_NOTICE_TYPE_6.getValue()) { // 群通知
            ActivityLauncher.openGroupMessageList(context);
        }
    }

    private void trackMessageClick(PmImMessageEntity itemBean) {
        if (itemBean != null && !(itemBean.items == null)) {
            EventTracker.onEvent(context, EventTracker.newsClickEvent);
            if (itemBean.type == MsgTypeEnum.INTERACTION_TYPE_1.getValue()) {
                EventTracker.onEvent(context, EventTracker.clickInteractionEvent);
            } else if (itemBean.type == MsgTypeEnum.P2P_TYPE_3.getValue()) {
                EventTracker.onEvent(context, EventTracker.clickSingleChatEvent);
            } else if (itemBean.type == MsgTypeEnum.SYSTEM_TYPE_4.getValue()) {
                EventTracker.onEvent(context, EventTracker.clickSystemNewsEvent);
            } else if (itemBean.type == MsgTypeEnum.GROUP_MSG_TYPE_5.getValue()) {
                EventTracker.onEvent(context, EventTracker.clickGroupChatEvent);
            }
        }
    }

    private void clearSessionUnread(List<IMMessage> messageList) {
        Set<String> sessionSet = new HashSet<>();
        for (IMMessage item : messageList) {
            sessionSet.add(item.getSessionId());
        }

        for (String sessionId : sessionSet) {
            EventBusHelper.post(new TextMessage(sessionId));
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        dismissProgressDialog();
    }

    private void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientObserver, register);
    }

    @Override
    public void showUnread(boolean isSuccess, int position) {
        dismissProgressDialog();
        if (isSuccess) {
            if (isValidPosition(position)) {
                messageAdapter.remove(position);
            }
            if (messageAdapter.getData().isEmpty()) {
                showEmptyState();
            }
        }
    }

    @Override
    public void showRefresh(boolean hasMore) {
        if (hasMore) {
            srlRefresh.finishRefresh();
        } else {
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void dispatchToChildren(boolean isInteractionVisible) {
    }
}
