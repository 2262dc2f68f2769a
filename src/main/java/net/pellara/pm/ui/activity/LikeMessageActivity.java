/*
 * Lists users who liked an item in a pull-to-refresh list, filtered by three strings and a type
 * read from the extras. Setup gives the third string to the adapter as its description text,
 * registers the listeners and requests the first page of 20 through setFilter. The presenter
 * replies through showImUsers, showProgress and showLoadMore. Tapping a row opens the user center,
 * and tapping an avatar opens the user profile.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.ImUserInfoContract;
import net.pellara.pm.presenter.UpvoteListPresenter;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.LikeMessageAdapter;
import net.pellara.pm.utils.ActivityLauncher;

/**
 * 作用：点赞消息界面
 */
public class LikeMessageActivity extends MvpBaseActivity<UpvoteListPresenter> implements ImUserInfoContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_like)
    RecyclerView rvLike;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private LikeMessageAdapter adapter;

    /**
     * The first two strings and commonType are passed to setFilter; the third becomes the
     * adapter's description text.
     */
    private String commonString;
    private String commonStringTwo;
    private String commonStringThree;
    private int commonType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_like;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString returns null for a missing key, and that null is passed on unchanged; getInt
        // gives 0.
        commonString = extras.getString("key_common_string");
        commonStringTwo = extras.getString("key_common_string_two");
        commonStringThree = extras.getString("key_common_string_three");
        commonType = extras.getInt("key_common_type");
    }

    @Override
    protected void initViewsAndEvents() {
        ivBack.setOnClickListener(this::onBackClick);

        // Created with no data; rows arrive only through showImUsers.
        adapter = new LikeMessageAdapter(R.layout.item_like_message, null);

        rvLike.setLayoutManager(new LinearLayoutManager(this));
        rvLike.setAdapter(adapter);

        // Must follow the adapter's creation, because the text is set on that instance.
        adapter.setDescText(commonStringThree);

        bindListeners();

        // 请求数据
        requestLikes();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result eventCenter) {

    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private void bindListeners() {
        srlRefresh.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // 请求数据
                requestLikes();
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Pulling up calls presenter.refresh(), while pulling down goes through
                // requestLikes and setFilter starting at page 0.
                presenter.refresh();
            }
        });
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        PmImUserInfoEntity userInfo = adapter.getItem(position);

        if (userInfo != null) {
            // 打开用户中心
            ActivityLauncher.openUserCenter(mContext, userInfo.id);
        }
    }

    private void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        PmImUserInfoEntity userInfo = adapter.getItem(position);

        if (userInfo == null) return;

        // 打开个人主页
        if (view.getId() == R.id.iv_user_img) {
            ActivityLauncher.openUserInfo(mContext, userInfo.id);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void requestLikes() {
        // Always starts from page 0 with 20 items, using the filter values taken from the extras.
        presenter.setFilter(0, 20, commonString, commonStringTwo, commonType);
    }

    // --------------------------[interface start]------------------------------------

    @Override
    public void showImUsers(boolean reset, List<PmImUserInfoEntity> data) {
        // A null list and an empty list are handled the same way.
        boolean isEmpty = (data == null) || (data.isEmpty());

        if (!isEmpty) {
            // With reset the page replaces the rows; without it the page is appended after the
            // rows already shown.
            if (reset) {
                adapter.getData().clear();
            }

            adapter.addData(data);
        } else {
            if (reset) {
                adapter.setNewData(null);

                // 设置空页面文案
                String title = "您还没有赞";
                String content = "快去拍摄精彩视频吧!";
                adapter.setEmptyView(createEmptyView(title, content));
                // An empty first page turns load more off but leaves the no-more-data state as it
                // was, unlike showLoadMore. An empty page without reset changes nothing.
                srlRefresh.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showProgress(boolean refresh) {
        // The refresh flag picks which gesture to end: true ends pull-down, false ends load-more.
        if (refresh) {
            srlRefresh.finishRefresh();
        } else {
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadMore(boolean loadMore) {
        // 加载更多
        srlRefresh.setNoMoreData(loadMore);
        // true marks no more data and turns pull-up off, while false turns it back on.
        srlRefresh.setEnableLoadMore(!loadMore);
    }
    // --------------------------[interface end]------------------------------------


    @Override
    public void showLoadingDialog(String msg) {

    }

    private View createEmptyView(String title, String content) {
        // 创建空数据界面
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_message, null);
        TextView tvEmptyTitle = emptyView.findViewById(R.id.tv_empty_title);
        TextView tvEmptyContent = emptyView.findViewById(R.id.tv_empty_content);

        tvEmptyTitle.setText(title);
        tvEmptyContent.setText(content);

        // 返回当前视图
        return emptyView;
    }
}
