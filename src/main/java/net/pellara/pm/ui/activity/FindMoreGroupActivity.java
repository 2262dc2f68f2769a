/*
 * Shows a list of groups through FindGroupAdapter and lets the user open a join dialog for any
 * row, marking that row as joined once the dialog jumps into the group chat. It implements the
 * search view contract with an injected SearchPresenter, but the post and group result callbacks
 * leave the list unchanged and only the error callback does any work. A header entry opens the
 * same-school group search with the id from the extras, defaulted to "0" when missing. Row clicks
 * and child-view clicks both end in showJoinGroupDialog; child clicks first pass a login check.
 */
package net.pellara.pm.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.pellara.pm.R;
import net.pellara.pm.contract.SearchContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PmGroupRecommendsEntity;
import net.pellara.pm.entity.PmPostingsEntity;
import net.pellara.pm.entity.dto.PmFindGroupPostingsEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.presenter.SearchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.FindGroupAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.dialog.GroupJoinDialog;

/**
 * 查看更多圈子帖子.
 */
public class FindMoreGroupActivity extends MvpBaseActivity<SearchPresenter>
        implements SearchContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rll_select_user)
    RoundLinearLayout rllSelectUser;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.rv_group_postings)
    RecyclerView recyclerView;

    /**
     * Id from the extras, forwarded to the same-school search; replaced by "0" when empty.
     */
    private String commonId;
    private String currentUserId;

    private FindGroupAdapter groupAdapter;
    private int pageIndex;
    private boolean isRefreshing;

    @Override
    protected void getBundleExtras(Bundle extras) {
        commonId = extras.getString("key_common_id");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_more_group_postings;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // initData runs first so commonId holds its default before any click can read it; the
        // adapter is built before its click listeners are wired.
        initData();
        initRecyclerView();
        initListeners();
        initRefreshLayout();
    }

    @Override
    protected void createPresenter() {
        // Injects the SearchPresenter that the base class is typed to.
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
        // An error only clears the loading dialog and both refresh animations; the list keeps its
        // current rows.
        hideLoadingDialog();
        finishRefreshing();
    }

    @Override
    public void showPost(PmPostingsEntity entity) {
    }

    @Override
    public void showGroup(PmFindGroupPostingsEntity entity) {
    }

    // 初始化下拉刷新
    private void initRefreshLayout() {
        // Pull-down is switched off here, so the refresh listener is registered while the gesture
        // is disabled.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnRefreshListener(this::onRefresh);
    }

    // 刷新数据
    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Resets the paging state to the first page and flags a refresh in progress.
        isRefreshing = true;
        pageIndex = 0;
    }

    // 关闭刷新
    private void finishRefreshing() {
        // Ends both the pull-down and the pull-up animation, whichever one is running.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    // 初始化recyclerView
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        groupAdapter = new FindGroupAdapter(R.layout.item_find_group);
        // The adapter scope is fixed to the same-school value that onSchoolClick also uses.
        groupAdapter.setScope("this_school");
        recyclerView.setAdapter(groupAdapter);
        groupAdapter.setOnItemChildClickListener(this::onItemChildClick);
        groupAdapter.setOnItemClickListener(this::onItemClick);
    }

    // 初始化数据
    private void initData() {
        // A null or empty id becomes "0".
        if (TextUtils.isEmpty(commonId)) {
            commonId = "0";
        }
        currentUserId = UserManager.getInstance().getUserId();
    }

    private void initListeners() {
        ivBack.setOnClickListener(this::onBackClick);
        rllSelectUser.setOnClickListener(this::onSchoolClick);
    }

    // 返回
    private void onBackClick(View view) {
        finish();
    }

    // 本校入口点击
    private void onSchoolClick(View view) {
        // Opens the group search in same-school scope for commonId.
        ActivityLauncher.openFindGroupPostings(mContext, "this_school", commonId);
    }

    // 子条目点击
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Child clicks need a logged-in user; the position is captured now and used once the check
        // passes.
        ActivityLauncher.runIfLoggedIn(mContext, () -> onGroupItemClickAt(position));
    }

    // 条目点击
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Plain row clicks open the dialog without the login check.
        showJoinGroupDialog(groupAdapter.getItem(position), position);
    }

    // 某坐标上的圈子子条目点击
    private void onGroupItemClickAt(int position) {
        showJoinGroupDialog(groupAdapter.getItem(position), position);
    }

    // 显示圈子弹窗
    private void showJoinGroupDialog(PmGroupRecommendsEntity entity, int position) {
        // This local shadows the commonId field and holds the current user id, which goes first
        // into createEntity with the group's id and tid.
        String commonId = UserManager.getInstance().getUserId();
        GroupJoinDialog dialog = new GroupJoinDialog(
                mContext,
                GroupJoinDialog.createEntity(commonId, entity.id, entity.tid)
        );
        dialog.setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
            // 跳转到群聊详情
            @Override
            public void onJumpTeamAct(Context context, String teamId, String teamName) {
                // super performs the default jump first; then the captured entity is marked as
                // joined and the row at the captured position is rebound so it shows the new
                // belongFlag.
                super.onJumpTeamAct(context, teamId, teamName);
                // 更新圈子状态
                entity.belongFlag = true;
                groupAdapter.notifyItemChanged(position);
            }
        });
        dialog.show();
    }
}
