/*
 * Lists "note" messages from the presenter and enriches each one with unread counts from the NIM
 * SDK's recent P2P sessions before display. recentContacts maps a message id to its matched
 * RecentContact, so deleting one note or clearing all can also delete the matching SDK session.
 * Every onResume reloads the first page of 20 through presenter.setPage(0, 20). Results come back
 * via showMessages. They are merged asynchronously with the SDK's recent contacts, sorted newest
 * first and added to the adapter. The screen closes when the list becomes empty after a delete, or
 * when the presenter reports empty.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.contract.MessageListContract;
import net.pellara.pm.presenter.ImNotePresenter;
import net.pellara.pm.entity.dto.PmMessageEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.NotesListAdapter;
import net.pellara.pm.widget.CommonTitleBar;

/**
 * 小纸条Activity
 */
public class NotesActivity extends MvpBaseActivity<ImNotePresenter> implements MessageListContract.View {

    @BindView(R.id.rv_notes_list)
    RecyclerView rvNotesList;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private NotesListAdapter adapter;
    /**
     * Keyed by PmMessageEntity.id; filled only for messages whose user id matched a P2P session.
     */
    private Map<String, RecentContact> recentContacts;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notes;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        recentContacts = new LinkedHashMap<>();
        rvNotesList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NotesListAdapter(R.layout.item_notes);
        rvNotesList.setAdapter(adapter);

