/*
 * Runs a paged feed list inside a pull-to-refresh layout, backed by HomeFeedPresenter: refresh and
 * load-more gestures call the presenter, which answers through showFeeds, showFeedUsers,
 * showFollowResult and the other view callbacks. Besides feed items, the adapter's data list holds
 * a recommended-users card and a shake entry, which refreshFeedList removes and re-inserts at
 * fixed indexes whenever feeds change, with recommendPosition tracking the card. An anonymous
 * FeedOperationContract, registered with the presenter in initViews, drives an upload header with
 * preview, progress, retry and delete. Logged-out users get a static header and only the
 * recommended card. A shake sensor, the title-bar shake icon and shake rows all open the shake
 * video screen, and event-bus messages sync follow state, start uploads or flag the tab for
 * refresh.
 */
package net.pellara.pm.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.ImageLoader;
import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.contract.FeedDetailContract;
import net.pellara.pm.contract.FeedOperationContract;
import net.pellara.pm.contract.FeedUserListContract;
import net.pellara.pm.presenter.FeedActionPresenter;
import net.pellara.pm.presenter.HomeFeedPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.FeedListRecommendUserEntity;
import net.pellara.pm.entity.FeedShakeEntity;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.entity.VideoPlayEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.SessionMessage;
import net.pellara.pm.ui.activity.FeedItemActions;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.activity.main.MainActivity;
import net.pellara.pm.ui.adapter.feed.FeedListAdapter;
import net.pellara.pm.ui.fragment.base.LoadCallback;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.utils.RecyclerUtils;
import net.pellara.pm.utils.ShakeSensor;
import net.pellara.pm.video.PublishManager;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.FixLinearLayoutManager;
import net.pellara.pm.widget.ShakeAnimator;
import net.pellara.pm.widget.dialog.CommonAlertDialog;
import net.pellara.pm.widget.popmenu.PopMenu;
import net.pellara.pm.widget.popmenu.PopMenuItem;

/**
 * 首页关注列表
 * <ul>
 *     <li/>多媒体上传
 *     <li/>关注好友
 *     <li/>拍一拍
 * </ul>
 */
