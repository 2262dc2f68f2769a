/*
 * Shows one paged search result list, either groups or posts as chosen by the listType extra, and
 * re-runs the search when the user submits a new keyword. Every request calls
 * SearchPresenter.searchByType with the user id, pageOffset, page size 10, a scope code, a target
 * id, the keyword and listType. Replies come back through showGroup or showPost. A new search or
 * refresh sets pageOffset to 0 and raises isNewSearch, so the reply clears the old rows before
 * appending. Each reply advances the offset by 10, and load-more ends after a page of fewer than
 * 10 rows.
 */
package net.pellara.pm.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.contract.SearchContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmGroupRecommendsEntity;
import net.pellara.pm.entity.PmPostListEntity;
import net.pellara.pm.entity.PmPostingsEntity;
import net.pellara.pm.entity.dto.PmFindGroupPostingsEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.presenter.SearchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.FindGroupAdapter;
import net.pellara.pm.ui.adapter.FindPostingsAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.FixLinearLayoutManager;
import net.pellara.pm.widget.SearchItemView;
import net.pellara.pm.widget.dialog.GroupJoinDialog;

/**
 * 查看更多的圈子或者帖子.
 */
public class FindMoreGroupPostingsActivity extends MvpBaseActivity<SearchPresenter>
        implements SearchContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_finish_search)
    TextView tvFinishSearch;

    @BindView(R.id.tv_group_postings_name)
    TextView tvGroupPostingsName;

    @BindView(R.id.item_search)
    SearchItemView itemSearch;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.rv_group_postings)
    RecyclerView recyclerView;

    /**
     * Scope name from the extras: "this_school" gives scope code "2", anything else "1"; it is
     * also passed as the group adapter's scope.
     */
    private String searchType;
    private String keyword;
    private String targetId;
    private String currentUserId;
    /**
     * Selects the mode, "find_my_group" or "find_my_postings"; any other value leaves both
     * adapters null.
     */
    private String listType; // 是否显示圈子
    /**
     * Scope code sent with every request, set once in initParams.
     */
    private String scope;

    /**
     * Starts at 0 and grows by 10 per reply whatever its size, e.g. 0, 10, 20.
     */
    private int pageOffset; // 分页偏移

    private FindGroupAdapter groupAdapter;
    private FindPostingsAdapter postingsAdapter;

    /**
     * Raised by a new search or refresh; the next reply clears the adapter once and lowers it
     * again.
     */
    private boolean isNewSearch; // 是否新搜索

    @Override
    protected void getBundleExtras(Bundle extras) {
        searchType = extras.getString("key_common_type");
        keyword = extras.getString("key_common_string");
        targetId = extras.getString("key_common_id");
        // Required: initRecyclerView switches on this value, and a switch on a null String throws
        // NullPointerException.
        listType = extras.getString("key_is_group");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_more_group_postings;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // initParams sets scope, targetId and the user id, and initRecyclerView creates the
        // adapter, both before initListeners sends the first search whose reply fills that
        // adapter.
        initParams();
        initRecyclerView();
        initListeners();
        initRefreshLayout();
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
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
    public void showSearchError(String msg) {
        // An error clears the loading dialog and both animations but leaves offset, flag and rows
        // as they were.
        hideLoadingDialog();
        finishRefreshing();
    }

    @Override
    public void showPost(PmPostingsEntity entity) {
        hideLoadingDialog();
        finishRefreshing();
        // The old rows are cleared when the reply arrives, not when the request is sent, so they
        // stay visible until the new page is in.
        if (isNewSearch) {
            isNewSearch = false;
            postingsAdapter.getData().clear();
            postingsAdapter.notifyDataSetChanged();
        }
        // A null reply or list leaves the offset and the no-more-data state untouched, so the next
        // load-more repeats the same offset.
        if (entity != null && entity.postList != null) {
            updateLoadMoreState(entity.postList.size());
            // The offset moves by the fixed page size, not by the rows received: a reply of 7 rows
            // moves 10 to 20 and also ends load-more.
            pageOffset += 10;
            postingsAdapter.addData(entity.postList);
        }
    }

    @Override
    public void showGroup(PmFindGroupPostingsEntity entity) {
        // Same flow as showPost but on groupAdapter, which exists only in "find_my_group" mode.
        hideLoadingDialog();
        finishRefreshing();
        if (isNewSearch) {
            isNewSearch = false;
            groupAdapter.getData().clear();
            groupAdapter.notifyDataSetChanged();
        }
        if (entity != null && entity.groupInfoList != null) {
            updateLoadMoreState(entity.groupInfoList.size());
            pageOffset += 10;
            groupAdapter.addData(entity.groupInfoList);
        }
    }

    // 初始化下拉刷新
    private void initRefreshLayout() {
        // Pull-down is switched off; pull-up drives paging through onLoadMore.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnRefreshListener(this::onRefresh); // 刷新监听
        srlRefresh.setOnLoadMoreListener(this::onLoadMore); // 请求更多
    }

    // 关闭刷新
    private void finishRefreshing() {
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    // 更新加载更多状态
    private void updateLoadMoreState(int size) {
        // 状态更新
        srlRefresh.setNoMoreData(size < 10);
    }

    // 初始化recyclerView
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new FixLinearLayoutManager(this));

        // A value matching neither case leaves the list with no adapter.
        switch (listType) {
            case "find_my_group": // 展示圈子
                tvGroupPostingsName.setText("圈子");
                groupAdapter = new FindGroupAdapter(R.layout.item_find_group);
                // The group adapter takes the raw searchType as its scope and the launch keyword.
                groupAdapter.setScope(searchType);
                groupAdapter.setKeyword(keyword);
                groupAdapter.setOnItemChildClickListener(this::onGroupChildClick);
                groupAdapter.setOnItemClickListener(this::onGroupItemClick);
                recyclerView.setAdapter(groupAdapter);
                break;
            case "find_my_postings": // 圈子帖子
                tvGroupPostingsName.setText("动态");
                postingsAdapter = new FindPostingsAdapter(R.layout.item_find_postings);
                postingsAdapter.setOnItemClickListener(this::onPostingItemClick);
                postingsAdapter.setKeyword(keyword);
                recyclerView.setAdapter(postingsAdapter);
                break;
            default:
                break;
        }
    }

    // 初始化数据
    private void initParams() {
        // The scope code is "1" unless searchType equals "this_school" exactly, which gives "2".
        scope = "1";
        if (!TextUtils.isEmpty(searchType) && searchType.equals("this_school")) {
            scope = "2";
        }
        // An empty target id becomes "0" before any request is sent.
        if (TextUtils.isEmpty(targetId)) {
            targetId = "0";
        }
        currentUserId = UserManager.getInstance().getUserId();
    }

    private void initListeners() {
        // The search box is seeded with the launch keyword, so the visible text matches the first
        // search sent below.
        itemSearch.getEditText().setText(keyword); // 初始化关键字
        itemSearch.getEditText().setOnEditorActionListener(this::onSearchAction); // 搜索事件
        ivBack.setOnClickListener(this::onBackClick); // 返回
        tvFinishSearch.setOnClickListener(this::onCancelClick); // 完成搜索

        // 首次搜索
        presenter.searchByType(currentUserId, pageOffset, 10, scope, targetId,
                keyword, listType);
    }

    // 完成搜索
    private void onCancelClick(View view) {
        finish();
    }

    // 返回
    private void onBackClick(View view) {
        finish();
    }

    // 搜索事件
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is handled; other editor actions fall through.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = v.getText().toString();
            // The keyword field has already taken the typed text; on empty input a toast is shown
            // and the list and offset are kept.
            if (!TextUtils.isEmpty(keyword)) {
                isNewSearch = true;
                pageOffset = 0;
                // The request goes out before the loading dialog is shown; showPost, showGroup or
                // showSearchError hides it again.
                presenter.searchByType(currentUserId, pageOffset, 10, scope, targetId,
                        keyword, listType);
                showLoadingDialog("", false, false);
                // The adapter keyword is refreshed from the search view's input for whichever mode
                // is active.
                if (listType.equals("find_my_group")) {
                    // 找圈子
                    groupAdapter.setKeyword(itemSearch.getInputTxt());
                } else if (listType.equals("find_my_postings")) {
                    // 找帖子
                    postingsAdapter.setKeyword(itemSearch.getInputTxt());
                }
            } else {
                showToast("请输入搜索关键字");
            }
        }

        // Returning false reports the action as not consumed, so the default editor handling still
        // runs.
        return false;
    }

    // 请求更多数据
    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // pageOffset was already advanced by the previous reply, so this requests the next page.
        presenter.searchByType(currentUserId, pageOffset, 10, scope, targetId,
                keyword, listType);
    }

    // 刷新数据
    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // 刷新帖子列表
        isNewSearch = true;
        // Back to the first page; isNewSearch makes the reply replace the rows instead of
        // appending.
        pageOffset = 0;
        presenter.searchByType(currentUserId, pageOffset, 10, scope, targetId,
                keyword, listType);
    }

    // 圈子的条目点击
    private void onGroupItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Plain row clicks open the join dialog without the login check that child clicks use.
        showJoinGroupDialog(groupAdapter.getData().get(position), position);
    }

    // 显示圈子弹窗
    private void showJoinGroupDialog(PmGroupRecommendsEntity entity, int position) {
        // The current user id goes first into createEntity, together with the group's id and tid.
        String commonId = UserManager.getInstance().getUserId();
        GroupJoinDialog dialog = new GroupJoinDialog(
                mContext,
                GroupJoinDialog.createEntity(commonId, entity.id, entity.tid)
        );
        dialog.setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
            // 跳转到群聊详情
            @Override
            public void onJumpTeamAct(Context context, String teamId, String teamName) {
                // The default jump runs first; then the captured entity is marked as joined and
                // its row is rebound at the captured position.
                super.onJumpTeamAct(context, teamId, teamName);
                // 更新圈子状态
                entity.belongFlag = true;
                groupAdapter.notifyItemChanged(position);
            }
        });
        dialog.show();
    }

    // 圈子的子条目点击
    private void onGroupChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks run only after the login check passes, using the position captured here.
        ActivityLauncher.runIfLoggedIn(mContext, () -> onGroupChildPermitted(position));
    }

    // 圈子点击通过
    private void onGroupChildPermitted(int position) {
        showJoinGroupDialog(groupAdapter.getData().get(position), position);
    }

    // 帖子条目点击
    private void onPostingItemClick(BaseQuickAdapter adapter, View view, int position) {
        PmPostListEntity entity = postingsAdapter.getData().get(position);
        // Passes the tapped post's id to the launcher; only the postings mode attaches this
        // listener.
        ActivityLauncher.openComplaintsDefaultNull(mContext, entity.id);
    }
}
