/*
 * Lists the user's groups with a letter side bar, a header row and pull-to-refresh. Start-up hands
 * the shared groupListEntity, wrapping the groups list, to presenter.loadGroupList. The presenter
 * answers through showGroupList, showRecommendGroups, showLoadMore and showError. A refresh tears
 * down the adapter's rows, headers, footers and the side bar, then reloads. Touching a letter on
 * the side bar scrolls to the first group whose initial matches it.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PGroupListEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.entity.dto.PmContactsResultEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.im.ImLoginManager;
import net.pellara.pm.contract.FeedGroupRecommendContract;
import net.pellara.pm.presenter.ContactsPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.GroupListAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ContactsHeaderFactory;
import net.pellara.pm.utils.ContactsViewFactory;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.SideBar;

public class MyGroupListActivity extends MvpBaseActivity<ContactsPresenter> implements View.OnClickListener,
        FeedGroupRecommendContract.View {
    protected int emptyHintRes;
    protected GroupListAdapter groupAdapter;

    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;

    @BindView(R.id.rll_select_user)
    RoundLinearLayout roundLinearLayout;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.ll_sidebar)
    LinearLayout llSidebar;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;

    private LinearLayoutManager layoutManager;
    /**
     * Shared with the presenter on every load. Its pGroupEntities is set to groups in saveGroups
     * and cleared in reloadGroups, so it must be set before any refresh can run.
     */
    private PGroupListEntity groupListEntity = new PGroupListEntity();
    private List<PGroupEntity> groups = new ArrayList<>();

    @Override
    protected void injectDependencies() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    /**
     * The order matters. The adapter must exist before saveGroups starts a load whose answer fills
     * it. saveGroups runs before setupRefresh so pGroupEntities is non-null before a refresh can
     * clear it.
     */
    @Override
    protected void initViewsAndEvents() {

        setupRecyclerView();

        setupTitleBar();

        saveGroups();

        setupRefresh();
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rll_select_user) {
            ActivityLauncher.openFriends(this, "", 5);
        } else if (v.getId() == R.id.btn_add_mail_list) {
            ContactsViewFactory.requestContactsPermission(this);
        } else if (v.getId() == R.id.tv_privacy_agreement) {
            ContactsViewFactory.openPrivacyAgreement(this);
        }
    }

    /**
     * Only action 2 closes the screen; other actions are ignored.
     */
    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    private void onGroupItemClicked(BaseQuickAdapter adapter, View view, int position) {
        onGroupSelected(position, groupAdapter.getItem(position));
    }

    private void onRefreshRequested(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        reloadGroups();
    }

    @Override
    public void showCount(int count) {

    }

    /**
     * Position 0 opens group creation. Any other group with a non-empty id opens its team screen
     * using tid and id; a group without an id does nothing.
     */
    protected void onGroupSelected(int position, PGroupEntity group) {
        if (position == 0) {
            ActivityLauncher.openGroupCreate(mContext);
        } else if (group != null && !TextUtils.isEmpty(group.id)) {
            ImLoginManager.getInstance().goTeamAct(this, group.tid, group.id);
        }
    }

    @Override
    public void showFeedUsers(List<PmFeedUserEntity> feedUserEntities) {

    }

    @Override
    public void showTagCounts(Map<String, Integer> counts) {

    }

    /**
     * Stops the refresh animation. A non-null list builds the side bar and replaces the adapter
     * data. A null or empty list adds an empty-state footer, and an empty non-null list also gets
     * a side bar with no letters.
     */
    @Override
    public void showGroupList(PGroupListEntity entity) {
        refreshLayout.finishRefresh();
        if (entity.pGroupEntities != null) {
            setupSideBar(entity.pGroupEntities);
            groupAdapter.setNewData(entity.pGroupEntities);
        }
        if (entity.pGroupEntities == null || entity.pGroupEntities.isEmpty()) {
            groupAdapter.addFooterView(
                    ContactsViewFactory.createEmptyView(this, "您还没有加入圈子", ""));
        }
    }

    @Override
    public void showContacts(PmContactsResultEntity result, int totalCount) {

    }

    /**
     * The show flag is ignored; every call hides the loading dialog.
     */
    @Override
    public void showProgress(boolean show) {
        hideLoadingDialog();
    }

    /**
     * A target at or above the first visible row, or below the last, is brought into view with
     * scrollToPosition. A visible target is scrolled to the top by its child's offset. Example:
     * first 10, last 20, target 14 gives child 4; if its top is 300, it scrolls by 300.
     */
    public void scrollToPosition(int position) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItem || position > lastItem) {
            rvContacts.scrollToPosition(position);
        } else {
            int top = rvContacts.getChildAt(position - firstItem).getTop();
            rvContacts.scrollBy(0, top);
        }
    }

    @Override
    public void showRecommendGroups(List<FeedRecommendGroupEntity> list) {
        groupAdapter.addFooterView(
                ContactsViewFactory.createRecommendGroupView(this, list));
    }

    /**
     * true loads university groups; false does nothing.
     */
    @Override
    public void showLoadMore(boolean canLoadMore) {
        if (canLoadMore) {
            presenter.loadUniversityGroups();
        }
    }

    /**
     * Scans rows of type 1 or 3 in order and compares the upper-cased first letter of each
     * initials value with the touched letter. Empty initials are skipped. The first match scrolls
     * to its index plus the header count: with one header, a match at index 1 scrolls to 2. No
     * match leaves the list where it is.
     */
    private void scrollToInitial(String initial) {
        for (int i = 0; i < groupAdapter.getData().size(); i++) {
            if (groupAdapter.getData().get(i).type == 1 || groupAdapter.getData().get(i).type == 3) {
                String tag = groupAdapter.getData().get(i).initials;
                if (!TextUtils.isEmpty(tag) && tag.toUpperCase(Locale.CHINESE).charAt(0) == initial.charAt(0)) {
                    scrollToPosition(i + groupAdapter.getHeaderLayoutCount());
                    break;
                }
            }
        }
    }

    /**
     * Stops the refresh animation and the dialog, then lets ContactsViewFactory handle the entry
     * with no data and emptyHintRes.
     */
    @Override
    public void showError(String message) {
        super.showError(message);
        refreshLayout.finishRefresh();
        showProgress(false);
        ContactsViewFactory.handleContactsEntry(this, null, emptyHintRes);
    }

    private void setupRefresh() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    /**
     * Removing headers and footers first stops empty and recommendation footers from piling up
     * across reloads. The side bar is emptied because setupSideBar adds a new SideBar on every
     * load. The single header is re-added before the reload.
     */
    private void reloadGroups() {
        groupAdapter.removeAllHeaderView();
        groupAdapter.removeAllFooterView();
        groupAdapter.getData().clear();
        groupAdapter.notifyDataSetChanged();
        groupListEntity.pGroupEntities.clear();
        llSidebar.removeAllViews();
        groupAdapter.addHeaderView(ContactsHeaderFactory.createGroupItemView(this));
        presenter.loadGroupList(groupListEntity);
    }

    /**
     * Collects initials from type 1 and 3 groups in list order without de-duplication. Each call
     * adds another SideBar to llSidebar, so callers empty it first.
     */
    private void setupSideBar(List<PGroupEntity> groups) {
        List<String> initials = new ArrayList<>();
        for (PGroupEntity group : groups) {
            if (group.type == 1 || group.type == 3) {
                initials.add(group.initials);
            }
        }

        String[] stockArr = (String[]) initials.toArray(new String[initials.size()]);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SideBar sideBar = new SideBar(this, stockArr);
        sideBar.setLayoutParams(layoutParams);
        sideBar.setOnTouchingLetterChangedListener(this::scrollToInitial);
        llSidebar.addView(sideBar);
    }

    private void saveGroups() {
        groupListEntity.pGroupEntities = groups;
        presenter.loadGroupList(groupListEntity);
    }

    private void setupTitleBar() {
        roundLinearLayout.setOnClickListener(this);
        titleBar.setListener(this::onTitleBarAction);
        titleBar.setCenterViewText("圈子");
    }

    /**
     * The adapter starts with no data and one header row; group rows arrive in showGroupList.
     */
    private void setupRecyclerView() {
        groupAdapter = new GroupListAdapter(R.layout.item_contacts_group, null);
        layoutManager = new LinearLayoutManager(this);
        rvContacts.setLayoutManager(layoutManager);
        rvContacts.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(this::onGroupItemClicked);
        groupAdapter.addHeaderView(ContactsHeaderFactory.createGroupItemView(this));
    }
}
