/*
 * Shows message-history search results for one session and opens the matching chat when a row is
 * tapped. The session id and an anchor message come from the extras. The first page is requested
 * from that anchor. Each later load-more request anchors on the last message already in the
 * adapter, so pages chain in adapter order. Results are appended to the MessageSearchAdapter. The
 * pull-up footer of srlRefresh is stopped on every outcome and switched to its no-more-data state
 * once a page comes back empty.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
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

/**
 * 消息记录详情页面.
 */
public class FindMessageRecordDetailsActivity extends MvpBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rv_message_record_details)
    RecyclerView rvMessageRecord;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Used both as the adapter keyword and as the first argument of every history search.
     */
    private String sessionId;
    private String teamId;
    /**
     * Anchor for the first page only; later pages anchor on the last loaded message instead.
     */
    private IMMessage startMessage;
    private LinearLayoutManager layoutManager;
    private MessageSearchAdapter messageAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        sessionId = extras.getString("key_common_string");
        // Read from a Serializable extra; if the extra is absent this stays null and the first
        // search is sent with a null anchor.
        startMessage = (IMMessage) extras.getSerializable("key_common_entity");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_record_details;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initRecyclerView();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result event) {

    }

    // 返回
    private void onBackClick(View view) {
        finish();
    }

    // 条目点击
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IMMessage message = messageAdapter.getItem(position);
        if (message != null) {
            // Team messages open the team chat with the teamId field; every other session type
            // opens the one-to-one chat.
            if (message.getSessionType() == SessionTypeEnum.Team) {
                // 群聊
                ImLoginManager.getInstance().goTeamAct(mContext, message.getSessionId(), teamId, message);
            } else {
                // 单聊
                ImLoginManager.getInstance().goP2PAct(mContext, message.getSessionId(), true, message);
            }
        }
    }

    // 加载更多
    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Each pull-up fetches the next page after the current last row.
        loadMessages();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        rvMessageRecord.setLayoutManager(layoutManager);

        messageAdapter = new MessageSearchAdapter();
        messageAdapter.setKeyword(sessionId);
        rvMessageRecord.setAdapter(messageAdapter);
        // The first load runs after the adapter is attached and still empty, so loadMessages picks
        // startMessage as the anchor.
        loadMessages();
        ivBack.setOnClickListener(this::onBackClick);
        messageAdapter.setOnItemClickListener(this::onItemClick);

        srlRefresh.setOnLoadMoreListener(this::onRefresh);
    }

    // 从最后一条消息之后继续查询
    private void loadMessages() {
        IMMessage start;
        // An empty adapter means first page, so anchor on startMessage; otherwise anchor on the
        // tail, e.g. with 20 rows loaded the anchor is item 19.
        if (messageAdapter.getData().isEmpty()) {
            start = startMessage;
        } else {
            start = messageAdapter.getItem(messageAdapter.getData().size() - 1);
        }

        // Sends a page size of 20 with a null account filter; the result arrives through the
        // callback below.
        NIMClient.getService(MsgService.class).searchMessageHistory(sessionId, null, start, 20)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        onHistoryLoaded(param);
                    }

                    @Override
                    public void onFailed(int code) {
                        // A failure only stops the footer animation, leaving load-more enabled so
                        // the user can pull up again to retry.
                        srlRefresh.finishLoadMore();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        srlRefresh.finishLoadMore();
                    }

                    // 查询历史记录完成
                    private void onHistoryLoaded(List<IMMessage> result) {
                        // The footer is stopped before the result is inspected so it never keeps
                        // spinning; a null or empty page marks the end, otherwise rows are
                        // appended after the current tail.
                        srlRefresh.finishLoadMore();
                        if (result == null || result.isEmpty() || result.size() <= 0) {
                            srlRefresh.setNoMoreData(true);
                        } else {
                            messageAdapter.addData(result);
                        }
                    }
                });
    }
}
