/*
 * Lets the user pick friends or fans to invite into a group whose id comes from the launching
 * intent. A tab bar switches between the friend and fan lists, and the keyboard search action runs
 * a combined search. Clearing the search box reloads the last tab's list. Every load goes through
 * presenter.open and arrives in showUserInfos. Tapping a row toggles it in a map of checked users
 * keyed by id, and that map survives reloads, so rows reappear checked. The add button sends one
 * batch invitation for all checked ids, and the screen closes with RESULT_OK once onInviteSent is
 * called.
 */
package net.pellara.pm.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.pellara.pm.R;
import net.pellara.pm.common.FriendTypeEnum;
import net.pellara.pm.entity.dto.PmImUserInfoEntity;
import net.pellara.pm.entity.tab.GroupAddFriendsEntity;
import net.pellara.pm.event.Result;
import net.pellara.pm.contract.GroupMemberListContract;
import net.pellara.pm.presenter.GroupMemberListPresenter;
import net.pellara.pm.ui.activity.base.MvpBaseActivity;
import net.pellara.pm.ui.adapter.GroupAddFriendsAdapter;
import net.pellara.pm.utils.convert.RoleChecker;
import net.pellara.pm.widget.SearchItemView;

/**
 * 群成员添加 好友列表
 */

public class GroupAddFriendsActivity extends MvpBaseActivity<GroupMemberListPresenter>
        implements View.OnClickListener, GroupMemberListContract.View {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;
    @BindView(R.id.item_search)
    SearchItemView itemSearch;
    @BindView(R.id.ctl_friends)
    CommonTabLayout ctlFriends;
    @BindView(R.id.btn_group_add_friends)
    Button btnGroupAddFriends;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private GroupAddFriendsAdapter userAdapter;
    //群Id
    private String groupId;
    /**
     * Insertion-ordered map of selected users keyed by user id. It is the lasting record of the
     * selection, and the isCheck flags on list items are restored from it.
     */
    private Map<String, PmImUserInfoEntity> checkedUsers;
    private int friendType;


    /**
     * Sets isCheck on each incoming item whose id is in checkedUsers and returns the same list, so
     * fresh objects from a reload keep their selection. It never clears a flag.
     */
    private List<PmImUserInfoEntity> markChecked(List<PmImUserInfoEntity> datas) {
        for (int i = 0; i < datas.size(); i++) {
            if (checkedUsers.containsKey(datas.get(i).id)) {
                datas.get(i).isCheck = true;
            }
        }
        return datas;
    }

    private void loadFriends(int friendType, String keyword) {
        // friendType is stored only for loads without a keyword, so a search does not overwrite
        // the tab type that an emptied search box returns to.
        if (TextUtils.isEmpty(keyword)) {
            this.friendType = friendType;
        }
        // Every load here asks for page 0; later pages come through onRefresh.
        presenter.open(friendType, 0, groupId, keyword);
    }

    @Override
    public void onInviteSent() {
        showToast("\u5df2\u53d1\u9001\u9080\u8bf7");
        // RESULT_OK tells the caller the invitation went out before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUserInfos(List<PmImUserInfoEntity> userInfoEntities, boolean isRefresh) {
        // An empty first page stops further loading, clears the list and shows the no-result text.
        // An empty later page changes nothing.
        if (userInfoEntities == null || userInfoEntities.isEmpty()) {
            if (isRefresh) {
                setEmpty(true);
                userAdapter.setNewData(null);
                tvSearchResult.setVisibility(View.VISIBLE);
            }
            return;
        }
        tvSearchResult.setVisibility(View.GONE);
        if (isRefresh) {
            // On refresh the old rows are dropped before appending, so a tab switch or a new
            // search replaces the list.
            userAdapter.getData().clear();
        }
        userAdapter.addData(markChecked(userInfoEntities));
    }

    @Override
    public void setLoading(boolean isLoading) {
        // true ends the refresh animation and false ends load-more. Pull-to-refresh is disabled on
        // this screen.
        if (isLoading) {
            srlRefresh.finishRefresh();
        } else {
            srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void setEmpty(boolean isEmpty) {
        // An empty result both turns off load-more and marks that there is no more data.
        srlRefresh.setEnableLoadMore(!isEmpty);
        srlRefresh.setNoMoreData(isEmpty);
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Closes the loading dialog opened by inviteUsers, so a failed invitation does not leave
        // it on screen.
        hideLoadingDialog();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(Result event) {

    }

    @Override
    protected void createPresenter() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_friends;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        groupId = extras.getString("key_common_string");
    }

    @Override
    protected void initViewsAndEvents() {
        // Created before the first load so markChecked can look up ids from the first result.
        checkedUsers = new LinkedHashMap<>(200);
        ctlFriends.setTabData(GroupAddFriendsEntity.buildList());
        userAdapter = new GroupAddFriendsAdapter(R.layout.item_group_add_friends, null);
        rvFriends.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvFriends.setAdapter(userAdapter);
        bindListeners();
        initRefresh();
        // Opens on the friend list with no keyword, which also records it as the current tab type.
        loadFriends(FriendTypeEnum.FRIEND_LIST.getValue(), "");
    }

    private void initRefresh() {
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setOnLoadMoreListener(this::onRefresh);
    }

    private void bindListeners() {
        tvBack.setOnClickListener(this);
        btnGroupAddFriends.setOnClickListener(this);
        ctlFriends.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                FriendTypeEnum typeEnum;
                // Tab 0 loads friends and any other tab loads fans. Each switch starts again
                // without a keyword.
                if (position == 0) {
                    typeEnum = FriendTypeEnum.FRIEND_LIST;
                } else {
                    typeEnum = FriendTypeEnum.FANS_LIST;
                }
                loadFriends(typeEnum.getValue(), "");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        itemSearch.getEditText().setOnEditorActionListener(this::onSearchAction);
        itemSearch.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload, which brings back the last tab's list
                // after a search.
                if (TextUtils.isEmpty(s)) {
                    loadFriends(friendType, "");
                }
            }
        });
        userAdapter.setOnItemClickListener(this::onUserItemClick);
    }

    private void onUserItemClick(BaseQuickAdapter adapter, View view, int position) {
        PmImUserInfoEntity userInfoEntity = userAdapter.getItem(position);
        if (userInfoEntity == null) {
            return;
        }
        // Users already in the group cannot be selected.
        if (userInfoEntity.inGroupFlag) {
            return;
        }
        // The toggle keeps the map and the item flag in step. The button is enabled only while at
        // least one user is checked.
        if (!userInfoEntity.isCheck) {
            checkedUsers.put(userInfoEntity.id, userInfoEntity);
            userInfoEntity.isCheck = true;
        } else {
            userInfoEntity.isCheck = false;
            checkedUsers.remove(userInfoEntity.id);
        }
        userAdapter.notifyItemChanged(position);
        btnGroupAddFriends.setEnabled(!checkedUsers.isEmpty());
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Load-more calls presenter.refresh with no arguments; the type, group and keyword are not
        // passed again here.
        presenter.refresh();
    }

    @Override
    public void onClick(View v) {
        if (v == tvBack) {
            finish();
        } else if (v == btnGroupAddFriends) {
            if (checkedUsers == null || checkedUsers.isEmpty()) {
                return;
            }
            // RoleChecker.extractImUserIds turns the map of checked users into the id list sent to
            // the presenter.
            inviteUsers(groupId, RoleChecker.extractImUserIds(checkedUsers));
        }
    }

    private void inviteUsers(String groupId, List<String> userIds) {
        // The dialog stays up until onInviteSent finishes the screen or showError hides it.
        showLoadingDialog("", false, false);
        presenter.sendBatchMessage(groupId, userIds);
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = v.getText().toString();
            // A search uses the combined friend-and-fan type. An empty keyword shows a toast
            // instead of loading.
            if (!TextUtils.isEmpty(keyword)) {
                loadFriends(FriendTypeEnum.FRIEND_ADN_FANS_SEARCH.getValue(), keyword);
            } else {
                showToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5173\u952e\u5b57");
            }
        }
        return false;
    }
}
