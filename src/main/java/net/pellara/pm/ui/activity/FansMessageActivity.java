/*
 * Shows a paged list of users in a RecyclerView with pull-to-refresh and load-more. Tapping a row
 * opens that user's page, and a child click toggles following. FollowPresenter pushes pages
 * through showImUsers and follow results through showGroupState. showProgress and showLoadMore
 * drive the refresh layout. Event-bus results with code 10001 update the flags of the row whose id
 * matches the message content.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.SessionMessage;
import net.pellara.pm.contract.ImUserGroupContract;
import net.pellara.pm.presenter.FollowPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.FansAdapter;
import net.pellara.pm.utils.ActivityLauncher;

/**
 * 粉丝列表
 */
public class FansMessageActivity extends MvpBaseActivity<FollowPresenter> implements ImUserGroupContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_fans)
    RecyclerView rvFans;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Created in initViewsAndEvents before setListeners and loadFans run, which both depend on it.
     */
    private FansAdapter adapter;

    /**
     * Inflated without a parent, so it is created fresh each time the list comes back empty after
     * a clear.
     */
    private View createEmptyView(String title, String content) {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_message, null);
        TextView tvEmptyTitle = (TextView) emptyView.findViewById(R.id.tv_empty_title);
        TextView tvEmptyContent = (TextView) emptyView.findViewById(R.id.tv_empty_content);
        tvEmptyTitle.setText(title);
        tvEmptyContent.setText(content);
        return emptyView;
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Reads the item from the field adapter, not the callback parameter, and ignores positions
     * with no item.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final PmImUserInfoEntity entity = (PmImUserInfoEntity) this.adapter.getItem(position);
        if (entity != null) {
            ActivityLauncher.openUserCenter(mContext, entity.id);
        }
    }

    /**
     * Passes the row's current follow flag and position, so the presenter's reply through
     * showGroupState can update that same row.
     */
    private void toggleFollow(String userId, boolean isFollowed, int position) {
        presenter.toggleFollow(userId, isFollowed, position);
    }

    private void setListeners() {
        // Pull-to-refresh reloads the first page through loadFans. Load-more delegates to
        // presenter.refresh().
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFans();
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final PmImUserInfoEntity entity = (PmImUserInfoEntity) this.adapter.getItem(position);
        if (entity != null) {
            toggleFollow(entity.id, entity.focusFlag, position);
        }
    }

    /**
     * Always asks for page 0 with 20 items, both on first load and on pull-to-refresh.
     */
    private void loadFans() {
        presenter.loadPage(0, 20);
    }

    /**
     * An empty page with clearData removes all rows, shows the empty view and turns load-more off.
     * An empty page without clearData changes nothing. A non-empty page replaces the rows when
     * clearData is set and appends them otherwise. For example, a refresh returning 20 users shows
     * exactly those 20.
     */
    @Override
    public void showImUsers(List<PmImUserInfoEntity> userInfos, boolean clearData) {
        if (userInfos == null || userInfos.isEmpty()) {
            if (clearData) {
                adapter.setNewData(null);
                adapter.setEmptyView(createEmptyView("您还没有粉丝", "快去拍摄精彩视频吸引粉丝吧!"));
                showLoadMore(true);
            }
            return;
        }
        if (clearData) {
            // Clears the adapter's backing list in place, so the following addData leaves only the
            // new page.
            adapter.getData().clear();
        }
        adapter.addData(userInfos);
    }

    /**
     * true ends the pull-to-refresh animation and false ends the load-more animation.
     */
    @Override
    public void showProgress(boolean show) {
        if (show) {
            srlRefresh.finishRefresh();
        } else {
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fans;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Creates the adapter before setListeners and loadFans, which both use it.
        ivBack.setOnClickListener(v -> onBackClick(v));
        adapter = new FansAdapter(R.layout.item_fans, null);
        rvFans.setLayoutManager(new LinearLayoutManager(this));
        rvFans.setAdapter(adapter);
        setListeners();
        loadFans();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Code 10001 results are cast to SessionMessage. The loop compares message.content with each
     * row's id and updates only the first match, or no row when none matches.
     */
    @Override
    protected void onEventComing(Result result) {
        if (result == null) {
            return;
        }
        if (result.getCode() == 10001) {
            final SessionMessage message = (SessionMessage) result;
            if (adapter != null) {
                List<PmImUserInfoEntity> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    final PmImUserInfoEntity entity = data.get(i);
                    if (TextUtils.equals(message.content, entity.id)) {
                        showGroupState(message.flagged, message.enabled, i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    /**
     * Sets the follow and chat flags on the row and redraws only that position. It does nothing
     * when getItem returns no item.
     */
    @Override
    public void showGroupState(boolean isFollowed, boolean enableChat, int position) {
        PmImUserInfoEntity entity = adapter.getItem(position);
        if (entity != null) {
            entity.focusFlag = isFollowed;
            entity.fansFlag = enableChat;
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * true marks that no more data exists and disables load-more; false re-enables it.
     */
    @Override
    public void showLoadMore(boolean empty) {
        srlRefresh.setNoMoreData(empty);
        srlRefresh.setEnableLoadMore(!empty);
    }
}