public class FeedHomeListFragment extends MvpBaseFragment<HomeFeedPresenter> implements FeedDetailContract.View,
        FeedUserListContract.View, LoadCallback {
    private final int recommendInterval = 4;
    @BindView(R.id.smart_refresh)
    com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;               // 刷新控件
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;     // 动态列表
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;       // 首页顶部
    @BindView(R.id.layout_empty_view)
    View emptyView;

    private FeedListAdapter adapter;                        // 动态列表适配器
    /**
     * Set by showFeedUsers and cleared by removeRecommendCard; the same object is placed in the
     * adapter's data, so removeRecommendEntities can find and remove it by equality.
     */
    private FeedListRecommendUserEntity recommendUserEntity;// 推荐关注用户信息
    /**
     * Replaced with a new instance on each non-empty replacing load in showFeeds; while it is
     * null, insertShakeEntity adds nothing.
     */
    private FeedShakeEntity shakeEntity;                    // 拍一拍信息
    /**
     * Created and attached in onViewCreated, detached in onDestroyView, and passed to
     * FeedItemActions.handleItemClick for item child clicks.
     */
    private FeedActionPresenter feedHelper;                 // 点赞点操作帮助类


    ImageView addButton;
    ImageView shakeButton;
    /**
     * Inflated once by getHeaderView and reused; shown when logged out or when a replacing load
     * returns no feeds.
     */
    private View headerView;
    /**
     * Inflated on the first upload and reused afterwards; while it is null, updateProgress,
     * setStatusText and onRefresh do nothing.
     */
    private ViewGroup uploadHeaderView;
    private RecyclerUtils uploadHolder;
    private ShakeSensor shakeDetector;
    private ShakeAnimator shakeViewHelper;
    private FeedOperationContract uploadCallback;           // 上传回调
    /**
     * True when the last replacing load returned no feeds; decides whether finishing an upload
     * reloads the list and whether the recommended card goes to index 0.
     */
    private boolean isEmptyState = false;                   // 空状态
    /**
     * Data index of the recommended card, or -1 when it is not placed; header views are not
     * counted, so view lookups add getHeaderLayoutCount.
     */
    private int recommendPosition = -1;                     // 推荐位置
    /**
     * True from onItemAction until success, progress 100 or delete; while it is true, showFeeds
     * keeps the upload header and skips the empty-state header and the recommended load.
     */
    private boolean isUploading = false;
    /**
     * Set by the 10014 event while the fragment is hidden; lazyLoad and onVisible clear it before
     * updating the tab badge, so the badge call sees false.
     */
    private boolean needsRefresh = false;                   // 是否需要刷新

    /***
     * 请求用户列表接口
     */
    private void loadData() {
        // The result comes back through showFeedUsers.
        presenter.loadRecommendUsers();
    }

    // 下拉刷新
    private void autoRefresh() {
        // Starts the refresh animation, which fires onRefreshing and so presenter.reload.
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化上传消息
     */
    private void initUploadCallback() {
        // Maps presenter upload events onto the header view; its private helpers share
        // uploadHeaderView, uploadHolder, isUploading and isEmptyState with the fragment.
        uploadCallback = new FeedOperationContract() {
            /***
             * 重置
             * @param btnRetry 失败重试
             * @param ivDelete 基础删除
             * @param v 删除按钮
             */
            private void resetUpload(TextView btnRetry, ImageView ivDelete, View v) {
                // Delete path: drops the upload header through resetUploadState, then hides the
                // failure controls.
                resetUploadState();
                btnRetry.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
            }

            // 重置
            private void resetUploadState() {
                isUploading = false;
                // Removes every header, including a static empty-state header, not only the upload
                // header.
                adapter.removeAllHeaderView();
                // If the list was empty, reload so showFeeds puts the empty-state header and
                // recommended card back.
                if (isEmptyState) {
                    presenter.reload();
                }
            }

            /***
             * 重试上传
             * @param tvStatusText 上传提示状态
             * @param btnRetry 失败重试
             * @param ivDelete 基础删除
             * @param v 重试按钮
             */
            private void onRetry(TextView tvStatusText, TextView btnRetry, ImageView ivDelete, View v) {
                // Retries with the flag true, whereas the upload-start event in onEventComing
                // passes false.
                presenter.uploadVideo(true);
                tvStatusText.setText("上传中...");
                // Resets the progress bar to 0 through updateProgress.
                onSelect(0);
                btnRetry.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
            }

            // 上传进度
            private void updateProgress(int progress) {
                if (uploadHeaderView == null) {
                    return;
                }
                // Progress 100 ends the upload display: the header is removed and isUploading
                // cleared rather than drawing a full bar.
                if (progress == 100) {
                    resetUploadState();
                    return;
                }
                ProgressBar pb = uploadHolder.findView(R.id.pb_progress);
                pb.setProgress(progress);
            }

            // 上传状态
            private void setStatusText(String status) {
                if (uploadHeaderView == null) {
                    return;
                }
                TextView tv = uploadHolder.findView(R.id.tv_status);
                tv.setText(status);
                TextView retry = uploadHolder.findView(R.id.tv_retry);
                ImageView close = uploadHolder.findView(R.id.iv_delete);
                // A new status while the failure controls are showing hides them, so a retry that
                // starts reporting again clears the retry and delete buttons.
                if (retry.getVisibility() == View.VISIBLE) {
                    retry.setVisibility(View.GONE);
                    close.setVisibility(View.GONE);
                }
            }

            // Reuses the single inflated header: resets progress to 0, sets the status text and
            // loads the preview with a grey placeholder.
            private View createUploadHeader(String status, String preview) {
                if (uploadHeaderView == null) {
                    // Inflated without a parent so the adapter can host it as a header view.
                    uploadHeaderView = (ViewGroup) getLayoutInflater()
                            .inflate(R.layout.header_multi_media_upload, null, false);
                    uploadHolder = new RecyclerUtils(uploadHeaderView);
                }
                // 是否消费点击事件
                uploadHeaderView.setOnClickListener(null);
                // 设置初始状态
                updateProgress(0);
                setStatusText(status);
                ImageView ivPreview = uploadHolder.findView(R.id.iv_img);
                ImageLoader.with((Context) context).load(preview).placeholder(R.color.color_e1e1e1).into(ivPreview);
                return uploadHeaderView;
            }

            // Marks the upload as failed: shows retry and delete, binds them to the current header
            // views and sets the failure text.
            @Override
            public void onRefresh() {
                if (uploadHeaderView != null) {
                    TextView tvStatus = uploadHolder.findView(R.id.tv_status);
                    TextView btnRetry = uploadHolder.findView(R.id.tv_retry);
                    ImageView ivDelete = uploadHolder.findView(R.id.iv_delete);
                    btnRetry.setVisibility(View.VISIBLE);
                    ivDelete.setVisibility(View.VISIBLE);
                    // Listeners are set again on each failure, replacing the previous lambdas.
                    btnRetry.setOnClickListener(v -> onRetry(tvStatus, btnRetry, ivDelete, v));
                    ivDelete.setOnClickListener(v -> resetUpload(btnRetry, ivDelete, v));
                    tvStatus.setText("上传失败");
                }
            }

            @Override
            public void onSelect(int progress) {
                updateProgress(progress);
            }

            @Override
            public void onItemAction(int status, String preview) {
                // Starting an upload hides the empty view, sets isUploading and shows the center
                // title.
                showEmptyView(false, false, "");
                isUploading = true;
                dispatchToChildren(true);
                // On an empty list the static header and any recommended card are cleared, so the
                // upload header becomes the only row.
                if (isEmptyState) {
                    adapter.removeAllHeaderView();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                try {
                    View headerView = createUploadHeader("上传中...", preview);
                    // A reused header may still sit in an old parent; Android throws when adding a
                    // view that already has a parent, so the parent is emptied first.
                    ViewParent parent = headerView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeAllViews();
                    }
                    adapter.addHeaderView(headerView);
                } catch (Exception e) {
                    // Any failure while building or adding the header is reported to
                    // PublishManager with -1 and an empty message.
                    PublishManager.getInstance().onUploadVideoFailed(-1, "");
                    e.printStackTrace();
                }
                applyListSpacing();
            }

            // Upload success: the new feed goes to index 0, and refreshFeedList recomputes the
            // card and shake positions so they shift with it.
            @Override
            public void onFeedClick(PmFeedEntity feedEntity) {
                applyListSpacing();
                isUploading = false;
                showShortToast("上传成功");
                if (adapter != null) {
                    adapter.removeAllHeaderView();
                    if (feedEntity != null) {
                        adapter.addData(0, feedEntity);
                        refreshFeedList();
                    } else {
                        // With no new feed and an empty list, a reload restores the empty-state
                        // layout.
                        if (adapter.getData().isEmpty()) {
                            presenter.reload();
                        }
                    }
                }
            }
        };
    }

    private View getHeaderView() {
        // Built lazily; its find-user button requires login before opening the friend search.
        if (headerView == null) {
            headerView = getLayoutInflater().inflate(R.layout.view_feed_home_header, null, false);
            headerView.findViewById(R.id.iv_find_user).setOnClickListener(this::onFindUserClick);
        }
        return headerView;
    }

    /***
     * 空布局
     * @param isVisible 是否显示空布局
     * @param showRetry 是否显示重新加载
     * @param tips 空布局提示
     */
    private View showEmptyView(boolean isVisible, boolean showRetry, String tips) {
        // The local name shadows the field but refers to the same bound view.
        View emptyView = this.emptyView;
        TextView tvTips = emptyView.findViewById(R.id.tv_empty_content);
        tvTips.setText(tips);
        // The retry click is set only when showRetry is true; passing null clears an earlier
        // listener.
        emptyView.setOnClickListener(showRetry ? this::onRefreshClick : null);
        emptyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return emptyView;
    }

    private void applyListSpacing() {
        // Scrolls the list to position 3 through RecyclerUtils; title taps, upload start and
        // success, and non-empty loads all call it.
        RecyclerUtils.scrollToPosition(recyclerView, 3);
    }

    /***
     * 刷新完后回调接口
     */
    @Override
    public void isParentInvisible() {
        // Stops both the load-more and refresh spinners, whichever gesture started the load.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showResultCode(int shareCount, String feedId) {
        // Updates the share count of the feed with feedId in place.
        FeedItemActions.updateShareCount(shareCount, feedId, adapter, recyclerView);
    }

    @Override
    public void showMessage(boolean state, String feedId) {
        // Applies the block state to the feed with feedId.
        FeedItemActions.updateBlockState(context, recyclerView, adapter, state, feedId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_feed_home_list;
    }

    @Override
    protected void initViews() {
        // 中间标题
        titleBar.getCenterTextView().setOnClickListener(this::onCenterTitleClick);
        // 左侧标题
        TextView tvLeft = (TextView) titleBar.getLeftCustomView().findViewById(R.id.tv_title);
        tvLeft.setText("关注");
        tvLeft.setOnClickListener(this::onLeftTitleClick);

        addButton = titleBar.getRightCustomView().findViewById(R.id.iv_add);
        shakeButton = titleBar.getRightCustomView().findViewById(R.id.iv_shake);
        shakeButton.setOnClickListener(this::onShakeViewClick);

        // The list uses FixLinearLayoutManager instead of a plain LinearLayoutManager.
        recyclerView.setLayoutManager(new FixLinearLayoutManager(context));
        adapter = FeedListAdapter.createDefault();
        adapter.finishInitialize();
        recyclerView.setAdapter(adapter);
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration redraws updated rows in place without the default change
            // animation.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        // Load-more starts disabled; dispatchVisibility is the only shown code that toggles it.
        dispatchVisibility(false);

        refreshLayout.setOnRefreshListener(this::onRefreshing);
        refreshLayout.setOnLoadMoreListener(this::onLoadingMore);

        // 设置事件监听
        FeedItemActions.setUserClickListener(context, adapter);
        adapter.setImageClickListener(this::openItem);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // The adapter's update callback removes the recommended card through removeRecommendCard.
        adapter.setUpdateCallback(this::removeRecommendCard);
        adapter.setAttentionListener(this::onFollowClick);      // 关注和取消关注

        // 建立加号弹出框
        PopMenu popMenu = new PopMenu(context);
        popMenu.setWidth(-1);
        popMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        popMenu.setTextColor(Color.parseColor("#666666"));
        popMenu.setTextSize(28);
        popMenu.setOnItemClickListener(this::onPopMenuItemClick);
        ArrayList<PopMenuItem> items = new ArrayList<>();
        // onPopMenuItemClick branches on the ids 0, 1 and 2, in the same order as these items.
        items.add(new PopMenuItem(0, "添加好友"));
        items.add(new PopMenuItem(1, "新建圈子"));
        items.add(new PopMenuItem(2, "扫一扫"));
        popMenu.setItems(items);
        // The shown menu is anchored to addButton.
        addButton.setOnClickListener(v -> showPopMenu(popMenu, v));

        // The callback must exist before setListener hands it to the presenter; refresh then
        // starts the first load.
        initUploadCallback();
        presenter.setListener(uploadCallback);
        presenter.refresh();
    }

    private void onShakeViewClick(View v) {
        openShake();
    }

    @Override
    public void showError(String error) {
        showShortToast(error);
    }

    /**
     * 点击标题
     */
    private void onCenterTitleClick(View v) {
        applyListSpacing();
    }

    /**
     * 点击左侧标题
     */
    private void onLeftTitleClick(View v) {
        applyListSpacing();
    }

    /***
     * 加号点击
     */
    private void onPopMenuItemClick(AdapterView parent, View view, int position, long id, PopMenuItem item) {
        // Every menu action requires login; logged-out users go to the login screen instead.
        boolean loggedIn = UserManager.getInstance().isLoggedIn();
        if (!loggedIn) {
            ActivityLauncher.openLoginActivity(context);
            return;
        }
        if (id == 0) {
            // 添加朋友
            ActivityLauncher.openFindFriends(context, "添加");
        } else if (id == 1) {
            // 创建圈子
            ActivityLauncher.openGroupCreate(context);
        } else if (id == 2) {
            ActivityLauncher.openQRCodeScanWithPermission(context);
        }

    }

    @Override
    protected void lazyLoad() {
        // Logged in: consume needsRefresh and start a refresh. Logged out: disable
        // pull-to-refresh, show the static header and load only recommended users.
        boolean loggedIn = UserManager.getInstance().isLoggedIn();
        if (loggedIn) {
            // Returning here also skips the shake sensor and icon animation setup below.
            if (presenter == null) {
                return;
            }
            if (needsRefresh) {
                needsRefresh = false;
                notifyMainTab();
            }
            // Posted on the list to run 100 ms later on the UI thread instead of inside lazyLoad.
            recyclerView.postDelayed(this::autoRefresh, 100);
        } else {
            // Hides the center title; load-more stays disabled because showFeeds never runs on
            // this path.
            dispatchToChildren(false);
            refreshLayout.setEnableRefresh(false);
            adapter.removeAllHeaderView();
            adapter.addHeaderView(getHeaderView());
            recyclerView.postDelayed(this::loadData, 100);
        }

        // 初始化拍一拍动作
        if (shakeDetector != null) {
            // Stops the earlier detector so repeated lazyLoad calls do not leave two sensors
            // running.
            shakeDetector.stop();
        }
        shakeDetector = new ShakeSensor();
        shakeDetector.setShakeListener(this::onShake);
        shakeDetector.start(context);

        // 初始化图标动画
        shakeViewHelper = new ShakeAnimator(shakeButton);
        // A new animator is created on each lazyLoad for the shake button.
        shakeViewHelper.scheduleShake();
    }

    @Override
    protected void onVisible() {
        boolean loggedIn = UserManager.getInstance().isLoggedIn();
        // A pending refresh flagged while hidden runs as soon as the fragment shows, clearing the
        // flag and badge first.
        if (loggedIn && needsRefresh) {
            needsRefresh = false;
            notifyMainTab();
            refreshLayout.autoRefresh();
        }
        // Restarts the sensor and icon animation stopped in onInvisible.
        shakeDetector.start(context);
        shakeViewHelper.scheduleShake();
        EventTracker.onEvent(context, EventTracker.attention);
    }

    @Override
    protected void onInvisible() {
        // While hidden, neither shaking the device nor the icon animation stays active.
        shakeDetector.stop();
        shakeViewHelper.stopShaking();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectFeedHomeListFragment(this);
    }

    @Override
    public void showFeeds(boolean isEnd, boolean replace, List<PmFeedEntity> data) {
        showEmptyView(false, false, "");
        if (replace) {
            // Clears the card and its position before the data is wiped, so showFeedUsers can
            // rebuild it.
            removeRecommendCard();
            // Image adapters inside post rows are released before their items are dropped.
            adapter.getPostProvider().releaseImageAdapters();
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            if (data == null || data.size() == 0) {
                isEmptyState = true;
                // While uploading, the upload header stays the only header and no recommended
                // users are loaded.
                if (isUploading) {
                    return;
                }
                dispatchToChildren(false);
                // The static header is added only when no header is present, so repeated empty
                // loads don't stack it.
                if (adapter.getHeaderLayoutCount() == 0) {
                    adapter.addHeaderView(getHeaderView());
                }
                // An empty final page stops here; otherwise it falls through to loading
                // recommended users.
                if (isEnd) {
                    return;
                }
            } else {
                isEmptyState = false;
                dispatchToChildren(true);
                applyListSpacing();
                // Keeps the upload header above the fresh feeds while an upload runs.
                if (!isUploading) {
                    adapter.removeAllHeaderView();
                }
                adapter.addData(data);
                // Example: 10 feeds; the card was cleared above, so refreshFeedList puts shake at
                // index 4; when showFeedUsers later adds the card, the card goes to 2 and shake to
                // 5.
                shakeEntity = new FeedShakeEntity();
                // 防止拍一拍丢失
                refreshFeedList();
                // A final non-empty page skips the recommended-users request, so no card is shown.
                if (isEnd) {
                    return;
                }
            }
            presenter.loadRecommendUsers();
        } else {
            // Appended pages don't reposition the card or shake entry.
            adapter.addData(data);
        }
    }

    // 网络错误
    @Override
    public void isVisibleToUser() {
        // Shows the network error, but only for a list with no header and no data.
        int headerLayoutCount = adapter.getHeaderLayoutCount();
        if (headerLayoutCount != 0) {
            // 如果有头部，就不显示底部的空状态布局了
            return;
        }
        if (adapter.getData().size() == 0) {
            showEmptyView(true, true, getString(R.string.common_no_network_msg));
        }
    }

    @Override
    public void showFeedDetail(PmFeedEntity body) {
        // Removes the given entity by equality; an emptied list triggers a reload.
        adapter.getData().remove(body);
        adapter.notifyDataSetChanged();
        if (adapter.getData().isEmpty()) {
            presenter.reload();
        }
    }

    @Override
    public void showDetailError(boolean isLike, int position, String feedId) {
        FeedItemActions.updateLikeState(position, isLike, feedId, context, adapter, recyclerView);
    }

    // 加载下一页
    private void onLoadingMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The next page arrives through showFeeds with replace false.
        presenter.loadFeeds();
        EventTracker.onEvent(context, EventTracker.attentionLoadMore);
    }

    // 重新加载
    @Override
    public void onLoad() {
        // Guards calls made before the views are bound; scrolling to the top first keeps the
        // refresh header in view.
        if (refreshLayout != null && recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    // 刷新
    private void onRefreshing(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.reload();
        EventTracker.onEvent(context, EventTracker.attentionTopRefresh);
    }

    private void onRefreshClick(View v) {
        // Taps within 1000 ms of the previous one are ignored.
        if (ClickUtils.isFastClick(1000)) {
            return;
        }
        refreshLayout.autoRefresh();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MultiItemEntity feedEntity = adapter.getItem(position);
        if (feedEntity == null) {
            return;
        }
        int itemType = feedEntity.getItemType();
        // Only rows with item type 203 react to a whole-item click, opening the shake screen.
        if (itemType == 203) {
            openShake();
        }
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Child clicks are delegated with the entity at position and the shared feedHelper.
        FeedItemActions.handleItemClick(FeedItemActions.getFeedEntity(position, adapter),
                view, (BaseActivity) getActivity(), this, adapter, recyclerView, position, feedHelper);
    }

    private void openItem(int position, int imagePosition) {
        MultiItemEntity itemEntity = FeedItemActions.getFeedEntity(position, adapter);
        // Opens the entity at position through FeedItemActions.
        FeedItemActions.openFeed(itemEntity, (BaseActivity) getActivity(), adapter, recyclerView, position);
    }

    @Override
    public void showFeedUsers(List<PmFeedUserEntity> recommendUsers) {
        // Any previous card is removed before a new entity is built from the fresh users.
        removeRecommendCard();
        recommendUserEntity = new FeedListRecommendUserEntity(recommendUsers);
        boolean loggedIn = UserManager.getInstance().isLoggedIn();
        if (!loggedIn) {
            // Logged out, the list holds only the card, so it sits at index 0.
            recommendPosition = 0;
            adapter.addData(recommendUserEntity);
            return;
        }
        if (isEmptyState) {// 如果没有关注的人
            if (isUploading) {// 如果正在上传
                // Empty and uploading: the card entity is kept but not placed, so
                // recommendPosition stays -1.
                recommendPosition = -1;
            } else {// 没有上传
                recommendPosition = 0;
                adapter.addData(recommendUserEntity);
            }
        } else {
            // With feeds present, refreshFeedList places the card at index 2 or at the end.
            refreshFeedList();
        }
    }

    /**
     * Takes the feed count before insertion: 1 puts the card at index 1, 2 at index 2 by
     * appending, 10 inserts at index 2.
     */
    private void insertRecommendUser(int itemCount) {
        if (recommendUserEntity == null) {
            return;
        }
        if (itemCount <= 2) {
            adapter.getData().add(recommendUserEntity);
            recommendPosition = itemCount;
            return;
        }
        adapter.getData().add(2, recommendUserEntity);
        recommendPosition = 2;
    }

    /**
     * itemCount is the size before the card was inserted; index 5 with a card keeps four feeds
     * before shake, e.g. 10 feeds give f0, f1, card, f2, f3, shake.
     */
    private void insertShakeEntity(int itemCount) {
        if (shakeEntity == null) {
            return;
        }
        int index = 4;
        if (recommendUserEntity != null) {
            index = 5;
        }
        // Short lists get shake appended: with a card and 5 feeds it lands at index 6, the end.
        if (itemCount <= index) {
            adapter.getData().add(shakeEntity);
            return;
        }
        adapter.getData().add(index, shakeEntity);
    }

    /**
     * 刷新动态列表中的推荐和拍一拍
     */
    private void refreshFeedList() {
        // Removing first stops duplicates and keeps itemCount to feed rows only.
        removeRecommendEntities();
        int itemCount = adapter.getData().size();
        insertRecommendUser(itemCount);
        insertShakeEntity(itemCount);
        // Direct edits to getData bypass the adapter's notifications, so a full refresh is needed.
        adapter.notifyDataSetChanged();
    }

    /**
     * 移除动态列表中的推荐和拍一拍
     */
    private void removeRecommendEntities() {
        if (recommendUserEntity != null) {
            // Removal by equality finds the card wherever it moved after inserts above it.
            adapter.getData().remove(recommendUserEntity);
            recommendPosition = -1;
        }
        if (shakeEntity != null) {
            adapter.getData().remove(shakeEntity);
        }
    }

    /**
     * 移除列表中的推荐关注卡片
     */
    private void removeRecommendCard() {
        // Removes the row only if it still has item type 201, so a shifted list doesn't lose a
        // feed; the position and entity are cleared either way.
        if (recommendPosition == -1) {
            return;
        }
        MultiItemEntity feedEntity = adapter.getItem(recommendPosition);
        if (feedEntity != null && feedEntity.getItemType() == 201) {
            adapter.remove(recommendPosition);
        }
        recommendPosition = -1;
        recommendUserEntity = null;
    }

    /***
     * 关注
     * @param item 关注实体
     * @param position 位置
     */
    private void onFollowClick(PmFeedUserEntity item, int position) {
        // Unfollowing needs confirmation; the first button does nothing and the second toggles.
        if (item.isFocus) {
            CommonAlertDialog dlg = new CommonAlertDialog(context);
            dlg.setContent("确定取消关注好友吗？").setButtonTexts("取消", "确认")
                    .setButtonListeners(new ButtonClickListener[]{() -> {
                    }, () -> doFollow(item, position)});
            dlg.show();
            return;
        }
        // Only the direct follow path is tracked, not a confirmed unfollow.
        EventTracker.onEvent(context, EventTracker.attentionAttentionUser);
        doFollow(item, position);
    }

    private void doFollow(PmFeedUserEntity item, int position) {
        // The presenter's answer comes back through showFollowResult with the same position.
        presenter.toggleFollow(item, position);
    }

    @Override
    public void showFollowResult(PmFeedUserEntity user, int position) {
        // Flips the local follow flag only when the card is still at recommendPosition, position
        // is in range and the user ids match.
        MultiItemEntity multiItemEntity = FeedItemActions.getFeedEntity(recommendPosition, adapter);
        if (multiItemEntity != null && multiItemEntity.getItemType() == 201) {
            List<PmFeedUserEntity> users = ((FeedListRecommendUserEntity) multiItemEntity).getUsers();
            if (users.size() <= position) {
                return;
            }
            PmFeedUserEntity entity = users.get(position);
            if (!TextUtils.equals(user.userId, entity.userId)) {
                return;
            }
            entity.isFocus = !entity.isFocus;
            // getViewByPosition needs the adapter position, so header views are added to the data
            // index.
            View userView = adapter.getViewByPosition(recyclerView, recommendPosition + adapter.getHeaderLayoutCount(), R.id.rv_user);
            if (userView != null) {
                RecyclerView rv = (RecyclerView) userView;
                // The local name shadows the field; this is the inner user list's adapter.
                RecyclerView.Adapter adapter = rv.getAdapter();
                if (adapter != null) {
                    try {
                        adapter.notifyItemChanged(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void dispatchVisibility(boolean visibility) {
        // Enables or disables load-more on the refresh layout.
        refreshLayout.setEnableLoadMore(visibility);
    }


    private void onFindUserClick(View v) {
        boolean loggedIn = UserManager.getInstance().isLoggedIn();
        if (!loggedIn) {
            ActivityLauncher.openLoginActivity(context);
            return;
        }
        ActivityLauncher.openFindFriends(context, "发现用户");
    }

    private void onShake(SensorEvent event) {
        // Vibrates before opening the shake screen.
        shakeDetector.vibrate(context);
        openShake();
    }

    // 拍一拍
    private void openShake() {
        // Shake video screen opened with mode 7 and the shared shake entity.
        ActivityLauncher.openVideoPlay(context, 7,
                VideoPlayEntity.getShakeInstance());
    }

    /***
     * 标题栏中间文字显示或隐藏
     * @param show 是否展示
     */
    private void dispatchToChildren(boolean show) {
        // INVISIBLE keeps the title's layout space, unlike GONE.
        titleBar.getCenterTextView().setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    private void showPopMenu(PopMenu popMenu, View anchor) {
        // Always anchored to addButton.
        popMenu.show(addButton);
    }

    private void updateFollowState(String userId, boolean followed) {
        // Does nothing while no card is placed.
        if (recommendPosition == -1) {
            return;
        }
        int size = recommendUserEntity.getUsers().size();
        // Every user with the matching id is updated, and each matching row in the inner list is
        // refreshed.
        for (int i = 0; i < size; i++) {
            PmFeedUserEntity pmFeedUserEntity = recommendUserEntity.getUsers().get(i);
            if (TextUtils.equals(pmFeedUserEntity.userId, userId)) {
                pmFeedUserEntity.isFocus = followed;
                View userView = adapter.getViewByPosition(recyclerView,
                        recommendPosition + adapter.getHeaderLayoutCount(), R.id.rv_user);
                if (userView != null) {
                    RecyclerView rv = (RecyclerView) userView;
                    try {
                        rv.getAdapter().notifyItemChanged(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onEventComing(Result msg) {
        // Codes 10011 and SessionMessage both yield a user id and follow flag for
        // updateFollowState; 10006 and 10014 return early; anything else is ignored.
        if (msg == null) {
            return;
        }
        String userId = "";
        boolean isFocus = false;
        if (msg.getCode() == 10011) {
            PmFeedUserEntity userEntity = (PmFeedUserEntity) msg.getData();
            if (userEntity == null) {
                return;
            }
            // Follow events are skipped while no recommended users exist.
            if (recommendUserEntity == null || recommendUserEntity.getUsers() == null) {
                return;
            }
            userId = userEntity.userId;
            isFocus = userEntity.isFocus;
        } else if (msg instanceof SessionMessage) {
            SessionMessage sessionMessage = (SessionMessage) msg;
            userId = sessionMessage.content;
            isFocus = sessionMessage.flagged;
        } else if (msg.getCode() == 10006) {
            // The upload starts only while attached with an adapter, with the flag false.
            if (getActivity() == null || adapter == null) {
                return;
            }
            presenter.uploadVideo(false);
            return;
        } else if (msg.getCode() == 10014) {
            // A visible tab is not flagged; only a hidden one gets needsRefresh and a badge.
            if (!getUserVisibleHint()) {
                needsRefresh = true;
                notifyMainTab();
            }
            return;
        } else {
            return;
        }
        updateFollowState(userId, isFocus);
    }

    private void notifyMainTab() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateTabBadge(0, 1, needsRefresh);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case FeedItemActions.REQUEST_CODE_COMMENT:
                // Comment results restore the affected feed row from the returned intent.
                FeedItemActions.restoreFromIntent(data, adapter, recyclerView);
                break;

            default:
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created before super.onViewCreated so it exists before the base class continues view
        // setup.
        feedHelper = new FeedActionPresenter();
        feedHelper.attach(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The other helpers may never have been created, hence the null checks; feedHelper always
        // exists after onViewCreated.
        feedHelper.detach();
        if (uploadHolder != null) {
            uploadHolder.clear();
        }
        if (shakeViewHelper != null) {
            shakeViewHelper.cancelAnimation();
        }
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
        super.onDestroyView();
    }
}
