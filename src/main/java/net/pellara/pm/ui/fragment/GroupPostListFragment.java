/*
 * Shows a group's posts in a pull-to-refresh list and swaps to a separate empty view when there
 * are no posts or the viewer is not a member of a private group. Arguments written by newArguments
 * are read in initViews. lazyLoad builds the adapter, the click handlers and the upload callback,
 * then either asks the presenter for the group permission or uses a detail passed earlier to
 * setGroupDetail, which yields the four values that showFeedPage stores. Pages come back through
 * showFeeds, and pin, like, share, delete and block results come back through the other view
 * callbacks. The stored publicFlag, member and ownerFlag decide sharing, the empty-view hint and
 * what the upload callback writes into new posts.
 */
package net.pellara.pm.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.GlideApp;
import net.pellara.pm.R;
import net.pellara.pm.callback.ButtonClickListener;
import net.pellara.pm.contract.FeedDetailContract;
import net.pellara.pm.contract.FeedListContract;
import net.pellara.pm.contract.FeedOperationContract;
import net.pellara.pm.presenter.FeedActionPresenter;
import net.pellara.pm.presenter.GroupPostListPresenter;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmFeedEntity;
import net.pellara.pm.entity.dto.PmGroupDetailEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.FeedItemActions;
import net.pellara.pm.ui.adapter.feed.FeedListAdapter;
import net.pellara.pm.ui.adapter.feed.FeedProvider;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ClickUtils;
import net.pellara.pm.utils.NetworkUtils;
import net.pellara.pm.utils.RecyclerUtils;
import net.pellara.pm.utils.ToastUtils;
import net.pellara.pm.widget.FixLinearLayoutManager;
import net.pellara.pm.widget.dialog.CommonAlertDialog;
import net.pellara.pm.widget.dialog.list.ListDialog;
import net.pellara.pm.widget.rich.ExpandableRichTextView;

