/*
 * Shows the current user's followed users or followers, chosen by key_common_type, as a paged
 * list. The first page loads in initViewsAndEvents; load-more asks the presenter for the next
 * page, and pull-to-refresh resets its paging, clears the list and loads again. Pages arrive
 * through showContacts, which appends them and adds an empty-state footer when nothing has been
 * loaded; each row opens the user's profile.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.contract.FeedGroupRecommendContract;
import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.entity.PGroupListEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.entity.dto.PmContactsResultEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.presenter.ContactsPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.ContactsFocusAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.utils.ContactsViewFactory;
import net.pellara.pm.widget.CommonTitleBar;

/**
 * 我的关注 (key_common_type 3) / 我的粉丝 (4)
 */
public class FocusListActivity extends MvpBaseActivity<ContactsPresenter> implements FeedGroupRecommendContract.View {

    private SmartRefreshLayout srlRefresh;
    private ContactsFocusAdapter contactsAdapter;
    /**
     * 3 selects the following texts in the title and empty footer, any other value the follower
     * texts; also passed to every load and to the search screen.
     */
    private int commonType;

    @Override
    protected void getBundleExtras(Bundle extras) {
        commonType = extras.getInt("key_common_type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_focus;
    }

    @Override
    protected void initViewsAndEvents() {
        CommonTitleBar titleBar = findViewById(R.id.title_bar);
        RecyclerView rvContacts = findViewById(R.id.rv_contacts);
        srlRefresh = findViewById(R.id.srl_refresh);
        titleBar.setCenterViewText(commonType == 3 ? "关注" : "粉丝");
        titleBar.setListener((v, action, extra) -> {
            // Only title bar action 2 closes the screen; other actions are ignored.
            if (action == 2) {
                finish();
            }
        });
        contactsAdapter = new ContactsFocusAdapter(R.layout.item_contacts_friends, null);
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        rvContacts.setAdapter(contactsAdapter);
        contactsAdapter.setOnItemClickListener(this::onItemClick);
        // Opens the friend search with an empty keyword for the same list type.
        findViewById(R.id.rll_select_user).setOnClickListener(v -> ActivityLauncher.openFriends(mContext, "", commonType));
        srlRefresh.setOnLoadMoreListener(layout -> presenter.loadTabPage(commonType));
        srlRefresh.setOnRefreshListener(this::onRefresh);
        presenter.loadTabPage(commonType);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PmContactsUserInfoResultEntity item = contactsAdapter.getItem(position);
        if (item != null) {
            ActivityLauncher.openUserInfo(mContext, item.id);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Paging is reset in the presenter first, then the footer and rows are cleared, so the
        // reload starts from the first page on an empty list without the old empty footer.
        presenter.refresh();
        contactsAdapter.removeAllFooterView();
        contactsAdapter.setNewData(null);
        presenter.loadTabPage(commonType);
    }

    @Override
    public void showContacts(PmContactsResultEntity result, int type) {
        // Both indicators are ended because this callback serves refresh and load-more alike.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // Rows are appended; a refresh has already cleared the old ones.
        if (result.data != null) {
            contactsAdapter.addData(result.data);
        }
        // The empty footer is added only when no row exists after this page; its message and hint
        // differ for type 3 and the rest.
        if (contactsAdapter.getData().isEmpty()) {
            contactsAdapter.addFooterView(ContactsViewFactory.createEmptyView(this,
                    type == 3 ? "您还没有关注的好友" : "您还没有粉丝", type == 3 ? "" : "快去拍摄精彩视频吸引粉丝吧~"));
        }
    }

    @Override
    public void showError(String error) {
        // Base error handling runs first, then both indicators end so the list can be pulled
        // again.
        super.showError(error);
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
    }

    @Override
    public void showProgress(boolean show) {
        // The flag is ignored; any call hides the loading dialog.
        hideLoadingDialog();
    }

    @Override
    public void showLoadMore(boolean noMore) {
        // True marks that no further pages exist.
        srlRefresh.setNoMoreData(noMore);
    }

    /**
     * The remaining contract callbacks are not used by this list and do nothing.
     */
    @Override
    public void showGroupList(PGroupListEntity result) {
    }

    @Override
    public void showTagCounts(Map<String, Integer> tagCounts) {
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

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result result) {
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }
}
