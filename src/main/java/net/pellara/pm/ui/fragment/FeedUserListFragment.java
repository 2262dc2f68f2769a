/*
 * Shows one user's feed posts in a RecyclerView under a pull-to-refresh layout, with
 * FeedListPresenter filling the list through the showFeeds and showNetworkError callbacks. Refresh
 * and load-more gestures call presenter.refreshFeeds(commonString) and presenter.loadFeeds().
 * Per-item results such as share counts, like state and block state are written back into the
 * adapter through FeedItemActions. A separate FeedActionPresenter lives from onViewCreated to
 * onDestroyView and is handed to item-click handling. Event-bus results can mark the list stale,
 * in which case it is cleared and reloaded by autoRefresh the next time the fragment becomes
 * visible.
 */
package net.pellara.pm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.FeedDetailContract;
import net.pellara.pm.contract.FeedPageContract;
import net.pellara.pm.presenter.FeedActionPresenter;
import net.pellara.pm.presenter.FeedListPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.FeedItemActions;
import net.pellara.pm.ui.activity.base.BaseActivity;
import net.pellara.pm.ui.adapter.feed.FeedListAdapter;
import net.pellara.pm.ui.fragment.base.FragmentLifecycleCallback;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.RecyclerUtils;

public class FeedUserListFragment extends MvpBaseFragment<FeedListPresenter>
        implements FeedDetailContract.View, FeedPageContract.View, FragmentLifecycleCallback {

    @BindView(R.id.rv_feed)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    /**
     * Created in initViews; every callback that touches it assumes initViews has already run.
     */
    private FeedListAdapter feedAdapter;
    /**
     * Profile id read from the arguments; null means the list belongs to the signed-in user, and
     * it is passed unchanged to every refreshFeeds call.
     */
    private String commonString;
    private FeedActionPresenter feedHelper;
    private boolean isSelf = false;
    /**
     * Set by onEventComing when the list was cleared instead of reloaded; consumed by onVisible or
     * reset by lazyLoad.
     */
    private boolean pendingRefresh = false;
    /**
     * Holds UserManager.isCurrentUser(commonString) and decides in onEventComing whether code
     * 30006 reloads at once.
     */
    private boolean isFriend = false;

    /**
     * Stores the profile id under "key_common_string", the key initViews reads back; passing null
     * builds the signed-in user's own list.
     */
    public static FeedUserListFragment newInstance(String common) {
        FeedUserListFragment fragment = new FeedUserListFragment();
        Bundle args = new Bundle();
        args.putString("key_common_string", common);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void isParentInvisible() {
        // Stops both the refresh and the load-more indicators so neither keeps spinning once the
        // parent is hidden.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showResultCode(int shareCount, String feedId) {
        FeedItemActions.updateShareCount(shareCount, feedId, feedAdapter, recyclerView);
    }

    @Override
    public void dispatchVisibility(boolean visibility) {
        // Load-more starts disabled in initViews, so paging only works after this has been called
        // with true.
        refreshLayout.setEnableLoadMore(visibility);
    }

    @Override
    public void showMessage(boolean block, String feedId) {
        FeedItemActions.updateBlockState(context, recyclerView, feedAdapter, block, feedId);
    }

    @Override
    public void showFeeds(boolean refresh, List<PmFeedEntity> data) {
        // A refresh first releases the item provider's image adapters and empties the list, so
        // stale rows never mix with the new page. An empty or null page then only shows the empty
        // view, worded for the own profile or for another user according to isSelf, and returns
        // before headers are touched.
        if (refresh) {
            feedAdapter.getUserItemProvider().releaseImageAdapters();
            feedAdapter.setNewData(null);

            if (data == null || data.size() == 0) {
                String msg = isSelf ? "您还没有发布任何动态哟～" : "他还没有发布任何动态哟～";
                feedAdapter.setEmptyView(createEmptyView(false, msg));
                return;
            }
            // Headers are removed only when a refresh brings data, so they stay in place on the
            // empty-view path.
            feedAdapter.removeAllHeaderView();
        }
        // Without refresh, the page is appended after the rows already shown.
        feedAdapter.addData(data);
    }

    @Override
    public void showNetworkError() {
        // Passing true makes the empty view tappable so the user can retry the load.
        feedAdapter.setEmptyView(createEmptyView(true, getString(R.string.common_no_network_msg)));
    }

    @Override
    public void showFeedDetail(PmFeedEntity data) {
    }

    @Override
    public void showDetailError(boolean eventCode, int shareCount, String feedId) {
        FeedItemActions.updateLikeState(shareCount, eventCode, feedId, context, feedAdapter, recyclerView);
    }

    @Override
    public void onShow() {
        RecyclerUtils.scrollToPosition(recyclerView, 3);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_feed_user_list;
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectFeedUserListFragment(this);
    }

    @Override
    protected void initViews() {
        Bundle args = getArguments();
        if (args != null) {
            commonString = args.getString("key_common_string");
            isSelf = commonString == null; //如果传进来个人中心ID为空，则为用户自身
        }
        isFriend = UserManager.isCurrentUser(commonString);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        feedAdapter = FeedListAdapter.createUserFeed(isSelf);
        feedAdapter.finishInitialize();
        recyclerView.setAdapter(feedAdapter);
        refreshLayout.setEnableLoadMore(false);
        // Both gestures route to the private handlers below, which forward to the presenter.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        FeedItemActions.setUserClickListener(context, feedAdapter);
        feedAdapter.setImageClickListener((position, imagePosition) ->
                openFeedDetail(position, imagePosition));
        feedAdapter.setOnItemChildClickListener(this::onFeedChildClick);
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(Result result) {
        if (result == null) {
            return;
        }
        switch (result.getCode()) {
            case 10006:
                // For code 10006 only the own list reacts, and only after its first load;
                // otherwise the event is ignored.
                if (isFirstLoad || !isSelf) {
                    return;
                }
                break;
            case 30006:
                // For code 30006, a visible fragment or one whose isFriend is false reloads right
                // away; a hidden list with isFriend true falls through to be cleared and marked
                // pending.
                if (getUserVisibleHint() || !isFriend) {
                    presenter.refreshFeeds(commonString);
                    return;
                }
                break;
            default:
                return;
        }
        // 标记待刷新并清空列表，下次可见时刷新
        pendingRefresh = true;
        feedAdapter.setNewData(null);
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh fires the refresh listener, which calls presenter.refreshFeeds, so it is
        // skipped while no presenter is injected.
        if (presenter != null) {
            refreshLayout.autoRefresh();
        }
        // The load just started covers any pending event, so the flag is dropped here even when no
        // refresh ran.
        pendingRefresh = false;
    }

    @Override
    protected void onVisible() {
        // Consumes a refresh deferred by onEventComing; the flag is cleared first so that one
        // event causes one reload.
        if (pendingRefresh && presenter != null) {
            pendingRefresh = false;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onHide() {
        // The guard makes the call do nothing while either view is unbound; otherwise it jumps to
        // the top and reloads.
        if (refreshLayout != null && recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results from the comment screen are applied, with the returned intent
        // handed to FeedItemActions to update the matching row.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == FeedItemActions.REQUEST_CODE_COMMENT) {
            FeedItemActions.restoreFromIntent(data, feedAdapter, recyclerView);
        }
    }

    //////////////////////////////////////////////////////////
    //                    private methods                   //
    //////////////////////////////////////////////////////////

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.refreshFeeds(commonString);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.loadFeeds();
    }

    private void onEmptyViewClick(View view) {
        // ClickUtils.isFastClick(1000) drops repeated taps, so a burst of clicks on the retry view
        // starts a single refresh.
        if (ClickUtils.isFastClick(1000)) {
            return;
        }
        refreshLayout.autoRefresh();
    }

    //////////////////////////////////////////////////////////
    //                    views && listeners                //
    //////////////////////////////////////////////////////////

    private void openFeedDetail(int itemPosition, int imagePosition) {
        // Looks up the feed at the tapped row and hands it to FeedItemActions.openFeed along with
        // the adapter, the list and the row position.
        PmFeedEntity entity = (PmFeedEntity) FeedItemActions.getFeedEntity(itemPosition, feedAdapter);
        FeedItemActions.openFeed(entity, (BaseActivity) getActivity(), feedAdapter, recyclerView, itemPosition);
    }

    private void onFeedChildClick(BaseQuickAdapter adapter, View view, int position) {
        PmFeedEntity entity = (PmFeedEntity) FeedItemActions.getFeedEntity(position, feedAdapter);
        // feedHelper must already be attached here, which onViewCreated ensures for as long as the
        // view exists.
        FeedItemActions.handleItemClick(entity, view, (BaseActivity) getActivity(), this,
                feedAdapter, recyclerView, position, feedHelper);
    }

    private View createEmptyView(boolean enableRetry, String message) {
        // Builds a fresh empty view on each call; only the retry variant gets a click listener,
        // and the listener is cleared otherwise so a tap on the no-posts message does nothing.
        View emptyView = View.inflate(context, R.layout.view_empty_my_video_list, null);
        TextView content = emptyView.findViewById(R.id.tv_empty_content);
        content.setText(message);

        if (enableRetry) {
            emptyView.setOnClickListener(this::onEmptyViewClick);
        } else {
            emptyView.setOnClickListener(null);
        }

        return emptyView;
    }

    @Override
    public void onDestroyView() {
        // Detaches the helper before the base teardown, ending the attachment begun in
        // onViewCreated.
        feedHelper.detach();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The helper is created and attached before the base class's onViewCreated runs, so it is
        // in place for item clicks.
        feedHelper = new FeedActionPresenter();
        feedHelper.attach(this);
        super.onViewCreated(view, savedInstanceState);
    }
}
