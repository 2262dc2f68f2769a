/*
 * Shows a paged, pull-to-refresh list of contacts that the injected ShareDispatchPresenter loads,
 * and forwards user choices back to that presenter. Two ints from the launch extras drive it:
 * commonType picks the title, the page requested on every load and the empty-state text, and
 * commonType2 is handed to the presenter as the share type. initViewsAndEvents binds the views,
 * gives the presenter this activity and the whole extras bundle, then requests the first page. The
 * presenter answers through showContacts, showLoadMore and showError. A result for request 400
 * that carries data is passed back to the launching screen, which then closes.
 */
package net.pellara.pm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.entity.PGroupListEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.entity.dto.PmContactsResultEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.contract.FeedGroupRecommendContract;
import net.pellara.pm.presenter.ShareDispatchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.ContactsFocusAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ContactsHeaderFactory;
import net.pellara.pm.utils.ContactsViewFactory;
import net.pellara.pm.widget.CommonTitleBar;

public class SchreFocusListActivity extends MvpBaseActivity<ShareDispatchPresenter> implements FeedGroupRecommendContract.View {

    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rll_select_user)
    RoundLinearLayout roundLinearLayout;
    protected ContactsFocusAdapter contactsAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read once from the extras and reused for the title, every loadTabPage call, the empty-state
     * text, the error handler and shareToTarget.
     */
    private int commonType;
    /**
     * Used only as the argument to presenter.setShareType.
     */
    private int commonType2;
    /**
     * The whole extras bundle is kept so initViewsAndEvents can hand it to
     * presenter.readEntityFromBundle.
     */
    private Bundle bundle;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt returns 0 for a missing key, so an absent type falls into the non-3
        // branches for the title and the empty view.
        commonType = extras.getInt("key_common_type");
        commonType2 = extras.getInt("key_common_type2");
        bundle = extras;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_focus;
    }

    @Override
    protected void onEventComing(Result eventCenter) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void createPresenter() {
        // The presenter used in initViewsAndEvents and the click handlers comes from this
        // injection.
        activityComponent().inject(this);
    }

    private void updateTitle() {
        // commonType 3 selects the first title; any other value, including the default 0, selects
        // the second.
        titleBar.setCenterViewText(commonType == 3 ? "关注" : "粉丝");
    }

    @Override
    protected void initViewsAndEvents() {
        updateTitle();
        initAdapter();
        bindTitleBarListener();
        bindRefreshListeners();

        // The first page is requested only after the adapter and the refresh listeners exist,
        // because showContacts writes into contactsAdapter and srlRefresh as soon as a response
        // arrives.
        presenter.withActivity(this);
        presenter.readEntityFromBundle(bundle);
        presenter.loadTabPage(commonType);
    }

    private void initAdapter() {
        // The adapter starts with no list and is filled only through addData in showContacts.
        contactsAdapter = new ContactsFocusAdapter(R.layout.item_contacts_friends, null);
        layoutManager = new LinearLayoutManager(this);
        rvContacts.setLayoutManager(layoutManager);
        rvContacts.setAdapter(contactsAdapter);

        contactsAdapter.setOnItemClickListener(this::onItemClick);

        // The share type reaches the presenter before the bundle is read and before the first page
        // load.
        presenter.setShareType(commonType2);

        roundLinearLayout.setOnClickListener(this::onSelectUserClick);
    }

    private void bindTitleBarListener() {
        titleBar.setListener(this::onTitleBarAction);
    }

    private void bindRefreshListeners() {
        srlRefresh.setOnLoadMoreListener(this::onLoadMore);
        srlRefresh.setOnRefreshListener(this::onRefresh);
    }

    private void onTitleBarAction(View v, int action, String extra) {
        // Only title-bar action 2 is handled, and it closes the screen; every other action is
        // ignored.
        if (action == 2) {
            finish();
        }
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast assumes every adapter row is a PmContactsUserInfoResultEntity.
        PmContactsUserInfoResultEntity item = (PmContactsUserInfoResultEntity) contactsAdapter.getItem(position);
        presenter.onUserClicked(item);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The presenter is reset first. The rows and any empty-state footer are then dropped, so
        // the reload neither appends to old rows nor stacks a second footer. The same loadTabPage
        // call as load-more then fetches the fresh first page.
        presenter.refresh();
        contactsAdapter.removeAllFooterView();
        contactsAdapter.getData().clear();
        contactsAdapter.notifyDataSetChanged();
        presenter.loadTabPage(commonType);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Paging state is not kept here; each call repeats the same request and leaves the
        // presenter to decide which page comes next.
        presenter.loadTabPage(commonType);
    }

    @Override
    public void showProgress(boolean show) {
        // The flag is ignored: every call only hides the loading dialog.
        hideLoadingDialog();
    }

    @Override
    public void showLoadMore(boolean noMore) {
        srlRefresh.setNoMoreData(noMore);
    }

    @Override
    public void showContacts(PmContactsResultEntity result, int commonType) {
        // One callback serves the first load, refresh and load-more, so both indicators are
        // stopped whichever one started it.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        if (result.data != null) {
            contactsAdapter.addData(result.data);
        }
        // A null list adds nothing, and an empty list adds zero rows; either way the empty footer
        // is appended. With commonType 3 its subtitle is an empty string.
        if (result.data == null || result.data.isEmpty()) {
            contactsAdapter.addFooterView(ContactsViewFactory.createEmptyView(SchreFocusListActivity.this,
                    commonType == 3 ? "您还没有关注的好友" : "您还没有粉丝", commonType == 3 ? "" : "快去拍摄精彩视频吸引粉丝吧~"));
        }
    }

    @Override
    public void showError(String error) {
        // The error path stops both indicators just like a successful load, then calls
        // handleContactsEntry with null for the current commonType.
        super.showError(error);
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        showProgress(false);
        ContactsViewFactory.handleContactsEntry(SchreFocusListActivity.this, null, commonType);
    }

    @Override
    public void showGroupList(PGroupListEntity result) {

    }

    @Override
    public void showTagCounts(Map<String, Integer> tagCounts) {
        // The counts are written into the adapter's header layout; this activity adds no header
        // itself.
        ContactsHeaderFactory.bindHeaderCounts(contactsAdapter.getHeaderLayout(), tagCounts);
    }

    @Override
    public void showFeedUsers(List<PmFeedUserEntity> list) {
    }

    @Override
    public void showCount(int count) {
    }

    @Override
    public void showRecommendGroups(List<FeedRecommendGroupEntity> list) {
    }

    private void onSelectUserClick(View v) {
        presenter.shareToTarget(commonType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the share result back to the launching screen
        if (requestCode == 400) {
            // Request 400 with null data leaves this screen open and sets no result.
            if (data != null) {
                // The caller receives the encoded request code 40 as the result code, together
                // with the same Intent that came back.
                setResult(ActivityLauncher.encodeRequestCode(40), data);
                finish();
            }
        }
    }
}
