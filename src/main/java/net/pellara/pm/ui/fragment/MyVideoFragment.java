/*
 * Shows the current user's favourite videos in a three-column grid backed by
 * VideoFavoritePresenter. The first load and each pull-up call loadFavoriteVideos, and
 * pull-to-refresh calls setFavoriteType with the user id. The presenter answers through
 * showSearchResults, showCount, dispatchVisibility and isParentInvisible. An empty result installs
 * a tappable empty view that starts a refresh. Event-bus code 10001 updates the follow flag on
 * loaded videos by that author.
 */
package net.pellara.pm.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.VideoSearchContract;
import net.pellara.pm.presenter.VideoFavoritePresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.entity.VideoPlayEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.SessionMessage;
import net.pellara.pm.ui.adapter.MyVideoAdapter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.NetworkUtils;
import net.pellara.pm.widget.GridSpacingItemDecoration;

/**
 * 我的视频页面
 *
 */
public class MyVideoFragment extends MvpBaseFragment<VideoFavoritePresenter>
        implements VideoSearchContract.View {

    @BindView(R.id.rv_my_video)
    RecyclerView rvMyVideo;

    @BindView(R.id.refresh_my_video)
    SmartRefreshLayout refreshLayout;

    private MyVideoAdapter adapter;

    private String userId;

    /**
     * Holds 0 until showCount is called; onItemClick passes it to the player entity.
     */
    private int totalCount;

    public MyVideoFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_video;
    }

    /**
     * 获取实例
     */
    public static Fragment newInstance(@Deprecated String userId, @Deprecated String mediaType) {
        // Both parameters are ignored, and the user id is read from UserManager in initViews
        // instead.
        return new MyVideoFragment();
    }

    @Override
    protected void initViews() {
        // Read once here, so the refresh call and the player entity use the id that was current at
        // view creation.
        userId = UserManager.getInstance().getUserId();

        //  创建适配器
        adapter = new MyVideoAdapter(R.layout.item_my_video_list);

        GridLayoutManager manager = new GridLayoutManager(context, 3);
        rvMyVideo.setLayoutManager(manager);
        rvMyVideo.addItemDecoration(new GridSpacingItemDecoration(context));
        rvMyVideo.setAdapter(adapter);
        bindListeners();
    }

    @Override protected void lazyLoad() {
        presenter.loadFavoriteVideos();
    }

    @Override protected void onVisible() {

    }

    @Override protected void onInvisible() {

    }

    @Override public void isParentInvisible() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override public void showCount(int count) {
        this.totalCount = count;
    }

    @Override protected View getLoadingTargetView() {
        return null;
    }

    @Override public void showToast(String message) {
        // Despite its name, this shows no toast: the message becomes the adapter's empty view.
        View emptyView = createEmptyView(message);
        adapter.setEmptyView(emptyView);
    }

    @Override public void dispatchVisibility(boolean isVisible) {
        refreshLayout.setEnableLoadMore(isVisible);
    }

    @Override public void showSearchResults(boolean isReload, List<VideoEntity> list) {
        if (isReload) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Checks the merged data after a replace or append. An empty id, or one equal to the
        // current user's id, gets the first-person message, and any other id gets the third-person
        // one.
        if (adapter.getData().isEmpty()) {
            String message;
            if (TextUtils.isEmpty(userId) || TextUtils.equals(userId, UserManager.getInstance()
                    .getUserId())) {
                message = "您还没有喜欢的视频～";
            } else {
                message = "他还没有喜欢的视频～";
            }

            showToast(message);
        }
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * 处理条目点击事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoEntity videoEntity = (VideoEntity) this.adapter.getItem(position);
        if (videoEntity == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showShortToast("网络不可用");
            return;
        }

        List<VideoEntity> videoEntities = this.adapter.getData();
        // Packs the tapped position, the loaded list, the total, the load-more flag and the
        // presenter's pageSize2 for the player screen, which is opened with code 2.
        VideoPlayEntity entity = VideoPlayEntity.getFavoriteInstance(userId, totalCount,
                refreshLayout.isEnableLoadMore(), position, presenter.pageSize2, videoEntities);
        ActivityLauncher.openVideoPlay(context, 2, entity);
    }

    /**
     * 处理加载更多的事件（上拉加载）
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Uses the same call as lazyLoad.
        presenter.loadFavoriteVideos();
    }

    /**
     * 处理刷新事件（下拉刷新）
     */
    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // 刷新逻辑
        presenter.setFavoriteType(userId);
    }

    @Override protected boolean needsEventBus() {
        // Turned on so that onEventComing receives follow changes.
        return true;
    }

    /**
     * 处理重试事件
     */
    private void onRetryClick(View view) {
        // Taps that come too quickly are dropped, with 1000 passed as the interval. autoRefresh
        // starts the refresh animation, which leads to onRefresh and a new setFavoriteType
        // request.
        if (ClickUtils.isFastClick(1000)) {
            return;
        }
        refreshLayout.autoRefresh();
    }

    private View createEmptyView(String text) {
        View view = View.inflate(context, R.layout.view_empty_my_video_list, null);
        TextView textView = view.findViewById(R.id.tv_empty_content);
        textView.setText(text);
        // The whole empty view acts as the retry target, not only its text.
        view.setOnClickListener(this::onRetryClick);
        return view;
    }

    @Override protected void onEventComing(Result result) {
        if (result == null) {
            return;
        }

        switch (result.getCode()) {
        // Code 10001 carries a SessionMessage whose content is an author id and whose flagged
        // value is the new follow state.
        case 10001:
            // 关注 取消关注
            updateFollowState((SessionMessage) result);
            break;

        default:
            break;

        }

    }

    private void updateFollowState(SessionMessage result) {
        int count = adapter.getData().size();
        // Walks every loaded item and updates, in place, the author info that matches the id.
        // Items with no author info are skipped.
        for (int i = 0; i < count; i++) {
            VideoEntity videoEntity = (VideoEntity) adapter.getItem(i);
            if (videoEntity != null && videoEntity.authorInfo != null
                    && TextUtils.equals(videoEntity.authorInfo.id, result.content)) {
                videoEntity.authorInfo.focusFlag = result.flagged;
            }
        }
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectMyVideoFragment(this);
    }
}
