/*
 * Searches the chat history of one session for a keyword and lists the hits, loading 20 more each
 * time the list is pulled up. The launching bundle supplies the session id, focus flag, team id
 * and chat type. initViewsAndEvents turns these into an empty anchor message, and searchMessages
 * sends the IM message service either that anchor or the last listed hit. The asynchronous
 * callback appends the hits, shows an empty view when a new search finds nothing, and turns
 * load-more on or off. Tapping a hit opens the team chat or the one-to-one chat at that message.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.event.Result;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.MessageSearchAdapter;
import net.pellara.pm.utils.KeyboardUtils;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.SearchItemView;

/**
 * 聊天记录搜索
 */

public class MessageSearchActivity extends MvpBaseActivity {

    @BindView(R.id.item_search)
    SearchItemView itemSearch;
    @BindView(R.id.tv_finish_search)
    TextView tvFinishSearch;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    private MessageSearchAdapter messageAdapter;

    /**
     * Required: initViewsAndEvents closes the screen when this is empty.
     */
    private String sessionId;
    private boolean isFocus;
    private String teamId;
    private int chatType;
    private SessionTypeEnum sessionType;
    private IMMessage anchorMessage;
    private String keyword;

    @Override
    protected void onEventComing(Result event) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        this.sessionId = extras.getString("key_common_string");
        this.isFocus = extras.getBoolean("key_common_boolean");
        this.teamId = extras.getString("key_common_string_two");
        // Only the value 1 is treated as a team session; every other value, including a missing
        // key (0), means one-to-one.
        this.chatType = extras.getInt("key_common_type");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_search;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        if (TextUtils.isEmpty(sessionId)) {
            finish();
            return;
        }
        LogUtils.logDebug("TtSy", "sessionId:" + sessionId + " tid:" + teamId + " type:" + chatType +
                "  isFocus:" + isFocus);
        tvFinishSearch.setOnClickListener(this::onBackClick);
        titleBar.setListener(this::onTitleBarAction);
        // The adapter is created only once and reused if views are initialised again.
        if (messageAdapter == null) {
            messageAdapter = new MessageSearchAdapter();
        }
        rvMessage.setLayoutManager(new LinearLayoutManager(mContext));
        rvMessage.setAdapter(messageAdapter);
        initListeners();
        // 1: team session
        sessionType = chatType == 1 ? SessionTypeEnum.Team
                : SessionTypeEnum.P2P;
        // The team id takes priority as the anchor's account when present; otherwise the session
        // id is used.
        String account = TextUtils.isEmpty(teamId) ? sessionId : teamId;
        // A time of 0 on this empty message is the starting point for a fresh search, before any
        // hit exists to page from.
        anchorMessage = MessageBuilder.createEmptyMessage(account, sessionType, 0);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onTitleBarAction(View view, int action, String actionName) {
        if (action == 2) {
            finish();
        }
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
        searchMessages(keyword, false);
    }

    /**
     * A reset (new keyword) searches from the fixed anchor; otherwise the last hit shown becomes
     * the anchor, so the next page continues after it.
     */
    private void searchMessages(String keyword, final boolean isReset) {
        // Stored so that load-more (onRefresh) repeats the same keyword.
        this.keyword = keyword;
        IMMessage anchor;
        if (isReset || messageAdapter.getData().isEmpty()) {
            anchor = anchorMessage;
        } else {
            anchor = messageAdapter.getItem(messageAdapter.getData().size() - 1);
        }
        NIMClient.getService(MsgService.class).searchMessageHistory(keyword, null, anchor, 20)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object param) {
                        handleMessages((List<IMMessage>) param);
                    }

                    private void handleMessages(List<IMMessage> messages) {
                        // Called before the list is changed so the load-more footer is closed on
                        // every outcome.
                        finishRefresh(isReset);
                        LogUtils.logDebug("TtSy", "searchMessageHistory onSuccess:" + messages);
                        boolean noEmpty;
                        if (messages == null || messages.isEmpty()) {
                            // When load-more returns no hits, the existing list is kept and only
                            // load-more is disabled.
                            if (isReset) {
                                messageAdapter.setNewData(null);
                                messageAdapter.setEmptyView(createEmptyView());
                            }
                            noEmpty = false;
                        } else {
                            if (isReset) {
                                // Clears old hits in place before the new page is appended, so
                                // results from two keywords are never mixed.
                                messageAdapter.getData().clear();
                                messageAdapter.setKeyword(keyword);
                            }
                            messageAdapter.addData(messages);
                            noEmpty = true;
                        }
                        // Load-more stays enabled only while the last page returned something; a
                        // single empty page stops further paging.
                        srlRefresh.setEnableLoadMore(noEmpty);
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtils.logDebug("TtSy", "searchMessageHistory onFailed:");
                        // On failure the list and the load-more setting stay unchanged, so the
                        // user can pull again.
                        finishRefresh(isReset);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogUtils.logDebug("TtSy", "searchMessageHistory onException:" + exception);
                        finishRefresh(isReset);
                    }
                });
    }

    /**
     * Only load-more started the refresh layout's footer, so a reset search has nothing to finish.
     * It returns early if the activity is closing, so views are not touched after close.
     */
    private void finishRefresh(boolean isReset) {
        if (isFinishing()) {
            return;
        }
        if (!isReset) {
            srlRefresh.finishLoadMore();
        }
    }

    private boolean onEditorAction(TextView textView, int actionCode, KeyEvent keyEvent) {
        if (actionCode == EditorInfo.IME_ACTION_SEARCH) {
            String word = textView.getText().toString();
            searchMessages(word, true);
            KeyboardUtils.hideKeyboard(MessageSearchActivity.this);
        }
        // Returning false does not consume the action, so the edit text's default handling still
        // runs after the search starts.
        return false;
    }

    private static boolean onItemLongClick(BaseQuickAdapter adapter,
                                           View view, int position) {
        // Returns true to consume long presses, so the adapter does nothing further with them.
        return true;
    }

    private void initListeners() {
        messageAdapter.setOnItemClickListener(this::onItemClick);
        itemSearch.getEditText().setOnEditorActionListener(this::onEditorAction);
        // Load-more stays off until a search returns hits, so pulling up on an empty list sends no
        // query.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setEnableAutoLoadMore(false);
        srlRefresh.setOnLoadMoreListener(MessageSearchActivity.this::onRefresh);
        messageAdapter.setOnItemLongClickListener(MessageSearchActivity::onItemLongClick);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IMMessage item = messageAdapter.getItem(position);
        if (item != null) {
            // The route depends on the hit's own session type, not on chatType. Both routes pass
            // the message so the chat can open at that point.
            if (item.getSessionType() == SessionTypeEnum.Team) {
                ImLoginManager.getInstance().goTeamAct(mContext, teamId, sessionId, item);
            } else {
                ImLoginManager.getInstance().goP2PAct(mContext, sessionId, isFocus, item);
            }
        }
    }

    private View createEmptyView() {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.view_empty_center, null);
        final TextView tvEmptyContent = view.findViewById(R.id.tv_empty_content);
        tvEmptyContent.setText("没有相关的聊天记录");
        return view;
    }
}