        // 绑定
        bindItemListeners();
        bindRefreshListeners();
    }

    private void bindRefreshListeners() {
        // The pull-to-refresh gesture runs loadData (page 0, size 20), while the load-more gesture
        // calls presenter.refresh().
        srlRefresh.setOnRefreshListener(this::onLoadMore);
        srlRefresh.setOnLoadMoreListener(this::onRefresh);
    }

    private void bindItemListeners() {
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        adapter.setOnItemClickListener(this::onItemClick);
        titleBar.setListener(this::onTitleBarAction);
    }

    /**
     * The child click deletes the note on the server side through the presenter, passing its
     * adapter position, which later comes back in showCount. It also removes the linked SDK
     * session when one was matched.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (recentContacts != null) {
            PmMessageEntity entity = this.adapter.getItem(position);
            if (entity != null) {
                // 删除一行消息记录
                presenter.deleteChat(entity.id, position);

                // 删除一行会话记录
                RecentContact contact = recentContacts.get(entity.id);
                if (contact != null) {
                    NIMClient.getService(MsgService.class).deleteRecentContact(contact);
                }
            }
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PmMessageEntity entity = this.adapter.getItem(position);
        if (entity != null) {
            // 更新小纸条状态
            presenter.updateChat(entity.id, 3);

            if (entity.userInfo != null) {
                // 跳转到聊天界面
                ImLoginManager.getInstance().goP2PAct(mContext, entity.userInfo.id, entity.userInfo.focusFlag);
            }
        }
    }

    /**
     * Action 2 closes the screen. Action 3 asks for confirmation to clear all notes, and only when
     * the list has items.
     */
    private void onTitleBarAction(View view, int i, String s) {
        if (i == 2) {
            finish();
        } else if (i == 3 && adapter != null && !adapter.getData().isEmpty()) {
            showCommonAlertDialog("清空所有小纸条消息?"
                , new String[]{"取消", "确定"}, false, null, this::clearAllNotes);
        }
    }

    /**
     * SDK sessions are deleted and the map emptied before the presenter is asked to delete all
     * notes with the -1 argument.
     */
    private void clearAllNotes() {
        for (RecentContact contact : recentContacts.values()) {
            NIMClient.getService(MsgService.class).deleteRecentContact(contact); //清除会话
        }
        recentContacts.clear();
        presenter.deleteAllNotes(-1);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void showLoading() {
        hideLoadingDialog();
    }

    /**
     * The count is used as an adapter position: the item at that index is removed, and the
     * activity finishes once nothing remains.
     */
    @Override
    public void showCount(int count) {
        if (adapter != null) {
            adapter.remove(count);
            if (adapter.getData().isEmpty()) {
                finish();
            }
        }
    }

    @Override
    public void showMessages(List<PmMessageEntity> messages, boolean isPullToRefresh) {
        // An empty result on a refresh clears the list and switches the layout to the no-more-data
        // state. An empty result on load-more only stops the loading indicator.
        if (messages == null || messages.isEmpty()) {
            if (isPullToRefresh) {
                adapter.setNewData(null);
                showProgress(true);
            }
            finishLoading(isPullToRefresh);
            return;
        }
        try {
            mergeRecentContacts(messages, isPullToRefresh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When showEmpty is true, load-more is disabled and the layout shows no more data; false
     * re-enables it.
     */
    @Override
    public void showProgress(boolean showEmpty) {
        srlRefresh.setNoMoreData(showEmpty);
        srlRefresh.setEnableLoadMore(!showEmpty);
    }

    @Override
    public void showEmpty() {
        finish();
    }

    public void finishLoading(boolean refresh) {
        if (refresh) {
            srlRefresh.finishRefresh();
        } else {
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void hideLoading() {
        showLoadingDialog("", false, false);
    }

    // 将数据和会话合并
    private void mergeRecentContacts(final List<PmMessageEntity> messages, final boolean refresh) {
        // The SDK query is asynchronous, so the adapter is updated only in the callback. An
        // exception stops the refresh indicator unless the activity is already finishing.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> contacts, Throwable e) {
                handleRecentContacts(code, contacts, e, messages, refresh);
            }

            @Override
            public void onException(Throwable throwable) {
                if (isFinishing()) {
                    return;
                }
                srlRefresh.finishRefresh();
                super.onException(throwable);
            }
        });
    }

    private void handleRecentContacts(int code, List<RecentContact> contacts, Throwable e,
                                      List<PmMessageEntity> messages, boolean refresh) {
        // Guards against touching views after the activity has gone while the query was running.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        finishLoading(refresh);
        // A failed query (code not 200) or no contacts is treated as an empty list, leaving every
        // message's unread count as it arrived.
        if (code != 200 || contacts == null || contacts.size() == 0) {
            contacts = Collections.emptyList();
        }
        // For each message, P2P contacts are scanned in order. Each non-matching contact resets
        // unReadCount to 0, and the first contact whose id equals the message's user id sets the
        // real count and records the mapping, then stops. Non-P2P sessions are skipped.
        for (PmMessageEntity entity : messages) {
            for (RecentContact contact : contacts) {
                if (contact.getSessionType() == SessionTypeEnum.P2P) {
                    if (entity.userInfo != null && TextUtils.equals(entity.userInfo.id, contact.getContactId())) {
                        entity.unReadCount = contact.getUnreadCount(); // 获取未读消息数
                        recentContacts.put(entity.id, contact);
                        break;
                    } else {
                        entity.unReadCount = 0;
                    }
                }
            }
        }
        // On refresh the old items are dropped directly from the adapter's list before the new
        // page is appended.
        if (refresh) {
            adapter.getData().clear();
        }
        Collections.sort(messages, (o1, o2) -> compareByShowTime(o1, o2));
        adapter.addData(messages);
    }

    /**
     * Larger showTime sorts first. For example, "200" vs "100" gives t = 100 > 0, so it returns -1
     * and the "200" message comes first. Whenever either time is empty the result is 0, and equal
     * times return 1.
     */
    private static int compareByShowTime(PmMessageEntity m1, PmMessageEntity m2) {
        if (TextUtils.isEmpty(m1.showTime) || TextUtils.isEmpty(m2.showTime)) {
            return 0;
        }
        long t = Long.parseLong(m1.showTime) - Long.parseLong(m2.showTime);
        return (t > 0) ? -1 : 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        if (presenter != null) {
            presenter.setPage(0, 20);
        }
    }
}
