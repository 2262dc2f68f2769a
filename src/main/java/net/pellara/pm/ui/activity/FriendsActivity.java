/*
 * Runs a search screen that lists either users or groups for a keyword, depending on a numeric
 * search type read from the launching intent. initViewsAndEvents picks one of two adapters for the
 * single RecyclerView, fills the search box with the passed keyword and starts the first search.
 * Later searches come from the keyboard search action, and further pages come from the load-more
 * gesture. The presenter delivers results through the contract callbacks, which append to the
 * active adapter and close the load-more indicator. Follow-state events from the event bus update
 * the matching user row in place.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.FeedRecommendGroupEntity;
import net.pellara.pm.entity.PGroupEntity;
import net.pellara.pm.entity.PGroupListEntity;
import net.pellara.pm.entity.PmFeedUserEntity;
import net.pellara.pm.entity.dto.PmContactsResultEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.event.SessionMessage;
import net.pellara.pm.contract.FeedGroupRecommendContract;
import net.pellara.pm.presenter.ShareDispatchPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.FriendsAdapter;
import net.pellara.pm.ui.adapter.SearchGroupListAdapter;
import net.pellara.pm.utils.ActivityLauncher;
import net.pellara.pm.widget.SearchItemView;
import net.pellara.pm.widget.dialog.GroupJoinDialog;

/**
 * 好友搜索
 */

