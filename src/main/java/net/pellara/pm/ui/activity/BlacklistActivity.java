/*
 * Lists the accounts the current user has blocked and lets each one be unblocked. The presenter
 * delivers pages through showBlackList. After a load or a refresh, firstLoad makes the next page
 * replace the rows instead of extending them. Tapping an item's child view shows a loading dialog,
 * asks the presenter to unblock that account for the current user, and also removes it through
 * ImLoginManager. The presenter's reply to showCount removes the row.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.contract.AccountBlackContract;
import net.pellara.pm.presenter.BlacklistPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.event.Result;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.BlackListAdapter;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.proto.entity.AccountUserInfo;
import net.pellara.proto.entity.ListAccountBlackResponse;

public class BlacklistActivity extends MvpBaseActivity<BlacklistPresenter> implements View.OnClickListener, AccountBlackContract.View {

    @BindView(R.id.rv_black_list)
    RecyclerView rvBlackList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    TextView titleTextView;
    private BlackListAdapter adapter;
    /**
     * Stays true until the first page after a load or refresh arrives, and makes showBlackList
     * clear the old rows exactly once.
     */
    private boolean firstLoad = true;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_black_list;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        titleTextView = titleBar.getCenterTextView();
        titleTextView.setText("黑名单");

        titleBar.setListener((v, action, tag) -> {
            // Title bar action 2 closes the screen.
            if (action == 2) {
                finish();
            }
        });

        rvBlackList.setLayoutManager(new LinearLayoutManager(this));

        initRefreshLayout();
        initAdapter();
        presenter.reload();
    }

    private void onRemoveClick(BaseQuickAdapter adapter, View view, int position) {
        showLoadingDialog("", false, false);

        // The item is read by position from the adapter's current data. The same position goes to
        // the presenter alongside the account id.
        AccountUserInfo item = (AccountUserInfo) this.adapter.getData().get(position);
        presenter.unblockAccount(UserManager.getInstance().getUserId(), item.getId(), position);

        // 同时移除IM黑名单
        ImLoginManager.getInstance().removeBlackList(item.getId());
    }

    @Override
    protected void onEventComing(Result result) {
        // EMPTY
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Resetting the flag before the reload makes the next showBlackList call drop the rows
        // loaded so far.
        firstLoad = true;
        presenter.reload();
    }

    private void initAdapter() {
        // The adapter starts with no data. Rows are added only by showBlackList.
        adapter = new BlackListAdapter(R.layout.item_black, null);
        rvBlackList.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this::onRemoveClick);

    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.loadBlacklist();
    }

    @Override
    public void onClick(View view) {

    }

    private void initRefreshLayout() {
        srlRefresh.setOnLoadMoreListener(this::onLoadMore);
        srlRefresh.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    public void showProgress(boolean forceShowProgress) {
        // Load-more stays enabled only while the presenter passes true.
        srlRefresh.setEnableLoadMore(forceShowProgress);
    }

    @Override
    public void showCount(int itemCount) {
        hideLoadingDialog();
        // Dismisses the unblock dialog and removes the adapter row at the given index.
        adapter.remove(itemCount);
    }

    @Override
    public void showBlackList(ListAccountBlackResponse data) {
        if (firstLoad) {
            firstLoad = false;
            // Old rows are cleared before the first page, so an empty or missing first page after
            // a refresh leaves the list empty.
            adapter.setNewData(null);
        }

        if (data == null || data.getUserInfos() == null || data.getUserInfos().isEmpty()) {
            return;
        }

        adapter.addData(data.getUserInfos());
    }

    @Override
    public void showLoading() {
        // Stops the pull-to-refresh animation. The load-more footer is not finished here.
        srlRefresh.finishRefresh();
    }

    @Override
    public void showError(String info) {
        hideLoadingDialog();
    }
}
