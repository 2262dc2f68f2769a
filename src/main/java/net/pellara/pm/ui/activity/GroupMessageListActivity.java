/*
 * Lists group notices in pages, with pull-to-refresh and load-more. The presenter calls back
 * through the view methods to fill, clear or mark rows. Tapping a pending row of type 1 opens
 * GroupHandlerActivity for a result under request code 10000. That row is then updated in place
 * when the screen returns. A child-view tap sends an apply-handling request with the row position
 * instead. The delete icon asks for confirmation and then asks the presenter to remove all
 * notices.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.GroupMessageContract;
import net.pellara.pm.presenter.GroupNoticePresenter;
import net.pellara.pm.entity.dto.PmGroupMsgEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.GroupMessageAdapter;

public class GroupMessageListActivity extends MvpBaseActivity<GroupNoticePresenter>
    implements GroupMessageContract.View {

  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.iv_delete) ImageView ivDelete;
  @BindView(R.id.srl_refresh) SmartRefreshLayout srlRefresh;
  @BindView(R.id.rv_group_message) RecyclerView rvGroupMessage;

  private GroupMessageAdapter adapter;

  @Override
  protected void getBundleExtras(Bundle extras) {
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_group_message_list;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected void initViewsAndEvents() {
    ivBack.setOnClickListener(this::onBackClick);
    ivDelete.setOnClickListener(this::onDeleteClick);

    adapter = new GroupMessageAdapter(R.layout.item_group_message, null);
    rvGroupMessage.setLayoutManager(new LinearLayoutManager(this));
    rvGroupMessage.setAdapter(adapter);

    bindListeners();
    loadMessages();
  }

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 10000 matches the request code used in onItemClick. Results with any other code, or without
    // RESULT_OK, are ignored.
    if (requestCode == 10000
        && resultCode == RESULT_OK) {
      if (data.getExtras() != null) {
        // The defaults are -1 for the position and 0 for the status. When the adapter finds no row
        // at the position, or that row now carries a different groupNoteId, nothing is changed.
        // This keeps a returned status off a row that has moved since the list was reloaded.
        int position = data.getIntExtra("key_common_position", -1);
        String groupNoteId = data.getStringExtra("key_common_id");
        int status = data.getIntExtra("key_common_type", 0);
        PmGroupMsgEntity item = adapter.getItem(position);
        if (item != null && item.groupNoteId.equals(groupNoteId)) {
          item.status = status;
          adapter.notifyItemChanged(position);
        }
      }
    }
  }

  private View createEmptyView(String title, String content) {
    // Inflated with no parent, then handed to the adapter as its empty view in showEmptyView.
    View view = LayoutInflater.from(this).inflate(R.layout.view_empty_message, null);
    TextView tvTitle = (TextView) view.findViewById(R.id.tv_empty_title);
    TextView tvContent = (TextView) view.findViewById(R.id.tv_empty_content);
    tvTitle.setText(title);
    tvContent.setText(content);
    return view;
  }

  private void onBackClick(View view) {
    finish();
  }

  @Override
  protected boolean toggleOverridePendingTransition() {
    return false;
  }

  private void onDeleteClick(View view) {
    showCommonAlertDialog(
        "确认清空圈子通知？",
        new String[] {"取消", "确定"},
        false,
        null,
        () -> {
          clearAllMessages();
        });
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    PmGroupMsgEntity bean = this.adapter.getItem(position);
    // Only notices with type 1 and status 0 open the handler screen. Any other row ignores a plain
    // tap.
    if (bean != null && bean.type == 1 && bean.status == 0) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("key_common_entity", bean);
      // The position is stored as a boxed Integer. onActivityResult reads it back through
      // getIntExtra under the same key.
      bundle.putSerializable("key_common_position", position);
      readyGoForResult(GroupHandlerActivity.class, 10000, bundle);
    }
  }

  private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    PmGroupMsgEntity bean = this.adapter.getItem(position);
    if (bean != null) {
      handleJoinRequest(bean, position);
    }
  }

  private void handleJoinRequest(PmGroupMsgEntity bean, int position) {
    // The row position goes to the presenter along with the ids. setUnreadCount takes a position
    // in the same way to update one row.
    presenter.handleGroupApply(bean.groupId, bean.userId, position);
  }

  private void bindListeners() {
    srlRefresh.setOnRefreshLoadMoreListener(
        new OnRefreshLoadMoreListener() {
          @Override
          public void onRefresh(RefreshLayout refreshLayout) {
            loadMessages();
          }

          @Override
          public void onLoadMore(RefreshLayout refreshLayout) {
            presenter.reloadNotices();
          }
        });
    adapter.setOnItemClickListener(this::onItemClick);
    adapter.setOnItemChildClickListener(this::onItemChildClick);
  }

  private void loadMessages() {
    // Also called on start, so the first load and a refresh make the same request.
    presenter.loadPage(0, 20);
  }

  private void clearMessages() {
    presenter.deleteAllNotices();
  }

  @Override
  protected void onEventComing(Result even) {
  }

  @Override
  protected void createPresenter() {
    buildActivityComponent().inject(this);
  }

  @Override
  public void showLoading() {
    hideLoadingDialog();
  }

  @Override
  public void showGroupMessages(List<PmGroupMsgEntity> messages, boolean cleanData) {
    // The icon follows only this batch. An empty load-more batch hides it even though earlier rows
    // stay visible.
    ivDelete.setVisibility((messages == null || messages.isEmpty()) ? View.GONE : View.VISIBLE);
    if (messages == null || messages.isEmpty()) {
      // An empty batch with cleanData false changes no rows, so an empty follow-up page leaves the
      // current list in place.
      if (cleanData) {
        showEmptyView();
      }
    } else {
      if (cleanData) {
        // Clears the adapter's backing list first, so a refresh replaces rows instead of adding
        // after them.
        adapter.getData().clear();
      }
      adapter.addData(messages);
    }
  }

  @Override
  public void setUnreadCount(int status, int position) {
    PmGroupMsgEntity item = adapter.getItem(position);
    if (item != null) {
      item.status = status;
      adapter.notifyItemChanged(position);
    }
  }

  @Override
  public void showError(String msg) {
    showToast(msg);
  }

  @Override
  public void showProgress(boolean status) {
    // true ends the refresh animation and false ends the load-more animation. The flag says which
    // action just finished.
    if (status) {
      srlRefresh.finishRefresh();
    } else {
      srlRefresh.finishLoadMore();
    }
  }

  @Override
  public void showEmpty() {
    showEmptyView();
  }

  private void showEmptyView() {
    // Clearing the data first lets the adapter show the empty view set on the next line.
    adapter.setNewData(null);
    adapter.setEmptyView(createEmptyView("", "暂无圈子消息~"));
  }

  @Override
  public void showLoadMore(boolean status) {
    // true turns off load-more and marks the footer as having no more data. false turns load-more
    // back on.
    srlRefresh.setEnableLoadMore(!status);
    srlRefresh.setNoMoreData(status);
  }

  @Override
  public void showLoadingDialog(String content) {
    showLoadingDialog("", false, false);
  }

  private void clearAllMessages() {
    clearMessages();
  }
}
