/*
 * Shows a three-column grid of videos for the videoType and userId taken from the fragment
 * arguments, loaded and paged through VideoMusicPresenter. lazyLoad and pull-to-refresh both call
 * loadVideo with those two values, and pull-up calls loadVideoMusic. The presenter answers through
 * the view callbacks: showVideoList fills the adapter, showCount stores the total,
 * dispatchVisibility turns load-more on or off, and isParentInvisible stops both spinners. A tap
 * packs the loaded list, total, load-more flag and position into a VideoPlayEntity for the player
 * screen.
 */
package net.pellara.pm.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.VideoListContract;
import net.pellara.pm.presenter.VideoMusicPresenter;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.entity.VideoPlayEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.adapter.MusicVideoAdapter;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.LogUtils;
import net.pellara.pm.utils.NetworkUtils;
import net.pellara.pm.widget.GridSpacingItemDecoration;

/**
 * 此类名称: MusicDetailsVideosFragment
 *
 */
public class MusicDetailsVideosFragment extends MvpBaseFragment<VideoMusicPresenter>
        implements VideoListContract.View {

    @BindView(R.id.rv_my_video)
    RecyclerView rvMyVideo;

    @BindView(R.id.refresh_my_video)
    SmartRefreshLayout refreshLayout;

    private MusicVideoAdapter videoAdapter;

    private String userId;

    /**
     * Stays 0 if the fragment has no arguments, because initViews only reads it when getArguments
     * is non-null.
     */
    private int videoType;

    @BindView(R.id.tv_empty_content)
    TextView tvEmptyContent;

    /**
     * Holds 0 until the presenter calls showCount; onItemClick passes it on to the player entity.
     */
    private int totalCount;

    public MusicDetailsVideosFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_video;
    }

    /**
     * The keys written here must match the ones initViews reads back. Arguments are kept by the
     * framework when the fragment is recreated, which fields set directly would not be.
     */
    public static Fragment newInstance(int videoType, String userId) {
        MusicDetailsVideosFragment fragment = new MusicDetailsVideosFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_common_string", videoType);
        bundle.putString("key_common_string_two", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            videoType = getArguments().getInt("key_common_string");
            userId = getArguments().getString("key_common_string_two");
        }

        LogUtils.logDebug("ttsy",
                "MyVideo videoType:" + videoType + " userId:" + userId);

        // Starts with no items; rows arrive only through showVideoList.
        videoAdapter = new MusicVideoAdapter(R.layout.item_music_details_videos_list, null);

        GridLayoutManager manager = new GridLayoutManager(context, 3);
        rvMyVideo.setLayoutManager(manager);
        rvMyVideo.addItemDecoration(new GridSpacingItemDecoration(context));
        rvMyVideo.setAdapter(videoAdapter);
        bindListeners();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * 处理刷新事件（下拉刷新）
     */
    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // 刷新内容
        presenter.loadVideo(userId, videoType);
    }

    /**
     * 根据页面显示与否判断是否显示为空视图
     */
    private void dispatchToChildren(boolean isOriginEmpty) {
        // True when the adapter holds no items after the latest page. In that case the text view
        // replaces the whole refresh layout.
        boolean showEmptyView = isOriginEmpty;
        tvEmptyContent.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(showEmptyView ? View.GONE : View.VISIBLE);
    }

    /**
     * 处理加载更多的事件（上拉加载）
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Unlike refresh and lazyLoad, this call passes no userId or videoType.
        presenter.loadVideoMusic();
    }

    /**
     * 处理条目点击事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            showShortToast("网络不可用");
            return;
        }

        List<VideoEntity> videoEntities = videoAdapter.getData();
        // Passes the full loaded list with the tapped position, the total from showCount and
        // whether load-more is currently enabled. The literal 10 is passed as shown.
        VideoPlayEntity entity = VideoPlayEntity.getMusicInstance(videoType, userId, totalCount,
                refreshLayout.isEnableLoadMore(), position, 10, videoEntities);
        ActivityLauncher.openVideoPlay(context, 4, entity);
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one is running.
     */
    @Override public void isParentInvisible() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override public void showCount(int count) {
        this.totalCount = count;
    }

    @Override protected void onVisible() {

    }

    @Override protected void onInvisible() {

    }

    @Override public void dispatchVisibility(boolean visible) {
        // This flag is also read back in onItemClick and handed to the player entity.
        refreshLayout.setEnableLoadMore(visible);
    }

    @Override protected boolean needsEventBus() {
        return false;
    }

    @Override public void showVideoList(boolean isReload, List<VideoEntity> videoList) {
        if (isReload) {
            videoAdapter.setNewData(videoList);
        } else {
            videoAdapter.addData(videoList);
        }
        // Checks the merged adapter data, not the new page. If 9 items are loaded and an empty
        // page is appended, the size is 9 and the grid stays visible.
        dispatchToChildren(videoAdapter.getData().size() <= 0);
    }

    @Override protected void lazyLoad() {
        presenter.loadVideo(userId, videoType);
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

        // Load-more stays off until the presenter enables it through dispatchVisibility.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override protected void onEventComing(Result result) {

    }

    @Override protected void injectDependencies() {
        buildComponent().injectMusicDetailsVideosFragment(this);
    }
}