public class GroupPostListFragment extends MvpBaseFragment<GroupPostListPresenter>
        implements FeedListContract.View, FeedDetailContract.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_post)
    RecyclerView recyclerView;
    /**
     * A refresh layout of its own, so pulling down on the empty view runs onLoadMore and reloads
     * the first page through loadFeedPage.
     */
    @BindView(R.id.empty_view)
    SmartRefreshLayout mEmptyView;

    private FeedListAdapter adapter;
    /**
     * Recorded after each page arrives; the upload callback reads it to bring the list back before
     * it adds its progress header.
     */
    private boolean listEmpty = false;
    private boolean member;
    /**
     * Falls back to 4 when the viewer has no membership record; copied into an uploaded post's
     * group when that post has no ownerFlag of its own.
     */
    private int ownerFlag;
    private String groupId;
    private String feedType;
    /**
     * 1 for a public group and 0 for a private one once group data is known, or -1 when the
     * argument was absent; the share handler treats -1, 0 and other values differently.
     */
    private int publicFlag;
    /**
     * One-shot flag from the arguments; whichever of resetPendingRefresh or clearPendingRefresh
     * runs first clears it and calls presenter.publishVideo(false).
     */
    private boolean needsRefresh;
    private FeedActionPresenter feedActions;
    /**
     * Created in bindAdapterListeners and then handed to the presenter, so it stays null until
     * lazyLoad has run.
     */
    private FeedOperationContract uploadCallback;
    private PmGroupDetailEntity groupDetail;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_post_list;
    }

    @Override
    protected void initViews() {
        // getArguments returns null when no arguments were set, and readArguments would then throw
        // on its first line, so the fragment has to be created with a bundle such as the one from
        // newArguments.
        readArguments(getArguments());
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Keeps the base error handling and also shows the message as a short toast.
        showShortToast(message);
    }

    @Override
    protected void lazyLoad() {
        // The adapter is created in this method, so any callback that touches the adapter depends
        // on lazyLoad having run first.
        mEmptyView.setOnRefreshListener(this::onLoadMore);
        // Sets the membership hint and clears any retry click listener left on the empty view.
        showEmptyView(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // A pull-down on the list reloads through loadFeedPage and presenter.search, while the
        // load-more gesture calls presenter.loadPosts.
        refreshLayout.setOnLoadMoreListener(this::loadFirstPage);
        recyclerView.setLayoutManager(new FixLinearLayoutManager(context));
        adapter = FeedListAdapter.createCompactFeed();
        adapter.finishInitialize();
        recyclerView.setAdapter(adapter);
        bindAdapterListeners(adapter);
        // This must come after bindAdapterListeners, which creates uploadCallback; in the other
        // order the presenter would receive null.
        presenter.setCallback(uploadCallback);
        feedActions = new FeedActionPresenter();
        feedActions.attach(this);
        // autoRefresh starts the refresh on the list layout, which fires onRefresh and so
        // presenter.search; this is what starts the first page load.
        stopRefreshing();
        if (groupDetail == null) {
            // With no detail supplied, the presenter is asked for the group permission. Otherwise
            // the detail from setGroupDetail gives the same values directly.
            presenter.loadGroupPermission(feedType, groupId);
        } else {
            // A private group with no membership record gets the empty view, but showFeedPage
            // still runs. For example, publicFlag false and myself null lead to showFeedPage(0,
            // joinMode, false, 4).
            if (!groupDetail.publicFlag && groupDetail.myself == null) {
                showNetworkError();
            }
            showFeedPage(
                    groupDetail.publicFlag ? 1 : 0,
                    groupDetail.joinMode,
                    groupDetail.myself != null,
                    groupDetail.myself == null ? 4 : groupDetail.myself.ownerFlag
            );
        }
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean needsEventBus() {
        return false;
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectGroupPostListFragment(this);
    }

    public void stopRefreshing() {
        // Despite its name, this starts a refresh: autoRefresh fires the list's refresh listener,
        // which reloads the first page. Callers use it after the list is emptied or after an
        // unpin.
        refreshLayout.autoRefresh();
    }

    @Override
    public void isParentInvisible() {
        // Ends any refresh or load-more animation that is still running on both layouts.
        mEmptyView.finishRefresh();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void scrollToTop() {
        RecyclerUtils.scrollToPosition(recyclerView, 3);
    }

    @Override
    public void showFeedPage(int publicFlag, int joinMode, boolean member, int ownerFlag) {
        this.publicFlag = publicFlag;
        this.member = member;
        this.ownerFlag = ownerFlag;
        // Share buttons are enabled only for a public group; the rebind runs on the view's message
        // queue rather than inside this call.
        adapter.setShareEnabled(publicFlag == 1);
        recyclerView.post(() -> adapter.notifyDataSetChanged());
        // The hint depends on the member flag that was just stored, so it is refreshed whenever
        // the empty view is bound.
        if (mEmptyView != null) {
            updateEmptyHint();
        }
    }

    @Override
    public void showResultCode(int requestCode, String result) {
        FeedItemActions.updateShareCount(requestCode, result, adapter, recyclerView);
    }

    @Override
    public void showFeedError(boolean success, int position, String id) {
        // Handles the result of a pin or unpin. The position and id must both match, so a list
        // that changed since the request is left alone. The cast below assumes that a non-null
        // item is a post.
        MultiItemEntity item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        PmFeedEntity entity = (PmFeedEntity) item;
        if (entity.id.equals(id)) {
            if (success) {
                showShortToast("置顶成功");
                // the previously pinned post sits at the top of the list
                MultiItemEntity firstItem = adapter.getItem(0);
                if (firstItem != null && firstItem instanceof PmFeedEntity) {
                    ((PmFeedEntity) firstItem).topFlag = false;
                    adapter.notifyItemChanged(0);
                }
                // Moves the pinned post to index 0. For example, pinning the post at index 5 first
                // redraws index 0 without its pin, then removes index 5 and inserts it at 0, which
                // pushes the old first post to index 1.
                entity.topFlag = true;
                adapter.remove(position);
                adapter.addData(0, item);
                scrollToTop();
            } else {
                // On unpin the flag is cleared and the whole list is reloaded through
                // stopRefreshing instead of moving the item.
                showShortToast("取消置顶成功");
                entity.topFlag = false;
                stopRefreshing();
            }
        }
    }

    protected void readArguments(Bundle bundle) {
        // Each key must match the one used in newArguments; a missing type defaults to -1 and
        // missing booleans to false.
        groupId = bundle.getString("key_common_string");
        feedType = bundle.getString("key_common_string_two");
        publicFlag = bundle.getInt("key_common_type", -1);
        member = bundle.getBoolean("key_common_boolean");
        needsRefresh = bundle.getBoolean("key_common_boolean_two", false);
    }

    @Override
    protected void onEventComing(Result event) {

    }

    public void setGroupDetail(PmGroupDetailEntity groupDetail) {
        // Can be called before lazyLoad; the stored detail then replaces the permission request
        // there. The mapping is the same as in lazyLoad: public becomes 1 and otherwise 0, member
        // means myself is non-null, and ownerFlag comes from myself or falls back to 4.
        this.groupDetail = groupDetail;
        this.publicFlag = groupDetail.publicFlag ? 1 : 0;
        this.member = groupDetail.myself != null;
        this.ownerFlag = groupDetail.myself != null ? groupDetail.myself.ownerFlag : 4;

        // The hint is refreshed only when the view is bound and the viewer is a member.
        if (mEmptyView != null && groupDetail.myself != null) {
            updateEmptyHint();
        }
    }

    @Override
    public void dispatchVisibility(boolean visible) {
        if (visible) {
            // Passing true means that an empty list shows the no-network text with a tap-to-retry,
            // while a non-empty list just shows the list.
            updateEmptyState(true);
        }
        recyclerView.post(this::resetPendingRefresh);
    }

    @Override
    public void showMessage(boolean success, String userId) {
        FeedItemActions.updateBlockState(context, recyclerView, adapter, success, userId);
    }

    @Override
    public void showFeeds(boolean forced, List<PmFeedEntity> entities) {
        // a private group is only shown to its members
        if (publicFlag != 1 && groupDetail != null && groupDetail.myself == null) {
            showNetworkError();
            return;
        }
        // forced replaces the whole list, as on a first page or refresh; otherwise the page is
        // appended.
        if (forced) {
            adapter.replaceData(entities);
        } else {
            adapter.addData(entities);
        }
        updateEmptyState(false);
        // Measured after the data is applied, so it reflects the combined list.
        listEmpty = adapter.getData().isEmpty();
        recyclerView.post(this::clearPendingRefresh);
    }

    public void isVisibleToUser() {
        presenter.publishVideo(false);
    }

    @Override
    public void showFeedDetail(PmFeedEntity entity) {
        // Removes the given post by object equality; if that empties the list, stopRefreshing
        // reloads the first page.
        adapter.getData().remove(entity);
        adapter.notifyDataSetChanged();
        if (adapter.getData().isEmpty()) {
            stopRefreshing();
        }
    }

    @Override
    public void dispatchToChildren(boolean visible) {
        // Load-more is enabled only while visible.
        refreshLayout.setEnableLoadMore(visible);
    }

    @Override
    public void showDetailError(boolean forced, int position, String id) {
        FeedItemActions.updateLikeState(position, forced, id, context, adapter, recyclerView);
    }

    public void loadFeedPage() {
        // Shared by pull-down on the list and on the empty view; both reload with the feed type
        // and group id read from the arguments.
        presenter.search(feedType, groupId);
    }

    private void bindAdapterListeners(final FeedListAdapter adapter) {

        // pos is the post's data index and realPos the tapped image's index inside that post.
        adapter.setImageClickListener((FeedProvider.OnImageClickListener) (pos, realPos) -> {
            onFeedItemClick(adapter, pos, realPos);
        });
        adapter.setOnItemChildClickListener((a, v, pos) -> {
            onFeedChildClick(adapter, a, v, pos);
        });

        // shows a header with the progress of a post being uploaded
        uploadCallback = new FeedOperationContract() {

            // Inflated once and reused for later uploads; it stays null until the first upload
            // starts.
            private View headerView = null;
            private boolean uploading = false;

            @Override
            public void onSelect(int progress) {
                // Progress reported by the presenter is applied to the header bar.
                updateUploadProgress(progress);
            }

            private View createUploadHeader(String path) {
                if (headerView == null) {
                    // Inflated with no parent because the adapter attaches it as a header view.
                    headerView = getLayoutInflater().inflate(R.layout.header_multi_media_upload, null, false);
                }
                // Resets the bar, since a reused header may still show the last upload's progress.
                updateUploadProgress(0);
                TextView tvStatus = headerView.findViewById(R.id.tv_status);
                tvStatus.setText("上传中...");
                ImageView picture = headerView.findViewById(R.id.iv_img);
                GlideApp.with((Context) context).load(path).placeholder(R.color.color_e1e1e1).into(picture);
                return headerView;
            }

            private void updateUploadProgress(int progress) {
                // Reports that arrive before a header exists are ignored.
                if (headerView == null) {
                    return;
                }
                // 100 counts as done: for example, 40 moves the bar to 40, while 100 removes the
                // header and reloads if the list is empty.
                if (progress == 100) {
                    resetUploadHeader();
                    return;
                }
                ProgressBar progressBar = headerView.findViewById(R.id.pb_progress);
                progressBar.setProgress(progress);
            }

            private void resetUploadHeader() {
                uploading = false;
                adapter.removeAllHeaderView();
                if (adapter.getData().isEmpty()) {
                    stopRefreshing();
                }
            }

            @Override
            public void onItemAction(int type, String path) {
                // Shows the list if it was last shown empty, so the header will be visible.
                uploading = true;
                if (listEmpty) {
                    showList();
                }
                // Both scrolls run at once, but the header appears only after two queued posts
                // (postUploadHeader and then showUploadHeader), so it lands after both.
                scrollToTop();
                postUploadHeader(path);
                scrollToTop();
            }

            private void showUploadHeader(FeedListAdapter adapter, String path) {
                // Clears any earlier header, so this path never leaves more than one upload
                // header.
                adapter.removeAllHeaderView();
                adapter.notifyDataSetChanged();
                recyclerView.post(() -> addUploadHeader(adapter, path));
            }

            private void addUploadHeader(FeedListAdapter adapter, String path) {
                adapter.addHeaderView(createUploadHeader(path));
            }

            private void postUploadHeader(String path) {
                // Any exception thrown while queueing is printed and the header is not shown.
                try {
                    recyclerView.post(() -> showUploadHeader(adapter, path));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRefresh() {
                if (headerView == null) {
                    return;
                }
                TextView tvStatus = headerView.findViewById(R.id.tv_status);
                TextView tvRetry = headerView.findViewById(R.id.tv_retry);
                ImageView deleteIcon = headerView.findViewById(R.id.iv_delete);
                tvRetry.setVisibility(View.VISIBLE);
                deleteIcon.setVisibility(View.VISIBLE);
                tvRetry.setOnClickListener(v -> restartUpload(tvStatus, tvRetry, deleteIcon, v));
                deleteIcon.setOnClickListener(v -> hideUploadHeader(tvRetry, deleteIcon, v));
                tvStatus.setText("上传失败");
            }

            private void restartUpload(TextView tvStatus, TextView tvRetry, ImageView deleteIcon, View v) {
                // Asks the presenter to publish again with true, then resets the status text and
                // bar and hides both controls.
                presenter.publishVideo(true);
                tvStatus.setText("上传中...");
                onSelect(0);
                tvRetry.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.GONE);
            }

            private void hideUploadHeader(TextView tvRetry, ImageView deleteIcon, View v) {
                // Dropping the header may reload the list through resetUploadHeader when there are
                // no posts.
                resetUploadHeader();
                tvRetry.setVisibility(View.GONE);
                deleteIcon.setVisibility(View.GONE);
            }

            @Override
            public void onFeedClick(PmFeedEntity feed) {
                uploading = false;
                scrollToTop();
                showShortToast("上传成功");
                adapter.removeAllHeaderView();
                if (feed != null) {
                    // A group post without an ownerFlag takes this fragment's ownerFlag.
                    if (feed.isGroupPost() && feed.group.ownerFlag == null) {
                        feed.group.ownerFlag = ownerFlag;
                    }
                    adapter.addData(0, feed);
                    // Runs after the insertion, when the list is non-empty, so updateEmptyState
                    // shows the list.
                    recyclerView.post(() -> refreshFeedList());
                } else if (adapter.getData().isEmpty()) {
                    stopRefreshing();
                }
            }

            private void refreshFeedList() {
                updateEmptyState(false);
            }
        };
    }

    private void onEmptyRetry(View v) {

        // Set as the empty view's click listener only when the no-network text is shown;
        // autoRefresh fires onLoadMore and so a reload.
        mEmptyView.autoRefresh();
    }

    private void onFeedItemClick(FeedListAdapter adapter, int pos, int realPos) {
        try {
            PmFeedEntity entity = (PmFeedEntity) adapter.getItem(pos);
            if (entity == null) {
                return;
            }
            if (entity.isTypeVideo()) {
                ActivityLauncher.openFeedVideoPlay(context, entity);
            } else if (entity.isTypeImage()) {
                // The image index from the listener is replaced and then clamped to the last URL.
                // For example, with three URLs an index of 5 becomes 2, and with no URLs the index
                // becomes -1.
                realPos = FeedItemActions.getFirstVisiblePosition(adapter, recyclerView, pos);
                ArrayList<String> urlList = new ArrayList<>(entity.getUrls());
                if (realPos >= urlList.size()) {
                    realPos = urlList.size() - 1;
                }
                ActivityLauncher.openImageDisplayWithVideoIndex(context,
                        entity.getDisplayName(context), urlList, 0, realPos, entity.id, entity.status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onFeedChildClick(FeedListAdapter adapter, BaseQuickAdapter b, View v, int pos) {
        PmFeedEntity feedEntity = (PmFeedEntity) adapter.getItem(pos);
        if (feedEntity == null) {
            return;
        }
        // The network check comes before every action, so offline even expanding text and opening
        // a profile are blocked.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToastWithContext(context, "网络不给力", 2000);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_more_text:
                // The adapter needs a position that includes header views, while pos is a data
                // index. For example, with the upload header present, data index 2 is adapter
                // position 3.
                ExpandableRichTextView tvDesc = (ExpandableRichTextView) adapter.getViewByPosition(recyclerView,
                        adapter.getHeaderLayoutCount() + pos, R.id.expandable_view);
                if (tvDesc != null) {
                    tvDesc.toggle();
                }
                // The flag is flipped even when the view is not found, so a later rebind shows the
                // toggled state.
                feedEntity.isExpand = !feedEntity.isExpand;
                break;
            case R.id.iv_more:
                showFeedMenu(feedEntity, pos);
                break;
            case R.id.iv_like:
            case R.id.tv_like_count:
                // Repeat taps rejected by isFastClick(1000) return before any request is made.
                if (ClickUtils.isFastClick(1000)) {
                    return;
                }
                // Likes, comments and shares are allowed only for posts that passed review;
                // otherwise a review hint is shown.
                if (feedEntity.isAuditPass()) {
                    feedActions.setFavorite(
                            feedEntity.likeFlag,
                            pos,
                            feedEntity.id,
                            feedEntity.userId,
                            feedEntity.getFeedType()
                    );
                } else {
                    showStringRes(R.string.hint_group_post_in_review);
                }
                break;
            case R.id.iv_comment:
            case R.id.tv_comment_count:
                if (feedEntity.isAuditPass()) {
                    // Opened for a result; onActivityResult then applies the returned comment data
                    // to this position.
                    ActivityLauncher.openFeedCommentsFromFragment(
                            this,
                            FeedItemActions.REQUEST_CODE_COMMENT,
                            feedEntity.id,
                            feedEntity.type,
                            pos,
                            feedEntity.userId,
                            null,
                            publicFlag == 1);
                } else {
                    showStringRes(R.string.hint_group_post_in_review);
                }
                break;
            case R.id.iv_share:
            case R.id.tv_share_count:
                if (ClickUtils.isFastClick(1000)) {
                    return;
                }
                // Shows a failure toast when the group type is unknown, does nothing for a private
                // group, and opens the share dialog for any other value.
                if (publicFlag == -1) {
                    showShortToast("分享失败");
                } else if (publicFlag != 0) {
                    if (feedEntity.isAuditPass()) {
                        FeedItemActions.showShareDialog(null, getActivity(), pos,
                                feedEntity, feedActions, GroupPostListFragment::onDismissDialog);
                    } else {
                        showStringRes(R.string.hint_group_post_in_review);
                    }
                }
                break;
            case R.id.rl_user:
                ActivityLauncher.openUserCenter(this.context, feedEntity.userId);
                break;
        }
    }

    /**
     * Dismiss handler for the share dialog; it does nothing.
     */
    private static void onDismissDialog(DialogInterface d) {
    }

    private void showStringRes(int resId) {
        showShortToast(getString(resId));
    }

    private void showNetworkError() {
        // Shows the member hint with no retry listener, then shows the empty view in place of the
        // list.
        showEmptyView(false);
        mEmptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    private void showEmptyView(boolean networkError) {
        TextView tvContent = mEmptyView.findViewById(R.id.tv_empty_content);
        // The hint is written first and replaced by the no-network text only when networkError is
        // true. The retry listener is attached only in that case and cleared with null otherwise.
        updateEmptyHint();

        View flEmpty = mEmptyView.findViewById(R.id.fl_empty);
        View.OnClickListener clickListener = networkError ? this::onEmptyRetry : null;
        if (networkError) {
            tvContent.setText(getString(R.string.common_no_network_msg));
        }
        flEmpty.setOnClickListener(clickListener);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loadFeedPage();
    }

    private void loadFirstPage(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.loadPosts();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        loadFeedPage();
    }

    private void toggleTop(PmFeedEntity entity, int pos) {
        // Chosen by the current topFlag; the presenter reports back through showFeedError with the
        // same position and id.
        if (entity.topFlag) {
            presenter.untopPost(pos, entity.id, entity.group.id, entity.getFeedType());
        } else {
            presenter.topPost(pos, entity.id, entity.group.id, entity.getFeedType());
        }
    }

    private void showToast(String adminId) {
        // Opens the complaints screen for the post's author, passing 2.
        ActivityLauncher.openComplaints(context, adminId, 2);
    }

    private void showFeedMenu(PmFeedEntity entity, int pos) {
        final String adminId = entity.userId;
        boolean self = UserManager.isCurrentUser(adminId);
        // items and actions are parallel lists: the dialog runs actions[i] for items[i], so every
        // add must stay paired in the same order.
        List<Runnable> actions = new ArrayList<>();
        List<String> items = new ArrayList<>();
        final Runnable showReportToast = () -> showToast(adminId);
        final Runnable topOrCancel = () -> toggleTop(entity, pos);
        Runnable tmpDeleteFunction;
        Runnable deleteFeed = () -> confirmDeleteFeed(entity);
        Runnable deleteFromGroup = () -> confirmDeleteFromGroup(entity);
        // 0 and 4 get report on others' posts and delete on one's own. 1 and 2 get pin or unpin on
        // reviewed posts, then delete, then report on others' posts; any other value shows no
        // menu. For example, ownerFlag 1 on someone else's reviewed, unpinned post gives pin,
        // delete, report.
        switch (entity.getOwnerFlag()) {
            case 0:
            case 4:
                if (!self) {
                    items.add("举报");
                    actions.add(showReportToast);
                } else {
                    items.add("删除");
                    actions.add(deleteFeed);
                }
                break;
            case 1:
            case 2:
                if (entity.isAuditPass()) {
                    actions.add(topOrCancel);
                    items.add(entity.topFlag ? "取消置顶" : "置顶");
                }
                if (self) {
                    // Deleting one's own post and removing another's from the group have different
                    // confirmation texts, but both end in feedActions.deleteFeed.
                    tmpDeleteFunction = deleteFeed;
                } else {
                    tmpDeleteFunction = deleteFromGroup;
                }
                items.add("删除");
                actions.add(tmpDeleteFunction);
                if (!self) {
                    items.add("举报");
                    actions.add(showReportToast);
                }
                break;
            default:
                return;
        }
        ListDialog.showItems(context, items.toArray(new String[items.size()]), actions);
    }

    private void confirmDeleteFeed(PmFeedEntity entity) {
        showConfirmDialog(context, "确认删除该动态？", () -> deleteFeed(entity));
    }

    private void confirmDeleteFromGroup(PmFeedEntity entity) {
        showConfirmDialog(context, "确认从圈子中删除该动态？", () -> removeFeedFromGroup(entity));
    }

    private void deleteFeed(PmFeedEntity entity) {
        feedActions.deleteFeed(entity);
    }

    private void removeFeedFromGroup(PmFeedEntity entity) {
        feedActions.deleteFeed(entity);
    }

    private void showConfirmDialog(Context context, String content, Runnable confirmFunction) {
        CommonAlertDialog dialog = new CommonAlertDialog(context);
        dialog.setContent(content);
        dialog.setButtonTexts("取消", "确认");
        // Listeners line up with the button texts: the first (cancel) does nothing, and the second
        // runs the confirmed action.
        dialog.setButtonListeners(new ButtonClickListener[]{GroupPostListFragment::doNothing, confirmFunction::run});
        dialog.show();
    }

    /**
     * No-op listener for the cancel button.
     */
    private static void doNothing() {

    }

    private void updateEmptyState(boolean networkError) {
        // An empty list shows the empty view, with the no-network text and retry when networkError
        // is true; otherwise the list is shown.
        if (adapter.getData().isEmpty()) {
            showEmptyView(networkError);
            mEmptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            showList();
        }
    }

    private void updateEmptyHint() {
        TextView tvContent = mEmptyView.findViewById(R.id.tv_empty_content);
        // Members are invited to write the first post; non-members are invited to join first.
        String hint = member ?
                "发表第一条动态 做最靓的仔" :
                "加入圈子发布动态\n认识更多的小伙伴～";
        tvContent.setText(hint);
    }

    private void showList() {
        mEmptyView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only for the comment screen opened from the
        // item click handler.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case FeedItemActions.REQUEST_CODE_COMMENT:
                FeedItemActions.restoreFromIntent(data, adapter, recyclerView);
                break;
        }
    }

    private void resetPendingRefresh() {
        // Same body as clearPendingRefresh. The flag is cleared before the call, so the publish
        // runs at most once per fragment instance.
        if (presenter != null && needsRefresh) {
            needsRefresh = false;
            presenter.publishVideo(false);
        }
    }

    private void clearPendingRefresh() {
        if (presenter != null && needsRefresh) {
            needsRefresh = false;
            presenter.publishVideo(false);
        }
    }

    public static Bundle newArguments(String feedType, String groupId,
                                      int accessCode, boolean memberOfGroup, boolean pendingRefresh) {
        Bundle arguments = new Bundle();
        arguments.putString("key_common_string", groupId);
        arguments.putString("key_common_string_two", feedType);
        arguments.putInt("key_common_type", accessCode);
        arguments.putBoolean("key_common_boolean", memberOfGroup);
        arguments.putBoolean("key_common_boolean_two", pendingRefresh);
        return arguments;
    }

    @Override
    public void onDestroy() {
        // feedActions exists only after lazyLoad, hence the null check; it is detached before the
        // base class tears the fragment down.
        if (feedActions != null) {
            feedActions.detach();
        }
        super.onDestroy();
    }
}
