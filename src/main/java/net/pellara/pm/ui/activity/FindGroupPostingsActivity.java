/*
 * Runs a keyword search for groups and postings within a scope taken from the launch extras, and
 * stacks one result section per type into a vertical container. initSearchParams turns the type
 * and id extras into the scope and id sent to the presenter. The IME search action then clears the
 * container and calls the presenter's searchAll. Results come back through showGroup and showPost,
 * which both route to showPostings; each section builder either inflates a titled list with a
 * 'more' link or counts itself as empty. The shared emptyCount and noGroups fields tie the
 * sections together: two empty sections add a placeholder, and an empty groups section drops the
 * divider before postings.
 */
package net.pellara.pm.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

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
import net.pellara.pm.utils.EventTracker;
import net.pellara.pm.widget.SearchItemView;
import net.pellara.pm.widget.dialog.GroupJoinDialog;

public class FindGroupPostingsActivity extends MvpBaseActivity<SearchPresenter> implements View.OnClickListener, SearchContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish_search)
    TextView tvFinishSearch;
    @BindView(R.id.item_search)
    SearchItemView itemSearch;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;

    /**
     * Launch extra that selects the scope in initSearchParams; it is also passed to the group
     * adapter, to the 'more' screens and to the event choice.
     */
    private String commonType;
    /**
     * Launch extra sent as the search id; initSearchParams may rewrite it to "0".
     */
    private String commonId;
    /**
     * Keyword of the last submitted search; the section adapters highlight with it and the 'more'
     * links pass it on.
     */
    private String searchKeyword;
    /**
     * Scope code sent to searchAll: "1" by default, "2" when the type is "this_school".
     */
    private String searchScope;
    private String accountId;
    /**
     * Number of sections reported empty since the last search; onSearchAction resets it, and a
     * value of 2 means both sections were empty.
     */
    private int emptyCount;
    /**
     * Set when the groups section came back empty, so the postings section skips the divider it
     * would otherwise add above itself.
     */
    private boolean noGroups;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_group_postings;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void onEventComing(Result e) {

    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Either extra may be absent; initSearchParams fills in defaults.
        commonType = extras.getString("key_common_type");
        commonId = extras.getString("key_common_id");
    }

    @Override
    protected void initViewsAndEvents() {
        // Sets the scope, id and accountId that every later search sends.
        initSearchParams();
        bindClickListeners();
        initPlaceholder();
    }

    private void bindClickListeners() {
        ivBack.setOnClickListener(this::onBackClick);
        tvFinishSearch.setOnClickListener(this::onFinishSearchClick);
        itemSearch.getEditText().setOnEditorActionListener(this::onSearchAction);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onFinishSearchClick(View view) {
        finish();
    }

    private void initPlaceholder() {
    }

    private void initSearchParams() {
        // Example: type "this_school" gives scope "2" and keeps the given id; "whole_country"
        // keeps scope "1" and forces id "0"; any other or missing type keeps scope "1".
        searchScope = "1";
        if (!TextUtils.isEmpty(commonType)) {
            if (commonType.equals("this_school")) {
                searchScope = "2";
            } else if (commonType.equals("whole_country")) {
                commonId = "0";
            }
        }
        // Covers a missing id extra for any type, so searchAll is always sent a non-empty id.
        if (TextUtils.isEmpty(commonId)) {
            commonId = "0";
        }
        accountId = UserManager.getInstance().getUserId();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchKeyword = v.getText().toString();
            if (!TextUtils.isEmpty(searchKeyword)) {
                // Clearing the container and the counter first keeps sections from the previous
                // keyword out of the new results.
                llAddItem.removeAllViews();
                emptyCount = 0;
                // The 3 here matches the total > 3 test that shows each section's 'more' link.
                presenter.searchAll(accountId, 0, 3, searchScope, commonId, searchKeyword);
                showLoadingDialog("", false, false);
                // Any type other than "whole_country", including none, is tracked as the school
                // search event.
                EventTracker.onEvent(mContext, TextUtils.equals(commonType, "whole_country") ? EventTracker.circleInputSearchClick : EventTracker.schoolCircleInputSearchClick);
            } else {
                showToast("请输入搜索关键字");
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    /**
     * Both callbacks hide the loader; showPostings then picks the section builder by the entity's
     * runtime type.
     */
    @Override
    public void showGroup(PmFindGroupPostingsEntity entity) {
        hideLoadingDialog();
        showPostings(entity);
    }

    @Override
    public void showPost(PmPostingsEntity entity) {
        hideLoadingDialog();
        showPostings(entity);
    }

    private void showPostings(Object o) {
        if (o instanceof PmPostingsEntity) {
            addPostingsSection((PmPostingsEntity) o);
        } else if (o instanceof PmFindGroupPostingsEntity) {
            addGroupsSection((PmFindGroupPostingsEntity) o);
        }
        // Checked after every callback: the placeholder is added only when both the groups and the
        // postings sections have counted themselves empty.
        if (emptyCount == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_postings_list_empey, null);
            TextView tvEmptyContent = view.findViewById(R.id.tv_empty_content);
            tvEmptyContent.setText("暂无数据");
            llAddItem.addView(view);
        }

    }

    private void addPostingsSection(PmPostingsEntity data) {
        // A null entity, a null list and an empty list all count as an empty section and add
        // nothing to the container.
        if (data == null || data.postList == null || data.postList.isEmpty()) {
            emptyCount++;
            return;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_group_postings, null);
            TextView tvTitle = view.findViewById(R.id.tv_group_postings_title);
            TextView tvMore = view.findViewById(R.id.tv_more);
            tvTitle.setText("动态");
            RecyclerView recyclerView = view.findViewById(R.id.rv_group_postings);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            final FindPostingsAdapter adapter = new FindPostingsAdapter(R.layout.item_find_postings);
            recyclerView.setAdapter(adapter);
            adapter.setKeyword(searchKeyword);
            // Example: total 5 shows the 'more' link, total 3 hides it.
            tvMore.setVisibility(data.total > 3 ? View.VISIBLE : View.GONE);
            adapter.setNewData(data.postList);
            adapter.setOnItemClickListener((baseQuickAdapter, itemView, i) -> onPostingItemClick(adapter, baseQuickAdapter, itemView, i));
            tvMore.setOnClickListener(this::onMyPostingsClick);
            // The divider goes above postings only when the groups section was not marked empty.
            if (!noGroups) {
                View lineView = LayoutInflater.from(mContext).inflate(R.layout.view_margin, null);
                llAddItem.addView(lineView);
            }
            llAddItem.addView(view);
        }
    }

    private void addGroupsSection(PmFindGroupPostingsEntity data) {
        // A null or empty group list marks noGroups, so the postings section drops its divider,
        // and counts toward the empty placeholder.
        if (data.groupInfoList == null || data.groupInfoList.isEmpty()) {
            noGroups = true;
            emptyCount++;
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_group_postings, null);
        TextView tvTitle = view.findViewById(R.id.tv_group_postings_title);
        TextView tvMore = view.findViewById(R.id.tv_more);
        tvTitle.setText("圈子");
        RecyclerView recyclerView = view.findViewById(R.id.rv_group_postings);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final FindGroupAdapter adapter = new FindGroupAdapter(R.layout.item_find_group);
        adapter.setScope(commonType);
        recyclerView.setAdapter(adapter);
        adapter.setKeyword(searchKeyword);
        // Child-view clicks pass through a login check before the join dialog opens, while
        // whole-row clicks open it directly.
        adapter.setOnItemChildClickListener((baseQuickAdapter, itemView, i) -> onGroupChildClick(adapter, baseQuickAdapter, itemView, i));
        adapter.setOnItemClickListener((baseQuickAdapter, itemView, i) -> onGroupRecommendClick(adapter, baseQuickAdapter, itemView, i));
        if (data.total > 3) {
            tvMore.setVisibility(View.VISIBLE);
        } else {
            tvMore.setVisibility(View.GONE);
        }
        adapter.addData(data.groupInfoList);
        tvMore.setOnClickListener(this::onMyGroupClick);
        llAddItem.addView(view);
        // Cleared after a non-empty result so that a later postings section gets its divider.
        noGroups = false;
    }

    private void onMyGroupClick(View view) {
        ActivityLauncher.openFindMoreGroupPostings(this, commonType, searchKeyword, commonId, "find_my_group");
    }

    private void onMyPostingsClick(View view) {
        ActivityLauncher.openFindMoreGroupPostings(this, commonType, searchKeyword, commonId, "find_my_postings");
    }

    private void onGroupChildClick(FindGroupAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ActivityLauncher.runIfLoggedIn(mContext, () -> onGroupItemClick(adapter, position));
    }

    private void onGroupItemClick(FindGroupAdapter adapter, int position) {
        PmGroupRecommendsEntity entity = adapter.getData().get(position);
        showJoinDialog(entity, adapter, position);
    }

    /**
     * Once the dialog moves on to the team screen, the row's entity is marked as joined and only
     * that row is redrawn.
     */
    private void showJoinDialog(PmGroupRecommendsEntity entity, FindGroupAdapter adapter, int position) {//entity是final
        String openId = UserManager.getInstance().getUserId();
        GroupJoinDialog joinDialog = new GroupJoinDialog(mContext, GroupJoinDialog.createEntity(openId, entity.id, entity.tid));
        joinDialog.setListener(new GroupJoinDialog.DefaultGroupJoinListener() {
            @Override
            public void onJumpTeamAct(Context context, String tid, String introduction) {
                super.onJumpTeamAct(context, tid, introduction);
                entity.belongFlag = true;
                adapter.notifyItemChanged(position);
            }
        }).show();
    }

    private void onGroupRecommendClick(FindGroupAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PmGroupRecommendsEntity entity = adapter.getData().get(position);
        showJoinDialog(entity, adapter, position);
    }

    private void onPostingItemClick(FindPostingsAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Opens the posting's screen by its id.
        PmPostListEntity entity = adapter.getData().get(position);
        ActivityLauncher.openComplaintsDefaultNull(mContext, entity.id);
    }
    @Override
    public void onClick(View v) {

    }

    /**
     * Only hides the loader; the message is not shown and the container keeps what it had.
     */
    @Override
    public void showSearchError(String msg) {
        hideLoadingDialog();
    }
}
