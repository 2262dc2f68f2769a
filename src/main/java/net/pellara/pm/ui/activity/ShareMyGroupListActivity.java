/*
 * Lists the groups the user has joined so one can be chosen as a share target, in a
 * pull-to-refresh list with a letter side bar. initViewsAndEvents builds the adapter and
 * listeners, asks ShareDispatchPresenter for the group list, then gives the presenter this
 * activity, the share type and the saved launch bundle. Results arrive through showGroupList,
 * which fills the adapter and builds a SideBar from the rows' initials. Touching a letter scrolls
 * the list to a matching row. A refresh clears the adapter, its headers and footers, and the side
 * bar before loading again. Group taps and the select button go to the presenter, and a result for
 * request code 400 is handed back to the caller before this screen closes.
 */
package net.pellara.pm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.contract.FeedGroupRecommendContract;
import net.pellara.pm.presenter.ShareDispatchPresenter;
import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PGroupListEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.entity.dto.PmContactsResultEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.GroupListAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ContactsViewFactory;
import net.pellara.pm.widget.CommonTitleBar;
import net.pellara.pm.widget.SideBar;

/**
 * 分享的加入的圈子。
 */
public class ShareMyGroupListActivity extends MvpBaseActivity<ShareDispatchPresenter> implements View.OnClickListener, FeedGroupRecommendContract.View {
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.rll_select_user)
    RoundLinearLayout roundLinearLayout;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ll_sidebar)
    LinearLayout llSidebar;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Kept whole so initViewsAndEvents can pass it to the presenter's readEntityFromBundle.
     */
    private Bundle extras;

    /**
     * Read from "key_common_type" and passed to shareToTarget when the select button is clicked;
     * commonType2 comes from "key_common_type2" and becomes the presenter's share type.
     */
    protected int commonType;
    private int commonType2;

    protected GroupListAdapter groupAdapter;
    private LinearLayoutManager layoutManager;
    //圈子列表
    private PGroupListEntity groupListEntity = new PGroupListEntity();
    /**
     * The list that requestGroups assigns to groupListEntity before the first load.
     */
    private List<PGroupEntity> groupEntities = new ArrayList<>();

    /**
     * The title bar reports actions as codes; only code 2 is handled here, and it closes the
     * screen.
     */
    private void onTitleBarAction(View v, int action, String extra) {
        if (action == 2) {
            finish();
        }
    }

    /**
     * 点击了具体的圈子项
     */
    private void onGroupItemClick(BaseQuickAdapter adapter, View view, int position) {
        PGroupEntity pGroupEntity = groupAdapter.getItem(position);
        // Null rows and rows without a group id are ignored, so the presenter only receives groups
        // that carry an id.
        if (pGroupEntity != null && !TextUtils.isEmpty(pGroupEntity.id)) {
            presenter.onGroupClicked(pGroupEntity);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadGroups();
    }

    /**
     * Searches only rows of type 1 or 3, the same rows that give letters to the side bar. A row's
     * initials are upper-cased with the Chinese locale, and their first character is compared with
     * the touched letter's first character, so "bj" matches "B". The loop keeps going after a
     * match, and each match calls scrollToPosition, so the last matching row sets the final
     * position.
     */
    private void scrollToInitial(String letter) {
        for (int i = 0; i < groupAdapter.getData().size(); i++) {
            if (groupAdapter.getData().get(i).type == 1
                    || groupAdapter.getData().get(i).type == 3) {
                String str = groupAdapter.getData().get(i).initials;
                if (!TextUtils.isEmpty(str) && str.toUpperCase(Locale.CHINESE).charAt(0) == letter.charAt(0)) {
                    scrollToPosition(i);
                }
            }
        }
    }

    private void setupRefresh() {
        // Load-more is turned off, so reloadGroups is reached only through pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Removes everything built from the previous result: header and footer views (including the
     * empty-state footer), adapter rows, the entity's list and the side bar. Without this,
     * showGroupList would stack a second SideBar and footer on the old ones. The reload reuses the
     * same entity.
     */
    private void reloadGroups() {
        groupAdapter.removeAllHeaderView();
        groupAdapter.removeAllFooterView();
        groupAdapter.getData().clear();
        groupAdapter.notifyDataSetChanged();
        groupListEntity.pGroupEntities.clear();
        llSidebar.removeAllViews();
        presenter.loadGroupList(groupListEntity);
    }

    /**
     * Each type 1 or 3 row adds its own initials in list order, so a repeated initial appears more
     * than once. The bar fills the width, wraps its height and sends touched letters to
     * scrollToInitial.
     */
    private void setupSideBar(List<PGroupEntity> pGroupEntities) {
        List<String> list = new ArrayList<>();
        for (PGroupEntity entity : pGroupEntities) {
            if (entity.type == 1 || entity.type == 3) {
                list.add(entity.initials);
            }
        }
        String[] letters = list.toArray(new String[list.size()]);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SideBar sideBar1 = new SideBar(this, letters);
        sideBar1.setLayoutParams(params);
        sideBar1.setOnTouchingLetterChangedListener(this::scrollToInitial);
        llSidebar.addView(sideBar1);
    }

    private void requestGroups() {
        groupListEntity.pGroupEntities = groupEntities;
        presenter.loadGroupList(groupListEntity);
    }

    private void setupListeners() {
        roundLinearLayout.setOnClickListener(this);
        titleBar.setListener(this::onTitleBarAction);
        titleBar.setCenterViewText("圈子");
    }

    private void initRecyclerView() {
        // Starts with no data; rows arrive through setNewData in showGroupList.
        groupAdapter = new GroupListAdapter(R.layout.item_contacts_group, null);
        layoutManager = new LinearLayoutManager(this);
        rvContacts.setLayoutManager(layoutManager);
        rvContacts.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(this::onGroupItemClick);
    }

    @Override
    public void showCount(int pos) {

    }

    @Override
    public void showFeedUsers(List<PmFeedUserEntity> pmFeedUserEntities) {

    }

    @Override
    public void showTagCounts(Map<String, Integer> tagCounts) {

    }

    @Override
    public void showGroupList(PGroupListEntity groupListEntity) {
        // Ends the refresh animation first, so it stops even when the result is empty. A non-null
        // list builds the side bar and replaces the adapter data. A null or empty list adds the
        // empty-state footer, and an empty list also gets an empty side bar.
        refreshLayout.finishRefresh();
        if (groupListEntity.pGroupEntities != null) {
            setupSideBar(groupListEntity.pGroupEntities);
            groupAdapter.setNewData(groupListEntity.pGroupEntities);
        }
        if (groupListEntity.pGroupEntities == null || groupListEntity.pGroupEntities.isEmpty()) {
            groupAdapter.addFooterView(ContactsViewFactory.createEmptyView(this, "您还没有加入圈子", ""));
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showContacts(PmContactsResultEntity entity, int index) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initViewsAndEvents() {
        // Runs before requestGroups, so groupAdapter and layoutManager exist by the time
        // showGroupList or scrollToPosition use them.
        initRecyclerView();
        setupListeners();
        requestGroups();
        setupRefresh();
        presenter.withActivity((Activity) this);
        presenter.setShareType(commonType2);
        presenter.readEntityFromBundle(extras);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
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
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt gives 0 when a key is absent.
        commonType = extras.getInt("key_common_type");
        commonType2 = extras.getInt("key_common_type2");
        this.extras = extras;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 400 that carry data are forwarded. The Intent is returned
        // under the code from ActivityLauncher.encodeRequestCode(40) and the screen closes; a null
        // Intent leaves this screen open.
        if (requestCode == 400) {
            if (data != null) {
                setResult(ActivityLauncher.encodeRequestCode(40), data);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rll_select_user) {
            presenter.shareToTarget(commonType);
        }
    }

    @Override
    public void showProgress(boolean pullToRefresh) {
        // Hides the loading dialog whatever pullToRefresh is.
        hideLoadingDialog();
    }

    @Override
    protected void onEventComing(Result event) {

    }

    @Override
    public void showRecommendGroups(List<FeedRecommendGroupEntity> entities) {

    }

    @Override
    public void showLoadMore(boolean enable) {

    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    /**
     * Picks one of three cases from the visible range. If n is at or above the first visible row,
     * scrollToPosition brings it into view. If n is visible, its child index is n - firstItem, and
     * scrolling by that child's top moves the row to the top; for example, with firstItem 5 and n
     * 8, child 3 is used. If n is below the visible range, scrollToPosition brings it into view.
     */
    public void scrollToPosition(int n) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();

        if (n <= firstItem) {
            rvContacts.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = rvContacts.getChildAt(n - firstItem).getTop();
            rvContacts.scrollBy(0, top);
        } else {
            rvContacts.scrollToPosition(n);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Also stops the refresh animation and hides the loading dialog through showProgress.
        super.showError(errorMessage);
        refreshLayout.finishRefresh();
        showProgress(false);
    }
}
