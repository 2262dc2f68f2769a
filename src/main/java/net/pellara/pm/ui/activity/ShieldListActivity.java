/*
 * Shows the user's blocked accounts in a paged list and lets each one be unblocked.
 * BlockedAccountsPresenter delivers pages through showShieldList, which appends them to the
 * adapter. Pull-to-refresh empties the adapter and calls presenter.refresh() before loading again;
 * load-more only asks for another load. Tapping a row's tv_sms_stranger view shows a loading
 * dialog and sends the row's id and position to unblockAccount. showCount then removes the row at
 * that position.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.contract.ShieldListContract;
import net.pellara.pm.presenter.BlockedAccountsPresenter;
import net.pellara.pm.entity.ShieldListEntity;
import net.pellara.pm.entity.dto.PmShieldListEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.ShieldListAdapter;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.widget.CommonTitleBar;

/**
 * 屏蔽列表
 */
public class ShieldListActivity extends MvpBaseActivity<BlockedAccountsPresenter> implements ShieldListContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.srl_refresh)
    public SmartRefreshLayout refreshLayout;

    private ShieldListAdapter adapter;

    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    /**
     * Only the tv_sms_stranger child is handled. A null item returns before the dialog is shown,
     * so no dialog is left open. The position is passed on so that showCount can remove the same
     * row.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ShieldListEntity item = this.adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.tv_sms_stranger) {
            if (item == null) {
                return;
            }
            showLoadingDialog("", false);
            presenter.unblockAccount(item.id, position);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more flag so load-more works again after showNoMore. Old rows are cleared
        // before presenter.refresh() and the load, so the new first page is not appended after
        // them.
        refreshLayout.setNoMoreData(false);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        presenter.refresh();
        presenter.loadBlockedAccounts();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadBlockedAccounts();
    }

    private void setupRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShieldListAdapter(R.layout.item_shield_list, null);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        setupRefresh();
    }

    private void setupRefresh() {
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showNoMore() {
        // Marks the list as fully loaded, so the footer stops offering more; onRefresh undoes
        // this.
        refreshLayout.setNoMoreData(true);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shield_list;
    }

    @Override
    protected void initViewsAndEvents() {
        titleBar.setListener(this::onTitleBarAction);
        setupRecycler();
        presenter.loadBlockedAccounts();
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

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    /**
     * The argument is used as an adapter position, the one given to unblockAccount, not as a
     * total. A toast is shown for 2000 ms and the row is removed.
     */
    @Override
    public void showCount(int count) {
        hideLoadingDialog();
        ToastUtils.showToastWithContext(this, "移除成功", 2000);
        adapter.remove(count);
    }

    @Override
    public void showShieldList(PmShieldListEntity pmShieldListEntity) {
        // Stops both spinners before the null checks, so either one ends even when the response or
        // its data is null.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (pmShieldListEntity == null || pmShieldListEntity.data == null) {
            return;
        }
        adapter.addData(pmShieldListEntity.data);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void showError(String errorMessage) {
        // Hides the dialog and stops both spinners; the adapter is left as it was and no message
        // is shown here.
        hideLoadingDialog();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
