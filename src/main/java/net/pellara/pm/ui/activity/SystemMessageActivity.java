/*
 * Shows system messages in a list with pull-to-refresh and load-more, fed by
 * SystemNoticePresenter. Opening the screen and refreshing both call loadPage(0, 20), and
 * load-more calls presenter.refresh(). showSystemMessages appends rows, or replaces them when its
 * refresh flag is set. An empty refresh shows an empty view and turns load-more off. showProgress
 * ends whichever spinner matches the request.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.SystemMessageContract;
import net.pellara.pm.presenter.SystemNoticePresenter;
import net.pellara.pm.entity.dto.PmSystemMsgEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.SystemMessageAdapter;

/**
 * 系统消息
 */
public class SystemMessageActivity extends MvpBaseActivity<SystemNoticePresenter> implements SystemMessageContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_system_message)
    RecyclerView rvSystemMessage;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private SystemMessageAdapter adapter;

    private View createEmptyView(String title, String content) {
        // Inflated without a parent; setEmptyView attaches it to the list later.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty_message, null);
        TextView titleView = view.findViewById(R.id.tv_empty_title);
        TextView contentView = view.findViewById(R.id.tv_empty_content);
        titleView.setText(title);
        contentView.setText(content);
        return view;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void setupRefresh() {
        // Load-more is mapped to presenter.refresh(), and pull-to-refresh is mapped to
        // loadMessages.
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMessages();
            }
        });
    }

    private void loadMessages() {
        // Always asks with the arguments 0 and 20, so each call repeats the same first request.
        presenter.loadPage(0, 20);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this::onBackClick);
        adapter = new SystemMessageAdapter(R.layout.item_system_message, null);
        rvSystemMessage.setLayoutManager(new LinearLayoutManager(this));
        rvSystemMessage.setAdapter(adapter);

        // The listener is attached before the first load.
        setupRefresh();
        loadMessages();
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

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void showSystemMessages(List<PmSystemMsgEntity> sysMsgEntities, boolean refresh) {
        // Non-empty results are appended, and on refresh the old rows are cleared first. An empty
        // refresh clears the adapter, sets the empty view and turns load-more off. An empty
        // non-refresh result changes nothing here.
        if (sysMsgEntities != null && !sysMsgEntities.isEmpty()) {
            if (refresh) {
                adapter.getData().clear();
            }
            adapter.addData(sysMsgEntities);
        } else if (refresh) {
            adapter.setNewData(null);
            adapter.setEmptyView(createEmptyView("暂时没有系统消息", ""));
            showLoadMore(true);
        }
    }

    @Override
    public void showProgress(boolean pullToRefresh) {
        // true ends the refresh spinner; false ends the load-more spinner.
        if (pullToRefresh) {
            srlRefresh.finishRefresh();
        } else {
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void showLoadMore(boolean enable) {
        // true marks the list as having no more data and turns load-more off; false turns
        // load-more back on. The empty-refresh branch uses true.
        srlRefresh.setNoMoreData(enable);
        srlRefresh.setEnableLoadMore(!enable);
    }
}
