/*
 * Shows the groups a user has joined in a two-column staggered grid with pull-to-refresh and
 * load-more. initViews reads the user id and the actions flag from the arguments, then wires the
 * adapter and the refresh callbacks. A refresh asks the presenter for the total (only when actions
 * are shown) and for the user's groups. Load-more asks for the next page. Results come back
 * through showUserGroups and showCount. Both of these post deferred work that decides between the
 * empty view and the settings header. The needRefresh flag links event handling to visibility:
 * events only mark the list stale, and the next onVisible performs the refresh.
 */
package net.pellara.pm.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import net.pellara.pm.R;
import net.pellara.pm.contract.UserGroupListContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.event.Result;
import net.pellara.pm.presenter.MyGroupPresenter;
import net.pellara.pm.entity.UserGroupEntity;
import net.pellara.pm.ui.adapter.UserGroupListAdapter;
import net.pellara.pm.ui.fragment.base.FragmentLifecycleCallback;
import net.pellara.pm.ui.fragment.base.MvpBaseFragment;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.RecyclerUtils;
import net.pellara.pm.widget.dialog.GroupJoinDialog;

/**
 * 用户已加入群
 */

public class UserGroupFragment extends MvpBaseFragment<MyGroupPresenter>
        implements UserGroupListContract.View, FragmentLifecycleCallback {

    @BindView(R.id.rv_group)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private UserGroupListAdapter adapter;
    /**
     * Set from the arguments in initViews and stays null without arguments, and it is passed to
     * the presenter search and to the current-user check for the empty text.
     */
    private String userId;
    /**
     * Controls three things: whether refreshes load the total, whether the header can appear, and
     * whether the empty view shows its join and create buttons.
     */
    private boolean showActions;
    /**
     * Starts true so that the first onVisible refreshes. lazyLoad and onVisible clear it after
     * starting a refresh.
     */
    private boolean needRefresh = true;
    /**
     * Holds the last count given to showCount that was not -1, and stays 0 until one arrives.
     */
    private int groupCount;

    /**
     * The two keys are read back in initViews. showQuery becomes showActions.
     */
    public static Fragment newInstance(String userId, boolean showQuery) {
        Fragment fragment = new UserGroupFragment();
        Bundle args = new Bundle();
        args.putString("key_common_string", userId);
        args.putBoolean("key_common_boolean", showQuery);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void isParentInvisible() {
        // Stops any refresh or load-more animation still running while the parent is hidden.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void dispatchVisibility(boolean selected) {
        if (selected) {
            showEmptyView(true);
        }
    }

    @Override
    public void showUserGroups(boolean isClear, List<UserGroupEntity> data) {
        // isClear replaces the whole list, as after a refresh. Otherwise the page is appended.
        if (isClear) {
            adapter.replaceData(data);
        } else {
            adapter.addData(data);
        }
        // Posting runs the empty check after this call returns, once the adapter change has been
        // queued.
        recyclerView.post(this::checkEmptyState);
    }

    @Override
    public void dispatchToChildren(boolean visible) {
        refreshLayout.setEnableLoadMore(visible);
    }

    @Override
    public void onShow() {
        RecyclerUtils.scrollToPosition(recyclerView, 3);
    }

    @Override
    public void showCount(int groupCount) {
        // -1 leaves the stored count alone. For example, showCount(5) then showCount(-1) keeps 5,
        // and -1 is not positive, so the empty view is left as it is.
        if (groupCount != -1) {
            this.groupCount = groupCount;
        }
        if (groupCount > 0) {
            // A positive total clears the empty view's children, so no empty message shows while
            // pages are still loading.
            View emptyView = adapter.getEmptyView();
            if (emptyView instanceof ViewGroup) {
                ((ViewGroup) emptyView).removeAllViews();
                adapter.notifyDataSetChanged();
            }
        }
        scheduleHeaderUpdate();
    }

    @Override
    public void onHide() {
        // The views may not be bound yet. When bound, the list scrolls to the top and a fresh
        // refresh starts.
        if (refreshLayout != null && recyclerView != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_group;
    }

    @Override
    protected void injectDependencies() {
        buildComponent().injectUserGroupFragment(this);
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            userId = getArguments().getString("key_common_string");
            showActions = getArguments().getBoolean("key_common_boolean");
        }
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager
                .VERTICAL));
        adapter = new UserGroupListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void lazyLoad() {
        // Views may not be bound yet. Clearing the flag stops the next onVisible from refreshing a
        // second time.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.autoRefresh();
        needRefresh = false;
    }

    @Override
    protected void onEventComing(Result event) {
        // Either code only marks the list stale. The reload happens on the next onVisible.
        if (event.getCode() == 20000
                || event.getCode() == 20007) {
            needRefresh = true;
        }
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void onVisible() {
        if (refreshLayout == null) {
            return;
        }
        if (needRefresh) {
            refreshLayout.autoRefresh();
            needRefresh = false;
        }
    }

    private void refreshData() {
        if (showActions) {
            presenter.loadTotal();
        }
        presenter.search(userId);
    }

    private void showTeamDialog(int position, UserGroupEntity entity) {
        // The join request pairs the logged-in user's id with the clicked group's id and tid.
        GroupJoinDialog dialog = new GroupJoinDialog(context, GroupJoinDialog.createEntity(UserManager
                .getInstance().getUserId(), entity.id, entity.tid));
        dialog.setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
            @Override
            public void onJumpTeamAct(Context context, String flag, String teamId) {
                super.onJumpTeamAct(context, flag, teamId);
                // The item is looked up again when the callback runs. A null result stops the
                // update.
                UserGroupEntity adapterItem = adapter.getItem(position);
                if (adapterItem == null) {
                    return;
                }
                adapterItem.belongFlag = true;
                // Adapter positions count header views, so with one header the item at data
                // position 2 is notified at 3.
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
            }
        }).show();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        UserGroupEntity entity = this.adapter.getItem(position);
        if (entity == null) {
            return;
        }
        // A tap on the feed area opens the group info. A tap on the group block or its name opens
        // the join dialog.
        switch (view.getId()) {
            case R.id.rl_feed:
                ActivityLauncher.openGroupInfoPlain(context, entity.tid, entity.id);
                break;
            case R.id.ll_group:
            case R.id.tv_group_name:
                showTeamDialog(position, entity);
                break;
        }
    }

    private void onEmptyViewClick(View view) {
        refreshLayout.autoRefresh();
    }

    private void onCreateGroupClick(View view) {
        ActivityLauncher.openGroupCreate(context);
    }

    private static void onJoinGroupClick(View view) {
        // Code 20003 goes to every subscriber on the default EventBus. The method uses no fragment
        // state.
        org.greenrobot.eventbus.EventBus.getDefault().post(new Result(20003));
    }

    private void showEmptyView(boolean networkIssue) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // Each call inflates a new empty view and replaces the adapter's previous one.
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout
                .view_empty_user_group, null, false);
        ImageView emptyView = viewGroup.findViewById(R.id.iv_empty);
        TextView emptyTextView = viewGroup.findViewById(R.id.tv_empty_content);
        // A network issue shows the no-network string. Otherwise the wording depends on whether
        // userId is the logged-in user.
        emptyTextView.setText(networkIssue ? getString(R.string.common_no_network_msg) :
                (UserManager.isCurrentUser(userId) ? "你还未加入任何圈子" : "Ta还未加入任何圈子"));
        View tvJoinGroup = viewGroup.findViewById(R.id.tv_join_group);
        View tvCreateGroup = viewGroup.findViewById(R.id.tv_create_group);
        emptyView.setOnClickListener(this::onEmptyViewClick);
        tvJoinGroup.setOnClickListener(UserGroupFragment::onJoinGroupClick);
        tvCreateGroup.setOnClickListener(this::onCreateGroupClick);
        int visibility = showActions ? View.VISIBLE : View.GONE;
        tvJoinGroup.setVisibility(visibility);
        tvCreateGroup.setVisibility(visibility);
        adapter.setEmptyView(viewGroup);
    }

    private void checkEmptyState() {
        // Both conditions must hold, so a positive count from showCount suppresses the empty view
        // even when no items are loaded. The header is removed first so the empty view stands
        // alone.
        if (adapter.getData().isEmpty() && groupCount <= 0) {
            adapter.removeAllHeaderView();
            showEmptyView(false);
        }
        scheduleHeaderUpdate();
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.loadGroups();
    }

    private void onHeaderClick(View view) {
        ActivityLauncher.openGroupDisplaySetting(context);
    }

    private View createHeaderView() {
        // The recycler view is passed only for layout params. False keeps the header detached
        // until addHeaderView adds it.
        View header = LayoutInflater.from(context).inflate(R.layout.view_user_group_header,
                recyclerView, false);
        header.setOnClickListener(this::onHeaderClick);
        return header;
    }

    private void scheduleHeaderUpdate() {
        // Several callers schedule this. Each posted run reads the state as it stands then, not as
        // it was at scheduling time.
        recyclerView.post(this::updateHeader);
    }

    private void updateHeader() {
        // 允许操作且已有圈子时才显示头部
        boolean shouldShowHeader = showActions && (groupCount > 0 || adapter.getData().size() > 0);

        if (shouldShowHeader) {
            // The check keeps repeated updates from stacking headers. For example, showCount(3)
            // followed by showUserGroups schedules two updates, and the second sees one header and
            // adds nothing.
            if (adapter.getHeaderLayoutCount() == 0) {
                adapter.addHeaderView(createHeaderView());
            }
        } else {
            adapter.removeAllHeaderView();
        }
    }

}