public class FriendsActivity extends MvpBaseActivity<ShareDispatchPresenter>
        implements View.OnClickListener, FeedGroupRecommendContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.ll_find_empty)
    LinearLayout llFindEmpty;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish_search)
    TextView tvFinishSearch;
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;
    @BindView(R.id.item_search)
    SearchItemView itemSearch;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Both adapters are created on every launch, but only one is attached to the list; the other
     * is never shown for that search type.
     */
    protected FriendsAdapter friendsAdapter;
    protected SearchGroupListAdapter groupListAdapter;
    /**
     * 搜索类型 5我的圈子 7查找圈子，其余为搜索用户（未传时为6）
     */
    private int searchType;
    private String keyword;


    /**
     * Builds a join dialog for the current user and the given group ids, and uses the dialog's
     * default listener to handle the outcome.
     */
    private void showInviteDialog(String groupId, String publicGroupId) {
        String userId = UserManager.getInstance().getUserId();
        GroupJoinDialog dialog = new GroupJoinDialog(mContext, GroupJoinDialog.createEntity(userId, groupId, publicGroupId));
        dialog.setListener(new GroupJoinDialog.DefaultGroupJoinListener())
                .show();
    }

    @Override
    public void onClick(View v) {
        // The back icon and the finish-search text both close the screen.
        if (v == ivBack || v == tvFinishSearch) {
            finish();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true registers this screen on the event bus, so onEventComing receives
        // follow-state changes.
        return true;
    }

    @Override
    protected void onEventComing(Result event) {
        if (event == null) {
            return;
        }
        int code = event.getCode();
        // 关注状态变更
        if (code == 10001) {
            // Events with this code are cast to SessionMessage. Its content holds the user id, and
            // its two flags carry the new follow and fan states.
            SessionMessage sessionMessage = (SessionMessage) event;
            if (friendsAdapter != null) {
                List<PmContactsUserInfoResultEntity> data = friendsAdapter.getData();
                // Scans for the first row whose id equals the message content and returns after
                // updating it, so at most one row changes per event.
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(sessionMessage.content, data.get(i).id)) {
                        PmContactsUserInfoResultEntity item = friendsAdapter.getItem(i);
                        if (item != null) {
                            item.is_focus = sessionMessage.flagged;
                            item.is_fans = sessionMessage.enabled;
                            friendsAdapter.notifyItemChanged(i);
                        }

                        return;
                    }
                }
            }
        }
    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_friends;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing int extra reads as 0, which initViewsAndEvents then maps to 6.
        searchType = extras.getInt("key_common_id");
        keyword = extras.getString("key_common_string");
    }

    @Override
    protected void initViewsAndEvents() {
        rvFriends.setLayoutManager(new LinearLayoutManager(this));
        groupListAdapter = new SearchGroupListAdapter(R.layout.item_group_list, null);
        // For type 5 the group adapter receives a fixed marker string through setKeyword rather
        // than the search text.
        if (searchType == 5) {
            groupListAdapter.setKeyword("find_my_group");
        }
        friendsAdapter = new FriendsAdapter(R.layout.item_friends, null);
        // When no type was passed (0), the screen falls back to 6, the user search.
        if (searchType == 0) {
            searchType = 6;
        }
        // Types 5 and 7 show groups. Every other value, including 6, shows users with its own
        // title and empty-result text.
        if (searchType == 5 || searchType == 7) {
            tvSearchResult.setText("\u672a\u641c\u7d22\u5230\u8be5\u5708\u5b50");
            tvTitle.setText("\u641c\u7d22\u5708\u5b50");
            rvFriends.setAdapter(groupListAdapter);
        } else {
            tvSearchResult.setText("\u672a\u641c\u7d22\u5230\u8be5\u7528\u6237");
            tvTitle.setText("\u641c\u7d22\u597d\u53cb");
            rvFriends.setAdapter(friendsAdapter);
        }
        // The intent keyword is both shown and searched at once; if it is empty or missing, search
        // returns without a request.
        itemSearch.getEditText().setText(keyword);
        // Listeners must be bound after both adapters exist, because bindListeners attaches item
        // handlers to each of them.
        bindListeners();
        search(keyword);
    }

    private void initRefresh() {
        // Pull-to-refresh is off and the no-more-data flag starts set; showLoadMore later sets
        // that flag from the presenter.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setNoMoreData(true);
    }

    private void bindListeners() {
        initRefresh();
        ivBack.setOnClickListener(this);
        tvFinishSearch.setOnClickListener(this);
        // The load-more gesture calls onRefresh, which asks the presenter for the next page of the
        // current type.
        srlRefresh.setOnLoadMoreListener(this::onRefresh);
        friendsAdapter.setOnItemChildClickListener(this::onFriendChildClick);
        friendsAdapter.setOnItemClickListener(this::onFriendItemClick);
        groupListAdapter.setOnItemClickListener(this::onGroupItemClick);
        itemSearch.getEditText().setOnEditorActionListener(this::onSearchAction);
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = v.getText().toString();
            // A new search clears both adapters before it sends the request, so rows from the
            // previous keyword are not mixed with new ones. The empty-result view is not hidden
            // here.
            if (groupListAdapter.getData().size() > 0) {
                groupListAdapter.getData().clear();
                groupListAdapter.notifyDataSetChanged();
            }
            if (friendsAdapter.getData().size() > 0) {
                friendsAdapter.getData().clear();
                friendsAdapter.notifyDataSetChanged();
            }
            search(keyword);
        }
        // Returning false lets the editor also run its default handling of the action.
        return false;
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // presenter.refresh runs before every first-page query; each branch below starts at page 0
        // and passes the type along.
        presenter.refresh();
        // Type 6 requests users and type 7 requests groups. Any other type, such as 5, goes
        // through loadSearchPage.
        if (searchType == 6) {
            presenter.loadUserSearch(keyword, 0, searchType);
        } else if (searchType == 7) {
            //查询圈子
            presenter.reloadSearchGroups(keyword, 0, searchType);
        } else {
            presenter.loadSearchPage(keyword, 0, searchType);
        }
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Uses the current text of the search box, not the keyword of the last search. If the text
        // was edited without pressing search, the next page queries the new text.
        presenter.loadByType(itemSearch.getInputTxt(), searchType);
    }

    private void onFriendChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (friendsAdapter.getData() == null || friendsAdapter.getData().size() < position) {
            return;
        }
        PmContactsUserInfoResultEntity friend = friendsAdapter.getItem(position);
        // Only taps on the follow button start a follow request. The presenter receives the
        // position so it can call showCount to redraw that row.
        if (view.getId() == R.id.tv_attention && friend != null) {
            presenter.followUser(position, friend.id, friend);
        }
    }

    private void onFriendItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (friendsAdapter.getData().size() < position) {
            return;
        }
        PmContactsUserInfoResultEntity item = friendsAdapter.getItem(position);
        if (item != null) {
            // openUserProfile is protected, so a subclass can change where a tapped user leads.
            openUserProfile(item);
        }
    }

    @Override
    public void showGroupList(PGroupListEntity pGroupListEntity) {
        srlRefresh.finishLoadMore();
        // Group results are appended without clearing; the list is cleared only when a new search
        // is submitted.
        groupListAdapter.addData(pGroupListEntity.pGroupEntities);
    }

    @Override
    public void showContacts(PmContactsResultEntity contactsResultEntity, int page) {
        srlRefresh.finishLoadMore();
        // A non-empty page is appended. An empty page shows the empty view only when nothing is
        // listed yet, so an empty page after earlier results leaves the list as it is.
        if (contactsResultEntity.data != null && contactsResultEntity.data.size() > 0) {
            friendsAdapter.addData(contactsResultEntity.data);
        } else if (friendsAdapter.getData().size() == 0) {
            llFindEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFeedUsers(List<PmFeedUserEntity> feedUserEntities) {

    }


    @Override
    public void showTagCounts(Map<String, Integer> tags) {

    }

    protected void showGroupDialog(PGroupEntity pGroupEntity) {
        // The group's id and tid become the group id and public group id of the join dialog.
        showInviteDialog(pGroupEntity.id, pGroupEntity.tid);
    }

    private void onGroupItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (groupListAdapter.getData().size() < position) {
            return;
        }
        PGroupEntity item = groupListAdapter.getItem(position);
        if (item != null) {
            showGroupDialog(item);
        }
    }

    protected void openUserProfile(PmContactsUserInfoResultEntity item) {
        ActivityLauncher.openUserInfo(mContext, item.id);
    }

    @Override
    public void showCount(int position) {
        // Called after a follow request for a position; redraws that row so its new follow state
        // shows.
        friendsAdapter.notifyItemChanged(position);
    }

    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public void showRecommendGroups(List<FeedRecommendGroupEntity> recommendGroups) {
    }

    @Override
    public void showLoadMore(boolean isLoadMore) {
        // The presenter's flag goes straight into the no-more-data setting, so true stops further
        // load-more.
        srlRefresh.setNoMoreData(isLoadMore);
    }

}
